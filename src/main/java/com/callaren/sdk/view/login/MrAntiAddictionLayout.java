/*
 * Fills a caller's Dialog with an anti-addiction notice whose title and message come from a
 * LayoutState. In the ANTI_REALNAME state it also shows a name and ID-card form. Submitting checks
 * both fields locally, stores them, and starts a presenter whose request model reads those stored
 * values. Success shows a toast and closes the dialog, while errors appear inline or as a network
 * toast. The continue button closes the dialog in either state.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.realname.RealNameResultModel;
import com.callaren.sdk.present.login.BaseLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

/**
 * 防沉迷提示；实名认证提示时可填写姓名与身份证号提交
 */
public class MrAntiAddictionLayout extends MrBaseLayout {

    /**
     * ANTI shows only the notice; ANTI_REALNAME also shows the input form.
     */
    public enum AntiState {
        ANTI, ANTI_REALNAME
    }

    public static class LayoutState {
        private final AntiState antiState;
        /**
         * first and second are only logged by this layout; their meaning depends on the caller, as
         * the constructor note says.
         */
        private final boolean first;
        private final boolean second;
        private final String msg;

        /**
         * first/second：支付时为 isSocial/isSocialLimit，登录后为 isAdult/isAuth
         */
        public LayoutState(AntiState antiState, boolean first, boolean second, String msg) {
            this.antiState = antiState;
            this.first = first;
            this.second = second;
            this.msg = msg;
        }
    }

    /**
     * Supplied by the caller; this layout sets its content and dismisses it.
     */
    private final Dialog mDialog;
    private final LayoutState mState;
    private BaseLoginPresent mPresent;
    private View mFormLayout;
    private View mContinueBtn;
    private View mSubmitBtn;
    private EditText mNameEt;
    private EditText mIdCardEt;
    private TextView mErrorTv;
    /**
     * Values checked at the last submit, read by the request model when the presenter builds it.
     */
    private String mName;
    private String mIdCard;

    public MrAntiAddictionLayout(Activity activity, Dialog dialog, LayoutState state) {
        super(activity);
        mDialog = dialog;
        mState = state;
    }

    @Override
    protected void initView() {
        View root = ResourceUtil.inflate(mCtx, ResourceUtil.getLayoutIdentifier(mCtx, "mr_anti_addiction"));
        mDialog.setContentView(root);
        boolean realName = mState.antiState == AntiState.ANTI_REALNAME;
        MrLogger.d("anti addiction layout, realName = " + realName + ", flags = " + mState.first + "," + mState.second);
        ((TextView) ResourceUtil.findViewByName(root, "mr_real_name_tv")).setText(ResourceUtil.getString(mCtx,
                realName ? "mr_anti_real_name_title" : "mr_anti_addiction_title"));
        ((TextView) ResourceUtil.findViewByName(root, "tv_tips")).setText(mState.msg);
        mFormLayout = ResourceUtil.findViewByName(root, "input_linearlayout");
        // Apart from the title, hiding the form is the only thing that differs between the two
        // states.
        mFormLayout.setVisibility(realName ? View.VISIBLE : View.GONE);
        mNameEt = (EditText) ResourceUtil.findViewByName(root, "mr_real_name_et");
        mIdCardEt = (EditText) ResourceUtil.findViewByName(root, "mr_identity_card_num_et");
        mErrorTv = (TextView) ResourceUtil.findViewByName(root, "mr_authentication_error_tv");
        mSubmitBtn = ResourceUtil.findViewByName(root, "mr_real_name_ok_btn");
        mContinueBtn = ResourceUtil.findViewByName(root, "mr_continue_game_btn");
        mSubmitBtn.setOnClickListener(this);
        mContinueBtn.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        // The request's instance initializer copies mName and mIdCard at the moment createModel
        // runs, so those fields must already hold the submitted values by then.
        mPresent = new BaseLoginPresent(mCtx) {
            @Override
            protected MrViewModel createModel() {
                return new RealNameResultModel(this, new RequestData(context, MrConstants.REALNAME_URL) {
                    {
                        // The user id comes from saved preferences, not from this form.
                        put(MrConstants._UID, SharedPreferenceUtil.getUserId(getCtx()));
                        put(MrConstants._FULLNAME, mName);
                        put(MrConstants._IDCARDNUM, mIdCard);
                    }
                });
            }
        };
        mPresent.attachView(this);
    }

    @Override
    public void onClick(View v) {
        // Continue closes the dialog without submitting, in either state.
        if (v == mContinueBtn) {
            mDialog.dismiss();
            return;
        }
        mName = mNameEt.getText().toString().trim();
        // Upper-cased before both validation and submission, so the server receives the same text
        // that was checked.
        mIdCard = mIdCardEt.getText().toString().trim().toUpperCase();
        // The name is checked first, so only one error shows at a time; a passing submit clears
        // it.
        if (TextUtils.isEmpty(mName)) {
            mErrorTv.setText(ResourceUtil.getString(mCtx, "mr_anti_real_name_empty"));
        } else if (!RegExpUtil.matchIdCard(mIdCard)) {
            mErrorTv.setText(ResourceUtil.getString(mCtx, "mr_anti_id_card_error"));
        } else {
            mErrorTv.setText("");
            // Uses the base class's cancelable dialog, whose cancel reaches onLoadingDialogCancel.
            showLoading();
            mPresent.start();
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        ToastUtil.show(mCtx, "mr_anti_real_name_success");
        mDialog.dismiss();
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.log("real name submit error: " + error);
        // The NULL code shows a network toast, CANCEL shows nothing, and any other code puts the
        // server message under the form.
        if (MrConstants.RESPONSE_FAIL_CODE.NULL == error.getCode()) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL != error.getCode()) {
            mErrorTv.setText(error.getMsg());
        }
    }

    @Override
    protected void onLoadingDialogCancel() {
        // Passes 0, the same value MrLoadingLayout uses when its dialog is cancelled.
        mPresent.cancelTask(0);
    }

    @Override
    protected void restoreState() {
    }

    @Override
    protected void saveState() {
    }
}
