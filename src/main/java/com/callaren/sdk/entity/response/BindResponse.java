/*
 * No fields of its own; only the inherited code and message are available.
 */
package com.callaren.sdk.entity.response;

public class BindResponse extends ResponseData {

    public BindResponse(String json) {
        super(json);
    }
}
