/*
 * RelativeLayout twin of MeasurableLinearLayout. After RelativeLayout places its children,
 * onLayout gives this view's own top and bottom, relative to its parent, to the callback if one is
 * set. Setting a new callback replaces the old one, and null stops the reports.
 */
package com.zomato.ui.android.customViewGroups;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MeasurableRelativeLayout extends RelativeLayout {

    public MeasurableLayoutCallBack callback;

    public MeasurableRelativeLayout(Context context) {
        super(context);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if(callback != null) {
            // Fires on every pass, so repeated passes with unchanged bounds report the same values
            // again.
            callback.onLayoutBounds(t, b);
        }
    }

    public void setMeasurableLayoutCallBack(MeasurableLayoutCallBack callback) {
        this.callback = callback;
    }
}
