/*
 * Lets a user with a bound phone reset the account password from inside MrUserCenterDialog using
 * an SMS code. The phone comes from the constructor and is shown read-only; tapping the code
 * field's button asks FindPwdPresent for a code, and a successful answer starts a one-second
 * countdown that keeps the button disabled. The reset button validates code and password locally
 * and only then calls findPwd on the same presenter. Field content, error keys and focus live in
 * two State objects, so saveState and restoreState can rebuild the inputs when initView runs
 * again, while isSaving stops focus loss during a save from triggering validation.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.FindPwdPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditPasswordView;
import com.callaren.sdk.widget.MrEditTextView;
import com.callaren.sdk.widget.MrTextView;

import java.util.Timer;
import java.util.TimerTask;

public class UserCenterModifyPasswordLayout extends MrBaseLayout implements MrEditTextView.OnEtClickListener,MrEditTextView.OnEtFocusChangeListener{

    private View mLayoutView;
    private int mLayoutId;
    private String bindedPhoneNum;

    private MrUserCenterDialog mrUserCenterDialog;
    private MrTextView mPhoneR2EtView;
    private MrEditTextView mCodeR2EtView;
    private MrEditPasswordView mPwdR2EtView;
    private Button mResetPwdBtn;
    private View mBack;

    // 查找密码的界面的控件
    private MrEditTextView.State mCodeState;
    private MrEditPasswordView.State mPwdState;

    private int mTitleBackId, mPhoneId, mCodeId, mPwdId, mResetPwdId;

    /**
     * Cleared in initView and set in saveState; while true, losing focus on either input neither
     * marks it unfocused nor validates it.
     */
    private boolean isSaving;

    private FindPwdPresent mMrFindPwdPresent;

    public static final int REQUIRE_CODE = 11;// 请求验证码
    public static final int FIND_PWD = 12;// 找回密码

    private int currentTask;

    /**
     * Countdown length in seconds; the timer ticks every 1000 ms.
     */
    private int start = 30;
    /**
     * Seconds left on the running countdown; any value above zero makes restoreState show it on
     * the button and keep the button disabled.
     */
    private int current;
    /**
     * Bound to the main looper because the Timer runs its task on its own thread, and the widget
     * updates must be posted back here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UserCenterModifyPasswordLayout(Activity activity, MrUserCenterDialog mrUserCenterDialog, String bindedPhoneNum) {
        super(activity);
        this.mrUserCenterDialog = mrUserCenterDialog;
        this.bindedPhoneNum = bindedPhoneNum;
    }


    @Override
    protected void onLoadingDialogCancel() {

    }


    @Override
    protected void initPresenter() {
        if (mMrFindPwdPresent == null) {
            mMrFindPwdPresent = new FindPwdPresent(mCtx);
        }
        mMrFindPwdPresent.attachView(this);
    }

    @Override
    protected void initView() {
        MrLogger.d("findpwdLayout begin");
        isSaving = false;
        // Zero means not yet resolved, so each resource id is looked up once and then reused on
        // later initView calls.
        if (mLayoutId == 0) {
            MrLogger.d("findpwdLayout called");
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_user_center_modify_password");
        }
        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(mCtx).inflate(mLayoutId, null);
        }
        mrUserCenterDialog.setViewContainerContent(mLayoutView);
        if (mTitleBackId == 0) {
            mTitleBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_password_back");
        }
        if (mPhoneId == 0) {
            mPhoneId = ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_phone_et");
        }
        if (mCodeId == 0) {
            mCodeId = ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_code_et");
        }
        if (mPwdId == 0) {
            mPwdId = ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_resetpwd_et");
        }
        if (mResetPwdId == 0) {
            mResetPwdId = ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_reset_btn");
        }
        mBack = mLayoutView.findViewById(mTitleBackId);
        mPhoneR2EtView = (MrTextView) mLayoutView.findViewById(mPhoneId);
        mCodeR2EtView = (MrEditTextView) mLayoutView.findViewById(mCodeId);
        mPwdR2EtView = (MrEditPasswordView) mLayoutView.findViewById(mPwdId);
        mResetPwdBtn = (Button) mLayoutView.findViewById(mResetPwdId);
        mPhoneR2EtView.setContentText(bindedPhoneNum);
        mBack.setOnClickListener(this);
        mResetPwdBtn.setOnClickListener(this);
        mCodeR2EtView.setOnEtClickListener(this);
        mCodeR2EtView.setOnEtFocusChangeListener(this);
        mPwdR2EtView.setOnEtFocusChangeListener(this);
        // Runs after the views are found because it displays the stored State objects in them.
        restoreState();
    }

    @Override
    protected void saveState() {
        isSaving = true;
        // Relies on restoreState having created the State objects; initView calls it, so a save
        // before initView would find them null.
        mPwdState.setContent(mPwdR2EtView.getInputText());
        mCodeState.setContent(mCodeR2EtView.getInputText());
    }

    @Override
    protected void restoreState() {
        if (mPwdState == null) {
            mPwdState = new MrEditPasswordView.State();
        }
        if (mCodeState == null) {
            mCodeState = new MrEditTextView.State();
        }
        mPwdR2EtView.display(mPwdState);
        mCodeR2EtView.display(mCodeState);
        // For example, rebuilding the view with current at 12 shows "12s" on a disabled button;
        // the running timer keeps ticking from there and re-enables it at zero.
        if (current > 0) {
            mCodeR2EtView.setBtnText(current + "s");
            mCodeR2EtView.setBtnEnabled(false);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEtClick(View v) {
        if (mCodeR2EtView == v) {
            requireCode();
        }
    }

    @Override
    public void onEtFocusChange(View v, boolean hasFocus) {
        if (mPhoneR2EtView == v) {
            if (hasFocus) {
                mPwdState.setHasFocus(false);
                mCodeState.setHasFocus(false);
            }
        } else if (mPwdR2EtView == v) {
            // Losing focus validates the password unless a save is in progress; gaining focus
            // moves the focus flag here and clears it on the code state, so only one input is
            // restored as focused.
            if (!hasFocus) {
                if (!isSaving) {
                    mPwdState.setHasFocus(false);
                    checkPwd();
                }
            } else {
                mPwdState.setHasFocus(true);
                mCodeState.setHasFocus(false);
            }
        } else if (mCodeR2EtView == v) {
            if (hasFocus) {
                mPwdState.setHasFocus(false);
                mCodeState.setHasFocus(true);
            } else {
                if (!isSaving) {
                    mCodeState.setHasFocus(false);
                    checkCode();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mResetPwdBtn == view) {
            findPwd();
        } else if (mBack == view) {
            mrUserCenterDialog.showMine();
        }

    }

    /**
     * The input is copied into the state first so content and error key are displayed together;
     * empty input and a failed RegExpUtil.matchPwd each get their own error key, and a pass clears
     * it.
     */
    private boolean checkPwd() {// 返回true说明密码格式正确
        boolean result;
        String pwd = mPwdR2EtView.getInputText();
        mPwdState.setContent(pwd);
        if (TextUtils.isEmpty(pwd)) {
            mPwdState.setErrContent("r2_err_password_empty");
            result = false;
        } else if (!RegExpUtil.matchPwd(pwd)) {
            mPwdState.setErrContent("r2_err_password_format");
            result = false;
        } else {
            mPwdState.setErrContent("");
            result = true;
        }
        mPwdR2EtView.display(mPwdState);
        return result;
    }

    /**
     * Only emptiness is checked and nothing is trimmed, so a code of spaces passes here while
     * findPwd sends it trimmed.
     */
    private boolean checkCode() {// 判断验证码是否为空，不为空则返回true
        boolean result = false;
        String code = mCodeR2EtView.getInputText();
        mCodeState.setContent(code);
        if ("".equals(code)) {
            mCodeState.setErrContent("r2_err_code_empty");
            result = false;
        } else {// 验证码不为空
            mCodeState.setErrContent("");
            result = true;
        }
        mCodeR2EtView.display(mCodeState);
        return result;
    }

    /**
     * 请求发送验证码
     */
    private void requireCode() {
        MrLogger.d("require code");
        MrLogger.d("begin to require code");
        // The number comes from the read-only field filled from the constructor, trimmed before
        // the request.
        String phone = mPhoneR2EtView.getContentText().trim();
        currentTask = REQUIRE_CODE;
        mMrFindPwdPresent.requireCode(phone);
    }

    private void startCountDownTask() {
        Timer timer = new Timer();
        // Trace with start 30: the first tick runs at once and shows "30s", each later tick shows
        // one less, "1s" appears on the thirtieth tick, and the thirty-first finds zero, cancels
        // the timer and restores the button label and enabled state.
        current = start;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == 0) {
                            timer.cancel();
                            mCodeR2EtView.setBtnEnabled(true);
                            mCodeR2EtView.setBtnText(mCtx.getResources().getString(ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                        } else {
                            mCodeR2EtView.setBtnEnabled(false);
                            mCodeR2EtView.setBtnText(current + "s");
                            current--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 找回密码（重设密码）
     */
    private void findPwd() {
        MrLogger.d("findPwd() is called");
        // Both checks run before the test so each field shows its own error in one pass; with the
        // calls inside the && a bad code would hide a bad password.
        boolean checkCode = checkCode();
        boolean checkPwd = checkPwd();
        if (checkCode && checkPwd) {// 验证码和密码格式都合法则向服务器发请求重设密码
            MrLogger.d("begin to find pwd");
            currentTask = FIND_PWD;
            String phone = mPhoneR2EtView.getContentText().trim();
            String code = mCodeR2EtView.getInputText().trim();
            // The password is sent untrimmed, unlike the phone and code.
            String password = mPwdR2EtView.getInputText();
            mMrFindPwdPresent.findPwd(phone, code, password);
        }

    }


    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.d("find pwd error, error = " + error);
        // The request code is not consulted; the error code alone picks a field error with focus,
        // a network toast, silence on cancel, or a raw "code : message" toast.
        int code = error.getCode();
        if (MrConstants.E_PASSWORD_FORMAT == code) {// 密码格式错误
            mPwdState.setErrContent("r2_err_password_format");
            mPwdState.setHasFocus(true);
            mPwdR2EtView.display(mPwdState);

        } else if (MrConstants.E_CODE_ERROR == code) {// 验证码错误
            mCodeState.setErrContent("r2_err_code");
            mCodeState.setHasFocus(true);
            mCodeR2EtView.display(mCodeState);

        } else if (MrConstants.RESPONSE_FAIL_CODE.NULL == code) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL == code) {//do nothing

        } else {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        MrLogger.d("FIND PWD PRESENT SUCCESS");
        if (REQUIRE_CODE == requestCode) {// 请求验证码成功
            MrLogger.d("require code success");
            // A sent code moves focus to the code field and starts the countdown that blocks
            // another request until it ends.
            mCodeState.setHasFocus(true);
            startCountDownTask();
        } else if (FIND_PWD == requestCode) {// 找回密码成功
            MrLogger.d("find pwd success");
            // Inputs are cleared before saveState so the saved states hold empty content and a
            // later restore shows blank fields.
            mCodeR2EtView.setInputText("");// 成功之后删除已输入的code
            mPwdR2EtView.setInputText("");// 成功之后删除已输入的pwd
            saveState();
            // Leaves this page for the mine page before the toast, which uses the dialog's
            // context.
            mrUserCenterDialog.showMine();
            ToastUtil.showRawMsg(mrUserCenterDialog.getContext(), "密码修改成功");
        }
    }
}
