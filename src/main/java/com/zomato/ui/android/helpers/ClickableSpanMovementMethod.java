/*
 * Movement method that lets a TextView react to ClickableSpans without letting the user select
 * text freely. Touch down highlights the span under the finger by selecting its range, touch up
 * runs that span's onClick, and a touch outside every span clears the selection.
 */
package com.zomato.ui.android.helpers;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ClickableSpanMovementMethod extends BaseMovementMethod {
    public static ClickableSpanMovementMethod instance;

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // We don't want selected items.
        Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                // Touch points become layout coordinates by subtracting the total padding and
                // adding the scroll: an x of 120 with 20 start padding and no scroll gives 100.
                final int touchX = (int) motionEvent.getX() - widget.getTotalPaddingStart() + widget.getScrollX();
                final int touchY = (int) motionEvent.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(touchY), touchX);

                // Only the first span at the offset is used, and down and up look up spans
                // separately, so the click goes to whichever span lies under the point of release.
                final ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    } else {
                        Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
                    }
                    return true;
                } else {
                    Selection.removeSelection(spannable);
                }
                break;
        }
        return false;
    }
}
