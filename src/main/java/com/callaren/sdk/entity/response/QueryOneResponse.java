/*
 * No fields of its own; callers use the inherited code and message.
 */
package com.callaren.sdk.entity.response;

public class QueryOneResponse extends ResponseData {

    public QueryOneResponse(String json) {
        super(json);
    }
}
