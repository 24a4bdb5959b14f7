/*
 * Adapts the ByteDance AppLog SDK to AdSdkApi. init builds an InitConfig from the app's app_name
 * string resource and the platform and app id in metadata, then starts AppLog. Registration and
 * purchase are reported through GameReportHelper and setUserUniqueID is forwarded to AppLog, while
 * the lifecycle methods only log.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.callaren.common.api.AdSdkApi;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TouTiaoActionSDK implements AdSdkApi {
    @Override
    public void init(Context context) {
        MrLogger.d("TouTiaoActionSDK init is called");
        // Looking the string up by name lets this work with whatever app_name resource the host
        // package defines.
        int nameResId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        String appName = context.getResources().getString(nameResId);
        String platform = MetadataHelper.getMrPlatform(context);
        String appId = MetadataHelper.getTouTiaoAppId(context);
        final InitConfig config = new InitConfig(appId, platform);
        config.setAppName(appName);
        config.setUriConfig(0);
        //开启playSession
        config.setEnablePlay(true);
        //关闭所有 log
        //如果不是在调试设备上，请不要打开此选项
        AppLog.setEnableLog(false);
        //初始化sdk
        AppLog.init(context, config);
    }

    @Override
    public void activateApp(Activity activity) {
        MrLogger.d("TouTiaoActionSDK activateApp is called");
    }

    @Override
    public void startApp(Activity activity) {
        MrLogger.d("TouTiaoActionSDK startApp is called");
    }

    @Override
    public void registerEvent(Activity activity) {
        MrLogger.d("TouTiaoActionSDK registerEvent is called");
        // Registration is reported with the fixed method name mrgame and marked as successful.
        GameReportHelper.onEventRegister("mrgame", true);
    }

    @Override
    public void payEvent(Activity activity, String paramJson) {
        MrLogger.d("TouTiaoActionSDK payEvent is called");
        // A non-zero price from paramJson replaces the default of 6, so {"price":30} reports 30
        // while {} or malformed JSON reports 6.
        int price = 6; //默认6RMB
        try {
            int optPrice = new JSONObject(paramJson).optInt("price", 0);
            if (optPrice != 0) {
                price = optPrice;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the count of 1, the ¥ currency, the success flag and the price are filled in; the
        // other purchase details are passed as null.
        GameReportHelper.onEventPurchase(null, null, null,
                1, null, "¥", true, price);
    }

    @Override
    public void onResume(Activity activity) {
        MrLogger.d("TouTiaoActionSDK onResume is called");
    }

    @Override
    public void onPause(Activity activity) {
        MrLogger.d("TouTiaoActionSDK onPause is called");
    }

    @Override
    public void setUserUniqueID(String userUniqueID) {
        MrLogger.d("TouTiaoActionSDK setUserUniqueID is called");
        AppLog.setUserUniqueID(userUniqueID);
    }
}
