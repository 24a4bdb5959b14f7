/*
 * Same input row as MrEditTextView, but it forces a masked text input type, replacing any
 * android:inputType from the layout.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 密码输入框：输入内容隐藏显示，状态沿用 MrEditTextView.State
 */
public class MrEditPasswordView extends MrEditTextView {
    public MrEditPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
