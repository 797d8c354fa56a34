/*
 * Builds a pill-shaped text label in code: the constructors pad and centre a single ellipsized
 * line over one shared GradientDrawable, and the setters change the text, the text colour and that
 * drawable's fill.
 */
package com.zomato.ui.android.tags;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.zomato.R;

/**
 * A small rounded label: text on a coloured pill. Empty text hides it.
 */
public class Tag extends AppCompatTextView {

    /**
     * Kept for the view's whole life, so setTagColor recolours the background already in place; it
     * has no fill until setTagColor is first called.
     */
    private final GradientDrawable background = new GradientDrawable();

    public Tag(Context context) {
        this(context, null);
    }

    public Tag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Tag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padH = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini);
        int padV = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        background.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));
        setBackground(background);
    }

    public void setTagText(CharSequence text) {
        setText(text);
        // TextUtils.isEmpty treats null the same as empty text, so either one collapses the tag
        // with GONE, and any other text shows it again.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Background colour (a colour int). */
    public void setTagColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
