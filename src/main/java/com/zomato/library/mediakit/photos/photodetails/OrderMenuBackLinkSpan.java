/*
 * Styles text as a bold white link that goes back through the photo details activity when tapped,
 * but only in the order menu flow.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public final class OrderMenuBackLinkSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public OrderMenuBackLinkSpan(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Taps do nothing while the presenter is not ready, or when the source is anything other
        // than order_menu_page. The presenter only becomes ready after photos load or its stored
        // data passes the initialize checks.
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
