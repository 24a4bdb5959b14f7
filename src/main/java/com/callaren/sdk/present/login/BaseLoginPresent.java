/*
 * Base for presenters that run one model per start call: a subclass supplies the model through
 * createModel, start runs it, and the model reports back through onModelSuccess or onModelFail.
 * Results reach the attached view with request code 0, after its loading indicator is dismissed.
 * With no view attached, results are dropped.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 登录类 presenter 基类：每次 start 都由子类新建 model 执行
 */
public abstract class BaseLoginPresent implements MrBasePresent {
    protected Context context;
    private MrBaseView view;
    private MrViewModel model;

    public BaseLoginPresent(Context context) {
        this.context = context;
    }

    /**
     * Called on every start, so each run gets a fresh model and the previous one is replaced, not
     * reused.
     */
    protected abstract MrViewModel createModel();

    public void start() {
        model = createModel();
        model.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(0, response);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(0, error);
        }
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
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
    public void cancelTask(int requestCode) {
        // Ignores requestCode. The cancel error goes through onModelFail only when the model
        // reports that it actually cancelled.
        if (model != null && model.cancelTask()) {
            onModelFail(MrConstants.CANCEL_ERROR);
        }
    }
}
