/*
 * Shows the signed-in user's "mine" page inside MrUserCenterDialog and routes its menu taps to the
 * dialog's other screens. initView inflates the page into the dialog container and wires six menu
 * items to this object for clicks and press scaling. initPresenter then fills the name, id and
 * version labels, either directly for a guest or through a user-detail query, and separately asks
 * the profile presenter for the news red-dot state. Results come back through onPresentSuccess and
 * onPresentError, keyed by each presenter's request code. The phone field, set by the detail
 * result or by the guest branch, decides whether the password and account-safety items open
 * screens or only show a toast.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.BindPhoneResponse;
import com.callaren.sdk.entity.response.NewsRedDotResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.TpUidResponseData;
import com.callaren.sdk.present.account.GetBindPhonePresent;
import com.callaren.sdk.present.login.UserDetailPresent;
import com.callaren.sdk.present.profile.ProfilePresent;
import com.callaren.sdk.present.realname.MrQueryRealnameStatePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

public class UserCenterMineLayout extends MrBaseLayout implements View.OnClickListener,View.OnTouchListener{

    private Activity act;

    private MrUserCenterDialog mrUserCenterDialog;

    View mLayoutView;

    private int mLayoutId;

    View mModifyPasswordItem;

    View mRealNameItem;

    View mLogoutItem;

    View mAccountSafeItem;

    View mNewsItem;

    View mWxItem;

    TextView mUserName;

    TextView mUserId;

    View mRedDot;

    TextView mVersionCode;

    private int logout_item_id;

    private int real_name_item_id;

    private int modify_password_item_id;

    private int account_safe_item_id;

    private int news_id;

    private int user_name_id;

    private int user_id;

    private int version_code_id;

    private int wx_id;

    private int red_dot_id;

    /**
     * Null until the detail query succeeds or the guest branch sets it to empty; onClick treats
     * null and empty alike as no bound phone.
     */
    private String phone;

    /**
     * Starts from preferences in initPresenter and is replaced by the detail response; it is
     * passed on to the real-name query and to the logout screen.
     */
    private String username;

    private String uid;

    private UserDetailPresent mrQueryUserDetailInfoPresent;

    private GetBindPhonePresent mrGetBindPhonePresent;

    public UserCenterMineLayout(Activity act,MrUserCenterDialog mrUserCenterDialog){
        super(act);
        this.act = act;
        this.mrUserCenterDialog = mrUserCenterDialog;
    }

    @Override
    protected void onLoadingDialogCancel() {

    }

    @Override
    protected void initPresenter() {
        // The detail presenter is created once and reattached on every call, so repeated
        // initialisation reuses the same instance.
        if(mrQueryUserDetailInfoPresent == null){
            mrQueryUserDetailInfoPresent = new UserDetailPresent(act);
        }
        mrQueryUserDetailInfoPresent.attachView(this);
        // The guest branch below writes straight into mUserName, mUserId and mVersionCode, so
        // initView must have run first or those fields are still null.
        username = SharedPreferenceUtil.getUsername(act);
        uid = SharedPreferenceUtil.getUserId(act);
        // An empty stored username is treated as a guest: no request is made, the id label shows
        // the stored uid, and phone becomes empty, which later makes the password item toast and
        // the account item open binding.
        if(username.equals("")){
            mUserName.setText("游客");
            mUserId.setText(uid);
            phone="";
            mVersionCode.setText("版本号  v1.2.4");
        }else {
            mrQueryUserDetailInfoPresent.queryUserDetail(username);
        }

        // A fresh profile presenter is made on each call; its result is handled under
        // ProfilePresent.QUERY_CODE to set the red dot, and its errors are ignored in
        // onPresentError.
        ProfilePresent mrProfilePresent = new ProfilePresent(mCtx);
        mrProfilePresent.attachView(this);
        mrProfilePresent.queryInfo(SharedPreferenceUtil.getUserId(mCtx));
    }

    @Override
    public void initView() {
        mLayoutId = ResourceUtil.getLayoutIdentifier(act, "mr_user_center_mine");
        // Inflated only once, so a second initView reuses the same view tree with whatever it
        // already shows, but the tree is handed to the dialog container again each time.
        if(mLayoutView == null){
            mLayoutView = LayoutInflater.from(act).inflate(mLayoutId, null);
        }
        mrUserCenterDialog.setViewContainerContent(mLayoutView);

        modify_password_item_id = ResourceUtil.getIdIdentifier(act,"user_center_modify_password_item");
        mModifyPasswordItem = mLayoutView.findViewById(modify_password_item_id);

        account_safe_item_id = ResourceUtil.getIdIdentifier(act,"user_center_account_safe_item");
        mAccountSafeItem = mLayoutView.findViewById(account_safe_item_id);

        real_name_item_id = ResourceUtil.getIdIdentifier(act,"user_center_real_name_item");
        mRealNameItem = mLayoutView.findViewById(real_name_item_id);

        news_id = ResourceUtil.getIdIdentifier(act,"user_center_news_item");
        mNewsItem = mLayoutView.findViewById(news_id);

        logout_item_id = ResourceUtil.getIdIdentifier(act,"user_center_logout_item");
        mLogoutItem = mLayoutView.findViewById(logout_item_id);

        wx_id = ResourceUtil.getIdIdentifier(act,"user_center_wechat_item");
        mWxItem = mLayoutView.findViewById(wx_id);

        red_dot_id = ResourceUtil.getIdIdentifier(mCtx,"news_red_dot");
        // Looked up in the dialog rather than in mLayoutView, so the red dot belongs to the
        // dialog's own views, not to this page.
        mRedDot = mrUserCenterDialog.findViewById(red_dot_id);

        user_name_id = ResourceUtil.getIdIdentifier(act,"user_center_username");
        user_id = ResourceUtil.getIdIdentifier(act,"user_center_userId");
        version_code_id = ResourceUtil.getIdIdentifier(act,"user_center_versionCode");

        mUserName = (TextView) mLayoutView.findViewById(user_name_id);
        mUserId = (TextView) mLayoutView.findViewById(user_id);
        mVersionCode = (TextView) mLayoutView.findViewById(version_code_id);

        mModifyPasswordItem.setOnClickListener(this);
        mAccountSafeItem.setOnClickListener(this);
        mLogoutItem.setOnClickListener(this);
        mRealNameItem.setOnClickListener(this);
        mWxItem.setOnClickListener(this);
        mNewsItem.setOnClickListener(this);

        mModifyPasswordItem.setOnTouchListener(this);
        mAccountSafeItem.setOnTouchListener(this);
        mLogoutItem.setOnTouchListener(this);
        mRealNameItem.setOnTouchListener(this);
        mWxItem.setOnTouchListener(this);
        mNewsItem.setOnTouchListener(this);
    }

    @Override
    protected void restoreState() {

    }

    @Override
    protected void saveState() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onClick(View view) {
        if(view == mModifyPasswordItem){
            // Changing the password needs a bound phone, which is passed to the next screen;
            // without one a toast asks the user to bind first.
            if(phone != null && !phone.equals("")){
                mrUserCenterDialog.showModifyPassword(phone);
            }else{
                ToastUtil.show(act,"mr_user_center_bind_phone_warm");
            }

        }else if(view == mAccountSafeItem){
            // The reverse of the password item: a bound phone only toasts that it is already
            // bound, and binding opens only when no phone is known.
            if(phone != null && !phone.equals("")){
                ToastUtil.show(act,"mr_user_center_binded_phone");
            }else {
                mrUserCenterDialog.showBind();
            }

        }else if(view == mRealNameItem){
            // A new real-name presenter per tap, attached to the dialog rather than to this layout
            // and given 3001 with the current uid and username.
            MrQueryRealnameStatePresent mrQueryRealnamePresent = new MrQueryRealnameStatePresent(act);
            mrQueryRealnamePresent.attachDialog(mrUserCenterDialog);
            mrQueryRealnamePresent.doQueryRealnameState(3001,uid,username);
        }else if(view == mLogoutItem){
            mrUserCenterDialog.showLogout(username);
        }else if(view == mWxItem){
            mrUserCenterDialog.showWxCode();
        }else if(view == mNewsItem){
            mrUserCenterDialog.showMessageList();
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        // A failed red-dot query is ignored so the page stays open; any other failure closes the
        // whole dialog and shows code and message, so code 5 with message x appears as "5 : x".
        if(requestCode == ProfilePresent.QUERY_CODE){
            //do nothing
        }else {
            mrUserCenterDialog.dismiss();
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }

    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        if(requestCode == UserDetailPresent.QUERY_DETAIL_CODE){
            MrLogger.d("QUERY USER DETAILINFO PRESENT SUCCESS");
            // The cast relies on this request code carrying TpUidResponseData; any other type
            // would throw ClassCastException.
            TpUidResponseData tpUidResponseData = (TpUidResponseData)data;
            username = tpUidResponseData.getUsername();
            uid = tpUidResponseData.getUid();
            phone = tpUidResponseData.getPhone();
            // The phone number, when present, replaces the username in the name label; the
            // username and uid fields are still updated for later clicks.
            if(TextUtils.isEmpty(phone)){
                mUserName.setText(username);
            }else{
                mUserName.setText(phone);
            }
            mUserId.setText(uid);

            mVersionCode.setText("版本号  v1.2.4");

        }else if(requestCode == GetBindPhonePresent.GET_BIND_PHONE_CODE){
            MrLogger.d("GET BIND PHONE PRESENT SUCCESS");
            BindPhoneResponse result = (BindPhoneResponse)data;
            // This local phone shadows the field, so a bind-phone result changes only which dialog
            // screen opens, not the gating used by onClick.
            String phone = result.getPhone();
            if(TextUtils.isEmpty(phone)){
                //未绑定手机
                mrUserCenterDialog.showBindPhone();
            }else{
                //已绑定手机
                mrUserCenterDialog.showBindPhoneSuccess(phone);
            }
        }else if(requestCode == ProfilePresent.QUERY_CODE){
            //查询消息是否有红点

            NewsRedDotResponse newsRedDotResponse = (NewsRedDotResponse)data;
            // Only state 1 shows the dot; every other value, including 0, hides it.
            if(newsRedDotResponse.getRedDotState() == 1){
                mRedDot.setVisibility(View.VISIBLE);
            }else{
                mRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a bind-phone lookup with the uid read fresh from preferences rather than the cached
     * uid; the answer is handled in the GET_BIND_PHONE_CODE branch of onPresentSuccess.
     */
    public void doGetBindPhone(){
        if(mrGetBindPhonePresent == null){
            mrGetBindPhonePresent = new GetBindPhonePresent(act);
        }
        mrGetBindPhonePresent.attachView(this);
        String uid = SharedPreferenceUtil.getUserId(act);
        mrGetBindPhonePresent.getBindPhone(uid);
    }

    /**
     * Press feedback only: an item shrinks to 0.8 on down and returns to 1 on move, up or cancel. It
     * always returns false, so the click listener still fires.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                if(view == mRealNameItem) {
                    mRealNameItem.setScaleX(0.8f);
                    mRealNameItem.setScaleY(0.8f);
                }else if(view == mAccountSafeItem){
                    mAccountSafeItem.setScaleX(0.8f);
                    mAccountSafeItem.setScaleY(0.8f);
                }else if(view == mModifyPasswordItem){
                    mModifyPasswordItem.setScaleX(0.8f);
                    mModifyPasswordItem.setScaleY(0.8f);
                } else if(view == mWxItem){
                    mWxItem.setScaleX(0.8f);
                    mWxItem.setScaleY(0.8f);
                }else if(view == mNewsItem){
                    mNewsItem.setScaleX(0.8f);
                    mNewsItem.setScaleY(0.8f);
                }else if(view == mLogoutItem){
                    mLogoutItem.setScaleX(0.8f);
                    mLogoutItem.setScaleY(0.8f);
                }else{
                    // Touches on any other view are left unscaled; the method still returns false
                    // so the event is not consumed.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                if(view == mRealNameItem) {
                    mRealNameItem.setScaleX(1f);
                    mRealNameItem.setScaleY(1f);
                }else if(view == mAccountSafeItem){
                    mAccountSafeItem.setScaleX(1f);
                    mAccountSafeItem.setScaleY(1f);
                }else if(view == mModifyPasswordItem){
                    mModifyPasswordItem.setScaleX(1f);
                    mModifyPasswordItem.setScaleY(1f);
                }else if(view == mLogoutItem){
                    mLogoutItem.setScaleX(1f);
                    mLogoutItem.setScaleY(1f);
                }else if(view == mWxItem){
                    mWxItem.setScaleX(1f);
                    mWxItem.setScaleY(1f);
                }else if(view == mNewsItem){
                    mNewsItem.setScaleX(1f);
                    mNewsItem.setScaleY(1f);
                }else{
                    return false;
                }
                break;
        }
        return false;
    }
}
