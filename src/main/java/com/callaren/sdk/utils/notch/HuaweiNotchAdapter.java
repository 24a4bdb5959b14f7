/*
 * Computes notch offsets from the HwNotchSizeUtil class, which is loaded by reflection. Offsets
 * apply only when that class reports a notch and MetadataHelper.isAdaptHuaweiNotchScreen returns
 * true for the activity. The notch height is the second element of the size array that the class
 * returns.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.MetadataHelper;

import java.lang.reflect.Method;

public class HuaweiNotchAdapter extends NotchAdapter {

    public HuaweiNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchOffsets() {
        int[] offsets = {0, 0, 0, 0};

        if (hasHuaweiNotch()) {
            int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int notchHeight = getNotchHeight();

            // Portrait adds the notch height to the top offset only while the system UI fullscreen
            // flag is set, rotation 90 puts it on the left, and 180 and 270 leave every offset at
            // zero. For example, a notch height of 80 in portrait fullscreen shortens the height
            // from getAdjustedScreenRect by 80.
            if (isAdaptedForHuaweiNotch()) {
                switch (rotation) {
                    case Surface.ROTATION_0:
                        if (!isNotFullscreen()) {
                            offsets[2] = notchHeight;
                        }
                        break;
                    case Surface.ROTATION_90:
                        offsets[0] = notchHeight;
                        break;
                    case Surface.ROTATION_180:
                        break;
                    case Surface.ROTATION_270:
                        break;
                }
            }
        }
        return offsets;
    }

    /**
     * Notch size reported by HwNotchSizeUtil, {0, 0} if it cannot be read.
     */
    private int[] getHuaweiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // getNotchSize is invoked as a static method; any reflection failure leaves the {0, 0}
            // default, and the return in finally hides every exception.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Determine if there is a notch on the screen.
     */
    boolean hasHuaweiNotch() {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Any failure to load or call hasNotchInScreen reports no notch, so getNotchOffsets
            // then returns all zeros.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "HwNotchSizeUtil ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Whether to adapt Huawei's notch screen.
     */
    boolean isAdaptedForHuaweiNotch() {
        return MetadataHelper.isAdaptHuaweiNotchScreen(activity);
    }

    /**
     * Gets the height of the notch.
     */
    int getNotchHeight() {
        // Reads the size again through reflection on each call; index 1 of the returned array is
        // used as the height.
        return getHuaweiNotchSize(activity)[1];
    }
}
