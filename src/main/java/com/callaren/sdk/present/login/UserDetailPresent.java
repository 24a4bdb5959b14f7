/*
 * Runs two user queries, a detail query by user name and an info query by uid, each through its
 * own model, and reports the result to an attached view. Both queries share one requestCode, set
 * when a query starts, so a result is tagged with the code of the query started last. On each
 * result the view's loading indicator is dismissed before the result is passed on. With no view
 * attached, results are only logged.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.UserDetailRequest;
import com.callaren.sdk.entity.request.UserInfoRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.user.UserDetailModel;
import com.callaren.sdk.model.user.UserInfoModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

/**
 * Deal with the logic for detail about current user
 */

public class UserDetailPresent implements MrBasePresent{

    private Context context;


    private MrBaseView view;
    /**
     * Holds QUERY_DETAIL_CODE or QUERY_INFO_CODE, whichever query began last, and is 0 before any
     * query starts.
     */
    private int requestCode;

    private MrBaseModel detailModel;
    private MrBaseModel infoModel;


    public static final int QUERY_DETAIL_CODE = 100;
    public static final int QUERY_INFO_CODE = 101;


    public UserDetailPresent(Context context){
        this.context = context;

    }

    /**
     * Query for detail user info
     */
    public void queryUserDetail(String username){
        requestCode = QUERY_DETAIL_CODE;

        UserDetailRequest request = new UserDetailRequest(context, username);
        detailModel = new UserDetailModel(context, this, request);

        detailModel.executeTask();
    }

    /**
     * Query for user info
     */
    public void queryUserInfo(String uid){
        requestCode = QUERY_INFO_CODE;

        UserInfoRequest request = new UserInfoRequest(context, uid);
        infoModel = new UserInfoModel(context, this, request);

        infoModel.executeTask();
    }


    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void cancelTask(int requestCode) {
        isViewAttached();
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        MrLogger.d("Query Model on success");

        // On every result dismissLoading runs first and then onPresentSuccess, in that order.
        if (isViewAttached()){
            view.dismissLoading();
            view.onPresentSuccess(requestCode, response);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("QueryUserDetailInfo Model on fail");

        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(requestCode, error);
        }
    }
}
