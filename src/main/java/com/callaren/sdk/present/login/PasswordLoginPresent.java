/*
 * Supplies the base login presenter with a model that logs in with the user name and password
 * given at construction.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.PasswordLoginRequest;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.login.PasswordLoginModel;

/**
 * Using the user name and password to login
 */

public class PasswordLoginPresent extends BaseLoginPresent{
    private String username;
    private String password;

    public PasswordLoginPresent(Context context, String username, String password) {
        super(context);
        this.username = username;
        this.password = password;
    }

    /**
     * Builds a new request from the stored credentials and context, and passes this presenter to
     * the model so that its results come back here.
     */
    @Override
    protected MrViewModel createModel() {
        PasswordLoginRequest request = new PasswordLoginRequest(context, username, password);
        return new PasswordLoginModel(this, request);
    }
}
