/*
 * Runs a Timer while the service is alive that reports the stored login token and user id to the
 * update-login-time endpoint. The timer is created in onCreate and cancelled in onDestroy, so it
 * lives exactly as long as the service.
 */
package com.callaren.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时服务：运行期间每隔 PERIOD 向服务端上报一次登录时间
 */
public class MrClockService extends Service {

    /**
     * 5 * 60 * 1000 = 300000 ms, that is five minutes between reports.
     */
    private static final long PERIOD = 5 * 60 * 1000L;
    private Timer mTimer;

    public static void startService(Context context) {
        context.startService(new Intent(context, MrClockService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, MrClockService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTimer = new Timer();
        // The initial delay is 0, so the first report is sent as soon as the service is created.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Read on every tick rather than once, so clearing the token stops reports without
                // stopping the service.
                final String token = MrLoginTokenUtil.getLoginToken(MrClockService.this);
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                MrLogger.d("update login time");
                // Runs synchronously on the Timer thread, so a slow request delays the next tick;
                // the response is ignored.
                HttpRequestUtil.sendRequest(new RequestData(MrClockService.this, MrConstants.UPDATE_LOGIN_TIME_URL) {
                    {
                        put(MrConstants._UID, SharedPreferenceUtil.getUserId(MrClockService.this));
                        put(MrConstants._TOKEN, token);
                    }
                });
            }
        }, 0, PERIOD);
    }

    @Override
    public void onDestroy() {
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
