/*
 * Drives the purchase flow. queryProduct and placeOrder each show the view's loading indicator,
 * build a request and run it through a new model, storing a request code in a shared field. When
 * the model calls back, loading is dismissed and the result or error goes to the view under that
 * code. cancelTask asks the matching model to stop and, if it stops, reports a cancel error.
 */
package com.callaren.sdk.present.pay;

import android.app.Activity;
import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.PlaceOrderRequest;
import com.callaren.sdk.entity.request.ProductQueryRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.pay.OrderVerifyModel;
import com.callaren.sdk.model.pay.PlaceOrderModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

/**
 *
 * Purchase order
 */

public class PayPresent implements MrBasePresent{

    private Context context;
    private Activity activity;
    private String orderInfo;
    private String productId;

    private MrBaseView view;
    /**
     * 4001 marks a product query and 4002 an order placement. The field holds whichever was
     * started last, and the callbacks read it. The callbacks also handle 4003, which no method of
     * this class sets.
     */
    private int requestCode;


    private MrBaseModel queryModel;
    private MrBaseModel orderModel;
    private MrBaseModel payModel;



    public PayPresent(Activity activity){
        this.activity = activity;
        // Requests are built with the application context rather than the activity.
        context = activity.getApplicationContext();
    }

    /**
     * Places an order for the given pay entity
     */
    public void placeOrder(MrPayEntity payEntity, String channelId){
        requestCode = 4002;

        if (isViewAttached()){
            view.showLoading();
        }

        PlaceOrderRequest request = new PlaceOrderRequest(context, payEntity, channelId);
        orderModel = new PlaceOrderModel(this, request);
        orderModel.executeTask();
    }

    /**
     * Queries the info of the product being purchased
     */
    public void queryProduct(String productId){
        requestCode = 4001;

        if (isViewAttached()){
            view.showLoading();
        }

        ProductQueryRequest request = new ProductQueryRequest(context, productId);
        queryModel = new OrderVerifyModel(this, request);
        queryModel.executeTask();
    }

    public void notifyPayment(String productInfo, String tradeNo, String amount){

    }



    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void cancelTask(int requestCode) {
        // Stays false when the code matches neither case, so an unknown code sends nothing to the
        // view.
        boolean isCancel = false;

        switch (requestCode){
            case 4002:
                MrLogger.d("user cancel the place order task");
                isCancel = orderModel.cancelTask();
                break;
            case 4001:
                MrLogger.d("user cancel the query product info task");
                isCancel = queryModel.cancelTask();
                break;
        }

        // The cancel error reaches the view only when the model reports the task stopped and a
        // view is attached. It uses the code passed in, so cancelTask(4001) reports under 4001.
        if(isViewAttached() && isCancel){
            MrError error = new MrError(MrConstants.RESPONSE_FAIL_CODE.CANCEL, "USER CANCEL THE TASK");
            view.onPresentError(requestCode, error);
        }
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        MrLogger.d("Pay MODEL on Success");

        // Cases 4001 and 4002 dismiss loading and then fall through into 4003, so all three
        // forward the response under the stored code.
        switch (requestCode){
            case 4002:
            case 4001:
                if (isViewAttached()){
                    view.dismissLoading();
                }
            case 4003:
                view.onPresentSuccess(requestCode, response);
                break;
        }
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("Pay MODEL on fail");
        switch (requestCode){
            case 4002:
            case 4001:
                if (isViewAttached()){
                    view.dismissLoading();
                }
            case 4003:
                view.onPresentError(requestCode, error);
                break;
        }
    }
}
