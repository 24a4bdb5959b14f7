/*
 * Adapts the GDTAction reporting API to AdSdkApi. Registration, purchases and each resume are
 * reported as named actions, and setUserUniqueID passes the id straight through. init,
 * activateApp, startApp and onPause only log or do nothing. onResume also asks for the phone-state
 * permission whenever it has not been granted.
 */
package com.callaren.common.plugin.adstatistics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.callaren.common.api.AdSdkApi;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;
import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;

public class MrGDTActionSDK implements AdSdkApi {
    /**
     * Request code passed to requestPermissions; the Activity's permission-result callback
     * receives this value to match the request.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;

    @Override
    public void init(Context context) {

    }

    @Override
    public void activateApp(Activity activity) {
        MrLogger.d("MrGDTActionSDK activateApp is called, but do nothing");
    }

    @Override
    public void startApp(Activity activity) {
        MrLogger.d("MrGDTActionSDK startApp is called");
    }

    @Override
    public void registerEvent(Activity activity) {
        MrLogger.d("MrGDTActionSDK registerEvent is called");
        GDTAction.logAction("REGISTER"); // 注册事件
    }

    @Override
    public void payEvent(Activity activity, String paramJson) {
        MrLogger.d("MrGDTActionSDK payEvent is called");
        try {
            JSONObject extInfo = new JSONObject();
            int price = 0;

            // A null or empty paramJson, or one without a non-zero price, leaves price at 0, and
            // the purchase is then logged with an empty extInfo.
            if (!TextUtils.isEmpty(paramJson)) {
                price = new JSONObject(paramJson).optInt("price", 0);
            }

            if (price != 0) {
                // The reported value scales the price by 100 and by the metadata weight; for a
                // price of 6 and a weight of 1 this is 600.
                extInfo.put("value", price * 100 * MetadataHelper.getGdtPayWeights(activity));
            }

            GDTAction.logAction("PURCHASE", extInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(Activity activity) {

        // START_APP is logged in both branches, so reporting does not wait for the user's answer
        // to the permission request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager
                .PERMISSION_GRANTED) {
            MrLogger.d("MrGDTActionSDK onResume Apply PERMISSION_GRANTED is called");
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            GDTAction.logAction("START_APP");
        } else {
            MrLogger.d("MrGDTActionSDK onResume is called");
            GDTAction.logAction("START_APP");
        }
    }

    @Override
    public void onPause(Activity activity) {
        MrLogger.d("MrGDTActionSDK onPause is called, but It do nothing");
    }

    @Override
    public void setUserUniqueID(String userUniqueID) {
        MrLogger.d("MrGDTActionSDK setUserUniqueID is called, but It do nothing");
        GDTAction.setUserUniqueId(userUniqueID);
    }
}
