/*
 * Click handler for the submit button that forwards every tap to the fragment's static
 * showSubmitButton method, passing the fragment it was built with.
 */
package com.zomato.android.book.fragments;

import android.view.View;

public final class SeatedBookActionClickListener implements View.OnClickListener {
    public final SeatedBookFragment fragment;

    public SeatedBookActionClickListener(SeatedBookFragment seatedBookFragment) {
        this.fragment = seatedBookFragment;
    }

    @Override
    public final void onClick(View view) {
        SeatedBookFragment.showSubmitButton(this.fragment);
    }
}
