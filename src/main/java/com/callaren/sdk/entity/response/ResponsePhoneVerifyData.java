/*
 * Exposes the isVerify flag of a phone-check response as an int; -1 is returned when the field is
 * missing.
 */
package com.callaren.sdk.entity.response;

/**
 * 本机号码校验结果：1 本机，0 非本机
 */
public class ResponsePhoneVerifyData extends ResponseData {
    public ResponsePhoneVerifyData(String json) {
        super(json);
    }

    public int getVerifyResult() {
        return data.optInt("isVerify", -1);
    }
}
