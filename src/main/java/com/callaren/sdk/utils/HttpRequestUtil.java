/*
 * Sends form POST requests synchronously on the calling thread. open applies the address override
 * and timeouts, sendRequest writes the encoded body as UTF-8, and read collects the whole response
 * into memory.
 */
package com.callaren.sdk.utils;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步 HTTP 请求；设置了系统属性 mr.server 时，把地址的协议和主机换成它，路径与参数不变
 */
public class HttpRequestUtil {

    /**
     * Example: with mr.server set to a scheme and host S, and a url whose path and query are
     * /api/login?x=1, getFile yields /api/login?x=1, so the result is S followed by
     * /api/login?x=1. A malformed url raises MalformedURLException, an IOException, and is
     * returned unchanged.
     */
    public static String url(String url) {
        String server = System.getProperty("mr.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        try {
            return server + new URL(url).getFile();
        } catch (IOException e) {
            return url;
        }
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url(url)).openConnection();
        conn.setConnectTimeout(MrConstants.TIME_OUT);
        conn.setReadTimeout(MrConstants.TIME_OUT);
        return conn;
    }

    public static byte[] read(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks and stops once read returns zero or less. The stream is closed
            // even when reading fails.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            CloseUtil.close(in);
        }
    }

    /**
     * POST 表单，返回响应内容；失败时返回 null
     */
    public static String sendRequest(RequestData data) {
        HttpURLConnection conn = null;
        try {
            conn = open(data.getUrl());
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The form body is written and closed before the response is read.
            OutputStream out = conn.getOutputStream();
            out.write(data.encode().getBytes("UTF-8"));
            CloseUtil.close(out);
            // getInputStream throws IOException for statuses of 400 and above, so those responses
            // also end in the null return.
            return new String(read(conn), "UTF-8");
        } catch (IOException e) {
            MrLogger.log("request failed: " + data.getUrl() + " " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
