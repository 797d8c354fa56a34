/*
 * Clickable span that passes its stored string to ItemCallback.onItemSelected on each tap. Its
 * empty updateDrawState leaves the text without link styling.
 */
package com.zomato.ui.android.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zomato.zdatakit.interfaces.ItemCallback;

public final class TextSpanB extends ClickableSpan {
    public final ItemCallback callback;
    public final Object text;

    public TextSpanB(ItemCallback itemCallback, String text) {
        this.callback = itemCallback;
        this.text = text;
    }

    public final void onClick(View view) {
        // The callback must be non-null, or the click throws.
        this.callback.onItemSelected(this.text);
    }

    public final void updateDrawState(TextPaint textPaint) {
    }
}
