/*
 * Shared base for channel adapters. Each after… method looks up the game's FsListener from
 * FsLocalSaveHelper at call time and forwards the event, or logs an error when no listener is set.
 * It also gives subclasses config and Activity access, an empty pay-token string and lifecycle
 * hooks that only log, leaving the core IAdapter operations to subclasses.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.fspyment.PayManagement;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.util.JyLog;

/**
 * 渠道适配器基类：渠道结果经 after… 回调给游戏设置的 FsListener
 */
public abstract class BaseAdapter implements IAdapter {

    /**
     * Looked up on every call rather than cached, so a listener set after the adapter was created
     * is still used; the event name only labels the error log.
     */
    private FsListener listener(String event) {
        FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
        if (listener == null) {
            JyLog.e(event + "，未设置SDK监听器,无法回调结果");
        }
        return listener;
    }

    protected void afterInitSDK() {
        FsListener l = listener("afterInitSDK");
        if (l != null) l.onInitSuccess();
    }

    protected void afterInitSDKFailed(int code, String msg) {
        FsListener l = listener("afterInitSDKFailed");
        if (l != null) l.onInitFailed(code, msg);
    }

    protected void afterLoginSDK(ApiLoginAccount account) {
        FsListener l = listener("afterLoginSDK");
        if (l != null) l.onLoginSuccess(account);
    }

    protected void afterLoginSDKFailed(int code, String msg) {
        FsListener l = listener("afterLoginSDKFailed");
        if (l != null) l.onLoginFailed(code, msg);
    }

    protected void afterLogoutSDK() {
        FsListener l = listener("afterLogoutSDK");
        if (l != null) l.onLogout();
    }

    protected void afterPaySDK() {
        FsListener l = listener("afterPaySDK");
        // Both pay outcomes report FUSION_PAY_TYPE_SDK_SELF as the payment type.
        if (l != null) l.onPaySuccess(PayManagement.FUSION_PAY_TYPE_SDK_SELF);
    }

    protected void afterPaySDKFailed(int code, String msg) {
        FsListener l = listener("afterPaySDKFailed");
        if (l != null) l.onPayFailed(PayManagement.FUSION_PAY_TYPE_SDK_SELF, code, msg);
    }

    protected void afterExitSDK() {
        FsListener l = listener("afterExitSDK");
        if (l != null) l.onExit();
    }

    protected String getSdkParam(String key) {
        return FusionConfigHelper.getInstance().getSdkParam(key);
    }

    protected Activity getAppActivity() {
        // Reads the Activity held statically by PayManagement rather than one passed in by the
        // caller.
        return PayManagement.activityInstance;
    }

    @Override
    public String getPayTokens() {
        // Default for channels without pay tokens; subclasses override it when needed.
        return "";
    }

    @Override
    public void onRestart(Activity context) {
        // These lifecycle defaults only log, so subclasses override just the hooks their channel
        // needs.
        JyLog.i("onRestart");
    }

    @Override
    public void onDestroy(Activity context) {
        JyLog.i("onDestroy");
    }

    @Override
    public void onResume(Activity context) {
        JyLog.i("onResume");
    }

    @Override
    public void onPause(Activity context) {
        JyLog.i("onPause");
    }

    @Override
    public void onStop(Activity context) {
        JyLog.i("onStop");
    }

    @Override
    public void onNewIntent(Intent intent) {
        JyLog.i("onNewIntent");
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        JyLog.i("onActivityResult requestCode = " + requestCode);
    }
}
