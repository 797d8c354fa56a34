/*
 * Retry handler for image load failures that reruns presenter initialize with no arguments. That
 * only has an effect when the shared data is already initialized, in which case it revalidates the
 * data and rebuilds the pager.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    public final PhotoDetailsActivity activity;

    public ReloadClickListener(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.presenter.initialize(null);
    }
}
