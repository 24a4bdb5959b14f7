/*
 * Token login to the shared login URL with type "token". A null token is sent as an empty string.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 使用保存的登录 token 登录
 */
public class TokenLoginRequest extends RequestData {
    public TokenLoginRequest(Context ctx, String loginToken) {
        super(ctx, MrConstants.LOGIN_URL);
        put(MrConstants._TYPE, "token");
        put(MrConstants._TOKEN, loginToken);
    }
}
