/*
 * Asks the update URL for update information, sending the installed app's versionName.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 查询是否需要强制更新
 */
public class ForceUpdateRequest extends RequestData {
    public ForceUpdateRequest(Context ctx) {
        super(ctx, MrConstants.UPDATE_APK_URL);
        // Any lookup failure sends an empty version instead of failing construction. A null
        // versionName also becomes empty through put.
        try {
            put(MrConstants._APP_VERSION, ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
        } catch (Exception e) {
            put(MrConstants._APP_VERSION, "");
        }
    }
}
