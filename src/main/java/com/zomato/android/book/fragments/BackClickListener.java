/*
 * Click handler that turns a tap into a back press on the fragment's host activity.
 */
package com.zomato.android.book.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SeatedBookFragment fragment;

    public BackClickListener(SeatedBookFragment seatedBookFragment) {
        this.fragment = seatedBookFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.fragment.hostActivity;
        // The host activity may be unset, in which case the click does nothing.
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
    }
}
