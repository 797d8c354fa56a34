/*
 * LinearLayout that passes its own top and bottom edges to an optional MeasurableLayoutCallBack.
 * The callback sits in a public field set by setMeasurableLayoutCallBack, and while that field is
 * null nothing is reported.
 */
package com.zomato.ui.android.customViewGroups;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout which reports its top and bottom to a callback after every layout pass.
 */
public class MeasurableLinearLayout extends LinearLayout {

    public MeasurableLayoutCallBack callback;

    public MeasurableLinearLayout(Context context) {
        super(context);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned first, so the callback sees a finished layout.
        super.onLayout(changed, l, t, r, b);

        if(callback != null) {
            // t and b are in pixels relative to the parent, so the height is b minus t; for
            // example, t 100 and b 340 give 240. The callback runs even when changed is false.
            callback.onLayoutBounds(t, b);
        }
    }

    public void setMeasurableLayoutCallBack(MeasurableLayoutCallBack callback) {
        this.callback = callback;
    }
}
