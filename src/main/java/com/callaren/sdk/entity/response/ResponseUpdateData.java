/*
 * Wraps a force-update check reply and reads the update flag as a number and the package address
 * as a string; callers decide what the flag means.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

/**
 * 强制更新查询结果：isforceupdate 为 1 时需要更新，url 为安装包下载地址
 */
public class ResponseUpdateData extends ResponseData {
    public ResponseUpdateData(String json) {
        super(json);
    }

    public int getIsForceUpdate() {
        return num("isforceupdate");
    }

    public String getUrl() {
        return str(MrConstants._URL);
    }
}
