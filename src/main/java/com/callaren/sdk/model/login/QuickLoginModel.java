/*
 * Shared result handler for the login requests. It checks the reply code and then the signature.
 * On success it stores the login token and uid through the token and preference utilities before
 * telling the presenter. The Context passed in is used only for those writes, and the request's
 * type decides whether stored account details are wiped.
 */
package com.callaren.sdk.model.login;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.QuickLoginRequest;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 各种登录（帐号、游客、token、验证码、注册）共用的 model：成功时保存登录 token 与 uid
 */
public class QuickLoginModel extends MrViewModel {

    private Context mCtx;

    public QuickLoginModel(Context context, MrBasePresent present, RequestData data) {
        super(present, data);
        this.mCtx = context;
    }

    /**
     * Empty -> NULL_ERROR; code 0 with a valid sign -> token and uid saved (a guest's name, phone and password cleared),
     * success; bad sign -> ILLEGAL_ERROR.
     */
    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseLoginData data = new ResponseLoginData(response);
        // The code is checked before the signature, so a server error message is kept rather than
        // being reported as ILLEGAL_ERROR.
        if (data.getCode() != MrConstants.RESPONSE_SUCCESS) {
            onOpFail(new MrError(data.getCode(), data.getMsg()));
        } else if (!data.validateSign()) {
            onOpFail(MrConstants.ILLEGAL_ERROR);
        } else {
            MrLogger.d("login success, uid = " + data.getUid());
            // The token and uid are written before onOpSuccess runs, ahead of any presenter code.
            MrLoginTokenUtil.saveLoginToken(mCtx, data.getToken());
            SharedPreferenceUtil.putUserId(mCtx, data.getUid());
            // Only a QuickLoginRequest clears these values. Other login requests leave the stored
            // name, phone and password as they were.
            if (mRequestData instanceof QuickLoginRequest) {
                // 游客帐号没有用户名、手机号与密码，不沿用上一个帐号的
                SharedPreferenceUtil.putUsername(mCtx, "");
                SharedPreferenceUtil.putPhone(mCtx, "");
                SharedPreferenceUtil.putPassword(mCtx, "");
            }
            onOpSuccess(data);
        }
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        mR2Present.onModelSuccess(responseData);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
