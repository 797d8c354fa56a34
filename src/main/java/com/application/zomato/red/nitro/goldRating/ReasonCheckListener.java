/*
 * Keeps the repository's selected reason lists in step with the reason checkboxes. Checking adds
 * the item's id and title if they are not already present; unchecking removes them; both then
 * refresh the view model's reasons visibility. Items built with selected false, which are the
 * reasons of type other, also expand or collapse the reason item.
 */
package com.application.zomato.red.nitro.goldRating;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public final class ReasonCheckListener implements ZCheckboxGroup.CheckboxSelectionListener<CheckLabelItem> {
    public final GoldRatingViewModel viewModel;

    public final ResponseCheckboxItem ratingItem;

    public ReasonCheckListener(GoldRatingViewModel viewModel, ResponseCheckboxItem ratingItem) {
        this.viewModel = viewModel;
        this.ratingItem = ratingItem;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem item = (CheckLabelItem) checkedLabelItem;
        Integer feedbackId = item.id;
        String feedbackTitle = (String) item.getTitle();

        GoldRatingRepository repository = viewModel.repository;

        // The contains checks keep each id and title at most once, so checking the same item twice
        // still leaves a single entry.
        if (repository.selectedReasonIds != null && !repository.selectedReasonIds.contains(feedbackId)) {
            repository.selectedReasonIds.add(feedbackId);
        }

        if (repository.selectedReasonTexts != null && !repository.selectedReasonTexts.contains(feedbackTitle)) {
            repository.selectedReasonTexts.add(feedbackTitle);
        }

        viewModel.refreshReasonsVisibility();

        if (!item.selected) {
            ratingItem.setExpanded(true);
        }
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem item = (CheckLabelItem) checkedLabelItem;
        Integer feedbackId = item.id;
        String feedbackTitle = (String) item.getTitle();

        GoldRatingRepository repository = viewModel.repository;

        if (!ListUtils.isNullOrEmpty(repository.selectedReasonIds)) {
            // remove receives an Integer object, so List.remove(Object) drops the matching id
            // rather than removing by index; for example, id 3 removes the value 3, not the fourth
            // entry.
            repository.selectedReasonIds.remove(feedbackId);
        }

        if (!ListUtils.isNullOrEmpty(repository.selectedReasonTexts)) {
            repository.selectedReasonTexts.remove(feedbackTitle);
        }

        viewModel.refreshReasonsVisibility();

        if (!item.selected) {
            ratingItem.setExpanded(false);
        }
    }

}
