/*
 * User center dialog that swaps one page at a time into a content container, starting with the
 * mine page on every show(). It acts as presenter for the models it creates and as view for
 * presenter results: send() records the task id in currentTask and runs the model, and
 * onModelSuccess routes the response by that id to the binding, real-name, WeChat code or message
 * pages. Failures from either path end in onModelFail's toasts. Pages built by page() wire their
 * back button to onClick, whose final branch returns to the mine page.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.callaren.sdk.MrSDK;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.UserCenterRequest;
import com.callaren.sdk.entity.response.QueryThreeResponse;
import com.callaren.sdk.entity.response.RealNameCheckResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.WxBitmapDBHandler;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.bind.BindPhoneModel;
import com.callaren.sdk.model.query.QueryThreeModel;
import com.callaren.sdk.model.realname.RealNameResultModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;
import com.callaren.sdk.view.floatingwindow.UserCenterMineLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterModifyPasswordLayout;
import com.callaren.sdk.windowmanager.FloatingWindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户中心：每个 show 方法把一个页面放进内容容器。
 * 绑定手机、微信公众号、消息、实名提交的请求由弹框自己发出并处理结果。
 */
public class MrUserCenterDialog extends Dialog implements MrBasePresent, MrBaseView, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Task ids: REALNAME_STATE arrives only through onPresentSuccess, while the rest are set by
     * send() and read back in onModelSuccess.
     */
    private static final int REALNAME_STATE = 3001;
    private static final int REALNAME_SUBMIT = 3002;
    private static final int BIND_CODE = 4003;
    private static final int BIND_PHONE = 4004;
    private static final int WX_CODE = 5000;
    private static final int MESSAGE_LIST = 5001;
    private static final int MESSAGE_DETAIL = 5002;

    private Activity mAct;
    private ViewGroup mContainer;
    private UserCenterMineLayout mMineLayout;
    private UserCenterModifyPasswordLayout mModifyPasswordLayout;
    /**
     * Reassigned each time their page is inflated; onClick reads them only for buttons on that
     * same page.
     */
    private EditText mPhoneEt, mCodeEt, mNameEt, mIdCardEt;
    private ImageView mWxCodeImg;
    private ListView mMessageList;
    private WebView mMessageDetail;
    /**
     * Values kept from the submit click so the success branch can store and show them once the
     * response arrives.
     */
    private String mBindPhone, mRealName;
    /**
     * Last task passed to send(); a newer send overwrites it, so a reply is routed by whichever
     * task was sent last.
     */
    private int currentTask;

    public MrUserCenterDialog(Activity activity) {
        super(activity, ResourceUtil.getStyleIdentifier(activity, "userCenterDialogStyle"));
        mAct = activity;
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "mr_user_center_dialog"));
        mContainer = (ViewGroup) findViewById(ResourceUtil.getIdIdentifier(activity, "user_center_content_container"));
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The window is shown first, then the mine page fills the container, so each reopening
        // starts on that page.
        super.show();
        showMine();
    }

    public void setViewContainerContent(View view) {
        // A View can have only one parent and addView throws if it still has one, so a page reused
        // from an earlier show is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    public void showMine() {
        // Both the mine and modify-password layouts are created on first use and reused across
        // later openings.
        if (mMineLayout == null) {
            mMineLayout = new UserCenterMineLayout(mAct, this);
        }
        mMineLayout.show();
    }

    public void showModifyPassword(String phone) {
        if (mModifyPasswordLayout == null) {
            mModifyPasswordLayout = new UserCenterModifyPasswordLayout(mAct, this, phone);
        }
        mModifyPasswordLayout.show();
    }

    /**
     * 先查询已绑定的手机号，结果（4002）决定打开绑定页还是绑定成功页
     */
    public void showBind() {
        // Relies on mMineLayout existing, which show() ensures by calling showMine first.
        mMineLayout.doGetBindPhone();
    }

    public void showBindPhone() {
        // Each call inflates a fresh page, so any text typed earlier is discarded.
        View page = page("mr_user_center_bind_phone", "user_center_bind_back");
        mPhoneEt = (EditText) ResourceUtil.findViewByName(page, "r2_bind_phone_et");
        mCodeEt = (EditText) ResourceUtil.findViewByName(page, "r2_bind_code_et");
        ResourceUtil.findViewByName(page, "r2_et_code_btn").setOnClickListener(this);
        ResourceUtil.findViewByName(page, "bind_confirm_btn").setOnClickListener(this);
    }

    public void showBindPhoneSuccess(String phone) {
        View page = page("mr_user_center_bind_phone_success", "user_center_bind_phone_success_back");
        ((TextView) ResourceUtil.findViewByName(page, "mr_binded_phone_num_tv")).setText(phone);
    }

    public void showLogout(String username) {
        // An empty or null user name shows a fixed guest label instead.
        View page = page("mr_user_center_logout", "user_center_logout_back");
        ((TextView) ResourceUtil.findViewByName(page, "user_center_cur_account")).setText(TextUtils.isEmpty(username) ? "游客" : username);
        ResourceUtil.findViewByName(page, "user_center_logout_btn").setOnClickListener(this);
    }

    /**
     * 公众号二维码按 uid 缓存一天，过期后重新向 WX_URL 请求
     */
    public void showWxCode() {
        View page = page("mr_user_center_wx_code", "user_center_follow_wx_back");
        mWxCodeImg = (ImageView) ResourceUtil.findViewByName(page, "mr_wx_code_img");
        // Only a null lookup triggers the request; a cached string is decoded straight into the
        // image.
        String cached = new WxBitmapDBHandler(mAct).getBitmap(uid());
        if (cached != null) {
            showWxImage(cached);
        } else {
            // request() takes alternating key and value strings; here the app id and the scene,
            // with the uid used as the scene.
            send(WX_CODE, new QueryThreeModel(this, request(MrConstants.WX_URL, MrConstants._WX_APPID, MrConstants.WX_APPID_VAULE,
                    MrConstants._WX_SCENE, uid())));
        }
    }

    public void showMessageList() {
        View page = page("mr_user_center_news_list", "user_center_news_list_back");
        mMessageList = (ListView) ResourceUtil.findViewByName(page, "user_center_news_list_view");
        mMessageList.setOnItemClickListener(this);
        // The list is filled later in onModelSuccess under MESSAGE_LIST.
        send(MESSAGE_LIST, new QueryThreeModel(this, request(MrConstants.MESSAGE_LIST_URL, MrConstants._UID, uid())));
    }

    private void showRealName(boolean verified, String name) {
        View page = page("mr_user_center_real_name", "user_center_real_name_back");
        mNameEt = (EditText) ResourceUtil.findViewByName(page, "mr_real_name_et");
        mIdCardEt = (EditText) ResourceUtil.findViewByName(page, "real_name_et");
        View ok = ResourceUtil.findViewByName(page, "mr_real_name_ok_btn");
        ok.setOnClickListener(this);
        // Verified users see only the success text with their name; otherwise the page stays an
        // empty input form.
        if (verified) {
            mNameEt.setVisibility(View.GONE);
            mIdCardEt.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            ((TextView) ResourceUtil.findViewByName(page, "mr_real_name_tv"))
                    .setText(ResourceUtil.getString(mAct, "mr_real_name_success") + "  " + name);
        }
    }

    /**
     * Every page's back button goes to onClick, whose last branch returns to the mine page unless
     * it is the message-detail back button.
     */
    private View page(String layout, String back) {
        View page = ResourceUtil.inflate(mAct, ResourceUtil.getLayoutIdentifier(mAct, layout));
        ResourceUtil.findViewByName(page, back).setOnClickListener(this);
        setViewContainerContent(page);
        return page;
    }

    private UserCenterRequest request(String url, String... keyValues) {
        return new UserCenterRequest(mAct, url, keyValues);
    }

    private void send(int task, MrViewModel model) {
        // Set before executeTask so a callback arriving during that call already sees the right
        // task.
        currentTask = task;
        model.executeTask();
    }

    private String uid() {
        return SharedPreferenceUtil.getUserId(mAct);
    }

    private void showWxImage(String base64) {
        // BitmapFactory returns null for bytes it cannot decode, which leaves the image view
        // empty.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        mWxCodeImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name on each click, since the views come from layouts looked up at
        // run time.
        if (id == ResourceUtil.getIdIdentifier(mAct, "r2_et_code_btn")) {
            String phone = mPhoneEt.getText().toString().trim();
            // The code request needs only a valid phone; the code field is not read here.
            if (!RegExpUtil.matchPhonenumber(phone)) {
                ToastUtil.show(mAct, "r2_err_phone_format");
                return;
            }
            send(BIND_CODE, new BindPhoneModel(this, request(MrConstants.OBTAIN_BIND_PHONE_CODE_URL, MrConstants._UID, uid(), MrConstants._PHONE, phone)));
        } else if (id == ResourceUtil.getIdIdentifier(mAct, "bind_confirm_btn")) {
            String phone = mPhoneEt.getText().toString().trim();
            String code = mCodeEt.getText().toString().trim();
            if (!RegExpUtil.matchPhonenumber(phone)) {
                ToastUtil.show(mAct, "r2_err_phone_format");
            } else if (code.isEmpty()) {
                ToastUtil.show(mAct, "r2_err_code_empty");
            } else {
                // Stored before sending because the success handler needs the number after the
                // request returns.
                mBindPhone = phone;
                send(BIND_PHONE, new BindPhoneModel(this, request(MrConstants.BIND_PHONE_URL, MrConstants._UID, uid(),
                        MrConstants._PHONE, phone, MrConstants._VERIFY, code)));
            }
        } else if (id == ResourceUtil.getIdIdentifier(mAct, "mr_real_name_ok_btn")) {
            String name = mNameEt.getText().toString().trim();
            // Upper-cased before matching, so letters typed in lowercase are checked and sent as
            // capitals.
            String idCard = mIdCardEt.getText().toString().trim().toUpperCase();
            if (name.isEmpty()) {
                ToastUtil.show(mAct, "mr_input_real_name_empty");
            } else if (!RegExpUtil.matchIdCard(idCard)) {
                ToastUtil.show(mAct, "mr_input_identity_card_error");
            } else {
                mRealName = name;
                send(REALNAME_SUBMIT, new RealNameResultModel(this, request(MrConstants.REALNAME_URL, MrConstants._UID, uid(),
                        MrConstants._FULLNAME, name, MrConstants._IDCARDNUM, idCard)));
            }
        } else if (id == ResourceUtil.getIdIdentifier(mAct, "user_center_logout_btn")) {
            // 与 MrSDK.logOut 相同：清除 token，再通知 registerLogout 登记的回调
            MrCallback<Void> callback = DataCacheHandler.getLogoutCallback();
            // The dialog is closed and the floating window disabled before logging out; the
            // fallback no-op callback keeps logOut from receiving null when no callback was
            // registered.
            dismiss();
            FloatingWindowManager.setShowEnabled(false);
            new MrSDK().logOut(mAct, callback != null ? callback : new MrCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFail(MrError error) {
                }
            });
        } else if (id == ResourceUtil.getIdIdentifier(mAct, "user_center_message_detail_back")) {
            // The message-detail back button returns to the list, which is requested from the
            // server again.
            showMessageList();
        } else {
            showMine();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are the maps built under MESSAGE_LIST, so the message id key is always present,
        // possibly as an empty string.
        Map<String, String> item = (Map<String, String>) parent.getItemAtPosition(position);
        send(MESSAGE_DETAIL, new QueryThreeModel(this, request(MrConstants.MESSAGE_DETAIL_URL, MrConstants._UID, uid(),
                MrConstants._MESSAGEID, item.get(MrConstants._MESSAGE_ID))));
    }

    @Override
    public void onModelSuccess(ResponseData response) {
        MrLogger.d("user center task " + currentTask + " success");
        // REALNAME_STATE never reaches this switch; it comes through onPresentSuccess.
        switch (currentTask) {
            case BIND_CODE:
                ToastUtil.show(mAct, "mr_user_center_code_sent");
                break;
            case BIND_PHONE:
                // The bound phone is saved locally before the success page shows it.
                SharedPreferenceUtil.putPhone(mAct, mBindPhone);
                showBindPhoneSuccess(mBindPhone);
                break;
            case REALNAME_SUBMIT:
                showRealName(true, mRealName);
                break;
            case WX_CODE:
                String image = ((QueryThreeResponse) response).getData().optString(MrConstants._WX_CODE);
                // An empty code string is neither cached nor shown, leaving the image blank.
                if (!image.isEmpty()) {
                    new WxBitmapDBHandler(mAct).saveBitmap(uid(), image);
                    showWxImage(image);
                }
                break;
            case MESSAGE_LIST:
                JSONArray list = ((QueryThreeResponse) response).getData().optJSONArray(MrConstants._MESSAGE_LIST);
                List<Map<String, String>> rows = new ArrayList<>();
                // A missing list yields an empty adapter; each row keeps id, title and time, and
                // only title and time feed the two text lines.
                for (int n = 0; list != null && n < list.length(); n++) {
                    JSONObject message = list.optJSONObject(n);
                    Map<String, String> row = new HashMap<>();
                    row.put(MrConstants._MESSAGE_ID, message.optString(MrConstants._MESSAGE_ID));
                    row.put(MrConstants._MESSAGE_TITLE, message.optString(MrConstants._MESSAGE_TITLE));
                    row.put(MrConstants._MESSAGE_CREATETIME, message.optString(MrConstants._MESSAGE_CREATETIME));
                    rows.add(row);
                }
                mMessageList.setAdapter(new SimpleAdapter(mAct, rows, android.R.layout.simple_list_item_2,
                        new String[]{MrConstants._MESSAGE_TITLE, MrConstants._MESSAGE_CREATETIME}, new int[]{android.R.id.text1, android.R.id.text2}));
                break;
            // The detail page is built only after the response arrives, replacing the list in the
            // container.
            case MESSAGE_DETAIL:
                JSONObject data = ((QueryThreeResponse) response).getData();
                View page = page("mr_user_center_message_detail", "user_center_message_detail_back");
                mMessageDetail = (WebView) ResourceUtil.findViewByName(page, "mr_system_message_detail_webview");
                // The title becomes an h3 heading placed above the content, and both are rendered
                // as HTML.
                mMessageDetail.loadDataWithBaseURL(null, "<h3>" + data.optString(MrConstants._MESSAGE_TITLE) + "</h3>"
                        + data.optString(MrConstants._MESSAGE_CONTENT), "text/html", "UTF-8", null);
                break;
        }
    }

    @Override
    public void onModelFail(MrError error) {
        // A network failure (NULL) and a wrong verification code get fixed toasts; any other error
        // shows 'code : message' raw.
        if (error.getCode() == MrConstants.RESPONSE_FAIL_CODE.NULL) {
            ToastUtil.show(mAct, "r2_err_network");
        } else if (error.getCode() == MrConstants.E_CODE_ERROR) {
            ToastUtil.show(mAct, "r2_err_code");
        } else {
            ToastUtil.showRawMsg(mAct, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        // Only the real-name state result is handled; it opens the real-name page either as a form
        // or as the verified view.
        if (requestCode == REALNAME_STATE) {
            RealNameCheckResponse response = (RealNameCheckResponse) data;
            showRealName(response.isVerified(), response.getFullname());
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        // Presenter errors share the same toasts as model failures.
        onModelFail(error);
    }

    /**
     * The loading, attach, detach and cancel hooks do nothing, so requests run without a loading
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        // Models see this presenter as attached only while the dialog is showing.
        return isShowing();
    }

    @Override
    public void cancelTask(int requestCode) {

    }
}
