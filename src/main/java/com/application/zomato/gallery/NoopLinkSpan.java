/*
 * Clickable span that does nothing when tapped but draws its text bold, white and without
 * underline, matching the styling of the other gallery link spans.
 */
package com.application.zomato.gallery;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class NoopLinkSpan extends ClickableSpan {
    public final ZGallery gallery;

    public NoopLinkSpan(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The superclass applies the link colour and underline first; the lines below override
        // both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        this.gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(this.gallery.getResources().getColor(R.color.color_white));
    }
}
