/*
 * Clickable text span that sends clicks to an optional View listener. It draws its text with a
 * chosen color and an optional underline.
 */
package com.zomato.ui.android.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColoredClickableSpan extends ClickableSpan {
    public final int color;
    public final View.OnClickListener listener;
    public final boolean underlined;

    public ColoredClickableSpan(int color, View.OnClickListener onClickListener, boolean underlined) {
        this.listener = onClickListener;
        this.underlined = underlined;
        this.color = color;
    }

    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        // A null listener leaves the span clickable but it does nothing when tapped.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public final void updateDrawState(TextPaint textPaint) {
        // The super call first applies the default link styling. The lines after it then override
        // the underline and, when set, the color.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(this.underlined);
        int linkColor = this.color;
        // A color of 0 keeps the paint's default link color
        if (linkColor != 0) {
            textPaint.setColor(linkColor);
        }
    }
}
