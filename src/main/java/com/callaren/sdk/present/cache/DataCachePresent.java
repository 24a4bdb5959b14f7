/*
 * Stores the user data from a successful model response through DataCacheHandler, then reports to
 * the callback given at construction. The callback gets onSuccess with null after caching, or
 * onFail with the model's error. It has no view, so the view methods do nothing and isViewAttached
 * always returns false.
 */
package com.callaren.sdk.present.cache;

import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.UserDataResponse;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 *
 * 缓存此次访问的必要数据
 */

public class DataCachePresent implements MrBasePresent{
    private MrCallback<Void> callback;
    private Context context;

    public DataCachePresent(Context context, MrCallback<Void> callback){
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void onModelSuccess(ResponseData response) {
        // Caching runs before the callback, so the data is already stored when onSuccess fires.
        // The response must be a UserDataResponse.
        DataCacheHandler.cacheUserData((UserDataResponse)response);

        callback.onSuccess(null);
    }

    @Override
    public void onModelFail(MrError error) {
        callback.onFail(error);
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void cancelTask(int requestCode) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }
}
