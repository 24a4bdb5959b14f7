/*
 * Returns the has-new-message value from data as an int, which is 0 when the field is missing.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 消息红点查询结果
 */
public class NewsRedDotResponse extends ResponseData {
    public NewsRedDotResponse(String json) {
        super(json);
    }

    public int getRedDotState() {
        return num(MrConstants._HAS_NEW_MESSAGE);
    }
}
