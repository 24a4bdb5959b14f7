/*
 * Two registration forms sent to the same URL.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 注册：手机号 + 验证码，或帐号 + 密码
 */
public class RegisterRequest extends RequestData {
    /**
     * The phone form sends the phone, the verification code and a uuid from the caller.
     */
    public RegisterRequest(Context ctx, String phone, String verify, String uuid) {
        super(ctx, MrConstants.REGISTER_URL);
        put(MrConstants._PHONE, phone);
        put(MrConstants._VERIFY, verify);
        put("uuid", uuid);
    }

    /**
     * The account form also sends type and extra; either one becomes empty if null.
     */
    public RegisterRequest(Context ctx, String account, String pwd, String type, String extra) {
        super(ctx, MrConstants.REGISTER_URL);
        put(MrConstants._USERNAME, account);
        put(MrConstants._PASSWORD, pwd);
        put(MrConstants._TYPE, type);
        put(MrConstants._EXTRA_DATA, extra);
    }
}
