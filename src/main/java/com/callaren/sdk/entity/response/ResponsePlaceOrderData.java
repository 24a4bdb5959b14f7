/*
 * Wraps a place-order response and gives the order number and the payment page address as strings,
 * each read by key from the parsed reply.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 下单结果：订单号与支付地址
 */
public class ResponsePlaceOrderData extends ResponseData {
    public ResponsePlaceOrderData(String json) {
        super(json);
    }

    public String getOrderId() {
        return str(MrConstants._CNO);
    }

    public String getPayUrl() {
        return str(MrConstants._URL);
    }
}
