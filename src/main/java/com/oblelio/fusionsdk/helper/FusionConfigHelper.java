/*
 * Reads fusion settings as strings from the application's manifest meta-data, reaching the package
 * manager through the activity stored in PayManagement.activityInstance. getSdkName is getSdkParam
 * with the key sdk_name.
 */
package com.oblelio.fusionsdk.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.oblelio.fusionsdk.fspyment.PayManagement;

import java.util.Locale;

/**
 * 融合配置：读取 meta-data，SDK 名为 FS_SDK_NAME，渠道参数 key 对应 "FS_" + key 的大写形式
 */
public class FusionConfigHelper {
    private static final FusionConfigHelper INSTANCE = new FusionConfigHelper();

    public static FusionConfigHelper getInstance() {
        return INSTANCE;
    }

    public String getSdkName() {
        return getSdkParam("sdk_name");
    }

    /**
     * Returns "" when no activity is stored, the package lookup fails, there is no meta-data or
     * the key is absent. Non-string values such as integers come back through String.valueOf. For
     * example, platform_tag looks up FS_PLATFORM_TAG.
     */
    public String getSdkParam(String key) {
        Activity activity = PayManagement.activityInstance;
        if (activity == null) {
            return "";
        }
        try {
            Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Locale.US keeps the upper-casing the same on every device locale; under Turkish
            // rules, for example, "i" would not become "I".
            Object value = metaData == null ? null : metaData.get("FS_" + key.toUpperCase(Locale.US));
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
