/*
 * Stores the login token in an app file with an SD card copy. The clock receiver and service read
 * it through getLoginToken to decide whether to report.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;

/**
 * 登录 token 保存在 app 内部文件，并在 SD 卡保留一份
 */
public class MrLoginTokenUtil {

    public static String getLoginToken(Context ctx) {
        String token = SdCardFileHelper.readAppFile(ctx, MrConstants.getLoginTokenAppSaveFileName());
        // Falls back to the SD card copy only when the app file gives an empty value.
        if (TextUtils.isEmpty(token)) {
            token = SdCardFileHelper.readSdCardFile(ctx, MrConstants.getLoginTokenSdCardSaveFilePath(ctx));
        }
        return token;
    }

    public static void saveLoginToken(Context ctx, String token) {
        SdCardFileHelper.writeAppFile(ctx, MrConstants.getLoginTokenAppSaveFileName(), token);
        SdCardFileHelper.writeSdCardFile(ctx, MrConstants.getLoginTokenSdCardSaveFilePath(ctx), token);
    }

    public static void clearToken(Context ctx) {
        // Removes the app file through Context.deleteFile; the SD card copy is cleared separately.
        ctx.deleteFile(MrConstants.getLoginTokenAppSaveFileName());
        SdCardFileHelper.clearSdCardToken(ctx, MrConstants.getLoginTokenSdCardSaveFilePath(ctx));
    }
}
