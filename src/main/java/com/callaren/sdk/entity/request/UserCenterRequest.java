/*
 * Builds a request from a URL and a flat list of keys and values.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

/**
 * 用户中心各页面的请求：地址加成对的 key、value
 */
public class UserCenterRequest extends RequestData {
    public UserCenterRequest(Context ctx, String url, String... keyValues) {
        super(ctx, url);
        // Reads the list as pairs, so a trailing key without a value is dropped. For example,
        // ("a", "1", "b") sends only a=1.
        for (int n = 0; n + 1 < keyValues.length; n += 2) {
            put(keyValues[n], keyValues[n + 1]);
        }
    }
}
