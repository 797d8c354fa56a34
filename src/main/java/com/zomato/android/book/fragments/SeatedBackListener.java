/*
 * Leaves the seated screen by sending a back press to the fragment's host activity, and does
 * nothing when that activity is not set. It serves as the offline Snackbar's action.
 */
package com.zomato.android.book.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class SeatedBackListener implements View.OnClickListener {
    public final SeatedBookFragment seatedFragment;

    public SeatedBackListener(SeatedBookFragment seatedBookFragment) {
        this.seatedFragment = seatedBookFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.seatedFragment.hostActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
