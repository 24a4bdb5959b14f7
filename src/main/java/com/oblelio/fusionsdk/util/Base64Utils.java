/*
 * Converts strings to and from Base64 through UTF-8. Encoding uses NO_WRAP, so the output has no
 * line breaks, while decoding accepts the default format.
 */
package com.oblelio.fusionsdk.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encodeToString(String s) {
        return Base64.encodeToString(s.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decodeToString(String s) {
        return new String(Base64.decode(s, Base64.DEFAULT), UTF8);
    }
}
