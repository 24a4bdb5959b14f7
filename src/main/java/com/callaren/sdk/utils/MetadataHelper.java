/*
 * Reads application meta-data values from the manifest as strings. Every getter goes through get,
 * which turns a missing key, missing meta-data or an unknown package into an empty string.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest.xml application 中的 meta-data
 */
public class MetadataHelper {

    private static String get(Context ctx, String key) {
        try {
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf turns numeric or boolean values into text, so a value declared as an
            // integer still reads back as a string.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMrGameId(Context ctx) {
        return get(ctx, "MR_GAME_ID");
    }

    public static String getMrAppKey(Context ctx) {
        return get(ctx, "MR_APP_KEY");
    }

    public static String getMrPlatform(Context ctx) {
        return get(ctx, "MR_PLATFORM");
    }

    public static String getShanYanAppKey(Context ctx) {
        return get(ctx, "MR_SHANYAN_APP_KEY");
    }

    public static String getMrShowCustomerService(Context ctx) {
        return get(ctx, "MR_SHOW_CUSTOMER_SERVICE");
    }

    public static boolean isAdaptHuaweiNotchScreen(Context ctx) {
        // Only the exact string true enables this; any other value, or an absent key, gives false.
        return "true".equals(get(ctx, "android.notch_support"));
    }

    public static boolean isLandscapeAdaptXiaomiNotchScreen(Context ctx) {
        // A substring match, so a value naming both orientations makes this and the portrait check
        // true.
        return get(ctx, "notch.config").contains("landscape");
    }

    public static boolean isPortraitAdaptXiaomiNotchScreen(Context ctx) {
        return get(ctx, "notch.config").contains("portrait");
    }

    public static String getMrAdSdkName(Context ctx) {
        return get(ctx, "MR_AD_SDK_NAME");
    }

    public static int getGdtPayWeights(Context ctx) {
        String weights = get(ctx, "MR_GDT_PAY_WEIGHTS");
        // Defaults to 1 when unset. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        return weights.isEmpty() ? 1 : Integer.parseInt(weights);
    }

    public static String getReYunAppKey(Context ctx) {
        return get(ctx, "MR_REYUN_APP_KEY");
    }

    public static String getReYunChannelId(Context ctx) {
        return get(ctx, "MR_REYUN_CHANNEL_ID");
    }

    public static String getTouTiaoAppId(Context ctx) {
        return get(ctx, "MR_TOUTIAO_APP_ID");
    }
}
