/*
 * Init request with no parameters of its own; only the common fields from encode are sent.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 初始化，获取本游戏的配置
 */
public class InitRequest extends RequestData {
    public InitRequest(Context ctx) {
        super(ctx, MrConstants.INIT_URL);
    }
}
