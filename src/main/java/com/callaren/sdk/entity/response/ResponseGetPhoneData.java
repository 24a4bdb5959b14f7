/*
 * Returns the phone field as received, still encrypted, or an empty string when the field is
 * missing.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 一键登录取号结果，手机号为 DES 加密
 */
public class ResponseGetPhoneData extends ResponseData {
    public ResponseGetPhoneData(String json) {
        super(json);
    }

    public String getEncryptedPhone() {
        return str(MrConstants._PHONE);
    }
}
