/*
 * Holds the application context rather than the one passed in, so keeping the loader does not keep
 * an Activity alive.
 */
package com.callaren.sdk.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 客服 SDK 使用的图片加载器
 */
public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
