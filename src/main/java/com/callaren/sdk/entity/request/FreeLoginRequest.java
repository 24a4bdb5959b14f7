/*
 * Code login to the shared login URL. The loginToken argument is sent under the phone key, and
 * accessCode under the verify key.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 手机号 + 短信验证码登录（免密登录）
 */
public class FreeLoginRequest extends RequestData {
    public FreeLoginRequest(Context ctx, String loginToken, String accessCode) {
        super(ctx, MrConstants.LOGIN_URL);
        put(MrConstants._TYPE, "code");
        put(MrConstants._PHONE, loginToken);
        put(MrConstants._VERIFY, accessCode);
    }
}
