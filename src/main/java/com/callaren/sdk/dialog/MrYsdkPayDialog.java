/*
 * Shows a payment layout in a dialog with no title bar that a touch outside cannot close, and
 * reports one result to the caller's callback. The layout reports back through callbackOnSuccess
 * or callbackOnError, and both go through close. The mAnswered flag lets the first of these calls
 * win, and any later call does nothing.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.view.pxx.MrYsdkPXXLayout;

/**
 * 应用宝渠道支付框，内容为 MrYsdkPXXLayout
 */
public class MrYsdkPayDialog extends Dialog {

    private final MrPayEntity mMrPayEntity;
    private final MrCallback<Void> mCallback;
    private final MrYsdkPXXLayout mLayout;
    /**
     * Set by the first close, so a second report, for example an error after a success, cannot
     * reach the callback.
     */
    private boolean mAnswered;

    public MrYsdkPayDialog(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        super(activity);
        mMrPayEntity = payEntity;
        mCallback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        mLayout = new MrYsdkPXXLayout(this, activity);
        mLayout.show();
        // Cancelling, such as with the back key, only calls mLayout.close. No callback is sent
        // here, so the caller hears a result only if the layout later calls one of the callback
        // methods.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mLayout.close();
            }
        });
    }

    public MrPayEntity getMrPayEntity() {
        return mMrPayEntity;
    }

    public void callbackOnSuccess() {
        if (close()) {
            mCallback.onSuccess(null);
        }
    }

    public void callbackOnError(MrError error) {
        if (close()) {
            mCallback.onFail(error);
        }
    }

    /**
     * Returns true only on the first call. It dismisses the layout before the dialog itself.
     */
    private boolean close() {
        if (mAnswered) {
            return false;
        }
        mAnswered = true;
        mLayout.dismiss();
        dismiss();
        return true;
    }
}
