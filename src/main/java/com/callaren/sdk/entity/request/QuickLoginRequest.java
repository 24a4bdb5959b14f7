/*
 * Guest login that only sets type to guest on the login URL. The device identity comes from the
 * common fields that encode adds.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 游客登录：服务端按设备标识识别游客帐号
 */
public class QuickLoginRequest extends RequestData {
    public QuickLoginRequest(Context ctx) {
        super(ctx, MrConstants.LOGIN_URL);
        put(MrConstants._TYPE, "guest");
    }
}
