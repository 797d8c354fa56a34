/*
 * Extends the AndroidX swipe-to-refresh layout so that once a gesture moves sideways past the
 * system touch slop, the layout declines to intercept it and child views keep it. ACTION_DOWN
 * records the start x and clears the flag, and later moves compare against that x. Before the slop
 * is crossed, the parent's own interception logic still applies.
 */
package com.zomato.ui.lib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public float initialX;

    public boolean horizontalDragDetected;

    /**
     * Scaled touch slop in pixels, read from ViewConfiguration in both constructors.
     */
    public int touchSlop;

    public SwipeRefreshLayout(final Context context){
        super(context);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public SwipeRefreshLayout(final Context context, final AttributeSet attributeSet){
        super(context, attributeSet);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public boolean onInterceptTouchEvent(final MotionEvent event){
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                horizontalDragDetected = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a sideways drag is seen, every later move of the same gesture is declined
                // until the next ACTION_DOWN resets the flag.
                if(horizontalDragDetected){
                    return false;
                }else{
                    final float x = Math.abs(event.getX() - initialX);
                    // Only horizontal distance counts. With slop 16, a move from x 100 to x 120
                    // gives 20, which marks the drag.
                    if(x > touchSlop){
                        horizontalDragDetected = true;
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // An IllegalArgumentException raised while handling the touch is swallowed.
            Math.round(event.getX());
            Math.round(event.getY());
            // When the parent throws IllegalArgumentException, the event is reported as consumed
            // by returning true.
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }
}
