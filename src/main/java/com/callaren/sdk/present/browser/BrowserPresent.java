/*
 * Opens the URL from a successful model response by starting an ACTION_VIEW intent on the stored
 * context, which hands it to an app that can view it. It keeps no view, so the view and cancel
 * methods do nothing and isViewAttached always returns false, and failures are ignored.
 */
package com.callaren.sdk.present.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.UrlResponse;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 启动浏览器并打开返回的Url
 */

public class BrowserPresent implements MrBasePresent{

    private Context context;


    public BrowserPresent(Context context){
        this.context = context;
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

    @Override
    public void onModelSuccess(ResponseData response) {
        // The response must be a UrlResponse, because any other type fails this cast with a
        // ClassCastException.
        String currentUrl = ((UrlResponse) response).getUrl();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(currentUrl));
        context.startActivity(intent);
    }

    @Override
    public void onModelFail(MrError error) {

    }
}
