/*
 * Reads and writes the activation flag and activation time, each as a text file in app storage
 * with a copy on the SD card.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;

/**
 * 激活标识与激活时间，保存在 app 内部文件并在 SD 卡保留一份
 */
public class MrActivateFlagUtil {

    public static String getFlag(Context ctx) {
        // The app file is read first; the SD card copy is consulted only when it is empty.
        String flag = SdCardFileHelper.readAppFile(ctx, MrConstants.getActivateFlagAppSaveFileName());
        if (TextUtils.isEmpty(flag)) {
            flag = SdCardFileHelper.readSdCardFile(ctx, MrConstants.getActivateFlagSdCardSaveFilePath(ctx));
        }
        return flag;
    }

    public static void saveActivateFlag(Context ctx) {
        // Writes the fixed MrConstants.ACTIVATE_FLAG to both places, the app file first.
        SdCardFileHelper.writeAppFile(ctx, MrConstants.getActivateFlagAppSaveFileName(), MrConstants.ACTIVATE_FLAG);
        SdCardFileHelper.writeSdCardFile(ctx, MrConstants.getActivateFlagSdCardSaveFilePath(ctx), MrConstants.ACTIVATE_FLAG);
    }

    public static void saveActivateRecord(Context ctx) {
        // Milliseconds since the epoch, written as a decimal string to both places.
        String time = String.valueOf(System.currentTimeMillis());
        SdCardFileHelper.writeAppFile(ctx, MrConstants.getActivateTimeAppSaveFileName(), time);
        SdCardFileHelper.writeSdCardFile(ctx, MrConstants.getActivateTimeSdCardSaveFilePath(ctx), time);
    }
}
