/*
 * Keeps the view model's chosen reasons and submit state in step with check and uncheck events
 * from an item selection listener. On each check it also sets the checkbox item's expanded state.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public final class ReasonCheckListener implements ItemSelectionListener<CheckLabelItem> {
    public final RateBookingViewModel viewModel;
    public final ResponseCheckboxItem ratingItem;
    public ReasonCheckListener(RateBookingViewModel viewModel, ResponseCheckboxItem ratingItem) {
        this.viewModel = viewModel;
        this.ratingItem = ratingItem;
    }

    @Override
    public void onItemChecked(ZCheckLabel.CheckLabelItem value) {
        RateBookingViewModel.addSelection(viewModel, ((CheckLabelItem) value).id, ((CheckLabelItem) value).getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
        // The item expands when its selected flag is false and collapses when it is true.
        // Unchecking leaves expansion as it was.
        ratingItem.setExpanded(!((CheckLabelItem) value).selected);
    }

    @Override
    public void onItemUnchecked(ZCheckLabel.CheckLabelItem value) {
        RateBookingViewModel.removeSelection(viewModel, ((CheckLabelItem) value).id, ((CheckLabelItem) value).getTitle());
        RateBookingViewModel.updateSubmitState(viewModel);
    }
}
