package com.zomato.ui.android.aerobar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the type-1 aerobar pager: any touch stops its auto transition for good
 * (manager initialized, timer removed). Returning false lets the pager still handle the event.
 */
public final class AeroBarTouchListener implements View.OnTouchListener {
    private final AeroBarViewHolder2 host;

    public AeroBarTouchListener(AeroBarViewHolder2 host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AeroBarManager.initialized = true;
        host.viewPager.hasStoppedAutoTransition = true;
        host.viewPager.removeCallbacks(host.autoScrollRunnable);
        return false;
    }
}
