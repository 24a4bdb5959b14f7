/*
 * Runs a payment dialog: it queries the product for the dialog's product id, shows its name and
 * price, and on a WeChat or QQ wallet tap places an order and loads the returned pay URL in the
 * WebView. Presenter callbacks are routed by mCurrentTask, not by their request code, to the query
 * or order handlers. PayWebViewClient hands app-scheme URLs to other apps through
 * startActivityForResult after registering a MyPayBack, and an mrgamepayover: URL ends the flow.
 * initPresenter attaches the presenter before restoreState, which may start the query, and close,
 * isNeedClose and MyPayBack all treat a placed order as success.
 */
package com.callaren.sdk.view.pxx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.callaren.sdk.callback.MrPayBack;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrYsdkPayDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrProduct;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponsePlaceOrderData;
import com.callaren.sdk.entity.response.ResponseQueryItemData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrPayOrderDBHandler;
import com.callaren.sdk.present.pay.PayPresent;
import com.callaren.sdk.utils.DeviceIdUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.PayPrepareUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrPayIconView;

import java.util.List;

public class MrYsdkPXXLayout extends MrBaseLayout implements MrPayIconView.OnIconClickListener {

    /**
     * Task codes stored in mCurrentTask, and their order matters: close and isNeedClose test ">
     * QUERY", so ORDER (4002) counts as past the query (4001), while PAY_REQUEST is the request
     * code for startActivityForResult.
     */
    public static final int QUERY = 4001;
    public static final int ORDER = 4002;
    public static final int PAY = 4003;
    public static final int PAY_REQUEST = 4004;



    private Context mContext;
    private Activity mGameAct;
    private MrYsdkPayDialog mrYsdkPayDialog;
    private WebView mWebView;

    private PayPresent mMrPayPresent;

    private ImageView mCloseBtn;
    private TextView mProductName;
    private TextView mProductPrice;
    private View weChatItem;
    private View qqWalletItem;
    private View qqCoinItem;
    private View qqCardItem;
    private View phoneCardItem;
    private View loadingLayout;
    private View payLayout;
    private TextView loadingInfoTv;

    /**
     * The request now in flight; it stays 0 until doQueryItemInfo sets QUERY, and while it is
     * neither QUERY nor ORDER, presenter results are only logged.
     */
    private int mCurrentTask;
    private MrProduct mMrProduct;
    /**
     * Set only by onOrderSuccess and cleared by doPlaceOrder, so a new attempt does not count as
     * paid until its own order returns.
     */
    private ResponsePlaceOrderData mResponsePlaceOrderData;

    public MrYsdkPXXLayout(MrYsdkPayDialog mrYsdkPayDialog, Activity gameAct) {
        super(gameAct);
        this.mrYsdkPayDialog = mrYsdkPayDialog;
        mContext = mrYsdkPayDialog.getContext();
        mGameAct = gameAct;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created once and reused, but attached on every call.
        if (mMrPayPresent == null) {
            mMrPayPresent = new PayPresent(mGameAct);
        }
        mMrPayPresent.attachView(this);

        // Must follow attachView, because on a first run restoreState calls queryProduct through
        // the presenter.
        restoreState();
    }

    @Override
    protected void initView() {
        int layoutId = ResourceUtil.getLayoutIdentifier(mContext, "mr_ysdk_pay");
        View rootView = ResourceUtil.inflate(mContext, layoutId);
        // The inflated layout becomes the dialog content, and initDialog must run before the
        // listeners are set because the view fields are null until then.
        mrYsdkPayDialog.setContentView(rootView);
        initDialog(rootView);
        mCloseBtn.setOnClickListener(this);
        weChatItem.setOnClickListener(this);
        qqWalletItem.setOnClickListener(this);
        qqCoinItem.setOnClickListener(this);
        qqCardItem.setOnClickListener(this);
        phoneCardItem.setOnClickListener(this);
    }

    private void initDialog(View rootView) {
        mWebView = (WebView) ResourceUtil.findViewByName(rootView, "mr_webview");
        mCloseBtn = (ImageView) ResourceUtil.findViewByName(rootView, "mr_ysdk_dialog_title_bar_button_close");
        mProductName = (TextView) ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_game_product");
        mProductPrice = (TextView) ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_rmb_price");
        weChatItem = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_part_layout_weichat");
        qqWalletItem = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_part_layout_qqwallet");
        qqCoinItem = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_part_layout_qqcoin");
        qqCardItem = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_part_layout_qqcard");
        phoneCardItem = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_part_layout_phonecard");
        loadingInfoTv = (TextView) ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_loading_info");
        payLayout = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_frame_part_2");
        loadingLayout = ResourceUtil.findViewByName(rootView, "mr_ysdk_pay_frame_part_3");

        initWebView(mWebView);

    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setSupportZoom(false);// 不支持缩放
        settings.setDomStorageEnabled(true);// 开启DOM storage API功能

        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setWebViewClient(new PayWebViewClient());
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseBtn) {
            close();
            return;
        }
        if (v == weChatItem) {
            // The loading layout is shown before the install check, so the failure branch calls
            // showPayLayout to bring back the method list.
            showLoadingLayout("正在进入微信支付");
            if (DeviceIdUtil.isWeChatInstalled(mContext)) {
                doPlaceOrder(PayType.WEIXIN);
            } else {
                PayPrepareUtil.showTip(mGameAct, "抱歉，你未安装微信客户端");
                showPayLayout();
            }
            return;
        }
        if (v == qqWalletItem) {
            showLoadingLayout("正在进入QQ钱包支付");
            if (DeviceIdUtil.isQQAvailable(mContext)) {
                doPlaceOrder(PayType.QQWALLET);
            }else {
                PayPrepareUtil.showTip(mGameAct, "抱歉，QQ未安装或版本太低");
                showPayLayout();
            }
            return;
        }
        // These three options never place an order; they only show a fixed busy tip.
        if (v == qqCoinItem || v == qqCardItem || v == phoneCardItem) {
            PayPrepareUtil.showTip(mGameAct, "系统繁忙:(100-100-20101)");
            return;
        }
    }

    @Override
    protected void saveState() {}
    @Override
    protected void restoreState() {
        // A null product means a first run, so it is fetched; otherwise the cached product is
        // shown again with no request.
        if (mMrProduct == null) {
            doQueryItemInfo();
        } else {
            showInfoView(mMrProduct);
        }
    }
    @Override
    protected void onLoadingDialogCancel() {}
    @Override
    public void showLoading() {}
    @Override
    public void dismissLoading() {}
    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.log("pay error, error = " + error);
        if (QUERY == mCurrentTask) {
            onQueryError(error);
        } else if (ORDER == mCurrentTask) {
            onOrderError(error);
        }
    }
    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        MrLogger.log("pay present success");
        if (QUERY == mCurrentTask) {
            logD("查询商品信息结束!");
            // The cast holds only while mCurrentTask matches the request that produced data.
            onQuerySuccess((ResponseQueryItemData) data);
        } else if (ORDER == mCurrentTask) {
            logD("下单结束!");
            onOrderSuccess((ResponsePlaceOrderData) data);
        }
    }
    
    
    private void logD(String msg) {
        Log.d("MrPXXWebViewLayout", "time: " + System.currentTimeMillis() + "  " + msg);
    }
    
    

    @Override
    public void onIconClick(View iconView) {
    }

    public void dismiss() {
        // Replaces the current pay page with empty content.
        mWebView.loadData("", "", "utf8");
    }

    public void close() {
        // For example, after an order succeeds mCurrentTask is 4002 > 4001 and the response is
        // set, so success is reported; otherwise, including during the query, a -1 cancel error is
        // sent.
        if (mCurrentTask > QUERY && mResponsePlaceOrderData != null) {
            mrYsdkPayDialog.callbackOnSuccess();
        } else {
            mrYsdkPayDialog.callbackOnError(new MrError(-1, "取消支付"));
        }
    }

    interface PayType {
        String WEIXIN = "swxpay";
        String QQWALLET = "qqpay";
        String ALIPAY = "alipay";
    }

    private void onQuerySuccess(ResponseQueryItemData queryItemData) {
        List<MrProduct> itemInfoList = queryItemData.getItemList();
        // Exactly one item is accepted: a null, empty or longer list becomes error -7001 through
        // onQueryError.
        if (itemInfoList != null && itemInfoList.size() == 1) {
            mMrProduct = itemInfoList.get(0);
            showInfoView(mMrProduct);
        } else {
            MrLogger.log("the item queryed error : " + itemInfoList);
            onQueryError(new MrError(-7001, "item queryed error"));
        }
    }

    /**
     * Every query failure ends the dialog through callbackOnError; the toast only differs, with
     * none shown for a cancel.
     */
    private void onQueryError(MrError error) {
        int errorCode = error.getCode();
        if (MrConstants.RESPONSE_FAIL_CODE.NULL == errorCode) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL == errorCode) {
            MrLogger.log("user cancelled the query task");
        } else {
            ToastUtil.show(mCtx, "r2_err_query_item");
        }
        mrYsdkPayDialog.callbackOnError(error);
    }

    private void onOrderSuccess(ResponsePlaceOrderData responseData) {
        mResponsePlaceOrderData = responseData;
        
        // The order id is saved in the local database under the stored open id before the pay page
        // loads, so the record exists even if the page fails.
        String openId = SharedPreferenceUtil.getOpenId(mContext);
        String mrOrderId = mResponsePlaceOrderData.getOrderId();
        MrPayOrderDBHandler.PayOrderEntity entity = new MrPayOrderDBHandler.PayOrderEntity(openId, mrOrderId);
        new MrPayOrderDBHandler(mContext).insertPayOrder(entity);
        
        String payUrl = mResponsePlaceOrderData.getPayUrl();
        mWebView.loadUrl(payUrl);
    }

    private void showLoadingLayout(String info) {
        loadingInfoTv.setText(info);
        loadingLayout.setVisibility(View.VISIBLE);
        payLayout.setVisibility(View.INVISIBLE);
    }

    private void showPayLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        payLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike query errors, order errors keep the dialog open and return to the method list so the
     * user can choose again; a cancel returns early and leaves the loading layout in view.
     */
    private void onOrderError(MrError error) {
        int errorCode = error.getCode();
        if (MrConstants.RESPONSE_FAIL_CODE.NULL == errorCode) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (MrConstants.RESPONSE_FAIL_CODE.CANCEL == errorCode) {
            MrLogger.log("user cancelled the place order task");
            return;
        } else {
            ToastUtil.show(mCtx, "r2_err_place_order");
        }
        showPayLayout();
    }

    private void showInfoView(MrProduct mrProduct) {
        mProductName.setText(mrProduct.getProductName());
        // The price is shown as given, prefixed with a yuan sign.
        mProductPrice.setText("￥" + mrProduct.getPrice());
    }

    private void doQueryItemInfo() {
        MrLogger.d("doQueryItemInfo() is called");
        mCurrentTask = QUERY;
        // The product id comes from the dialog's pay entity, which doPlaceOrder also sends with
        // the order.
        final String productid = mrYsdkPayDialog.getMrPayEntity().getProductid();
        mMrPayPresent.queryProduct(productid);
        logD("查询商品信息开始！");
    }

    private void doPlaceOrder(String channel) {
        MrLogger.d("doPlaceOrder() is called");
        mCurrentTask = ORDER;
        mResponsePlaceOrderData = null;
        // The channel is written onto the pay entity and also passed on its own to placeOrder.
        mrYsdkPayDialog.getMrPayEntity().setChannel(channel);
        mMrPayPresent.placeOrder(mrYsdkPayDialog.getMrPayEntity(), channel);
        logD("下单开始！");
    }

    public boolean isNeedClose() {
        // Same test as close: true only once an order response arrived for the latest attempt.
        return mCurrentTask > QUERY && mResponsePlaceOrderData != null;
    }
    
    class PayWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            logD(url);
            // QQ app URLs open in an outside app; MyPayBack is stored first so the return path can
            // report back, and a failed launch is swallowed, with true returned either way so the
            // WebView never loads the scheme.
            if(url.startsWith("mqqapi://")){
                try{
                    DataCacheHandler.setMrPayBack(new MyPayBack());
                    mGameAct.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PAY_REQUEST);
                }catch(Exception e){
                    return true;
                }
                return true;
            }
            // The "weixin" prefix test already covers "weixin:", so any URL starting with weixin
            // goes to the outside app the same way.
            if(url.startsWith("weixin:")||url.startsWith("weixin")){
                try{
                    DataCacheHandler.setMrPayBack(new MyPayBack());
                    mGameAct.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PAY_REQUEST);
                }catch(Exception e){
                    return true;
                }
                return true;
            }
            if(url.startsWith("mrgamepayover:")){
                // For example, "mrgamepayover:success" leaves "success" and reports success, while
                // "mrgamepayover:cancel" leaves "cancel", sent as the message of error -1; replace
                // removes every match, not only the prefix.
                String param = url.replace("mrgamepayover:", "");
                if(param.equals("success")){
                    MrLogger.d("充值回到成功");
                    mrYsdkPayDialog.callbackOnSuccess();
                }else{
                    MrLogger.d("充值失败" + param);
                    mrYsdkPayDialog.callbackOnError(new MrError(-1, param));
                }
                return true;
            }
            // Any other URL is loaded in this same WebView rather than an outside browser.
            view.loadUrl(url);
            return true;
        }
    }
    
    class MyPayBack implements MrPayBack{
        @Override
        public void onPayBack() {
            // On return from the outside app, success is reported only if an order was placed;
            // otherwise nothing is called and the dialog stays open.
            if (isNeedClose()) {
                mrYsdkPayDialog.callbackOnSuccess();
            }
        }
    }
}
