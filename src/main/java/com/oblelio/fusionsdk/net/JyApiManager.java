/*
 * Sends a form-encoded pay request, built from the pay parameters, role info and fusion config, to
 * one fixed endpoint on a new thread for each call. The JSON reply is reduced to a result map; if
 * anything throws, the map holds a network-error result instead. The map is handed to the callback
 * on the main looper, so callers may touch the UI directly. The singleton keeps no state between
 * calls.
 */
package com.oblelio.fusionsdk.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.callaren.sdk.utils.HttpRequestUtil;
import com.oblelio.fusionsdk.entity.FsPayParams;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.inf.ApiPayRequestCallback;
import com.oblelio.fusionsdk.util.JyLog;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 融合支付 API：后台线程请求，结果在主线程回调
 */
public class JyApiManager {
    public static final String PAY_URL = "https://fusion.sdkvendor.example/api/pay";
    private static final JyApiManager INSTANCE = new JyApiManager();

    public static JyApiManager getInstance() {
        return INSTANCE;
    }

    public void callPayRequest(Activity activity, String fsBillNo, FsPayParams p, GameRoleInfo role, String prepayTokens, final ApiPayRequestCallback cb) {
        FusionConfigHelper config = FusionConfigHelper.getInstance();
        // Built on the calling thread before the worker starts, since the config reads go through
        // the stored activity. Entries alternate key and value, so kv[1] is always the bill
        // number.
        final String[] kv = {"fs_bill_no", fsBillNo, "goods_id", p.getGoodsId(), "goods_name", p.getGoodsName(),
                "pay_money", String.valueOf(p.getPayMoney()), "cp_ext", p.getCpExt(), "role_id", role.getRoleID(),
                "server_id", role.getServerID(), "sdk_name", config.getSdkName(),
                "platform_tag", config.getSdkParam("platform_tag"), "pay_tokens", prepayTokens};
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, Object> results = new HashMap<String, Object>();
                HttpURLConnection conn = null;
                try {
                    StringBuilder body = new StringBuilder();
                    // Joins the pairs as k=v with & between them and URL-encodes only the values,
                    // with null sent as empty. For example, goods_name "剑 A" becomes
                    // goods_name=%E5%89%91+A.
                    for (int i = 0; i < kv.length; i += 2) {
                        body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
                    }
                    conn = HttpRequestUtil.open(PAY_URL);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // Reads the whole reply as UTF-8 JSON; a body that is not JSON throws and
                    // lands in the catch.
                    JSONObject json = new JSONObject(new String(HttpRequestUtil.read(conn), "UTF-8"));
                    // A missing code becomes -1, the same code the failure path uses. A missing
                    // fs_bill_no falls back to the bill number that was sent.
                    results.put("code", json.optInt("code", -1));
                    results.put("msg", json.optString("msg"));
                    results.put("pay_type", json.optInt("pay_type"));
                    results.put("enc_type", json.optString("enc_type"));
                    results.put("fs_bill_no", json.optString("fs_bill_no", kv[1]));
                    // pay_args keeps whatever type the JSON holds, such as an object or a string,
                    // or null when absent.
                    results.put("pay_args", json.opt("pay_args"));
                } catch (Exception e) {
                    JyLog.e("callPayRequest exception=" + e.getMessage(), e);
                    results.put("code", -1);
                    results.put("msg", "网络异常，请检查网络再次尝试。");
                } finally {
                    // Disconnect runs on success and on failure alike.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // A fresh Handler on the main looper delivers exactly one callback per request. cb
                // must not be null, because it is only invoked here, on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onPayRequestCallback(results);
                    }
                });
            }
        }).start();
    }
}
