/*
 * Base of every request. Subclasses add parameters in their constructors through put, and a sender
 * calls encode to get the request body. encode merges those parameters with common app and device
 * fields, signs the result with sign, and form-encodes the pairs in sorted key order. sign is
 * static and uses the app key saved by the most recent constructor. ResponseData.validateSign
 * reuses it, so checking a response depends on a request having been built first.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;
import android.os.Build;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.DeviceIdUtil;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求基类：保存地址与参数，发送时加入公共字段并签名
 */
public abstract class RequestData {
    /**
     * Static, so every constructor overwrites the key that sign uses for all requests and
     * responses.
     */
    private static String sAppKey = "";

    private final Context ctx;
    private final String url;
    /**
     * TreeMap keeps keys sorted, so the signed string and the body always list fields in the same
     * order.
     */
    private final Map<String, String> params = new TreeMap<>();

    public RequestData(Context ctx, String url) {
        this.ctx = ctx;
        this.url = url;
        sAppKey = MetadataHelper.getMrAppKey(ctx);
    }

    public Context getCtx() {
        return ctx;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null becomes "", so URLEncoder never receives null and the signed string never contains
     * "null".
     */
    protected void put(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    /**
     * 加入公共字段与签名，返回表单编码的请求体（在后台线程调用，此时 oaid 已缓存）
     */
    public String encode() {
        // Works on a copy, so each call starts from the subclass parameters alone. Without the
        // copy, a second call would keep the first call's time through putIfAbsent.
        Map<String, String> all = new TreeMap<>(params);
        // putIfAbsent lets a subclass override any common field by setting it first.
        all.putIfAbsent(MrConstants._GAME_ID, MetadataHelper.getMrGameId(ctx));
        all.putIfAbsent(MrConstants._PLATFORM, MetadataHelper.getMrPlatform(ctx));
        all.putIfAbsent(MrConstants._SDK_VERSION, MrConstants.SDK_VERSION);
        all.putIfAbsent(MrConstants._DEVICE_ID, DeviceIdUtil.getDeviceId(ctx));
        all.putIfAbsent(MrConstants._OAID, DataCacheHandler.getOaid());
        // Epoch seconds, found by integer division; for example, 5123 ms becomes "5".
        all.putIfAbsent(MrConstants._TIME, String.valueOf(System.currentTimeMillis() / 1000));
        all.putIfAbsent(MrConstants._OS, "android");
        all.putIfAbsent(MrConstants._OS_VERSION, Build.VERSION.RELEASE);
        all.putIfAbsent(MrConstants._PACKAGE_NAME, ctx.getPackageName());
        // Computed after every common field is in place. sign skips its own key, so the order of
        // these steps does not matter on a repeat call.
        all.put(MrConstants._SIGN, sign(all));
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : all.entrySet()) {
                // Puts '&' between pairs but not before the first.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * md5(按键名排序的 k=v& 串 + "key=" + appkey)，sign 字段本身不参与
     */
    public static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        // Copies into a TreeMap so that any map signs in key order. For example, {b=2, a=1} with
        // app key K gives the md5 of "a=1&b=2&key=K".
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!MrConstants._SIGN.equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return Md5Util.md5(sb.append("key=").append(sAppKey).toString());
    }
}
