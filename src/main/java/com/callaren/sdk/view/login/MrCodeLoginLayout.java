/*
 * Runs an SMS-code login screen inside a login dialog. initView inflates the layout, resolves and
 * caches view ids, wires listeners, and then calls restoreState to fill the fields. The code
 * field's button checks the phone and asks the presenter for a code (task 4). The login button
 * checks both fields and the term box, then calls freeLogin (task 3). The presenter answers
 * through onPresentSuccess and onPresentError, keyed by that task number. Two State objects hold
 * each field's text, error key and focus; saveState copies input into them before leaving, and a
 * successful code request starts a per-second countdown on the button.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditTextView;
import com.callaren.sdk.widget.MrTermView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机短信验证码登陆界面
 * 
 */
public class MrCodeLoginLayout extends MrBaseLayout
        implements MrEditTextView.OnEtClickListener, MrEditTextView.OnEtFocusChangeListener, MrTermView.OnClickTermListener {

    /**
     * Ids are looked up by resource name on the first initView and cached. Zero means not yet
     * resolved, so a later initView skips the lookup.
     */
    private int mLayoutId;
    private int mBackId;
    private int mPhoneId;
    private int mCodeId;
    private int mTermId;
    private int mLoginBtnId;

    private ImageView mBackImage;
    private MrEditTextView mPhoneR2EtView;
    private MrEditTextView mCodeR2EtView;
    private MrTermView mMrTermView;
    private Button mLoginBtn;

    private MrLoginDialog mrLoginDialog;

    /**
     * Per-field display state (text, error string key, focus) that outlives view rebuilds. It is
     * created in restoreState, which initView calls before any check can run.
     */
    private MrEditTextView.State mPhoneState;
    private MrEditTextView.State mCodeState;
    private MrLoginPresent mMrLoginPresent;


    /**
     * saveState sets this flag and initView clears it. While it is true, a field losing focus as
     * the screen is left is not checked, so no error is drawn over the saved input.
     */
    private boolean isSaving;

    // 当前任务
    private int currentTask;

    /** Time in seconds to lock getCode button after a code request succeeds */
    private int start = 30;

    /**
     * Seconds left on the code button. restoreState reads it to redraw the "Ns" label when the
     * view is rebuilt mid-countdown.
     */
    private int current;
    /**
     * Bound to the main looper so that countdown ticks from the Timer thread change views only on
     * the UI thread.
     */
    private Handler mHandler;

    /**
     * Handed back to the account login screen when the back image is tapped.
     */
    private String populatedUsername;

    public MrCodeLoginLayout(MrLoginDialog dialog, Activity ctx) {
        super(ctx);
        this.mrLoginDialog = dialog;
        this.mHandler = new Handler(Looper.getMainLooper());
        // A stored phone wins; the stored username is used only when the phone is empty.
        String populatedPhone = SharedPreferenceUtil.getPhone(ctx);
        this.populatedUsername = !TextUtils.isEmpty(populatedPhone) ? populatedPhone :
                SharedPreferenceUtil.getUsername(ctx.getApplicationContext());
    }

    @Override
    protected void initPresenter() {
        if (mMrLoginPresent == null) {
            mMrLoginPresent = new MrLoginPresent(mCtx);
        }
        mMrLoginPresent.attachView(this);
    }

    @Override
    protected void initView() {
        MrLogger.d("CodeLoginLayout begin init");
        MrLogger.d("current thread = " + Thread.currentThread().getId());

        this.isSaving = false;

        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_code_login_layout");
        }
        // setContentView swaps in this layout, so the findViewById calls below search it and must
        // come after.
        mrLoginDialog.setContentView(mLayoutId);

        if (mBackId == 0) {
            mBackId = ResourceUtil.getIdIdentifier(mCtx, "r2_title_back_img");
        }
        if (mPhoneId == 0) {
            mPhoneId = ResourceUtil.getIdIdentifier(mCtx, "r2_phone_login_phone_et");
        }
        if (mCodeId == 0) {
            mCodeId = ResourceUtil.getIdIdentifier(mCtx, "r2_phone_login_code_et");
        }
        if (mTermId == 0) {
            mTermId = ResourceUtil.getIdIdentifier(mCtx, "r2_code_login_term");
        }
        if (mLoginBtnId == 0) {
            mLoginBtnId = ResourceUtil.getIdIdentifier(mCtx, "r2_code_login_btn");
        }

        mBackImage = (ImageView) mrLoginDialog.findViewById(mBackId);
        mPhoneR2EtView = (MrEditTextView) mrLoginDialog.findViewById(mPhoneId);
        mCodeR2EtView = (MrEditTextView) mrLoginDialog.findViewById(mCodeId);
        mMrTermView = (MrTermView) mrLoginDialog.findViewById(mTermId);
        mLoginBtn = (Button) mrLoginDialog.findViewById(mLoginBtnId);

        // The code field's button reaches onEtClick, while the back image and login button share
        // onClick.
        mCodeR2EtView.setOnEtClickListener(this);
        mMrTermView.setOnClickTermListener(this);
        mBackImage.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mPhoneR2EtView.setOnEtFocusChangeListener(this);
        mCodeR2EtView.setOnEtFocusChangeListener(this);


        restoreState();
    }

    /**
     * 是否合规则
     */
    private boolean checkPhone() {
        boolean result = true;
        String phone = mPhoneR2EtView.getInputText();
        mPhoneState.setContent(phone);
        // An empty phone gets the key r2_err_phone_empty, and a phone rejected by RegExpUtil gets
        // r2_err_phone_format. An empty key clears the error; the result is stored in the state
        // and drawn.
        if (TextUtils.isEmpty(phone)) {
            result = false;
            mPhoneState.setErrContent("r2_err_phone_empty");
        } else if (RegExpUtil.matchPhonenumber(phone)) {
            mPhoneState.setErrContent("");
        } else {
            result = false;
            mPhoneState.setErrContent("r2_err_phone_format");
        }

        mPhoneR2EtView.display(mPhoneState);
        return result;
    }

    private boolean checkCode() {
        boolean result = true;
        String code = mCodeR2EtView.getInputText();
        mCodeState.setContent(code);
        // Only an empty string fails; no length or digit rule is applied here.
        if ("".equals(code)) {
            result = false;
            mCodeState.setErrContent("r2_err_code_empty");
        } else {
            mCodeState.setErrContent("");
        }

        mCodeR2EtView.display(mCodeState);
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v == mLoginBtn) {
            doCodeLogin();
        } else if (v == mBackImage) {
            mrLoginDialog.displayR2Login(populatedUsername);
        }
    }

    @Override
    public void onClickTerm(View v) {
        // Input is copied into the states first so it can be shown again when this screen is
        // rebuilt.
        saveState();
        mrLoginDialog.displayR2Terms("phone");
    }

    @Override
    public void onChecked(View buttonView, boolean isChecked) {
        // The term checkbox directly enables or disables the login button.
        mLoginBtn.setEnabled(isChecked);
    }

    @Override
    public void onEtClick(View view) {
        if (mCodeR2EtView == view) {
            requireCode();
        }
    }

    @Override
    protected void onLoadingDialogCancel() {
        // currentTask is 3 or 4, whichever request was sent last, so the loading dialog cancels
        // that one.
        mMrLoginPresent.cancelTask(currentTask);
    }

    @Override
    public void onPresentError(int task, MrError error) {
        MrLogger.d("code login error, error = " + error);
        MrLogger.d("current thread = " + Thread.currentThread().getId());
        int errCode = error.getCode();
        // Phone-format and repeat-send errors are shown under the phone field, and a wrong code
        // under the code field, each with focus moved there. A NULL code shows a network toast and
        // CANCEL shows nothing. Any other code is shown raw as "code : msg".
        if (MrConstants.E_PHONE_FORMAT == errCode) {
            mPhoneState.setErrContent("r2_err_phone_format");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (MrConstants.E_CODE_SEND_MULTI == errCode) { // 重复获取验证码
            mPhoneState.setErrContent("r2_err_code_send_multi");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (MrConstants.E_CODE_ERROR == errCode) {
            mCodeState.setErrContent("r2_err_code");
            mCodeState.setHasFocus(true);
            mCodeR2EtView.display(mCodeState);
        } else if (MrConstants.RESPONSE_FAIL_CODE.NULL == errCode) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL == errCode) {
            // nothing to show
        } else {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int task, ResponseData data) {
        // These numbers match those set in requireCode (4) and doCodeLogin (3).
        if (4 == task) {
            MrLogger.d("require code success");
            mCodeState.setHasFocus(true);
            startCountDownTask();
        } else if (3 == task) { // 验证码登录成功
            MrLogger.d("code login success");
            mrLoginDialog.callbackOnSuccess((ResponseLoginData) data);
        }
    }

    @Override
    public void onEtFocusChange(View view, boolean hasFocus) {
        // Gaining focus only moves the focus flags. Losing focus checks that field, unless the
        // screen is being saved.
        if (mPhoneR2EtView == view) {
            if (hasFocus) {
                mPhoneState.setHasFocus(true);
                mCodeState.setHasFocus(false);
            } else if (!isSaving) {
                mPhoneState.setHasFocus(false);
                checkPhone();
            }
        } else if (mCodeR2EtView == view) {
            if (hasFocus) {
                mPhoneState.setHasFocus(false);
                mCodeState.setHasFocus(true);
            } else if (!isSaving) {
                mCodeState.setHasFocus(false);
                checkCode();
            }
        }
    }

    /**
     * 执行手机验证码登陆
     */
    private void doCodeLogin() {
        MrLogger.d("R2 msg code login called");
        // Both checks run before the && so that both fields show their errors at once; inlining
        // them would skip checkCode once the phone fails.
        boolean phoneCheck = checkPhone();
        boolean codeCheck = checkCode();
        // Even with valid fields, nothing is sent unless the term box is checked.
        if (phoneCheck && codeCheck && mMrTermView.isChecked()) {
            MrLogger.d("R2 msg code login begin");
            currentTask = 3;
            // The text is trimmed before it is sent to the presenter.
            String phone = mPhoneR2EtView.getInputText().trim();
            String code = mCodeR2EtView.getInputText().trim();
            mMrLoginPresent.freeLogin(phone, code);
        }
    }

    private void requireCode() {
        MrLogger.d("require code");
        boolean phoneCheck = checkPhone();
        if (phoneCheck) {
            String phone = mPhoneR2EtView.getInputText().trim();
            MrLogger.d("begin to require code");
            currentTask = 4;
            mMrLoginPresent.doRequireCode(phone);
        }
    }

    /**
     * Each call makes its own Timer, which fires at once and then every 1000 ms. With start 30 the
     * button shows 30s, 29s, and so on down to 1s, stays disabled for 30 ticks, and then on the
     * tick where current is 0 the timer stops and the getcode text returns.
     */
    private void startCountDownTask() {
        Timer timer = new Timer();
        current = start;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Zero is checked before the label is drawn, so "0s" never appears.
                        if (current == 0) {
                            timer.cancel();
                            mCodeR2EtView.setBtnEnabled(true);
                            mCodeR2EtView.setBtnText(mCtx.getResources()
                                    .getString(ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                            return;
                        }
                        mCodeR2EtView.setBtnEnabled(false);
                        mCodeR2EtView.setBtnText(current + "s");
                        current -= 1;
                    }
                });
            }

        }, 0, 1000);
    }

    @Override
    protected void restoreState() {
        // Each state is created once; a new phone state starts with focus.
        if (mPhoneState == null) {
            mPhoneState = new MrEditTextView.State();
            mPhoneState.setHasFocus(true);
        }
        if (mCodeState == null) {
            mCodeState = new MrEditTextView.State();
        }

        String populatedPhone = SharedPreferenceUtil.getPhone(mCtx);
        // A saved phone replaces the state's text and clears its error and focus, including text
        // kept by saveState.
        if (!TextUtils.isEmpty(populatedPhone)) {
            mPhoneState.setContent(populatedPhone);
            mPhoneState.setErrContent("");
            mPhoneState.setHasFocus(false);
        }

        mPhoneR2EtView.display(mPhoneState);
        mCodeR2EtView.display(mCodeState);

        // When the view is rebuilt mid-countdown, the button is locked again with the remaining
        // seconds, and the running timer keeps updating it.
        if (current > 0) {
            mCodeR2EtView.setBtnText(current + "s");
            mCodeR2EtView.setBtnEnabled(false);
        }
    }

    @Override
    protected void saveState() {
        // The flag stays set until the next initView, so focus-loss checks are skipped while the
        // screen is replaced.
        this.isSaving = true;
        mPhoneState.setContent(mPhoneR2EtView.getInputText());
        mCodeState.setContent(mCodeR2EtView.getInputText());
    }

}
