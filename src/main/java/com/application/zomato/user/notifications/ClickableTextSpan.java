/*
 * A clickable span for the placeholder parts of a notification summary. It draws without the
 * underline a ClickableSpan gets by default, and a click on it does nothing.
 */
package com.application.zomato.user.notifications;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableTextSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {
        // Intentionally Left blank
    }
}
