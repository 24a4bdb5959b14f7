/*
 * Two request forms share this class. The entity constructor places an order at the extend URL's
 * thirdPay action, with user, product, role, server, game order number, extra data and notify URL.
 * The order-id constructor sends only orderid to the order-status address.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;

/**
 * 第三方支付：按支付实体下单，或按订单号查询支付结果
 */
public class ThirdPayRequest extends RequestData {

    public ThirdPayRequest(Context ctx, MrPayEntity payEntity) {
        super(ctx, PayStatusRequest.EXTEND_URL + "thirdPay");
        put(MrConstants._UID, payEntity.getUid());
        put(MrConstants._PRODUCT_ID, payEntity.getProductid());
        put(MrConstants._ROLE_ID, payEntity.getRoleid());
        put(MrConstants._ROLE_NAME, payEntity.getRolename());
        put(MrConstants._SERVER_ID, payEntity.getServerid());
        put(MrConstants._GAME_CNO, payEntity.getGamecno());
        put(MrConstants._EXTRA_DATA, payEntity.getExtradata());
        put(MrConstants._NOTIFY_URL, payEntity.getNotifyurl());
    }

    /**
     * Used after the user returns from the payment app, to ask whether the order was paid.
     */
    public ThirdPayRequest(Context ctx, String orderId) {
        super(ctx, MrConstants.QUERY_PAY_ORDER_STATUS);
        put("orderid", orderId);
    }
}
