/*
 * Clickable span that reports items[0] to the ItemCallback as a position change. Its empty
 * updateDrawState leaves the text without link color or underline.
 */
package com.zomato.ui.android.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zomato.zdatakit.interfaces.ItemCallback;

public final class FirstItemSpanD extends ClickableSpan {
    public final ItemCallback callback;
    public final Integer[] items;

    public FirstItemSpanD(ItemCallback itemCallback, Integer[] numArr) {
        this.callback = itemCallback;
        this.items = numArr;
    }

    public final void onClick(View view) {
        // items must hold at least one element, and the callback must be non-null.
        this.callback.onPositionChanged(this.items[0]);
    }

    public final void updateDrawState(TextPaint textPaint) {
    }
}
