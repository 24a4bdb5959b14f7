/*
 * Requests an SMS code for a phone number. The type is the enum name in lower case, so BIND
 * becomes "bind".
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

import java.util.Locale;

/**
 * 请求发送短信验证码
 */
public class RequestCodeData extends RequestData {

    public enum Type {
        LOGIN, BIND
    }

    public RequestCodeData(Context ctx, String phone, Type type) {
        super(ctx, MrConstants.CODE_URL);
        put(MrConstants._PHONE, phone);
        // Locale.US keeps the lowercasing the same on every device; under a Turkish locale the "I"
        // in LOGIN and BIND would lowercase to a different letter.
        put(MrConstants._TYPE, type.name().toLowerCase(Locale.US));
    }
}
