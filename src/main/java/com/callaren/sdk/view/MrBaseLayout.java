/*
 * Base for SDK screens that also act as presenter views. show() runs the subclass's initView and
 * then initPresenter, and the base class owns a lazily built loading dialog whose cancel is
 * forwarded to onLoadingDialogCancel.
 */
package com.callaren.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 页面基类：show() 先 initView 再 initPresenter；自带可取消的加载框
 */
public abstract class MrBaseLayout implements MrBaseView, View.OnClickListener {
    protected Activity mCtx;
    /**
     * Created on the first showLoading and reused afterward, so the cancel listener is attached
     * only once.
     */
    private Dialog mLoadingDialog;

    public MrBaseLayout(Activity ctx) {
        this.mCtx = ctx;
    }

    public void show() {
        initView();
        initPresenter();
    }

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void restoreState();

    protected abstract void saveState();

    protected abstract void onLoadingDialogCancel();

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mCtx, ResourceUtil.getStyleIdentifier(mCtx, "loadingDialogStyle"));
            mLoadingDialog.setContentView(new ProgressBar(mCtx));
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel();
                }
            });
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if loading was never shown or is already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
