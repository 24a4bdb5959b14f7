/*
 * Builds a runtime permission request for one Activity. permission() collects names, and request()
 * either reports at once that all are granted or asks the system and waits. Waiting is done by a
 * lifecycle callback registered on the Application: once the same Activity pauses and then
 * resumes, the callback unregisters itself and onResult re-checks every permission, splitting
 * granted from denied for the OnPermission callback. getDenied is the one check used both before
 * and after the system prompt, and gotoPermissionSettings opens the app's system settings page.
 */
package com.callaren.sdk.utils.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.callaren.sdk.utils.MrLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限申请：已全部授予时直接回调；否则向系统申请，系统弹框关闭后 Activity 重新 onResume 时检查结果
 */
public class XXPermissions {

    /**
     * Passed to requestPermissions, but this class reads the outcome through checkSelfPermission
     * on resume, not through a request-code result.
     */
    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    /**
     * Accumulates across permission() calls; duplicates are kept as given.
     */
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermission callback) {
        // Below API 23 getDenied returns an empty list, so callers there always get
        // hasPermission(all, true) without any system prompt.
        if (getDenied().isEmpty()) {
            callback.hasPermission(permissions, true);
            return;
        }
        MrLogger.d("request permissions " + permissions);
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Set once this Activity pauses, as the system dialog causes, so only a resume that
            // follows such a pause triggers onResult.
            private boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                paused |= a == activity;
            }

            @Override
            public void onActivityResumed(Activity a) {
                // 系统权限弹框关闭，回到游戏界面
                if (a == activity && paused) {
                    // Unregistering before onResult makes the callback fire once per request, even
                    // if the Activity resumes again later.
                    application.unregisterActivityLifecycleCallbacks(this);
                    onResult(callback);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // If the Activity is destroyed before it resumes, the listener is dropped and
                    // the callback is never invoked.
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
            }
        });
        // The listener is registered before this call so the pause caused by the system dialog is
        // not missed.
        activity.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    private void onResult(OnPermission callback) {
        List<String> denied = getDenied();
        if (denied.isEmpty()) {
            callback.hasPermission(permissions, true);
            return;
        }
        // Example: asking for [A, B] with B denied gives hasPermission([A], false), then
        // noPermission([B], quick).
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        // hasPermission is skipped when every permission was denied; noPermission is always called
        // in this branch.
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        // 申请之后系统不再给出说明的权限，是被勾选了“不再询问”
        boolean quick = false;
        for (String permission : denied) {
            // quick becomes true if any single denied permission no longer shows a rationale.
            quick |= !activity.shouldShowRequestPermissionRationale(permission);
        }
        callback.noPermission(denied, quick);
    }

    private List<String> getDenied() {
        List<String> denied = new ArrayList<>();
        // Runtime permissions only exist from API 23; earlier versions grant everything at
        // install.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    denied.add(permission);
                }
            }
        }
        return denied;
    }

    public static void gotoPermissionSettings(Activity activity) {
        // Opens the app details page in system settings, where permissions denied with "don't ask
        // again" can still be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
