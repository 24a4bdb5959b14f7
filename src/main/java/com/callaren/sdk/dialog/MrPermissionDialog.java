/*
 * Requests phone-state and storage permissions through PermissionGuidanceUtil and reports to the
 * callback once they are all granted; without an Activity it skips the request and reports success
 * at once.
 */
package com.callaren.sdk.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.callaren.common.utils.PermissionGuidanceUtil;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.utils.MrLogger;

/**
 * 申请 SDK 运行所需的权限，拒绝时由 PermissionGuidanceUtil 弹框引导
 */
public class MrPermissionDialog {

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Only onSuccess is called from this method; it never calls onFail, so a denial produces no
     * callback here.
     */
    public void handlePermission(Context context, final MrCallback<Void> callback) {
        if (!(context instanceof Activity)) {
            // 没有 Activity 无法申请权限，直接继续初始化
            MrLogger.d("handlePermission: context is not an activity");
            callback.onSuccess(null);
            return;
        }
        PermissionGuidanceUtil.requestPermissions((Activity) context, PERMISSIONS, new MrPermsCallback() {
            @Override
            public void onPermissions() {
                MrLogger.d("all permissions are granted");
                callback.onSuccess(null);
            }
        });
    }
}
