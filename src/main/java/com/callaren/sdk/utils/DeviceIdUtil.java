/*
 * Provides a persistent device id and checks whether given packages are installed.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * 首次生成后保存在 app 内部文件与 SD 卡，之后始终返回同一个值
     */
    public static synchronized String getDeviceId(Context ctx) {
        // The lookup order is the app file, then the SD card file, then a new id; whichever is
        // found first wins.
        String id = SdCardFileHelper.readAppFile(ctx, MrConstants.getDeviceIdAppSaveFileName());
        if (TextUtils.isEmpty(id)) {
            id = SdCardFileHelper.readSdCardFile(ctx, MrConstants.getDeviceIdSdCardSaveFilePath(ctx));
            if (TextUtils.isEmpty(id)) {
                // A random UUID with its four hyphens removed, giving 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                SdCardFileHelper.writeSdCardFile(ctx, MrConstants.getDeviceIdSdCardSaveFilePath(ctx), id);
            }
            // Runs whenever the app file was empty, so an id recovered from the SD card is copied
            // back into the app file.
            SdCardFileHelper.writeAppFile(ctx, MrConstants.getDeviceIdAppSaveFileName(), id);
        }
        return id;
    }

    private static boolean isInstalled(Context ctx, String pkg) {
        try {
            // Throws NameNotFoundException when the package is absent, which becomes false.
            ctx.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context ctx) {
        return isInstalled(ctx, "com.tencent.mm");
    }

    public static boolean isQQAvailable(Context ctx) {
        return isInstalled(ctx, "com.tencent.mobileqq");
    }
}
