/*
 * Dialog for binding a phone number. It checks input locally, then sends task 31 (request code) or
 * task 32 (bind) through an MrBindPresent, which reports back through onPresentSuccess and
 * onPresentError. A sent code starts a 30-second countdown on the code button. A successful bind
 * dismisses the dialog and passes the result to the optional callback. While the loading dialog is
 * shown, cancelling it cancels the task named in currentTask.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.MrBindPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定手机号弹框：手机号、验证码、密码（账号已有用户名时隐藏）
 */
public class MrBindDialog extends Dialog implements MrBaseView, View.OnClickListener {

    /**
     * May be null; it is checked before the success call.
     */
    private final MrCallback<ResponseBindData> mCallback;
    private final MrBindPresent mMrBindPresent;
    private final EditText mPhoneEt, mCodeEt, mPwdEt;
    private final TextView mCodeBtn;
    private final View mBindBtn, mSkipBtn;
    private Dialog mLoadingDialog;
    /**
     * The countdown timer ticks on its own thread, so button updates are posted to the main thread
     * through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 31 获取验证码，32 绑定
    private int currentTask;
    /**
     * Seconds left on the code button's countdown.
     */
    private int current;

    public MrBindDialog(Activity activity, MrCallback<ResponseBindData> callback) {
        super(activity, ResourceUtil.getStyleIdentifier(activity, "userCenterDialogStyle"));
        mCallback = callback;
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "mr_bind_layout"));
        setCanceledOnTouchOutside(false);
        mPhoneEt = (EditText) find("r2_bind_phone_et");
        mCodeEt = (EditText) find("r2_bind_code_et");
        mPwdEt = (EditText) find("r2_bind_pwd_et");
        mCodeBtn = (TextView) find("r2_et_code_btn");
        mBindBtn = find("r2_bind_tbtn");
        mSkipBtn = find("mr_bind_skip_btn");
        mCodeBtn.setOnClickListener(this);
        mBindBtn.setOnClickListener(this);
        mSkipBtn.setOnClickListener(this);
        mMrBindPresent = new MrBindPresent(activity);
        // The dialog is the presenter's view, so the results of its tasks come back to the two
        // onPresent methods below.
        mMrBindPresent.attachView(this);
    }

    private View find(String name) {
        return findViewById(ResourceUtil.getIdIdentifier(getContext(), name));
    }

    /**
     * Once hidden, binding skips the password checks and sends the stored password instead of the
     * field's text.
     */
    public void setEditPasswordGone() {
        mPwdEt.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mSkipBtn) {
            dismiss();
        } else if (v == mCodeBtn) {
            if (checkPhone()) {
                currentTask = 31;
                mMrBindPresent.doRequireCode(mPhoneEt.getText().toString().trim());
            }
        } else if (v == mBindBtn) {
            boolean gone = mPwdEt.getVisibility() == View.GONE;
            String pwd = gone ? SharedPreferenceUtil.getPassword(getContext()) : mPwdEt.getText().toString();
            String code = mCodeEt.getText().toString().trim();
            // 逐项检查，让每个输入框都显示各自的错误
            boolean phoneCheck = checkPhone();
            boolean codeCheck = check(mCodeEt, !code.isEmpty(), "r2_err_code_empty");
            // && binds tighter than ||, so a hidden field passes outright. Otherwise the format
            // check only runs on a non-empty password: an empty one shows "r2_err_password_empty"
            // and nothing else.
            boolean pwdCheck = gone || check(mPwdEt, !pwd.isEmpty(), "r2_err_password_empty")
                    && check(mPwdEt, RegExpUtil.matchPwd(pwd), "r2_err_password_format");
            if (phoneCheck && codeCheck && pwdCheck) {
                currentTask = 32;
                // Sends the trimmed phone, the trimmed code and the password as typed, not
                // trimmed.
                mMrBindPresent.doBind(code, mPhoneEt.getText().toString().trim(), pwd);
            }
        }
    }

    private boolean checkPhone() {
        String phone = mPhoneEt.getText().toString().trim();
        // Short-circuits, so an empty phone shows only the empty error and never the format error.
        return check(mPhoneEt, !phone.isEmpty(), "r2_err_phone_empty")
                && check(mPhoneEt, RegExpUtil.matchPhonenumber(phone), "r2_err_phone_format");
    }

    private boolean check(EditText et, boolean valid, String errName) {
        // A valid field gets null, which clears any error shown by an earlier attempt.
        et.setError(valid ? null : ResourceUtil.getString(getContext(), errName));
        return valid;
    }

    @Override
    public void onPresentSuccess(int task, ResponseData data) {
        if (task == 31) {
            MrLogger.d("require bind code success");
            // A sent code moves focus to the code field and locks the button until the countdown
            // ends.
            mCodeEt.requestFocus();
            startCountDownTask();
        } else if (task == 32) {
            ToastUtil.show(getContext(), "r2_bind_success");
            // The dialog closes before the callback runs.
            dismiss();
            if (mCallback != null) {
                mCallback.onSuccess((ResponseBindData) data);
            }
        }
    }

    @Override
    public void onPresentError(int task, MrError error) {
        MrLogger.d("bind error, error = " + error);
        EditText field = null;
        String errName = null;
        // Errors tied to one input are shown on that field and focused; account-wide and network
        // errors become a toast. A cancel is silent, and any other code is shown raw as "code :
        // msg".
        switch (error.getCode()) {
            case MrConstants.E_PHONE_FORMAT:
                field = mPhoneEt;
                errName = "r2_err_phone_format";
                break;
            case MrConstants.E_PHONE_EXIST:
                field = mPhoneEt;
                errName = "r2_err_phone_exist";
                break;
            case MrConstants.E_CURRENT_PHONE_ALREADY_BOUND:
                field = mPhoneEt;
                errName = "r2_err_current_phone_already_bound";
                break;
            case MrConstants.E_CODE_SEND_MULTI: // 重复获取验证码
                field = mPhoneEt;
                errName = "r2_err_code_send_multi";
                break;
            case MrConstants.E_CODE_ERROR:
                field = mCodeEt;
                errName = "r2_err_code";
                break;
            case MrConstants.E_CURRENT_ACCOUNT_ALREADY_BOUND:
                errName = "r2_err_current_account_already_bound";
                break;
            case MrConstants.RESPONSE_FAIL_CODE.NULL:
                errName = "r2_err_network";
                break;
            case MrConstants.RESPONSE_FAIL_CODE.CANCEL:
                return;
            default:
                ToastUtil.showRawMsg(getContext(), error.getCode() + " : " + error.getMsg());
                return;
        }
        if (field != null) {
            check(field, false, errName);
            field.requestFocus();
        } else {
            ToastUtil.show(getContext(), errName);
        }
    }

    private void startCountDownTask() {
        final Timer timer = new Timer();
        // Runs at once, then every second. The button reads 30s at the start and 1s after 29
        // seconds; at 30 seconds current is 0, so the timer stops and the button is enabled again.
        current = 30;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == 0) {
                            timer.cancel();
                            mCodeBtn.setEnabled(true);
                            mCodeBtn.setText(ResourceUtil.getString(getContext(), "r2_register_getcode"));
                            return;
                        }
                        mCodeBtn.setEnabled(false);
                        mCodeBtn.setText(current + "s");
                        current -= 1;
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void showLoading() {
        // Created once and reused. Its cancel listener reads currentTask at cancel time, so it
        // cancels whichever task was sent last.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getContext(), ResourceUtil.getStyleIdentifier(getContext(), "loadingDialogStyle"));
            mLoadingDialog.setContentView(new ProgressBar(getContext()));
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mMrBindPresent.cancelTask(currentTask);
                }
            });
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
