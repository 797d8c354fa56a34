/*
 * Moves the pager straight to the saved position without a scroll animation and shows that photo's
 * details, so the pager and header agree.
 */
package com.zomato.library.mediakit.photos.photodetails;

public final class PhotoDetailsRunnable implements Runnable {

    public final PhotoDetailsActivity activity;

    public PhotoDetailsRunnable(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void run() {
        activity.views.viewPager.setCurrentItem(activity.presenter.data.position, false);
        activity.showPhotoDetails(activity.presenter.data.position);
    }
}
