/*
 * Parses the JSON reply once, in the constructor, into code, message, data object and sign, and
 * keeps the raw text. Subclasses read data through str and num. The field defaults stay in place
 * on any failure: empty or non-JSON input leaves code -1, an empty msg and an empty data object.
 * validateSign rebuilds the signature from data's simple fields with RequestData.sign.
 */
package com.callaren.sdk.entity.response;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MrLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 响应基类：{"code":0,"msg":"","data":{...},"sign":"..."}；无法解析时 code 为 -1
 */
public class ResponseData {
    protected int code = -1;
    protected String msg = "";
    protected JSONObject data = new JSONObject();
    private String sign = "";
    private final String rawResponse;

    public ResponseData(String json) {
        rawResponse = json;
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // A reply with no code field also gives -1, so it cannot be told apart from a failed
            // parse.
            code = obj.optInt(MrConstants._CODE, -1);
            msg = obj.optString(MrConstants._MESSAGE);
            sign = obj.optString(MrConstants._SIGN);
            // If data is missing or is not an object, for example an array, the empty object
            // stays, so str and num never work on null.
            JSONObject d = obj.optJSONObject(MrConstants._DATA);
            if (d != null) {
                data = d;
            }
        } catch (JSONException e) {
            // new JSONObject throws before any field is assigned, so every default stays as it
            // was.
            MrLogger.d("response is not json: " + json);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    protected String str(String key) {
        return data.optString(key);
    }

    protected int num(String key) {
        return data.optInt(key);
    }

    /**
     * data 中的简单字段按请求的签名方式计算，与服务端的 sign 比较
     */
    public boolean validateSign() {
        Map<String, String> fields = new TreeMap<>();
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = data.opt(key);
            // Skips nested objects and arrays. Other values, including numbers and booleans, are
            // signed as their string form, so 5 becomes "5".
            if (!(value instanceof JSONObject || value instanceof JSONArray)) {
                fields.put(key, String.valueOf(value));
            }
        }
        // An empty server sign always fails, even when data is empty.
        return !TextUtils.isEmpty(sign) && sign.equals(RequestData.sign(fields));
    }
}
