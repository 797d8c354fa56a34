package com.zomato.android.book.checkavailability.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of the special request dialog: closes it and shows the availability content again.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final ZBookCheckAvailabilityFragment fragment;
    public final Dialog dialog;

    public DismissClickListener(ZBookCheckAvailabilityFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        fragment.getScrollView().setVisibility(View.VISIBLE);
    }
}
