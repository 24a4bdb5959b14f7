/*
 * Adapts the ReYun Tracking SDK to AdSdkApi, initialising it with the app key and channel id read
 * from metadata. activateApp and startApp record named events, registerEvent reports the account
 * id last stored by setUserUniqueID, and payEvent reports the price from the order JSON. Resume
 * and pause only log.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;

import com.callaren.common.api.AdSdkApi;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;
import com.reyun.tracking.sdk.Tracking;

import org.json.JSONException;
import org.json.JSONObject;

public class ReYunActionSDK implements AdSdkApi {
    /**
     * Set only by setUserUniqueID; registerEvent sends whatever is stored here, which is still
     * null if no id was set first.
     */
    private String userId;

    @Override
    public void init(Context context) {
        MrLogger.d("ReYunActionSDK init is called");
        Tracking.initWithKeyAndChannelId(context, MetadataHelper.getReYunAppKey(context),
                MetadataHelper.getReYunChannelId(context));
    }

    @Override
    public void activateApp(Activity activity) {
        MrLogger.d("ReYunActionSDK activateApp is called");
        Tracking.setEvent("activateApp");
    }

    @Override
    public void startApp(Activity activity) {
        MrLogger.d("ReYunActionSDK startApp is called");
        Tracking.setEvent("startApp");
    }

    @Override
    public void registerEvent(Activity activity) {
        MrLogger.d("ReYunActionSDK registerEvent is called");
        Tracking.setRegisterWithAccountID(userId);
    }

    @Override
    public void payEvent(Activity activity, String paramJson) {
        MrLogger.d("ReYunActionSDK payEvent is called");
        int price = 0;
        try {
            // Malformed JSON is caught below and leaves price at 0; a valid object without a price
            // key also yields 0.
            price = new JSONObject(paramJson).optInt("price", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The current time in milliseconds serves as the transaction id, with a fixed placeholder
        // payment type and the currency CNY.
        Tracking.setPayment(String.valueOf(System.currentTimeMillis()), "undefined", "CNY", price);
    }

    @Override
    public void onResume(Activity activity) {
        MrLogger.d("ReYunActionSDK onResume is called,but do nothing");
    }

    @Override
    public void onPause(Activity activity) {
        MrLogger.d("ReYunActionSDK onPause is called,but do nothing");
    }

    @Override
    public void setUserUniqueID(String userUniqueID) {
        MrLogger.d("ReYunActionSDK setUserUniqueID is called");
        this.userId = userUniqueID;
    }
}
