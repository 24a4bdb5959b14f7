/*
 * Downloads the JSON at the first URL argument on a background thread. Back on the main thread,
 * the parsed object is stored in DataCacheHandler. An I/O or JSON failure is only logged and
 * yields null, which leaves any previously cached info unchanged.
 */
package com.callaren.sdk.model.init;

import android.os.AsyncTask;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 下载游戏展示信息 res.txt（JSON，如退出弹框 exit_dialog），解析后缓存到 DataCacheHandler
 */
public class MrGameShowInfoModel extends AsyncTask<String, Void, JSONObject> {

    @Override
    protected JSONObject doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = HttpRequestUtil.open(urls[0]);
            return new JSONObject(new String(HttpRequestUtil.read(conn), "UTF-8"));
        } catch (IOException | JSONException e) {
            MrLogger.d("load game show info failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the return inside try, so the connection is always
                // disconnected.
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(JSONObject info) {
        if (info != null) {
            DataCacheHandler.setGameShowInfo(info);
        }
    }
}
