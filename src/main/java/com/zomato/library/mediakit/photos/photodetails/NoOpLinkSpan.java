/*
 * Gives a piece of text the bold white look of a link while leaving its click handler empty, so
 * tapping it has no effect.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class NoOpLinkSpan extends ClickableSpan {

    public final PhotoDetailsActivity activity;

    public NoOpLinkSpan(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Replaces the underline and link colour that ClickableSpan would otherwise apply to this
     * span's paint.
     */
    @Override
    public final void updateDrawState(TextPaint paramTextPaint) {
        paramTextPaint.setUnderlineText(false);
        activity.getApplicationContext();
        paramTextPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        paramTextPaint.setColor(ResourceHelper.getColor(R.color.color_white));
    }
}
