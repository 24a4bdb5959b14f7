/*
 * Checks runtime permissions and answers synchronously through one of two callbacks.
 */
package com.oblelio.fusionsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查渠道所需权限：全部已授权（或无需权限）回调 onPermissionAllow，否则申请缺少的权限并回调 onPermissionDeny
 */
public class FusionPermissionManagement2 {
    private static final int REQUEST_CODE = 9101;

    public interface FusionPermissionCallback {
        void onPermissionAllow();

        void onPermissionDeny();
    }

    public static void checkPermissions(Activity activity, String[] permissions, FusionPermissionCallback cb) {
        List<String> missing = new ArrayList<String>();
        // A null or empty array leaves nothing missing, which counts as all granted.
        if (permissions != null) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            cb.onPermissionAllow();
        } else {
            // Only the missing permissions are requested, under request code 9101. The deny
            // callback fires straight away, before the user answers the system dialog, so this
            // method never sees the user's answer.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            cb.onPermissionDeny();
        }
    }
}
