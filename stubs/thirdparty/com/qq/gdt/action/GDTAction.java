// Stand-in for the Tencent GDT user-action SDK: it only logs each call.
package com.qq.gdt.action;

import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    public static void logAction(String actionType) {
        Log.d("GDTAction", "logAction(" + actionType + ")");
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.d("GDTAction", "logAction(" + actionType + ", " + actionParam + ")");
    }

    public static void setUserUniqueId(String id) {
        Log.d("GDTAction", "setUserUniqueId(" + id + ")");
    }
}
