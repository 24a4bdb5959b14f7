/*
 * Starts MrClockService on any broadcast it receives, provided login reporting is open and a login
 * token is stored; otherwise nothing happens.
 */
package com.callaren.sdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;

/**
 * 网络变化或收到通知广播时，若开启了登录上报且已登录，确保定时服务在运行
 */
public class MrClockBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MrLogger.d("MrClockBroadcastReceiver onReceive " + intent.getAction());
        // Both checks matter here: the service skips ticks without a token, but starting it would
        // still create its timer.
        if (DataCacheHandler.isUploadLoginOpen() && !TextUtils.isEmpty(MrLoginTokenUtil.getLoginToken(context))) {
            MrClockService.startService(context);
        }
    }
}
