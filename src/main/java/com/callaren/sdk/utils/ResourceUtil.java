/*
 * Looks up resources by name in the app's own package, then reads, inflates or finds them by the
 * returned id.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 按名称查找资源
 */
public class ResourceUtil {

    private static int get(Context ctx, String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type.
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public static int getLayoutIdentifier(Context ctx, String name) {
        return get(ctx, name, "layout");
    }

    public static int getIdIdentifier(Context ctx, String name) {
        return get(ctx, name, "id");
    }

    public static int getStringIdentifer(Context ctx, String name) {
        return get(ctx, name, "string");
    }

    public static int getStyleIdentifier(Context ctx, String name) {
        return get(ctx, name, "style");
    }

    public static String getString(Context ctx, String name) {
        int id = getStringIdentifer(ctx, name);
        // A missing string resource yields an empty string instead of an exception.
        return id == 0 ? "" : ctx.getString(id);
    }

    public static View inflate(Context ctx, int layoutId) {
        // With a null parent, the root layout's own layout parameters are not applied.
        return LayoutInflater.from(ctx).inflate(layoutId, null);
    }

    public static View findViewByName(View root, String idName) {
        return root.findViewById(getIdIdentifier(root.getContext(), idName));
    }
}
