/*
 * Shows short toasts about payment: prepare uses a fixed waiting message, and showTip shows any
 * text.
 */
package com.callaren.sdk.utils;

import android.app.Activity;

/**
 * 应用宝支付的提示
 */
public class PayPrepareUtil {

    public static void prepare(Activity activity) {
        showTip(activity, "正在准备支付，请稍候…");
    }

    public static void showTip(Activity activity, String tip) {
        ToastUtil.showRawMsg(activity, tip);
    }
}
