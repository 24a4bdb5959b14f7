/*
 * Exposes the order id, pay URL and state of a third-party order response. CommonMrSdk.thirdPay
 * completes at once when the state equals STATE_PAID; otherwise it needs a non-empty pay URL.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.response.ResponseData;

/**
 * 第三方支付订单：下单时带支付地址（state 0），查询时 state 1 已支付，其它为未完成
 */
public class ThirdResponsePayData extends ResponseData {
    public static final int STATE_PAID = 1;

    public ThirdResponsePayData(String json) {
        super(json);
    }

    public String getOrderId() {
        return str("orderid");
    }

    public String getPayUrl() {
        return str("payurl");
    }

    public int getState() {
        return num(MrConstants._STATE);
    }
}
