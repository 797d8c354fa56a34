/*
 * Turns any click on the view it is attached to into the photo details activity's back press, so
 * that view acts as a back button.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final PhotoDetailsActivity activity;

    public BackClickListener(PhotoDetailsActivity photoDetailsActivity) {
        activity = photoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
