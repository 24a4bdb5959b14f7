/*
 * Turns two numeric switches from the init reply into booleans. Any value other than 1 counts as
 * off.
 */
package com.callaren.sdk.entity.response;

/**
 * 初始化返回的配置：浮窗开关、登录时长上报开关
 */
public class UserDataResponse extends ResponseData {
    public UserDataResponse(String json) {
        super(json);
    }

    public boolean isFloatOpen() {
        return num("float_open") == 1;
    }

    public boolean isUploadLoginOpen() {
        return num("upload_login_open") == 1;
    }
}
