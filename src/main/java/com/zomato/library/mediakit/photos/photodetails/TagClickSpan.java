package com.zomato.library.mediakit.photos.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

/**
 * Clickable span drawn bold in the white color resource with no underline. PhotoDetailsActivity
 * places it over the first occurrence of the restaurant name in type 2 captions when clicks are
 * enabled.
 */
public final class TagClickSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public TagClickSpan(PhotoDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding without calling super drops ClickableSpan's default underline and link color,
        // so only this styling shows.
        ds.setUnderlineText(false);
        activity.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(ResourceHelper.getColor(R.color.color_white));
    }
}
