/*
 * Red-dot query to the has-news URL. The account argument is sent under the uid key.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 查询帐号是否有未读消息（红点）
 */
public class ProfileQueryRequest extends RequestData {
    public ProfileQueryRequest(Context ctx, String account) {
        super(ctx, MrConstants.MESSAGE_HAS_NEWS_URL);
        put(MrConstants._UID, account);
    }
}
