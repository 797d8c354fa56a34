package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;

/**
 * Click handler that swaps the no-data view back for the pager and header. On a posted runnable it
 * then jumps without animation to the stored position and asks the presenter to load that page.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final PhotoDetailsActivity activity;
    public final int position;

    public RetryClickListener(PhotoDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.views.noDataContainer.setVisibility(View.GONE);
        activity.views.viewPager.setVisibility(View.VISIBLE);
        activity.views.header.setVisibility(View.VISIBLE);
        // Posting runs the jump and load on a later main-thread pass, after this click handler has
        // returned.
        activity.views.viewPager.post(new Runnable() {
            @Override
            public void run() {
                activity.views.viewPager.setCurrentItem(position, false);
                activity.presenter.loadPage(position);
            }
        });
    }
}
