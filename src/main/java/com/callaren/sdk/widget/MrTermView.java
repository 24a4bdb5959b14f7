/*
 * Terms agreement row built in code: a checkbox, checked on creation, followed by a blue clickable
 * label. Both the checkbox change and the label click go to one optional OnClickTermListener,
 * which receives this view as the source.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callaren.sdk.utils.ResourceUtil;

/**
 * 用户协议：勾选框（默认勾选）+ 可点击的协议链接
 */
public class MrTermView extends LinearLayout {

    private CheckBox mCheckBox;
    private OnClickTermListener mListener;

    public interface OnClickTermListener {
        void onClickTerm(View v);

        void onChecked(View v, boolean isChecked);
    }

    public MrTermView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mCheckBox = new CheckBox(context);
        // Checked before the change listener is attached, so the initial state produces no
        // onChecked call.
        mCheckBox.setChecked(true);
        mCheckBox.setText(ResourceUtil.getString(context, "r2_term_text"));
        mCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (mListener != null) {
                // A null listener is allowed; changes are then ignored, and isChecked still
                // reports the state.
                mListener.onChecked(this, isChecked);
            }
        });
        addView(mCheckBox);
        TextView term = new TextView(context);
        term.setText(ResourceUtil.getString(context, "r2_term_clickable_text"));
        term.setTextColor(Color.BLUE);
        term.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickTerm(this);
            }
        });
        addView(term);
    }

    public void setOnClickTermListener(OnClickTermListener listener) {
        mListener = listener;
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }
}
