/*
 * Contract every channel adapter fulfils: the main SDK actions (init, login, logout, pay, exit,
 * role reporting, floating view) plus Activity lifecycle forwarding. BaseAdapter supplies logging
 * defaults for the lifecycle methods and an empty getPayTokens.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

public interface IAdapter {

    void initSDK(Activity context);

    void login(Activity context, String platform);

    void logout(Activity context);

    void pay(Activity context, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs);

    void exit(Activity context);

    void submitGameRoleInfo(Activity context, GameRoleInfo roleInfo);

    void showFloatView(Activity context, boolean isShow);

    boolean isShowExitDialog();

    String getPayTokens();

    void onRestart(Activity context);

    void onDestroy(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onNewIntent(Intent intent);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);
}
