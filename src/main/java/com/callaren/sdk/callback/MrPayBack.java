/*
 * Hook stored before leaving for a payment app, run on return.
 */
package com.callaren.sdk.callback;

public interface MrPayBack {
    void onPayBack();
}
