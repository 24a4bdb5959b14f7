/*
 * Builds a title-less dialog that ignores touches outside it. It then hands itself and the layout
 * state to an MrAntiAddictionLayout and shows that layout. The context must be an Activity for the
 * cast.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.callaren.sdk.view.login.MrAntiAddictionLayout;

/**
 * 防沉迷 / 实名认证提示框（也会交给 DialogManager 排队，故不设置自己的 OnDismissListener）
 */
public class MrAntiAddictionDialog extends Dialog {

    public MrAntiAddictionDialog(Context context, MrAntiAddictionLayout.LayoutState layoutState) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        new MrAntiAddictionLayout((Activity) context, this, layoutState).show();
    }
}
