/*
 * Sends an activation request on a background thread and, when the parsed reply has code 0, logs
 * it and saves an activation flag and an activation record through the stored context. No result
 * goes back to a caller: the success and failure overrides are empty, and cancelTask always
 * returns false. A caller can only learn the outcome from the saved flag and record.
 */
package com.callaren.sdk.model.activate;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ActivateResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.HttpRequestUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MrActivateModel implements MrBaseModel {

    private RequestData requestData;
    private Context context;

    public MrActivateModel(Context context, RequestData requestData) {
        this.requestData = requestData;
        this.context=context;
    }


    @Override
    public void executeTask() {
        // Each call builds a new single-thread executor. Calling shutdown right after execute
        // still lets the queued task run to the end, and then the thread is allowed to stop.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                String response = HttpRequestUtil.sendRequest(requestData);
                handleActivateResponse(response);
            }
        });
        es.shutdown();
    }

    @Override
    public boolean cancelTask() {
        return false;
    }

    /**
     * Any code other than 0 leaves no flag and no record, and nothing is logged, so a failed
     * activation gives no sign.
     */
    private void handleActivateResponse(String response) {
        ActivateResponse activateResponse = new ActivateResponse(response);
        if (activateResponse.getCode() == 0) {
            MrLogger.d("Activate successfully");
            //保存激活标志
            MrActivateFlagUtil.saveActivateFlag(context);
            // The record is written right after the flag and only on code 0, so the two are saved
            // together or not at all.
            MrActivateFlagUtil.saveActivateRecord(context);

        }
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
    }

    @Override
    public void onOpFail(MrError error) {
    }
}
