/*
 * Response wrapper that exposes only the url string of a parsed reply.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 返回一个页面地址
 */
public class UrlResponse extends ResponseData {
    public UrlResponse(String json) {
        super(json);
    }

    public String getUrl() {
        return str(MrConstants._URL);
    }
}
