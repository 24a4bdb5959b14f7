/*
 * Adds nothing to ResponsePlaceOrderData; all parsing is inherited.
 */
package com.callaren.sdk.entity.response;

public class PlaceOrderResponse extends ResponsePlaceOrderData {
    public PlaceOrderResponse(String json) {
        super(json);
    }
}
