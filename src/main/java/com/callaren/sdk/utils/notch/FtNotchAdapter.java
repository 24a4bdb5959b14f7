/*
 * Supplies notch offsets and status bar values for devices where the FtFeature class reports
 * FEATURE_NOTCH support. hasFtNotch is queried on every call rather than cached, and each override
 * falls back to the base NotchAdapter behaviour when it returns false.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.DensityUtil;

import java.lang.reflect.Method;

public class FtNotchAdapter extends NotchAdapter {
    public static final int FEATURE_CUTOUT = 0x00000008;
    public static final int FEATURE_NOTCH = 0x00000020;

    public FtNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchOffsets() {
        int[] offsets = {0, 0, 0, 0};

        // Only rotations 90 and 270 change anything. Rotation 90 moves the left edge in by the
        // size DensityUtil.dip2px gives for 27. Rotation 270 sets a negative right offset of the
        // same size, which getAdjustedScreenRect also subtracts from the width.
        if (hasFtNotch()) {
            int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int statusHeight = DensityUtil.dip2px(activity, 27);
            switch (rotation) {
                case Surface.ROTATION_0:
                    break;
                case Surface.ROTATION_90:
                    offsets[0] = statusHeight;
                    break;
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_270:
                    offsets[1] = -statusHeight;
                    break;
            }
        }
        return offsets;
    }

    @Override
    protected boolean isNotFullscreen() {
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // In the natural portrait rotation a notched device always counts as not fullscreen,
        // whatever the system UI flags say.
        if (hasFtNotch() && rotation == Surface.ROTATION_0) {
            return true;
        } else {
            return super.isNotFullscreen();
        }
    }

    @Override
    protected int getStatusBarHeight() {
        if (hasFtNotch()) {
            return DensityUtil.dip2px(activity, 32);
        } else {
            return super.getStatusBarHeight();
        }
    }

    /**
     * Calls FtFeature.isFeatureSupport(FEATURE_NOTCH) reflectively as a static method; the return
     * in finally turns any failure, including a missing class or method, into false.
     */
    boolean hasFtNotch() {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, FEATURE_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("test", "FtFeature ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "isFeatureSupport NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "isFeatureSupport Exception");
        } finally {
            return ret;
        }
    }
}
