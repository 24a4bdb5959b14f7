/*
 * Maps the two XML resource names to int IDs for Android resource lookup.
 */
package com.callaren.sdk;

public final class R$xml {
    public static int filepaths = 2132344833;
    public static int ysf_provider = 2132344834;
}
