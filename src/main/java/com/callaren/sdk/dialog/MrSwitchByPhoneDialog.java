/*
 * Dialog that switches account by phone number and password: the switch button validates both
 * fields and hands them to MrLoginPresent, which reports back through the MrBaseView methods. A
 * task 1 success dismisses the dialog and passes the login data to the callback, while errors
 * become field errors or toasts. The dialog attaches itself to the presenter in the constructor
 * and shows a lazily built loading dialog whose cancel also cancels task 1.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * 通过游戏内手机号 + 密码切换账号
 */
public class MrSwitchByPhoneDialog extends Dialog implements MrBaseView, View.OnClickListener {

    private final MrCallback<ResponseLoginData> mCallback;
    private final MrLoginPresent mMrLoginPresent;
    private final EditText mPhoneEt, mPwdEt;
    private final View mSwitchBtn, mCloseBtn;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private Dialog mLoadingDialog;

    public MrSwitchByPhoneDialog(Activity activity, MrCallback<ResponseLoginData> callback) {
        super(activity, ResourceUtil.getStyleIdentifier(activity, "userCenterDialogStyle"));
        mCallback = callback;
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "mr_switch_by_phone_layout"));
        setCanceledOnTouchOutside(false);
        mPhoneEt = (EditText) find("r2_switchbyphone_phone_et");
        mPwdEt = (EditText) find("r2_switchbyphone_pwd_et");
        mSwitchBtn = find("r2_switchbyphone_btn");
        mCloseBtn = find("r2_switchbyphone_title_close_img");
        mSwitchBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        mMrLoginPresent = new MrLoginPresent(activity);
        mMrLoginPresent.attachView(this);
    }

    private View find(String name) {
        return findViewById(ResourceUtil.getIdIdentifier(getContext(), name));
    }

    /**
     * Sets the named error text on the field when invalid and clears it when valid, returning the
     * validity so calls can be chained.
     */
    private boolean check(EditText et, boolean valid, String errName) {
        et.setError(valid ? null : ResourceUtil.getString(getContext(), errName));
        return valid;
    }

    @Override
    public void onClick(View v) {
        // Closing reports nothing to mCallback.
        if (v == mCloseBtn) {
            dismiss();
            return;
        }
        // The phone is trimmed but the password is taken as typed, so spaces in it are kept.
        String phone = mPhoneEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString();
        // The '&&' skips the format check when the phone is empty, so the empty-field message is
        // not overwritten; the password check is a separate statement so both fields can show
        // errors after one click.
        boolean phoneCheck = check(mPhoneEt, !phone.isEmpty(), "r2_err_phone_empty")
                && check(mPhoneEt, RegExpUtil.matchPhonenumber(phone), "r2_err_phone_format");
        boolean pwdCheck = check(mPwdEt, !pwd.isEmpty(), "r2_err_password_empty");
        if (phoneCheck && pwdCheck) {
            MrLogger.d("switch uid by phone begin");
            mMrLoginPresent.login(phone, pwd);
        }
    }

    @Override
    public void onPresentSuccess(int task, ResponseData data) {
        // Only task 1 is acted on; the loading dialog's cancel targets the same task id.
        if (task == 1) {
            dismiss();
            mCallback.onSuccess((ResponseLoginData) data);
        }
    }

    @Override
    public void onPresentError(int task, MrError error) {
        MrLogger.d("switch uid by phone error, error = " + error);
        // Server codes about the phone or password mark the matching field; a network failure
        // (NULL) shows a toast, a cancel stays silent, and any other code is shown raw as 'code :
        // message'.
        switch (error.getCode()) {
            case MrConstants.E_PHONE_FORMAT:
                check(mPhoneEt, false, "r2_err_phone_format");
                break;
            case MrConstants.E_ACCOUNT_NO_EXIST:
            case MrConstants.E_PHONE_NO_EXIST:
                check(mPhoneEt, false, "r2_err_phone_no_exist");
                break;
            case MrConstants.E_PASSWORD_ERROR:
                check(mPwdEt, false, "r2_err_password_error");
                break;
            case MrConstants.RESPONSE_FAIL_CODE.NULL:
                ToastUtil.show(getContext(), "r2_err_network");
                break;
            case MrConstants.RESPONSE_FAIL_CODE.CANCEL:
                break;
            default:
                ToastUtil.showRawMsg(getContext(), error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getContext(), ResourceUtil.getStyleIdentifier(getContext(), "loadingDialogStyle"));
            mLoadingDialog.setContentView(new ProgressBar(getContext()));
            // Cancelling the loading dialog, for example by back press, cancels task 1 in the
            // presenter.
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mMrLoginPresent.cancelTask(1);
                }
            });
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Guards against a call before any loading dialog exists or after it has already closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
