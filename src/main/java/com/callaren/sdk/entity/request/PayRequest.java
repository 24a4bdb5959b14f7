/*
 * Pre-payment check sent to the charge-state URL with uid and product id. The Activity passed in
 * becomes the request's stored context.
 */
package com.callaren.sdk.entity.request;

import android.app.Activity;

import com.callaren.sdk.config.MrConstants;

/**
 * 支付前的防沉迷校验请求；保留 Activity 以便弹出提示框
 */
public class PayRequest extends RequestData {
    public PayRequest(Activity activity, String uid, String productid) {
        super(activity, MrConstants.GET_CHARGE_STATE_URL);
        put(MrConstants._UID, uid);
        put(MrConstants._PRODUCT_ID, productid);
    }
}
