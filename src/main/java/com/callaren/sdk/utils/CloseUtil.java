/*
 * Closes a Closeable quietly: null is ignored, and an IOException is only logged through
 * MrLogger.d, never thrown.
 */
package com.callaren.sdk.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                MrLogger.d("close failed: " + e);
            }
        }
    }
}
