/*
 * Reads a user's uid, account name and bound phone number as strings from a user-info reply.
 * PasswordLoginModel and UserDetailModel both parse their results into this type.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 用户信息：uid、帐号、绑定的手机号（未绑定为空）
 */
public class TpUidResponseData extends ResponseData {
    public TpUidResponseData(String json) {
        super(json);
    }

    public String getUid() {
        return str(MrConstants._UID);
    }

    public String getUsername() {
        return str(MrConstants._USERNAME);
    }

    public String getPhone() {
        return str(MrConstants._PHONE);
    }
}
