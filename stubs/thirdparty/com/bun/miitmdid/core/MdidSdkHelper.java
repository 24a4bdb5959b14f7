// Stand-in for the MSA device-id (OAID) SDK: it only logs and answers "device not supported".
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context ctx, boolean logOn, IIdentifierListener listener) {
        Log.d("MdidSdkHelper", "InitSdk(" + logOn + ")");
        if (listener != null) listener.OnSupport(false, null);
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
