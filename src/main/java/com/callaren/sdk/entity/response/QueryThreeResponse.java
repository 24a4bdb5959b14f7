/*
 * Returns the data object itself, not a copy, so changes made by the caller also change what
 * validateSign later reads.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 通用查询结果，data 原样交给调用者
 */
public class QueryThreeResponse extends ResponseData {
    public QueryThreeResponse(String json) {
        super(json);
    }

    public JSONObject getData() {
        return data;
    }
}
