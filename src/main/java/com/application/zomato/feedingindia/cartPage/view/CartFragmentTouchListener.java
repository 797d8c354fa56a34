/*
 * Consumes every touch event whatever its type code, so the view's own onTouchEvent never runs for
 * touches on the view it is set on.
 */
package com.application.zomato.feedingindia.cartPage.view;

import android.view.MotionEvent;
import android.view.View;

public final class CartFragmentTouchListener implements View.OnTouchListener {

    public final int type;

    public CartFragmentTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            default:
                return true;
            case 1:
                return true;
        }
    }
}
