/*
 * Draws the dashed outline with a GradientDrawable built once in the constructor, so no layout
 * attributes are needed. The setters only pass text and the click listener through to the
 * TextView.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.zomato.R;

/**
 * A button drawn with a dashed outline around its title (used for codes the user can tap).
 */
public class ZDashedButton extends AppCompatTextView {

    public ZDashedButton(Context context) {
        this(context, null);
    }

    public ZDashedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZDashedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // The same sushi_spacing_base offset pads all four sides.
        int pad = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        setPadding(pad, pad, pad, pad);
        // Dash length is sushi_spacing_mini and each gap is half of it; with a 6 px dash the
        // stroke runs 6 px on, 3 px off.
        float dash = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_mini);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));
        // Stroke width is twice dimen_point_five, drawn in sushi_grey_500.
        outline.setStroke(getResources().getDimensionPixelSize(R.dimen.dimen_point_five) * 2,
                getResources().getColor(R.color.sushi_grey_500), dash, dash / 2);
        setBackground(outline);
        // Marked clickable up front so it takes press states even before setButtonListener is
        // called.
        setClickable(true);
    }

    public void setTitleText(CharSequence text) {
        setText(text);
    }

    public void setButtonListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
