package com.zomato.ui.android.aerobar;

import androidx.viewpager.widget.ViewPager;

import com.zomato.commons.logging.CrashReporter;

import java.util.ArrayList;

/**
 * ViewPager listener that tracks page scrolling and auto-scroll state.
 * Drives impression recording on page selection, manages drag/idle auto-scroll resume.
 */
public final class AeroBarPageChangeListener2 implements ViewPager.OnPageChangeListener {

    public final AeroBarViewHolder2 viewHolder;

    public AeroBarPageChangeListener2(AeroBarViewHolder2 owner) {
        viewHolder = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Reads a copy of the manager's list and checks bounds on that same copy. Positions
        // outside it record nothing. An IndexOutOfBoundsException is reported, not rethrown.
        try {
            ArrayList<AeroBarData> copy = AeroBarManager.INSTANCE.getDataCopy();

            if (position >= 0 && position < copy.size()) {
                AeroBarAnalytics.recordImpression(copy.get(position));
            }
        } catch (IndexOutOfBoundsException e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The latest position is stored on every call.
        AeroBarManager.INSTANCE.pendingCount = position;
        // The first time both offsets are exactly 0, the impression for index 0 is recorded.
        // Setting the flag stops this from repeating while it stays true.
        if (!viewHolder.autoScrollStopped && positionOffset == 0.0F && positionOffsetPixels == 0) {
            onPageSelected(0);
            viewHolder.autoScrollStopped = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // idle
            case 0:
                // State 0 re-enables auto transition. Until the manager is initialized, it reposts
                // autoScrollRunnable 3500 ms later. Removing it first keeps only one post pending
                // across repeated idle states.
                viewHolder.viewPager.isAutoTransitionEnabled = true;
                if (!AeroBarManager.INSTANCE.initialized) {
                    viewHolder.viewPager
                            .removeCallbacks(viewHolder.autoScrollRunnable);
                    viewHolder.viewPager.postDelayed(viewHolder.autoScrollRunnable, 3500L);
                }
                break;

            case 1:
                viewHolder.viewPager.isAutoTransitionEnabled = false;

                // After the first state 1, the manager counts as initialized, and idle never
                // reposts the runnable again.
                AeroBarManager.INSTANCE.initialized = true;
                break;

            default:
                viewHolder.viewPager.isAutoTransitionEnabled = false;
        }
    }
}
