/*
 * Username lookup sent to the second user-detail URL; UserInfoRequest looks users up by uid at the
 * other one.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 按用户名查询帐号详情（uid、绑定的手机号）
 */
public class UserDetailRequest extends RequestData {
    public UserDetailRequest(Context ctx, String username) {
        super(ctx, MrConstants.QUERY_USER_DETAIL_INFO_URL02);
        put(MrConstants._USERNAME, username);
    }
}
