/*
 * Inherits all reply handling from PasswordLoginModel, so its results and errors match that
 * model's exactly.
 */
package com.callaren.sdk.model.user;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.model.login.PasswordLoginModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 按 uid 查询用户信息，结果同 PasswordLoginModel（TpUidResponseData）
 */
public class UserInfoModel extends PasswordLoginModel {
    public UserInfoModel(Context context, MrBasePresent present, RequestData data) {
        super(present, data);
    }
}
