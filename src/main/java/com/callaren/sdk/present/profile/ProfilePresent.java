/*
 * Queries, binds and updates account info, each through its own model, and reports results to an
 * attached view under QUERY_CODE, BIND_CODE or UPDATE_CODE. Starting a request stores its code in
 * one shared field and replaces the model for that kind of request, so callbacks report under the
 * code of the request started last. cancelTask stops the model matching the given code and sends
 * the view the shared cancel error. Results that arrive with no view attached are dropped.
 */
package com.callaren.sdk.present.profile;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.BindRequest;
import com.callaren.sdk.entity.request.ProfileQueryRequest;
import com.callaren.sdk.entity.request.ProfileUpdateRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.query.QueryOneModel;
import com.callaren.sdk.model.query.QueryThreeModel;
import com.callaren.sdk.model.query.QueryTwoModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * Queries, updates and binds the current account info
 */

public class ProfilePresent implements MrBasePresent{

    private Context context;

    private MrBaseView view;
    private int requestCode;

    private MrBaseModel queryModel;
    private MrBaseModel updateModel;
    private MrBaseModel bindModel;

    /**
     * The codes are consecutive: 6000 for query, 6001 for update and 6002 for bind.
     */
    public static final int QUERY_CODE = 6000;
    public static final int UPDATE_CODE = QUERY_CODE + 1;
    public static final int BIND_CODE = QUERY_CODE + 2;


    public ProfilePresent(Context context){
        this.context = context;
    }

    /**
     * Query info by current account
     */
    public void queryInfo(String account){
        requestCode = QUERY_CODE;

        ProfileQueryRequest request = new ProfileQueryRequest(context, account);
        queryModel = new QueryTwoModel(this, request);

        queryModel.executeTask();
    }

    public void bindAccount(String account, int wayId, int changeState){
        requestCode = BIND_CODE;

        // The numeric way and change-state values are sent as strings, so wayId 2 becomes "2".
        BindRequest request = new BindRequest(context, account, String.valueOf(wayId), String.valueOf(changeState));
        bindModel = new QueryOneModel(this, request);

        bindModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    /**
     * Update for current account info
     */
    public void updateInfo(String vcCode){
        requestCode = UPDATE_CODE;

        ProfileUpdateRequest request = new ProfileUpdateRequest(context, vcCode);
        updateModel = new QueryThreeModel(this, request);

        updateModel.executeTask();
    }


    @Override
    public void cancelTask(int requestCode) {
        // Each case checks its model for null first, so cancelling a request that never started
        // leaves this false and sends nothing.
        boolean isCancel = false;

        switch (requestCode){
            case QUERY_CODE:
                if (queryModel != null){
                    isCancel = queryModel.cancelTask();
                }
                break;
            case UPDATE_CODE:
                if (updateModel != null){
                    isCancel = updateModel.cancelTask();
                }
                break;
            case BIND_CODE:
                if (bindModel != null){
                    isCancel = bindModel.cancelTask();
                }
                break;
        }

        // The error goes out under the code passed in, not the stored requestCode, so
        // cancelTask(6002) reports 6002 even if a query started later.
        if(isViewAttached() && isCancel){
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }

    }

    @Override
    public void detachView(MrBaseView view) {
        if (null != this.view){
            this.view = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelFail(MrError error) {
        // Errors and successes both use requestCode as it stands when the model calls back.
        if (isViewAttached()){
            this.view.onPresentError(requestCode, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        if (isViewAttached()){
            view.onPresentSuccess(requestCode, response);
        }
    }
}
