/*
 * After every edit of the watched text, re-checks whether the cancel form may be submitted by
 * passing the fragment's reasons to updateSubmitState. The before-change and on-change callbacks
 * do nothing.
 */
package com.zomato.android.book.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public final class CancelTextWatcher implements TextWatcher {
    public final CancelBookFragment cancelFragment;

    public CancelTextWatcher(CancelBookFragment cancelBookFragment) {
        this.cancelFragment = cancelBookFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CancelBookFragment cancelBookFragment = this.cancelFragment;
        cancelBookFragment.updateSubmitState(cancelBookFragment.reasons);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
