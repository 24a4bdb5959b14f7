/*
 * Finishes the given activity and then kills the whole process, so no code after the call runs.
 */
package com.callaren.sdk.utils;

import android.app.Activity;
import android.os.Process;

public class MrAppUtil {

    public static void exitGameProcess(Activity activity) {
        MrLogger.log("exit game process");
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
