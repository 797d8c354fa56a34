package com.calvizo.calvizoCommonsKit.base.gms;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchInterceptFrameLayout extends FrameLayout {

    /**
     * Interface definition for a callback to be invoked when a touch event is
     * dispatched to this view. The callback will be invoked before the touch
     * event is given to the view.
     */
    public interface TouchEventListener {
        /**
         * Called when a touch event is dispatched to a view. This allows listeners to
         * get a chance to respond before the target view.
         *
         * @param event The MotionEvent object containing full information about
         *              the event.
         */
        void onDispatchTouch(MotionEvent event);
    }

    public TouchEventListener touchListener;

    public TouchInterceptFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees every event first but cannot consume it. The return value always comes
        // from super.
        if (touchListener != null)
            touchListener.onDispatchTouch(ev);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * This overloads View.setOnDragListener rather than overriding it, because the parameter type
     * differs. Passing null removes the listener.
     */
    public void setOnDragListener(TouchEventListener touchEventListener) {
        touchListener = touchEventListener;
    }
}
