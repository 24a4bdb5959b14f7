/*
 * Read-only variant of the input field: the inner EditText is disabled, and the content accessors
 * just delegate to the input text methods.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只读的内容显示（如已绑定的手机号），与输入框同样的外观和按钮
 */
public class MrTextView extends MrEditTextView {
    public MrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEt.setEnabled(false);
    }

    public void setContentText(String text) {
        setInputText(text);
    }

    public String getContentText() {
        return getInputText();
    }
}
