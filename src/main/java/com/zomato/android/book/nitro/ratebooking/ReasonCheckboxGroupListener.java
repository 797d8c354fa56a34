/*
 * Does the same bookkeeping as ReasonCheckListener, but for a checkbox group. Each check or
 * uncheck adds or removes the reason id and title and then recomputes submit state.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public final class ReasonCheckboxGroupListener implements ZCheckboxGroup.CheckboxSelectionListener<CheckLabelItem> {
    public final RateBookingViewModel viewModel;
    public final ResponseCheckboxItem ratingItem;
    public ReasonCheckboxGroupListener(RateBookingViewModel viewModel, ResponseCheckboxItem ratingItem) {
        this.viewModel = viewModel;
        this.ratingItem = ratingItem;
    }

    @Override
    public void onItemChecked(ZCheckLabel.CheckLabelItem value) {
        RateBookingViewModel.addSelection(viewModel, ((CheckLabelItem) value).id,((CheckLabelItem) value).getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        // Expansion changes only for items whose selected flag is false: checking one expands the
        // checkbox item, and unchecking one collapses it even if other such items are still
        // checked. Items with selected set never change expansion.
        if(!(((CheckLabelItem) value).selected))
            ratingItem.setExpanded(true);
    }

    @Override
    public void onItemUnchecked(ZCheckLabel.CheckLabelItem value) {
        RateBookingViewModel.removeSelection(viewModel, ((CheckLabelItem) value).id,((CheckLabelItem) value).getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        if(!(((CheckLabelItem) value).selected))
            ratingItem.setExpanded(false);
    }
}
