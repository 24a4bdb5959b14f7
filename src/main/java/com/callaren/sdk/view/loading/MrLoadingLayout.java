/*
 * Minimal presenter view that shows only a progress dialog. startUp attaches itself to the given
 * login presenter, shows the dialog and starts the presenter, then forwards the presenter's
 * success or error to the MrCallback. Cancelling the dialog cancels the presenter's task.
 */
package com.callaren.sdk.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login.BaseLoginPresent;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * 加载框：运行一个登录 presenter，并把结果交给回调
 */
public class MrLoadingLayout<T> implements MrBaseView {
    private final Activity activity;
    private Dialog dialog;
    private BaseLoginPresent present;
    private MrCallback<T> callback;

    public MrLoadingLayout(Activity activity) {
        this.activity = activity;
    }

    public void startUp(BaseLoginPresent present, MrCallback<T> callback) {
        this.present = present;
        this.callback = callback;
        // Attaching before start() lets results produced during start reach this view.
        present.attachView(this);
        showLoading();
        present.start();
    }

    @Override
    public void showLoading() {
        // A new dialog is built on every call; unlike MrBaseLayout, this class does not reuse it.
        dialog = new Dialog(activity, ResourceUtil.getStyleIdentifier(activity, "loadingDialogStyle"));
        dialog.setContentView(new ProgressBar(activity));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // present is set by startUp before showLoading runs, so cancel reaches the
                // presenter started there.
                present.cancelTask(0);
            }
        });
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        // Unchecked cast: the caller's T must match the ResponseData subtype the presenter
        // produces, or a ClassCastException appears where the callback uses it.
        callback.onSuccess((T) data);
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        callback.onFail(error);
    }
}
