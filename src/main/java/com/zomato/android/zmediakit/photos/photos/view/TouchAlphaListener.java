/*
 * Touch feedback that dims a view to 65% opacity on down and move events and restores full opacity
 * on up or cancel. It returns false, so the touch is not consumed here and still reaches the
 * view's own touch handling.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.MotionEvent;
import android.view.View;

public final class TouchAlphaListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                view.setAlpha(0.65f);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                view.setAlpha(1.0f);
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }
}
