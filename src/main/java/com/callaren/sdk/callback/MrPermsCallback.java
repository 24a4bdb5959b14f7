/*
 * Callback with one argument-free method, onPermissions.
 */
package com.callaren.sdk.callback;

public interface MrPermsCallback {
    void onPermissions();
}
