/*
 * Adds nothing to ResponseQueryItemData; parsing is inherited unchanged.
 */
package com.callaren.sdk.entity.response;

public class OrderVerifyResponse extends ResponseQueryItemData {
    public OrderVerifyResponse(String json) {
        super(json);
    }
}
