/*
 * Queries the same URL as ForceUpdateRequest, but with a version string from the caller and the
 * uid saved in SharedPreferenceUtil, read when the request is built.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 以当前版本号查询更新信息
 */
public class ProfileUpdateRequest extends RequestData {
    public ProfileUpdateRequest(Context ctx, String vcCode) {
        super(ctx, MrConstants.UPDATE_APK_URL);
        put(MrConstants._UID, SharedPreferenceUtil.getUserId(ctx));
        put(MrConstants._APP_VERSION, vcCode);
    }
}
