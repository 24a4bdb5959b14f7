/*
 * isVerified is true only when verify is exactly 1. A missing field, any other number, or a
 * non-numeric string gives false. fullname is empty when it is missing.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 实名认证状态：verify 为 1 表示已认证
 */
public class RealNameCheckResponse extends ResponseData {
    public RealNameCheckResponse(String json) {
        super(json);
    }

    public boolean isVerified() {
        return num(MrConstants._VERIFY) == 1;
    }

    public String getFullname() {
        return str(MrConstants._FULLNAME);
    }
}
