/*
 * Sends the uid, channel, full name and id card number to the real-name and anti-addiction state
 * endpoint through MrGetRealNameAntiStateModel.
 */
package com.callaren.sdk.utils;

import android.app.Activity;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.model.realname.MrGetRealNameAntiStateModel;

/**
 * 登录后查询实名/防沉迷状态，需要时由 model 把提示框加入 DialogManager
 */
public class RealNameAntiUtil {

    public static void requestRealNameAnti(Activity activity, final String uid, final String channel, final String fullname, final String idcardnum) {
        MrLogger.d("requestRealNameAnti uid = " + uid);
        // An anonymous RequestData subclass whose initializer block fills in the four parameters
        // at construction.
        RequestData data = new RequestData(activity, MrConstants.GET_REALNAME_ANTI_STATE_URL) {
            {
                put(MrConstants._UID, uid);
                put(MrConstants._CHANNEL, channel);
                put(MrConstants._FULLNAME, fullname);
                put(MrConstants._IDCARDNUM, idcardnum);
            }
        };
        // The model gets null as its second argument and is started at once; nothing is returned
        // to the caller.
        new MrGetRealNameAntiStateModel(activity, null, data).executeTask();
    }
}
