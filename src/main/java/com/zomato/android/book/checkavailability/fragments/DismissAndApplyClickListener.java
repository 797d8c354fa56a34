package com.zomato.android.book.checkavailability.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the special request dialog: closes it, shows the availability content again and, when
 * the pick changed, remembers it and asks for the date slots again with the new mapping.
 */
public final class DismissAndApplyClickListener implements View.OnClickListener {
    public final ZBookCheckAvailabilityFragment fragment;
    public final int[] pickedIndex;
    public final Dialog dialog;
    public final boolean[] changed;

    public DismissAndApplyClickListener(ZBookCheckAvailabilityFragment fragment, int[] pickedIndex, Dialog dialog, boolean[] changed) {
        this.fragment = fragment;
        this.pickedIndex = pickedIndex;
        this.dialog = dialog;
        this.changed = changed;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        fragment.getScrollView().setVisibility(View.VISIBLE);
        if (changed[0]) {
            fragment.selectedSpecialRequestIndex = pickedIndex[0];
            fragment.requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
        }
    }
}
