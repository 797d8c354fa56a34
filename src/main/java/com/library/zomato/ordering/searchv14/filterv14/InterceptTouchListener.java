/*
 * Touch listener whose mode, fixed at construction, decides how a view shares gestures with its
 * parent. Modes 0 and 1 behave identically: they ask the parent not to intercept from ACTION_DOWN
 * through ACTION_MOVE and lift that request on ACTION_UP. Every other mode consumes the event and
 * does nothing else.
 */
package com.library.zomato.ordering.searchv14.filterv14;

import android.view.MotionEvent;
import android.view.View;

public final class InterceptTouchListener implements View.OnTouchListener {
    public InterceptTouchListener(int mode) {
        this.mode = mode;
    }

    public final int mode;
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        boolean retValue = true;
        // Modes 0 and 1 keep the parent from intercepting touches while the gesture is in progress.
        switch (mode) {
            case 0: {
                int action = motionEvent.getAction();
                // Returning false on DOWN and MOVE leaves the event to the view's own
                // onTouchEvent, while UP is consumed after the parent is allowed to intercept
                // again.
                if (action == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return retValue;
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                // Any other action, such as ACTION_CANCEL, is consumed without clearing the
                // request; getAction() is compared unmasked, so multi-touch actions also land
                // here.
                return retValue;
            }
            case 1: {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return retValue;
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                return retValue;
            }
            // Modes 2 and 3 fall through to the final return and, like any unknown mode, consume
            // every event.
            case 2:
                break;
            case 3:
                break;
            default:
                return true;
        }
        return retValue;
    }
}
