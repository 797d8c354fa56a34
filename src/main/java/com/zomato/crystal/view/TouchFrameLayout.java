/*
 * A FrameLayout that hands each touch event dispatched to it to an optional listener before normal
 * dispatch, so a drag over its children can be watched without taking the event from them.
 */
package com.zomato.crystal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchFrameLayout extends FrameLayout {

    public TouchListener listener;

    public interface TouchListener {
        void onDrag(MotionEvent motionEvent);
    }

    public TouchFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.onDrag(ev);
        }
        // Dispatch goes on whether or not a listener is set, so children still receive and may
        // consume the event.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDragListener(TouchListener listener) {
        this.listener = listener;
    }
}
