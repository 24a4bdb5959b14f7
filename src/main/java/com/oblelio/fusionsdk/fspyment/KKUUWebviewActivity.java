/*
 * Shows a full-screen WebView with JavaScript enabled, loaded from the fs_order_url intent extra.
 * Every navigation is checked against the success and failure URL prefixes passed in as extras. A
 * match is reported once to the listener held by FsLocalSaveHelper, and then the activity
 * finishes. Any other URL is left for the WebView to load as usual.
 */
package com.oblelio.fusionsdk.fspyment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callaren.sdk.utils.HttpRequestUtil;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.util.JyLog;

/**
 * 融合网页收银台：打开 fs_order_url，页面跳到 pay_ok_url / pay_fail_url 时回调支付结果并关闭
 */
public class KKUUWebviewActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either prefix may be missing; a null or empty prefix never matches, so with both missing
        // the page never closes by itself.
        final String payOkUrl = getIntent().getStringExtra("pay_ok_url");
        final String payFailUrl = getIntent().getStringExtra("pay_fail_url");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
                // This is a prefix match, so a success URL with a query appended, such as the ok
                // prefix plus "?order=1", still counts. Success is tested before failure.
                boolean ok = !TextUtils.isEmpty(payOkUrl) && url.startsWith(payOkUrl);
                // Returning false lets the WebView load URLs that match neither prefix.
                if (!ok && (TextUtils.isEmpty(payFailUrl) || !url.startsWith(payFailUrl))) {
                    return false;
                }
                JyLog.i("KKUUWebviewActivity pay result url=" + url);
                // The listener is read at navigation time, so one registered after the page opened
                // is still used. With no listener the result is only logged, but the page still
                // closes.
                if (listener == null) {
                    JyLog.e("KKUUWebviewActivity，未设置SDK支付监听器,无法回调支付结果");
                } else if (ok) {
                    listener.onPaySuccess(PayManagement.FUSION_PAY_TYPE_OBLELIO);
                } else {
                    listener.onPayFailed(PayManagement.FUSION_PAY_TYPE_OBLELIO, -1, "支付失败");
                }
                finish();
                return true;
            }
        });
        setContentView(webView);
        webView.loadUrl(HttpRequestUtil.url(getIntent().getStringExtra("fs_order_url")));
    }
}
