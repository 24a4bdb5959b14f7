/*
 * Supplies the base login presenter with a model that logs in with the token read through
 * MrLoginTokenUtil.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.TokenLoginRequest;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.login.QuickLoginModel;
import com.callaren.sdk.utils.MrLoginTokenUtil;

/**
 * Using the stored login token to login.
 */

public class TokenLoginPresent extends BaseLoginPresent{

    public TokenLoginPresent(Context context) {
        super(context);
    }

    @Override
    protected MrViewModel createModel() {
        // The token is read each time a model is created, so the request carries the value stored
        // at that moment. The same QuickLoginModel class used for quick login handles this
        // request.
        TokenLoginRequest request = new TokenLoginRequest(context, MrLoginTokenUtil.getLoginToken(context));
        return new QuickLoginModel(context, this, request);
    }
}
