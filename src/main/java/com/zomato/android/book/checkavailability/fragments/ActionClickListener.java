/*
 * Makes a click ask the fragment's callback listener to refresh. If no callbackListener is set
 * when the click arrives, the click does nothing.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public ActionClickListener(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read at click time, so a callback set or cleared after construction is
        // honoured.
        CheckAvailabilityFragment.FragmentCallback fragmentCallback = this.fragment.callbackListener;
        if (fragmentCallback != null) {
            fragmentCallback.onRefresh();
        }
    }
}
