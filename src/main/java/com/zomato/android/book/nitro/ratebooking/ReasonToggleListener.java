/*
 * Item-selection listener for the reason list. Like ReasonCheckboxListener, it keeps the
 * repository's id and title lists and the submit state in step with checks, but it sets the
 * response item's expansion on every check.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public final class ReasonToggleListener implements ItemSelectionListener<CheckLabelItem>  {

    public final RateBookingViewModel viewModel4;
    public final ResponseCheckboxItem responseItem;

    public ReasonToggleListener(RateBookingViewModel viewModel, ResponseCheckboxItem responseItem) {
        viewModel4 = viewModel;
        this.responseItem = responseItem;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem item) {
        CheckLabelItem checkLabelItem = (CheckLabelItem)item;
        RateBookingViewModel.addSelection(viewModel4, checkLabelItem.id, checkLabelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel4);
        // Checking a non-normal reason expands the item, and checking a normal one collapses it.
        responseItem.setExpanded(!checkLabelItem.selected);
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem item) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) item;
        RateBookingViewModel.removeSelection(viewModel4, checkLabelItem.id, checkLabelItem.getTitle());
        // Unchecking never changes the expansion state.
        RateBookingViewModel.updateSubmitState(viewModel4);
    }
}
