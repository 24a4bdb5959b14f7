/*
 * Base for background server requests. executeTask starts this AsyncTask, which sends the
 * RequestData through HttpRequestUtil off the main thread. The raw response string then reaches
 * the subclass's handleResponse through onPostExecute. When IdsCache holds no identifier and its
 * state is 1, MiitHelper is asked for one first, and its callback caches the value before starting
 * the task.
 */
package com.callaren.sdk.model;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callaren.sdk.entity.IdsCache;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.DeviceIdUtil;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MiitHelper;
import com.callaren.sdk.utils.MrLogger;

import org.json.JSONObject;

public abstract class MrViewModel extends AsyncTask<RequestData, Void, String> implements MrBaseModel {

    protected MrBasePresent mR2Present;
    protected RequestData mRequestData;

    public MrViewModel(MrBasePresent basePresent, RequestData data) {
        mR2Present = basePresent;
        mRequestData = data;
    }

    @Override
    public boolean cancelTask() {
        // cancel(true) may interrupt the worker thread. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so handleResponse is skipped.
        return this.cancel(true);
    }

    @Override
    protected String doInBackground(RequestData... params) {
        // Only the first argument is used; executeTask always passes mRequestData.
        return HttpRequestUtil.sendRequest(params[0]);
    }

    @Override
    public void executeTask() {
        String ids = IdsCache.getIds();
        int idsState = IdsCache.getIdsState();
        // 尚未取得设备标识时，先获取再发送请求
        if (TextUtils.isEmpty(ids) && (idsState == 1)) {
            // The state stored is whatever getDeviceIds returns. On this path the request is sent
            // from the callback, not here.
            IdsCache.setIdsState(new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(@NonNull JSONObject jsonObject) {
                    String oaid = "";
                    boolean support = jsonObject.optBoolean("support");
                    if (support){
                        MrLogger.d("oaid is available");
                        oaid = jsonObject.optString("OAID");
                    }

                    // An empty OAID, whether unsupported or blank, falls back to the DeviceIdUtil
                    // identifier, so a value is always cached.
                    if(TextUtils.isEmpty(oaid)){ // oaid is unavailable
                        MrLogger.d("oaid is unavailable, use deviceid");
                        oaid = DeviceIdUtil.getDeviceId(mRequestData.getCtx());
                    }

                    DataCacheHandler.cacheOaid(oaid);
                    IdsCache.setIds(oaid); // 缓存该值，保证该值仅获取一次
                    // An AsyncTask may be executed only once, which is why this call and the else
                    // branch never both run.
                    MrViewModel.this.execute(mRequestData);
                }
            }).getDeviceIds(mRequestData.getCtx()));
        } else {
            execute(mRequestData);
        }
    }

    protected abstract void handleResponse(String result);

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        handleResponse(s);
    }
}
