/*
 * Shows a full-screen, title-less dialog whose WebView loads the signed pay page and turns the
 * page's final navigation into one callback result. The WebViewClient checks every navigation: the
 * pay-over scheme ends the flow, http and https pages load in place, and other schemes are handed
 * to the system. The close button, a back-press cancel and the pay-over URL all go through
 * answer(), which dismisses the dialog and reports success or an error at most once.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.PlaceOrderRequest;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 网页支付：打开带签名的支付页，页面以 mrgamepayover:success / mrgamepayover:原因 返回结果
 */
public class MrPayWebViewDialog extends Dialog {

    private final MrCallback<Void> mCallback;
    /**
     * Set by the first answer() call; any later result is dropped, so the callback fires at most
     * once.
     */
    private boolean mAnswered;

    public MrPayWebViewDialog(final Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        super(activity);
        mCallback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        View root = ResourceUtil.inflate(activity, ResourceUtil.getLayoutIdentifier(activity, "mr_pay_webview"));
        setContentView(root);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WebView webView = (WebView) ResourceUtil.findViewByName(root, "mr_webview");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MrLogger.d("pay page url: " + url);
                // For 'mrgamepayover:success' the text after the colon is 'success', so null is
                // passed and onSuccess runs; any other text after the colon, even an empty one,
                // becomes the message of a PAY_ERROR.
                if (url.startsWith("mrgamepayover:")) {
                    String param = url.substring("mrgamepayover:".length());
                    answer("success".equals(param) ? null : new MrError(MrConstants.RESPONSE_FAIL_CODE.PAY_ERROR, param));
                    return true;
                }
                // Matches both http and https; returning false lets the WebView load the page
                // itself.
                if (url.startsWith("http")) {
                    return false;
                }
                // Other schemes go to whichever app handles them; if none does, the exception is
                // only logged, and returning true still keeps the WebView from loading the URL.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    MrLogger.log("no app for " + url);
                }
                return true;
            }
        });
        // The base address already holds a query string, which is why the encoded order parameters
        // are joined with '&'.
        PlaceOrderRequest page = new PlaceOrderRequest(activity, MrConstants.WEB_PAY_DOMAIN + "?ct=pay&ac=index", payEntity, payEntity.getChannel());
        webView.loadUrl(HttpRequestUtil.url(page.getUrl()) + "&" + page.encode());

        ResourceUtil.findViewByName(root, "mr_close").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(MrConstants.CANCEL_ERROR);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                answer(MrConstants.CANCEL_ERROR);
            }
        });
    }

    private void answer(MrError error) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        // Dismissing does not fire the cancel listener, so no second CANCEL_ERROR comes from here;
        // the callback runs after the dialog is gone.
        dismiss();
        if (error == null) {
            mCallback.onSuccess(null);
        } else {
            mCallback.onFail(error);
        }
    }
}
