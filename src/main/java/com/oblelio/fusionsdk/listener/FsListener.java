/*
 * Callback interface the game implements for init, login, logout, pay and exit results. Each
 * failure callback carries a numeric code and a message.
 */
package com.oblelio.fusionsdk.listener;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;

/**
 * 游戏实现的融合回调；type 为支付方式（PayManagement.FUSION_PAY_TYPE_*）
 */
public interface FsListener {
    void onInitSuccess();

    void onInitFailed(int code, String msg);

    void onLoginSuccess(ApiLoginAccount account);

    void onLoginFailed(int code, String msg);

    void onLogout();

    void onPaySuccess(int type);

    void onPayFailed(int type, int code, String msg);

    void onExit();
}
