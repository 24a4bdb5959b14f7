/*
 * Builds the pay-status query: the shared extend URL plus the action "payStatus", carrying the
 * user id and product id.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;

/**
 * 查询该用户、该商品应使用的支付方式
 */
public class PayStatusRequest extends RequestData {
    /**
     * Ends with an empty ac parameter that each request completes, giving ...&ac=payStatus here
     * and ...&ac=thirdPay in ThirdPayRequest.
     */
    static final String EXTEND_URL = MrConstants.NET_PROTO + "api." + MrConstants.MAIN_DOMAIN + "/sdk/?ct=extend&ac=";

    public PayStatusRequest(Context ctx, MrPayEntity payEntity) {
        super(ctx, EXTEND_URL + "payStatus");
        put(MrConstants._UID, payEntity.getUid());
        put(MrConstants._PRODUCT_ID, payEntity.getProductid());
    }
}
