/*
 * Checks Build.MANUFACTURER against fixed names, ignoring case; each public check lists the names
 * it accepts.
 */
package com.callaren.sdk.utils;

import android.os.Build;

public class RomUtil {

    private static boolean is(String... brands) {
        for (String brand : brands) {
            // Needs an exact match, so a manufacturer string with extra words matches none.
            if (brand.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isFt() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }
}
