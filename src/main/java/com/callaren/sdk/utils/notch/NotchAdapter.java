/*
 * Base of the ROM-specific notch adapters, which all share the activity held here. create picks a
 * subclass and each subclass reports its own offsets. getAdjustedScreenRect combines those offsets
 * with the window's visible display frame to give a usable size anchored at the origin. The
 * fullscreen and status bar helpers are defaults that subclasses may override.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.callaren.sdk.utils.RomUtil;

public abstract class NotchAdapter {
    protected Activity activity;

    public NotchAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Picks the adapter matching the device's ROM.
     */
    public static NotchAdapter create(Activity activity) {
        // Checks run in this order and the first RomUtil match wins; no match gives
        // DefaultNotchAdapter.
        if (RomUtil.isHuawei()) {
            return new HuaweiNotchAdapter(activity);
        }
        if (RomUtil.isOppo()) {
            return new OppoNotchAdapter(activity);
        }
        if (RomUtil.isFt()) {
            return new FtNotchAdapter(activity);
        }
        if (RomUtil.isXiaomi()) {
            return new XiaomiNotchAdapter(activity);
        }

        return new DefaultNotchAdapter(activity);
    }

    /**
     * Offsets as {left, right, top, bottom}.
     */
    public abstract int[] getNotchOffsets();

    /**
     * Left and top of the visible display frame.
     */
    public int[] getVisibleFrameOrigin() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return new int[]{rect.left, rect.top};
    }

    protected boolean isNotFullscreen() {
        // True unless SYSTEM_UI_FLAG_FULLSCREEN is set on the decor view.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN)
                != View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    /**
     * Reads the status bar height through the internal dimen resource; 0 on failure.
     */
    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // The field is read from a new instance of the internal R$dimen class, and its id is
            // resolved to a pixel size through the activity's resources.
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int id = (Integer) localClass.getField("status_bar_height").get(localObject);
            statusBarHeight = activity.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Visible frame size corrected by the notch offsets, placed at the origin.
     */
    public Rect getAdjustedScreenRect() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] offsets = getNotchOffsets();

        int visibleLeft = rect.left;
        int visibleRight = rect.right;
        int visibleTop = rect.top;
        int visibleBottom = rect.bottom;

        int offsetLeft = offsets[0];
        int offsetRight = offsets[1];
        int offsetTop = offsets[2];
        int offsetBottom = offsets[3];

        // A positive left offset and a negative right offset both shrink the width. With a visible
        // frame from 0 to 1080, offsets {80, 0, 0, 0} or {0, -80, 0, 0} both give a width of 1000.
        // A top offset of 89 on a frame from 80 to 2340 gives a height of 2171.
        int adjustedWidth = visibleRight - visibleLeft + offsetRight - offsetLeft;
        int adjustedHeight = visibleBottom - visibleTop + offsetBottom - offsetTop;

        rect.left = 0;
        rect.right = adjustedWidth;
        rect.top = 0;
        rect.bottom = adjustedHeight;
        return rect;
    }
}
