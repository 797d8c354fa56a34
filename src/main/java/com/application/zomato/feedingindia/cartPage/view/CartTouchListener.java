/*
 * Touch listener whose behaviour depends on a type code. Types 0 and 1 consume every event. Type 2
 * and any other value stop the parent from intercepting the gesture until the finger lifts.
 */
package com.application.zomato.feedingindia.cartPage.view;

import android.view.MotionEvent;
import android.view.View;

public final class CartTouchListener implements View.OnTouchListener {

    public final int type;

    public CartTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View ele1, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                // Type 2 returns false on down and move so the view's own touch handling still
                // sees them, and it releases the parent's hold only on up.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ele1.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        ele1.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    default:
                        return true;
                }
            default:
                ele1.getParent().requestDisallowInterceptTouchEvent(true);
                // The release comes after the disallow above, so on an up event the parent ends up
                // allowed to intercept again; every event still returns false.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    ele1.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
