/*
 * Turns a MrPayEntity plus a channel id into order parameters.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrPayEntity;

/**
 * 下单请求；网页支付用同样的字段拼出支付页地址
 */
public class PlaceOrderRequest extends RequestData {
    public PlaceOrderRequest(Context ctx, MrPayEntity payEntity, String channelId) {
        // This form posts to the place-order URL. The four-argument form sends the same fields to
        // any other address.
        this(ctx, MrConstants.PLACE_ORDER_URL, payEntity, channelId);
    }

    public PlaceOrderRequest(Context ctx, String url, MrPayEntity payEntity, String channelId) {
        super(ctx, url);
        // Null entity fields, such as an unset rolelevel or extradata, are sent as empty strings.
        // The entity's own channel is ignored in favor of channelId.
        put(MrConstants._UID, payEntity.getUid());
        put(MrConstants._PRODUCT_ID, payEntity.getProductid());
        put(MrConstants._ROLE_ID, payEntity.getRoleid());
        put(MrConstants._ROLE_NAME, payEntity.getRolename());
        put(MrConstants._ROLE_LEVEL, payEntity.getRolelevel());
        put(MrConstants._SERVER_ID, payEntity.getServerid());
        put(MrConstants._GAME_CNO, payEntity.getGamecno());
        put(MrConstants._EXTRA_DATA, payEntity.getExtradata());
        put(MrConstants._NOTIFY_URL, payEntity.getNotifyurl());
        put(MrConstants._CHANNEL, channelId);
    }
}
