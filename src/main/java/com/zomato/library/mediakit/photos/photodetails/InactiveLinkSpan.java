/*
 * Draws a run of text as a bold, white link with no underline that ignores taps, so it matches the
 * other spans here but does nothing when tapped.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class InactiveLinkSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public InactiveLinkSpan(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Replaces ClickableSpan's default underline and link colour on the paint each time the span
     * is drawn.
     */
    @Override
    public final void updateDrawState(TextPaint paramTextPaint) {
        paramTextPaint.setUnderlineText(false);
        activity.getApplicationContext();
        paramTextPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        paramTextPaint.setColor(ResourceHelper.getColor(R.color.color_white));
    }
}
