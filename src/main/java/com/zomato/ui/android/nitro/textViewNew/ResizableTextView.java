package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

/**
 * Shrinks the text size so the whole text fits on one line within the view's width.
 */
public class ResizableTextView extends NitroTextView {

    public TextPaint paint;

    public ResizableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // paint is a separate TextPaint that copies the view's own paint, so the search changes
        // the size of the copy only.
        paint = new TextPaint();
        paint.set((Paint) getPaint());
    }

    public ResizableTextView(Context context) {
        super(context);
        paint = new TextPaint();
        paint.set((Paint) getPaint());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        fitTextSize(parentWidth, getText().toString());

        // The width is always the full size from the spec, whatever the mode, and the measured
        // height is kept.
        setMeasuredDimension(parentWidth, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes trigger a refit.
        if (w != oldw) {
            fitTextSize(w, getText().toString());
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        String newText = text.toString();
        // Before layout getWidth() is 0, so fitTextSize returns at once.
        fitTextSize(getWidth(), newText);
    }

    // Binary search for the largest text size that fits the available width.
    public final void fitTextSize(int boundedWidth, String newText) {

        if (boundedWidth <= 0) {
            return;
        }

        int targetWidth = boundedWidth - getPaddingStart() - getPaddingEnd();
        float high = ResourceHelper.getDimension(R.dimen.textview_pageheading);
        float minTextSize = ResourceHelper.getDimension(R.dimen.nitro_vertical_padding_2);

        float threshold = 0.5f; // How close we have to be

        paint.set((Paint) getPaint());
        // This bisects between nitro_vertical_padding_2 and textview_pageheading and stops within
        // 0.5px. A 48px range takes 7 steps, since 48 / 2^7 = 0.375.
        while ((high - minTextSize) > threshold) {
            float size = (high + minTextSize) / 2;
            paint.setTextSize(size);
            // An exact fit counts as too big.
            if (paint.measureText(newText) >= targetWidth) {
                high = size; // too big
            } else {
                minTextSize = size; // too small
            }
        }
        // Use the size that fits, reduced by the padding.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_padding_1));
    }
}
