/*
 * Returns the phone string from data. A missing field yields an empty string through optString.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 已绑定的手机号，未绑定时为空
 */
public class BindPhoneResponse extends ResponseData {
    public BindPhoneResponse(String json) {
        super(json);
    }

    public String getPhone() {
        return str(MrConstants._PHONE);
    }
}
