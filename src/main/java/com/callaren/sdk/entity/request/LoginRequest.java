/*
 * Username and password login to the shared login URL. Unlike the token, code and guest logins, it
 * sets no type field.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 帐号密码登录
 */
public class LoginRequest extends RequestData {
    public LoginRequest(Context ctx, String userName, String password) {
        super(ctx, MrConstants.LOGIN_URL);
        put(MrConstants._USERNAME, userName);
        put(MrConstants._PASSWORD, password);
    }
}
