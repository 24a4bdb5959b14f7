/*
 * Derives notch offsets from the ro.miui.notch system property, which it reads by reflection
 * through SystemProperties.getInt. It also uses separate portrait and landscape switches from
 * MetadataHelper. The notch size is the fixed value that getNotchWidth returns. Offsets stay zero
 * unless the property equals 1 and the switch for the current orientation is on.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.MetadataHelper;

import java.lang.reflect.Method;

public class XiaomiNotchAdapter extends NotchAdapter {

    public XiaomiNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchOffsets() {
        int[] offsets = {0, 0, 0, 0};

        if (hasMiuiNotch()) {
            int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int notchWidth =  getNotchWidth();
            switch (rotation) {
                case Surface.ROTATION_0:
                    // In portrait the notch goes to the top offset only while the fullscreen flag
                    // is set. Rotation 90 moves the left edge in and 270 sets a negative right
                    // offset, both narrowing the adjusted width by 89; 180 changes nothing.
                    if (isPortraitAdapted()) {
                        if (!isNotFullscreen()) {
                            offsets[2] = notchWidth;
                        }
                    }
                    break;
                case Surface.ROTATION_90:
                    if (isLandscapeAdapted()) {
                        offsets[0] = notchWidth;
                    }
                    break;
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_270:
                    if (isLandscapeAdapted()) {
                        offsets[1] = -notchWidth;
                    }
                    break;
            }
        }
        return offsets;
    }

    @Override
    protected int getStatusBarHeight() {
        int statusBarHeight = super.getStatusBarHeight();

        // The platform dimen looked up by name replaces the reflective base value whenever
        // getIdentifier finds it; an id of 0 means it was not found, and the base value is kept.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(id);
        }

        return statusBarHeight;
    }

    /**
     * Obtain device settings.
     *
     * @param key     setting name
     * @param def     default value
     * @throws IllegalArgumentException
     */
    private Integer getSystemPropertyInt(Context context, final String key, final int def) throws IllegalArgumentException {
        int ret = def;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //Parameters types. [0] will be similar to `String.class`
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //Parameters.
            Object[] params = new Object[2];
            params[0] = new String(key);
            params[1] = new Integer(def);
            // Method.invoke can throw IllegalArgumentException, which is rethrown to the caller;
            // any other failure, such as the class or method being absent, returns def.
            ret = (Integer) getInt.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    /**
     * Determine whether there are notches in the miui system.
     */
    boolean hasMiuiNotch() {
        // Any value other than 1, including the default 0 when the property is unset or
        // unreadable, means no notch.
        return getSystemPropertyInt(activity, "ro.miui.notch", 0) == 1;
    }

    /**
     * Whether to adapt the xiaomi notch screen in landscape orientation.
     */
    boolean isLandscapeAdapted() {
        return MetadataHelper.isLandscapeAdaptXiaomiNotchScreen(activity);
    }

    /**
     * Whether to portrait screen adapt Xiaomi notch.
     */
    boolean isPortraitAdapted() {
        return MetadataHelper.isPortraitAdaptXiaomiNotchScreen(activity);
    }

    /**
     * Get notch width of the mi screen.
     */
    int getNotchWidth() {
        return 89;
    }
}
