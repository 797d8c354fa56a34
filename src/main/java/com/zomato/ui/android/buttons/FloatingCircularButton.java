/*
 * Builds its two children in code rather than from a layout: a fixed-size round icon view on top
 * and a hidden label below, stacked vertically and centred. The setters reach each child directly,
 * so the label appears only once non-empty text is given.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A round icon button with an optional label below it. Clicks on the round button go to the
 * button click listener.
 */
public class FloatingCircularButton extends LinearLayout {

    private final ZIconFontTextView iconView;
    private final ZTextView textView;

    public FloatingCircularButton(Context context) {
        this(context, null);
    }

    public FloatingCircularButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingCircularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Twice sushi_spacing_loose, used as both width and height, so the oval background below
        // draws a true circle rather than an ellipse.
        int size = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_loose) * 2;
        iconView = new ZIconFontTextView(context);
        iconView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The white fill is fixed here; no setter changes the circle's colour.
        circle.setColor(getResources().getColor(R.color.sushi_white));
        iconView.setBackground(circle);
        addView(iconView, new LayoutParams(size, size));
        textView = new ZTextView(context);
        textView.setGravity(Gravity.CENTER);
        // Starts GONE so an unlabelled button takes only the circle's height until setButtonText
        // gives text.
        textView.setVisibility(View.GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        // Only the round icon takes the listener, so taps on the label or the layout's spare space
        // do not fire it.
        iconView.setOnClickListener(listener);
    }

    /** Icon-font code of the icon. */
    public void setButtonIcon(String icon) {
        iconView.setText(icon);
    }

    public void setButtonIconColor(int color) {
        // Colours the glyph only, not the white circle behind it.
        iconView.setTextColor(color);
    }

    /** The label below the button; empty hides it. */
    public void setButtonText(String text) {
        textView.setText(text);
        // TextUtils.isEmpty counts null and "" alike, so both hide the label and remove its space
        // from the layout.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
