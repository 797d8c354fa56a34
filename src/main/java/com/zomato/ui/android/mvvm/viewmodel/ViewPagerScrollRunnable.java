/*
 * Runnable that moves a ViewPager by a relative offset from its current page, with or without
 * animation, when run; a pager without an adapter is left alone.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public final class ViewPagerScrollRunnable implements Runnable {
    public final int offset;
    public final boolean smoothScroll;
    public final ViewPager viewPager;

    public ViewPagerScrollRunnable(NoSwipeViewPager noSwipeViewPager, int offset, boolean smoothScroll) {
        this.viewPager = noSwipeViewPager;
        this.offset = offset;
        this.smoothScroll = smoothScroll;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.viewPager.getAdapter() != null) {
            // E.g. on page 2, offset 1 with four pages moves to page 3, while offset -3 gives -1
            // and nothing happens.
            int targetItem = this.viewPager.getCurrentItem() + this.offset;
            // Targets outside [0, getCount()) are ignored silently, as is an empty adapter.
            if (this.viewPager.getAdapter().getCount() > 0 && targetItem >= 0 && targetItem < this.viewPager.getAdapter().getCount()) {
                this.viewPager.setCurrentItem(targetItem, this.smoothScroll);
            }
        }
    }
}
