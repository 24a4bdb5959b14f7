/*
 * Activation result that uses only the code and message parsed by ResponseData.
 */
package com.callaren.sdk.entity.response;

/**
 * 激活结果，code 为 0 表示激活成功
 */
public class ActivateResponse extends ResponseData {
    public ActivateResponse(String json) {
        super(json);
    }
}
