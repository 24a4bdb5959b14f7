/*
 * Sends the same username and password fields as LoginRequest, but to the user-info query URL
 * instead of the login URL.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 用帐号密码查询对应的 uid
 */
public class PasswordLoginRequest extends RequestData {
    public PasswordLoginRequest(Context ctx, String username, String password) {
        super(ctx, MrConstants.QUERY_USERINFO_URL);
        put(MrConstants._USERNAME, username);
        put(MrConstants._PASSWORD, password);
    }
}
