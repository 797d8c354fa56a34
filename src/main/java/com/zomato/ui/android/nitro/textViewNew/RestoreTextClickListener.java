/*
 * Click listener that sets a stored CharSequence back on a NitroTextView; setTruncatedText uses it
 * by default to show the full text.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.view.View;

public final class RestoreTextClickListener implements View.OnClickListener {

    public final NitroTextView view;
    public final CharSequence text;

    public RestoreTextClickListener(NitroTextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        this.view.setText(text);
    }
}
