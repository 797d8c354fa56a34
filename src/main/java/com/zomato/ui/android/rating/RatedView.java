/*
 * Builds a fixed-look rating badge in code: the constructors chain down to the three-argument one,
 * which centres the text, pads it and paints a rounded green block behind white text, and
 * setRating only replaces the text.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.zomato.R;

import java.util.Locale;

/**
 * Shows a rating value (one decimal) as white text on a small rounded block.
 */
public class RatedView extends AppCompatTextView {

    public RatedView(Context context) {
        this(context, null);
    }

    public RatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so a badge inflated from XML and one built in code look the
     * same; the text colour and background set below replace any given by attributes.
     */
    public RatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padH = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini);
        int padV = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico);
        setPadding(padH, padV, padH, padV);
        setTextColor(getResources().getColor(R.color.sushi_white));
        GradientDrawable block = new GradientDrawable();
        block.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));
        block.setColor(getResources().getColor(R.color.sushi_green_700));
        setBackground(block);
    }

    public void setRating(float rating) {
        // Locale.US keeps a dot as the decimal mark on any device locale, and %.1f rounds to one
        // place, so 3.96f shows as 4.0.
        setText(String.format(Locale.US, "%.1f", rating));
    }
}
