/*
 * Click listener that setClickableSpans attaches to each phrase; it keeps only the view, and the
 * data string is not kept.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.view.View;

public final class SpanClickListener implements View.OnClickListener {

    public final NitroTextView view;

    public SpanClickListener(NitroTextView view, String data) {
        this.view = view;
    }

    @Override
    public final void onClick(View widget) {
        // No action on click
    }
}
