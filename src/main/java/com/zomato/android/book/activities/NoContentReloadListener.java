package com.zomato.android.book.activities;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

/**
 * Reloads only when connected. Offline clicks do nothing and leave the view shown. bookingCount is
 * not reset, so loading resumes from the current offset.
 */
public final class NoContentReloadListener implements ClickListener {
    public final BookingHistoryActivity activity;
    public final NoContentView view;

    public NoContentReloadListener(BookingHistoryActivity bookingHistoryActivity, NoContentView noContentView) {
        this.activity = bookingHistoryActivity;
        this.view = noContentView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (NetworkUtils.isNetworkConnected(this.activity)) {
            this.activity.loadBookings();
            this.view.setVisibility(View.GONE);
        }
    }
}
