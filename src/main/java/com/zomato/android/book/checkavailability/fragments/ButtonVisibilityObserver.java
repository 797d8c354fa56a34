/*
 * Adjusts the next button's bottom margin when a boolean flag changes. True sets the margin to the
 * parent's item count plus the small-button dimension; false or null hands the job to the
 * fragment's updateBottomMargin.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.lib.utils.ItemCounter;

public final class ButtonVisibilityObserver implements Observer {
    public final CheckAvailabilityFragment fragment;

    public ButtonVisibilityObserver(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean isLoading = (Boolean) obj;
        if (isLoading == null) {
            this.fragment.updateBottomMargin();
        } else if (isLoading.booleanValue()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.fragment.nextButton.getLayoutParams();
            int buttonOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_small_width);
            ItemCounter itemCounter = this.fragment.getFromParent(ItemCounter.class);
            // With no ItemCounter found among the parents the count is 0; for example, a count of
            // 2 and an offset of 48 px give a margin of 50 px.
            layoutParams.bottomMargin = (itemCounter != null ? itemCounter.getItemCount() : 0) + buttonOffset;
            // The params are set again so the view picks up the new margin.
            this.fragment.nextButton.setLayoutParams(layoutParams);
        } else {
            this.fragment.updateBottomMargin();
        }
    }
}
