/*
 * Plain LinearLayout container for payment method icons; it adds no behaviour and only declares
 * the OnIconClickListener callback type.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 支付方式图标
 */
public class MrPayIconView extends LinearLayout {

    public MrPayIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnIconClickListener {
        void onIconClick(View iconView);
    }
}
