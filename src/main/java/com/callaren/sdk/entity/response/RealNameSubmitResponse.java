/*
 * Submission result with no fields of its own; only the inherited code and message are available.
 */
package com.callaren.sdk.entity.response;

public class RealNameSubmitResponse extends ResponseData {
    public RealNameSubmitResponse(String json) {
        super(json);
    }
}
