/*
 * Shows short toasts. show looks the text up by string resource name, and an unknown name gives an
 * empty toast.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context ctx, String stringResName) {
        showRawMsg(ctx, ResourceUtil.getString(ctx, stringResName));
    }

    public static void showRawMsg(Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }
}
