/*
 * No fields of its own; callers read the code and message that ResponseData parses.
 */
package com.callaren.sdk.entity.response;

/**
 * 绑定手机号（验证码、绑定）的结果
 */
public class BindPhoneResult extends ResponseData {
    public BindPhoneResult(String json) {
        super(json);
    }
}
