/*
 * Makes a run of text look like a bold white link whose tap leaves the photo details screen when
 * that screen was opened from the order menu page.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class OrderMenuBackSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public OrderMenuBackSpan(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored until the presenter is ready, which happens once a load succeeds or
        // stored data validates, and they are also ignored for every other source value.
        if (activity.presenter.ready && activity.presenter.data.source.equals("order_menu_page")) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void updateDrawState(TextPaint paramTextPaint) {
        paramTextPaint.setUnderlineText(false);
        activity.getApplicationContext();
        paramTextPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        paramTextPaint.setColor(ResourceHelper.getColor(R.color.color_white));
    }
}
