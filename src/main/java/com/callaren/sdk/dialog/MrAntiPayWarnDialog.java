/*
 * Title-less dialog showing a server message, with one OK button that dismisses it.
 */
package com.callaren.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 充值提醒：显示服务端的提示信息
 */
public class MrAntiPayWarnDialog extends Dialog {

    public MrAntiPayWarnDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Layout and view ids are looked up by resource name at run time, so these names must
        // match the shipped resources.
        View root = ResourceUtil.inflate(context, ResourceUtil.getLayoutIdentifier(context, "mr_anti_pay_warn"));
        setContentView(root);
        ((TextView) ResourceUtil.findViewByName(root, "mr_ysdk_pay_warn_info_tv")).setText(msg);
        ResourceUtil.findViewByName(root, "ok_btn").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
