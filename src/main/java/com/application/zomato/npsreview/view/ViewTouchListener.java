package com.application.zomato.npsreview.view;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.R;

/**
 * Touch listener shared by several views; {@code kind} selects the behaviour.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;

    public ViewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event, so the view's own touch handling does not run.
        // Returning false lets it continue.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The first touch on an unfocused view moves focus to it, and the event still
                // passes through.
                if (view.hasFocus()) {
                    return false;
                }
                view.requestFocus();
                return false;
            case 2:
                // Keeps the parent from stealing touches on the input until the finger is lifted.
                if (view.getId() == R.id.et_final) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with 255 drops the pointer index bits. 1 is ACTION_UP, so
                    // interception is allowed again once the finger lifts.
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            case 3:
                return true;
            default:
                return true;
        }
    }
}
