/*
 * Compound input view built in code: a horizontal row with an EditText and an initially hidden
 * button, above a red error line. Hint and input type come from the view's layout attributes.
 * Listeners receive this whole view rather than the inner EditText, and display(State) pushes
 * content, error text and focus into the widgets in one call.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 输入框：一行输入（android:hint、android:inputType 取自布局）+ 可选的获取验证码按钮，下面一行错误提示
 */
public class MrEditTextView extends LinearLayout {

    /**
     * Protected so subclasses can change input type or enablement after construction.
     */
    protected EditText mEt;
    private Button mBtn;
    private TextView mErrTv;
    private OnEtClickListener mOnEtClickListener;
    private OnEtFocusChangeListener mOnEtFocusChangeListener;

    public interface OnEtClickListener {
        void onEtClick(View view);
    }

    public interface OnEtFocusChangeListener {
        void onEtFocusChange(View view, boolean hasFocus);
    }

    /**
     * 显示状态：内容、错误提示（字符串资源名，"" 表示无错误）、是否获取焦点
     */
    public static class State {
        /**
         * Defaults to "", and setContent maps null to "", so display can always call length() on
         * it.
         */
        private String content = "";
        /**
         * Holds a string resource name, not display text; empty means no error.
         */
        private String errContent = "";
        private boolean hasFocus;

        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setErrContent(String errContent) {
            this.errContent = errContent;
        }

        public void setHasFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }
    }

    public MrEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // getText(0) and getInt(1, …) read these two attributes by their position in this array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        mEt = new EditText(context);
        mEt.setHint(a.getText(0));
        // Falls back to plain text when the layout sets no inputType.
        mEt.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        mEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (mOnEtFocusChangeListener != null) {
                // Passes this container, not the EditText, so a shared listener can tell which
                // field changed.
                mOnEtFocusChangeListener.onEtFocusChange(this, hasFocus);
            }
        });
        mBtn = new Button(context);
        mBtn.setText(ResourceUtil.getString(context, "r2_register_getcode"));
        mBtn.setVisibility(GONE);
        // The button is only visible while setOnEtClickListener has a non-null listener, so this
        // click always has one to call.
        mBtn.setOnClickListener(v -> mOnEtClickListener.onEtClick(this));
        LinearLayout row = new LinearLayout(context);
        // Zero width with weight 1 lets the EditText take whatever space the button leaves.
        row.addView(mEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mBtn);
        addView(row);
        mErrTv = new TextView(context);
        mErrTv.setTextColor(Color.RED);
        mErrTv.setVisibility(GONE);
        addView(mErrTv);
    }

    /**
     * 设置了监听的输入框才显示获取验证码按钮
     */
    public void setOnEtClickListener(OnEtClickListener listener) {
        mOnEtClickListener = listener;
        mBtn.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setOnEtFocusChangeListener(OnEtFocusChangeListener listener) {
        mOnEtFocusChangeListener = listener;
    }

    public String getInputText() {
        return mEt.getText().toString();
    }

    public void setInputText(String text) {
        mEt.setText(text);
    }

    public void setBtnEnabled(boolean enabled) {
        mBtn.setEnabled(enabled);
    }

    public void setBtnText(String text) {
        mBtn.setText(text);
    }

    public void display(State state) {
        // Skipping unchanged text keeps the user's cursor; replaced text puts the cursor at the
        // end.
        if (!getInputText().equals(state.content)) {
            mEt.setText(state.content);
            mEt.setSelection(state.content.length());
        }
        boolean noErr = TextUtils.isEmpty(state.errContent);
        // Resolved through ResourceUtil.getString, so errContent must be a resource name.
        mErrTv.setText(noErr ? "" : ResourceUtil.getString(getContext(), state.errContent));
        mErrTv.setVisibility(noErr ? GONE : VISIBLE);
        // Focus is only requested; a false hasFocus never clears it.
        if (state.hasFocus) {
            mEt.requestFocus();
        }
    }
}
