/*
 * Reads three status integers from data. A missing field reads as 0, which is not the passing
 * value 1.
 */
package com.callaren.sdk.entity.response;

/**
 * 支付前防沉迷校验结果：pass_status 1 可支付；status 决定提示框，sub_status 2 为限额
 */
public class PayResponseData extends ResponseData {
    public PayResponseData(String json) {
        super(json);
    }

    public int getPassStatus() {
        return num("pass_status");
    }

    public int getStatus() {
        return num("status");
    }

    public int getSubStatus() {
        return num("sub_status");
    }
}
