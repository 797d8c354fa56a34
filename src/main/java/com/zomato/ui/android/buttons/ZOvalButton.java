/*
 * Keeps a single GradientDrawable as its background and re-strokes it whenever the colour changes,
 * so the text and outline always share one colour. The constructor applies the red default through
 * the same setter.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.zomato.R;

/**
 * A pill-shaped outlined button: its text and outline take the custom colour (the theme red by
 * default).
 */
public class ZOvalButton extends AppCompatTextView {

    /**
     * Held as a field so setOvalButtonCustomColor restrokes this same drawable rather than
     * building a new one.
     */
    private final GradientDrawable outline = new GradientDrawable();
    private final int strokeWidth;

    public ZOvalButton(Context context) {
        this(context, null);
    }

    public ZOvalButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZOvalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padH = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        int padV = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini);
        setPadding(padH, padV, padH, padV);
        // Must be set before the setOvalButtonCustomColor call below, which reads it; called
        // earlier, the method would see the field's default of 0 and draw no outline.
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.dimen_point_five) * 2;
        // A radius far beyond half of any normal button height gives fully rounded, pill-shaped
        // ends.
        outline.setCornerRadius(1000f);
        setBackground(outline);
        setOvalButtonCustomColor(getResources().getColor(R.color.sushi_red_500));
        setClickable(true);
    }

    public void setOvalButtonText(CharSequence text) {
        setText(text);
    }

    public void setOvalButtonCustomColor(int color) {
        setTextColor(color);
        outline.setStroke(strokeWidth, color);
        // Set again after the stroke changes so the view picks up the updated drawable.
        setBackground(outline);
    }
}
