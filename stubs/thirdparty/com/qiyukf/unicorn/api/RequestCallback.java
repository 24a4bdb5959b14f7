// Stand-in for the Qiyu (Unicorn) customer-service SDK's callback; the stand-in Unicorn only logs.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
