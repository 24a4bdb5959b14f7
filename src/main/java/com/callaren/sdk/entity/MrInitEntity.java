/*
 * Holds initialization options that are filled through setters: a debug flag and a gift notify
 * URL.
 */
package com.callaren.sdk.entity;

public class MrInitEntity {
    private boolean debug;
    private String giftNotifyUrl;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGiftNotifyUrl(String giftNotifyUrl) {
        this.giftNotifyUrl = giftNotifyUrl;
    }
}
