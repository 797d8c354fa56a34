/*
 * Touch listener that claims every touch on the view it is attached to, so those events go no
 * further.
 */
package com.library.zomato.ordering.orderscheduling;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
