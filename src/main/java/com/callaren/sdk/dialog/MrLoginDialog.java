/*
 * Login dialog that switches its content between pages through setContentView. AccountLayout draws
 * the account login and register pages, MrCodeLoginLayout the code-login page, and displayR2Terms
 * the user-terms page. Each page keeps its own state objects, so the views are rebuilt from them
 * on every switch. Every presenter success ends in callbackOnSuccess, which dismisses the dialog
 * and hands the login data to the callback.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login2.AccountRegisterPresent;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.view.login.MrCodeLoginLayout;
import com.callaren.sdk.widget.MrEditTextView;
import com.callaren.sdk.widget.MrTermView;

/**
 * 登录弹框：帐号登录、游客登录、验证码登录、帐号注册和用户协议几个页面，登录成功后关闭并回调
 */
public class MrLoginDialog extends Dialog {

    /**
     * Must not be null; callbackOnSuccess calls it without a check.
     */
    private MrCallback<ResponseLoginData> mCallback;
    private MrCodeLoginLayout mCodeLoginLayout;
    private AccountLayout mAccountLayout;
    /**
     * Source page for the terms page's back button, read when it is pressed.
     */
    private String mTermsFrom;

    public MrLoginDialog(Activity activity, MrCallback<ResponseLoginData> callback) {
        super(activity, ResourceUtil.getStyleIdentifier(activity, "userCenterDialogStyle"));
        this.mCallback = callback;
        // Back and outside touches do not close it.
        setCancelable(false);
        // Both pages are created once and reused, so field contents survive page switches.
        mCodeLoginLayout = new MrCodeLoginLayout(this, activity);
        mAccountLayout = new AccountLayout(activity);
        // Opens on the account login page with the saved username filled in.
        displayR2Login(SharedPreferenceUtil.getUsername(activity));
    }

    /**
     * 帐号登录页，帐号一栏填入 populatedUsername
     */
    public void displayR2Login(String populatedUsername) {
        // A non-null username resets every field, so this always shows a fresh login page.
        mAccountLayout.display(false, populatedUsername);
    }

    /**
     * 用户协议页，返回时回到 from 指明的页面（"phone" 为验证码登录，否则为帐号注册）
     */
    public void displayR2Terms(String from) {
        mTermsFrom = from;
        setContentView(ResourceUtil.getLayoutIdentifier(getContext(), "mr_terms_layout"));
        WebView webView = find("r2_term_content_wv");
        // A plain WebViewClient keeps clicked links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpRequestUtil.url(MrConstants.TERMS_URL));
        find("r2_title_back_img").setOnClickListener(v -> {
            if ("phone".equals(mTermsFrom)) {
                mCodeLoginLayout.show();
            } else {
                // A null username keeps the register fields that onClickTerm saved before opening
                // the terms page.
                mAccountLayout.display(true, null);
            }
        });
    }

    public void callbackOnSuccess(ResponseLoginData data) {
        MrLogger.d("login dialog success, uid = " + data.getUid());
        // Dismisses before the callback runs.
        dismiss();
        mCallback.onSuccess(data);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        // The cast is unchecked; a view of another type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(ResourceUtil.getIdIdentifier(getContext(), idName));
    }

    /**
     * 帐号登录页与帐号注册页
     */
    private class AccountLayout extends MrBaseLayout implements MrTermView.OnClickTermListener {
        /**
         * Differs from the login tasks 1 and 2, so that a cancel reaches the register presenter
         * rather than the login one.
         */
        private static final int TASK_REGISTER = 5;

        /**
         * Chooses the layout; the confirm and terms views exist only on the register page.
         */
        private boolean mRegister;
        private MrEditTextView mUserEt;
        private MrEditTextView mPwdEt;
        private MrEditTextView mConfirmEt;
        private MrTermView mTermView;
        /**
         * These states hold each field's content, error and focus across page rebuilds.
         */
        private MrEditTextView.State mUserState = new MrEditTextView.State();
        private MrEditTextView.State mPwdState = new MrEditTextView.State();
        private MrEditTextView.State mConfirmState = new MrEditTextView.State();
        private MrLoginPresent mLoginPresent;
        private AccountRegisterPresent mRegisterPresent;
        /**
         * 1 is account login, 2 is guest login, and TASK_REGISTER is registration.
         */
        private int currentTask;

        AccountLayout(Activity ctx) {
            super(ctx);
        }

        /**
         * populatedUsername 为 null 时保留已输入的内容（从协议页返回），否则清空各栏并填入帐号
         */
        void display(boolean register, String populatedUsername) {
            mRegister = register;
            if (populatedUsername != null) {
                mUserState = new MrEditTextView.State();
                mUserState.setContent(populatedUsername);
                mPwdState = new MrEditTextView.State();
                mConfirmState = new MrEditTextView.State();
            }
            show();
        }

        @Override
        protected void initPresenter() {
            // Presenters are created once; the view is attached again on each display.
            if (mLoginPresent == null) {
                mLoginPresent = new MrLoginPresent(mCtx);
                mRegisterPresent = new AccountRegisterPresent(mCtx);
            }
            mLoginPresent.attachView(this);
            mRegisterPresent.attachView(this);
        }

        @Override
        protected void initView() {
            if (mRegister) {
                setContentView(ResourceUtil.getLayoutIdentifier(mCtx, "mr_account_register_layout"));
                mUserEt = find("r2_account_register_username_et");
                mPwdEt = find("r2_account_register_pwd_et");
                mConfirmEt = find("r2_account_register_confirm_pwd_et");
                mTermView = find("r2_account_register_term");
                mTermView.setOnClickTermListener(this);
                find("r2_account_register_title_back_img").setOnClickListener(this);
            } else {
                setContentView(ResourceUtil.getLayoutIdentifier(mCtx, "mr_login_layout"));
                mUserEt = find("r2_login_user_et");
                mPwdEt = find("r2_login_pwd_et");
                find("r2_login_button").setOnClickListener(this);
                find("guest_or_one_key_login_btn").setOnClickListener(this);
                find("msg_code_login_btn").setOnClickListener(this);
            }
            // This button exists on both pages: on the login page it opens registration, and on
            // the register page it submits.
            find("r2_account_register_btn").setOnClickListener(this);
            restoreState();
        }

        @Override
        protected void restoreState() {
            mUserEt.display(mUserState);
            mPwdEt.display(mPwdState);
            if (mRegister) {
                mConfirmEt.display(mConfirmState);
            }
        }

        @Override
        protected void saveState() {
            mUserState.setContent(mUserEt.getInputText());
            mPwdState.setContent(mPwdEt.getInputText());
            if (mRegister) {
                mConfirmState.setContent(mConfirmEt.getInputText());
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id's resource entry name, so the ids in both layouts have to keep
            // these names.
            switch (mCtx.getResources().getResourceEntryName(v.getId())) {
                case "r2_login_button":
                    doLogin();
                    break;
                case "guest_or_one_key_login_btn":
                    currentTask = 2;
                    mLoginPresent.guestLogin();
                    break;
                case "msg_code_login_btn":
                    mCodeLoginLayout.show();
                    break;
                case "r2_account_register_btn":
                    if (mRegister) {
                        doRegister();
                    } else {
                        // An empty, non-null username resets all three states, so the register
                        // page opens blank.
                        display(true, "");
                    }
                    break;
                case "r2_account_register_title_back_img":
                    // Returns to the login page with the saved username and clears the other
                    // fields.
                    displayR2Login(SharedPreferenceUtil.getUsername(mCtx));
                    break;
            }
        }

        /**
         * 显示 err（字符串资源名，"" 表示无错误），返回该栏是否通过
         */
        private boolean check(MrEditTextView et, MrEditTextView.State state, String err) {
            // The current text is copied into the state first, so redisplaying with the error does
            // not erase what was typed.
            state.setContent(et.getInputText());
            state.setErrContent(err);
            et.display(state);
            return err.isEmpty();
        }

        private void doLogin() {
            String username = mUserEt.getInputText().trim();
            String password = mPwdEt.getInputText();
            // Both fields are checked before testing the result, so each shows its own error.
            boolean userCheck = check(mUserEt, mUserState, username.isEmpty() ? "r2_err_account_empty" : "");
            boolean pwdCheck = check(mPwdEt, mPwdState, password.isEmpty() ? "r2_err_password_empty" : "");
            if (userCheck && pwdCheck) {
                currentTask = 1;
                mLoginPresent.login(username, password);
            }
        }

        private void doRegister() {
            String username = mUserEt.getInputText().trim();
            String password = mPwdEt.getInputText();
            // result &= still evaluates every field, so all three errors can show at once. For
            // example, a non-empty name that matchAccount rejects gets "r2_err_account_format".
            boolean result = check(mUserEt, mUserState, username.isEmpty() ? "r2_err_account_empty"
                    : RegExpUtil.matchAccount(username) ? "" : "r2_err_account_format");
            result &= check(mPwdEt, mPwdState, password.isEmpty() ? "r2_err_password_empty"
                    : RegExpUtil.matchPwd(password) ? "" : "r2_err_password_format");
            // The confirm field is compared with the raw, untrimmed password.
            result &= check(mConfirmEt, mConfirmState, password.equals(mConfirmEt.getInputText()) ? "" : "r2_err_password_confirm");
            // Valid fields still do nothing while the terms box is unchecked; onChecked also
            // disables the register button in that case.
            if (result && mTermView.isChecked()) {
                currentTask = TASK_REGISTER;
                mRegisterPresent.registerAccount(username, password);
            }
        }

        @Override
        public void onClickTerm(View v) {
            // Saves the input before leaving, so the back button can restore it through
            // display(true, null).
            saveState();
            displayR2Terms("register");
        }

        @Override
        public void onChecked(View v, boolean isChecked) {
            find("r2_account_register_btn").setEnabled(isChecked);
        }

        @Override
        protected void onLoadingDialogCancel() {
            // Only registration uses the register presenter; every other task is cancelled on the
            // login presenter.
            if (currentTask == TASK_REGISTER) {
                mRegisterPresent.cancelTask(currentTask);
            } else {
                mLoginPresent.cancelTask(currentTask);
            }
        }

        @Override
        public void onPresentSuccess(int task, ResponseData data) {
            // Login, guest login and registration all end here, so each presenter has to return
            // ResponseLoginData.
            callbackOnSuccess((ResponseLoginData) data);
        }

        /**
         * 帐号类错误显示在帐号栏，密码类错误显示在密码栏；-3000 提示网络异常，-3001 为取消不提示，其余原样提示
         */
        @Override
        public void onPresentError(int task, MrError error) {
            MrLogger.d("account login error, error = " + error);
            int errCode = error.getCode();
            String err = errCode == MrConstants.E_ACCOUNT_FORMAT ? "r2_err_account_format"
                    : errCode == MrConstants.E_ACCOUNT_EXIST ? "r2_err_account_exist"
                    : errCode == MrConstants.E_ACCOUNT_NO_EXIST ? "r2_err_account_no_exist"
                    : errCode == MrConstants.E_ACCOUNT_OR_PASSWORD_NULL ? "r2_err_account_or_password_null" : "";
            if (!err.isEmpty()) {
                // Focus is flagged before check redisplays the field, so the field with the error
                // is the one focused.
                mUserState.setHasFocus(true);
                check(mUserEt, mUserState, err);
                return;
            }
            err = errCode == MrConstants.E_PASSWORD_FORMAT ? "r2_err_password_format"
                    : errCode == MrConstants.E_PASSWORD_ERROR ? "r2_err_password_error" : "";
            if (!err.isEmpty()) {
                mPwdState.setHasFocus(true);
                check(mPwdEt, mPwdState, err);
            } else if (MrConstants.RESPONSE_FAIL_CODE.NULL == errCode) {
                ToastUtil.show(mCtx, "r2_err_network");
            } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL != errCode) {
                ToastUtil.showRawMsg(mCtx, errCode + " : " + error.getMsg());
            }
        }
    }
}
