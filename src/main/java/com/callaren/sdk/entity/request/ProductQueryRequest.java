/*
 * Sends one productId string under the product-ids key to the item query URL.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 查询商品信息
 */
public class ProductQueryRequest extends RequestData {
    public ProductQueryRequest(Context ctx, String productId) {
        super(ctx, MrConstants.QUERY_ITEM_URL);
        put(MrConstants._PRODUCT_IDS, productId);
    }
}
