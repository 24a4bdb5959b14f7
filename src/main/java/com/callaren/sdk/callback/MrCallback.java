/*
 * Result callback: typed data on success, an MrError on failure.
 */
package com.callaren.sdk.callback;

import com.callaren.sdk.entity.MrError;

public interface MrCallback<T> {
    void onSuccess(T data);

    void onFail(MrError error);
}
