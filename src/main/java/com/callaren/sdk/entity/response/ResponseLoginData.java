/*
 * Adds the token, time and vsign strings from data to what TpUidResponseData provides. Each string
 * is empty when its field is missing.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 登录结果：用户信息加登录 token、登录时间与校验签名
 */
public class ResponseLoginData extends TpUidResponseData {
    public ResponseLoginData(String json) {
        super(json);
    }

    public String getToken() {
        return str(MrConstants._TOKEN);
    }

    public String getTime() {
        return str(MrConstants._TIME);
    }

    public String getVsign() {
        return str(MrConstants._VSIGN);
    }

    /**
     * 本次登录是否新建了帐号（isnew 为 1）
     */
    public boolean isNew() {
        // True only when isnew is exactly 1; a value of 0 or a missing field gives false.
        return num(MrConstants._ISNEW) == 1;
    }
}
