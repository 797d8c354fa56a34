/*
 * The span placed over the rating glyph part of a notification summary. Like ClickableTextSpan, it
 * draws without an underline and ignores clicks.
 */
package com.application.zomato.user.notifications;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class RatingSpan extends ClickableSpan {

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {
        // Intentionally left blank
    }
}
