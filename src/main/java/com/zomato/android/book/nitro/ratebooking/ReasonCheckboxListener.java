/*
 * Checkbox-group listener for the reason list. Each check or uncheck mirrors the reason id and
 * title into the repository and recomputes the submit state. It also opens or closes the response
 * item for reasons whose selected flag is false.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public final class ReasonCheckboxListener implements ZCheckboxGroup.CheckboxSelectionListener<CheckLabelItem>  {

    public final RateBookingViewModel viewModel3;
    public final ResponseCheckboxItem responseItem;

    public ReasonCheckboxListener(RateBookingViewModel viewModel,
                                  ResponseCheckboxItem responseItem) {
        viewModel3 = viewModel;
        this.responseItem = responseItem;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem item) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) item;
        RateBookingViewModel.addSelection(viewModel3,
                checkLabelItem.id,
                 checkLabelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel3);

        // Here selected is the isReasonTypeNormal value copied in populateViews, not the check
        // state; checking a non-normal reason expands the item, while a normal one leaves it as
        // is.
        if (!checkLabelItem.selected) {
            responseItem.setExpanded(true);
        }
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem item) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) item;
        RateBookingViewModel.removeSelection(viewModel3,
                checkLabelItem.id,
                 checkLabelItem.getTitle());
        RateBookingViewModel.updateSubmitState(viewModel3);

        // Unchecking a non-normal reason collapses the item; unchecking a normal one leaves it
        // unchanged.
        if (!checkLabelItem.selected) {
            responseItem.setExpanded(false);
        }
    }
}
