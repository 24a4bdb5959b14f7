/*
 * Resends a stored pay order to the notify URL with its receipt data, order number, game id and
 * channel. Because game id is set here, encode's putIfAbsent keeps the stored id instead of the
 * metadata value.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.handler.PayOrderDBHandler;

/**
 * 重新通知服务端一笔未通知成功的支付订单
 */
public class PayOrderRequestData extends RequestData {
    public PayOrderRequestData(Context ctx, PayOrderDBHandler.R2PayOrder order) {
        super(ctx, MrConstants.NOTIFY_ORDER_URL);
        put(MrConstants._RECEIPTDATA, order.getReceiptdata());
        put(MrConstants._CNO, order.getCno());
        put(MrConstants._GAME_ID, order.getGameid());
        put(MrConstants._CHANNEL, order.getChannel());
    }
}
