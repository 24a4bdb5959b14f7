/*
 * Static, insertion-ordered table mapping each group label shown in the permission guide dialog to
 * the Android permissions in that group; the static block fills it once at class load.
 */
package com.callaren.sdk.utils.permissions;

import android.Manifest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 权限组：引导弹框里显示的组名 -> 该组的权限
 */
public class Permission {

    /**
     * Holds two groups, phone state first and storage second, because LinkedHashMap keeps the
     * order of put.
     */
    public static Map<String, String[]> permissionMap = new LinkedHashMap<>();

    static {
        permissionMap.put("电话", new String[]{Manifest.permission.READ_PHONE_STATE});
        permissionMap.put("存储", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
