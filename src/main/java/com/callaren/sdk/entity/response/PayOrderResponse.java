/*
 * Only the inherited code is used. An empty or unparsable reply leaves it at -1.
 */
package com.callaren.sdk.entity.response;

/**
 * 订单通知结果，code 为 -1（含无响应）时订单保留待重发
 */
public class PayOrderResponse extends ResponseData {
    public PayOrderResponse(String json) {
        super(json);
    }
}
