/*
 * Reads the pay status and the product price as numbers from the response JSON; CommonMrSdk.pay
 * stores the price for its payment event.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.response.ResponseData;

/**
 * 支付状态：0 网页支付，1 应用宝支付，2 第三方支付；price 为商品价格（元）
 */
public class PayStatusResponseData extends ResponseData {
    public PayStatusResponseData(String json) {
        super(json);
    }

    public int getPayStatus() {
        return num("paystatus");
    }

    public int getPrice() {
        return num(MrConstants.PRODUCT_PRICE);
    }
}
