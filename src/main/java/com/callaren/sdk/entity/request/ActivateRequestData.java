/*
 * Device activation request with no parameters of its own. Every field it sends is one of the
 * common fields added in RequestData.encode.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 设备激活（设备 id 等公共字段由 RequestData 加入）
 */
public class ActivateRequestData extends RequestData {
    public ActivateRequestData(Context ctx) {
        super(ctx, MrConstants.ACTIVATE_URL);
    }
}
