/*
 * Declares one public string constant naming the msdk platform.
 */
package com.oblelio.fusionsdk.define;

public class FusionPlatform {
    public static final String SDK_MSDK = "msdk";
}
