// Stand-in for the MSA device-id (OAID) SDK: it only logs each call.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public class JLibrary {
    public static void InitEntry(Context context) {
        Log.d("JLibrary", "InitEntry()");
    }
}
