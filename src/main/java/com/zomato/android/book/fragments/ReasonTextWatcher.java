/*
 * Text watcher that, after each edit of the observed field, asks the fragment to re-evaluate
 * whether submit is allowed.
 */
package com.zomato.android.book.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class ReasonTextWatcher implements TextWatcher {
    public final SeatedBookFragment fragment;

    public ReasonTextWatcher(SeatedBookFragment seatedBookFragment) {
        this.fragment = seatedBookFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SeatedBookFragment seatedBookFragment = this.fragment;
        // Uses the fragment's reasons as they are at edit time, not when the watcher was created.
        seatedBookFragment.updateSubmitState(seatedBookFragment.reasons);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
