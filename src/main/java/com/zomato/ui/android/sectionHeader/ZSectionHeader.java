/*
 * Builds a horizontal row in code with equal base-spacing padding on all four sides and one
 * wrap-content ZTextView as its only child; setZSectionHeaderTitleText writes straight into that
 * text view.
 */
package com.zomato.ui.android.sectionHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A section title row.
 */
public class ZSectionHeader extends LinearLayout {

    private final ZTextView titleView;

    public ZSectionHeader(Context context) {
        this(context, null);
    }

    public ZSectionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZSectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int pad = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        setPadding(pad, pad, pad, pad);
        // Created in the constructor that every other constructor reaches, and the field is final,
        // so the setter never finds it null.
        titleView = new ZTextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZSectionHeaderTitleText(CharSequence text) {
        titleView.setText(text);
    }
}
