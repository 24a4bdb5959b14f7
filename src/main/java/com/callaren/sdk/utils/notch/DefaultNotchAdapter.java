/*
 * Reports four zero offsets, so layouts using it are not shifted for a notch.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;

/**
 * 无刘海或未适配的机型，没有偏移
 */
public class DefaultNotchAdapter extends NotchAdapter {

    public DefaultNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchOffsets() {
        return new int[]{0, 0, 0, 0};
    }
}
