/*
 * Builds a request to the bind URL in two forms. The single-argument form sends the saved login
 * token and is then completed with setBindInfo, which adds code, phone and password. The other
 * form sends account, way id and change state.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.utils.MrLoginTokenUtil;

/**
 * 绑定请求：当前账号绑定手机号，或按绑定方式绑定账号
 */
public class BindRequest extends RequestData {

    public BindRequest(Context ctx) {
        super(ctx, MrConstants.BIND_URL);
        // The token is read when the request is built, so a token saved after construction is not
        // used.
        put(MrConstants._TOKEN, MrLoginTokenUtil.getLoginToken(ctx));
    }

    public BindRequest(Context ctx, String account, String wayId, String changeState) {
        super(ctx, MrConstants.BIND_URL);
        put("account", account);
        put("wayid", wayId);
        put(MrConstants._STATE, changeState);
    }

    /**
     * @param code 手机收到的验证码
     */
    public void setBindInfo(String code, String phone, String password) {
        put("code", code);
        put(MrConstants._PHONE, phone);
        put(MrConstants._PASSWORD, password);
    }
}
