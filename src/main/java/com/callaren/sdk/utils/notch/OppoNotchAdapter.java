/*
 * Reports notch offsets for devices whose package manager declares the system feature checked in
 * hasOppoNotch, using a fixed 80 for both the offset and the status bar height. Without that
 * feature the offsets are zero and the overrides defer to NotchAdapter.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public class OppoNotchAdapter extends NotchAdapter {

    public OppoNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchOffsets() {
        int[] offsets = {0, 0, 0, 0};

        if (hasOppoNotch()) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int rotation = windowManager.getDefaultDisplay().getRotation();

            // Rotation 90 sets left to 80 and rotation 270 sets right to -80, so either landscape
            // direction narrows the adjusted width by 80; portrait and 180 leave zeros.
            switch (rotation) {
                case Surface.ROTATION_0:
                    break;
                case Surface.ROTATION_90:
                    offsets[0] = 80;
                    break;
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_270:
                    offsets[1] = -80;
                    break;
            }
        }
        return offsets;
    }

    @Override
    protected boolean isNotFullscreen() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // A notched device in portrait always counts as not fullscreen.
        if (rotation == Surface.ROTATION_0 && hasOppoNotch()) {
            return true;
        } else {
            return super.isNotFullscreen();
        }
    }

    @Override
    protected int getStatusBarHeight() {
        //Get the status bar height and use the height of oppo as 80.
        if (hasOppoNotch()) return 80;
        else return super.getStatusBarHeight();
    }

    boolean hasOppoNotch() {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
