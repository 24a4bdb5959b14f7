/*
 * Reads username, uid and phone from a login response as strings, through the base class's str
 * lookup keyed by the shared constants.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.response.ResponseData;

/**
 * 第三方登录返回的账号信息
 */
public class ThirdResponseLoginData extends ResponseData {
    public ThirdResponseLoginData(String json) {
        super(json);
    }

    public String getUsername() {
        return str(MrConstants._USERNAME);
    }

    public String getUid() {
        return str(MrConstants._UID);
    }

    public String getPhone() {
        return str(MrConstants._PHONE);
    }
}
