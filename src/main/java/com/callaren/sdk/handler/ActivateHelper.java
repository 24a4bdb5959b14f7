/*
 * Sends a one-time device activation request. activate compares the stored flag with
 * MrConstants.ACTIVATE_FLAG and, only when they differ, builds an ActivateRequestData from the
 * context and runs an MrActivateModel task.
 */
package com.callaren.sdk.handler;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.ActivateRequestData;
import com.callaren.sdk.model.activate.MrActivateModel;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;

public class ActivateHelper {

    public static void activate(Context ctx){
        MrLogger.d("ActivateFlagHelper activate() is called");
        if(isActivated(ctx)){
            MrLogger.d("The device was already activated");
            return;
        }

        MrLogger.d("The device is not activated");
        ActivateRequestData requestData = new ActivateRequestData(ctx);
        new MrActivateModel(ctx, requestData).executeTask();
    }


    private static boolean isActivated(Context ctx) {
        // A missing or different stored flag counts as not activated, because equals returns false
        // for null.
        return MrConstants.ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(ctx));
    }

}
