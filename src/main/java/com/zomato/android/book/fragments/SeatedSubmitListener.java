/*
 * Handles the submit tap on the seated screen. Offline, it shows the translucent overlay, makes it
 * clickable and shows an indefinite Snackbar whose OK action leaves the screen. Online, it sends
 * the result through finishWithResult and then sends a back press to the host activity.
 */
package com.zomato.android.book.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.application.zomato.R;
import com.google.android.material.snackbar.Snackbar;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;

public final class SeatedSubmitListener implements View.OnClickListener {
    public final SeatedBookFragment seatedFragment;

    public SeatedSubmitListener(SeatedBookFragment seatedBookFragment) {
        this.seatedFragment = seatedBookFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkConnected(this.seatedFragment.hostActivity)) {
            this.seatedFragment.rootView.findViewById(R.id.translucent_view).setVisibility(View.VISIBLE);
            this.seatedFragment.rootView.findViewById(R.id.translucent_view).setClickable(true);
            SeatedBookFragment seatedBookFragment = this.seatedFragment;
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until its action is used.
            Snackbar snackbar = Snackbar.make(seatedBookFragment.rootView, ResourceHelper.getString(R.string.crystal_no_internet), -2);
            snackbar.setAction(ResourceHelper.getString(R.string.ok_caps), new SeatedBackListener(seatedBookFragment));
            snackbar.show();
            return;
        }
        this.seatedFragment.finishWithResult();
        ComponentActivity activity = this.seatedFragment.hostActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
