/*
 * Reads username and phone strings from data, each empty when its field is missing.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;

public class ResponseBindData extends ResponseData {

    public ResponseBindData(String json) {
        super(json);
    }

    public String getUsername() {
        return str(MrConstants._USERNAME);
    }

    public String getPhone() {
        return str(MrConstants._PHONE);
    }
}
