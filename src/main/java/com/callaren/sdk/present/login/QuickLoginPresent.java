/*
 * Supplies the base login presenter with a QuickLoginModel built on a QuickLoginRequest that needs
 * only the context, with this presenter receiving the model's results.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.QuickLoginRequest;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.login.QuickLoginModel;

public class QuickLoginPresent extends BaseLoginPresent {

    public QuickLoginPresent(Context context) {
        super(context);
    }

    @Override
    protected MrViewModel createModel() {
        QuickLoginRequest request = new QuickLoginRequest(context);
        return new QuickLoginModel(context, this, request);
    }
}
