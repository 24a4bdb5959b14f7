/*
 * Looks up user information by uid at the user-detail URL. A null uid is sent as an empty string.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 按 uid 查询用户信息
 */
public class UserInfoRequest extends RequestData {
    public UserInfoRequest(Context ctx, String uid) {
        super(ctx, MrConstants.QUERY_USER_DETAIL_INFO_URL);
        put(MrConstants._UID, uid);
    }
}
