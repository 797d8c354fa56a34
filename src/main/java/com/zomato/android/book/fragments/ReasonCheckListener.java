/*
 * Keeps the cancel fragment's list of selected reason ids in step with a group of check labels,
 * and shows or hides the free-text reason input when a label is checked. Checking adds the item's
 * id at most once and unchecking removes it. Both cases end by calling setReasonSelected with the
 * new state.
 */
package com.zomato.android.book.fragments;

import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;

public final class ReasonCheckListener implements ItemSelectionListener<CheckLabelItem> {
    public final CancelBookFragment cancelFragment;

    public ReasonCheckListener(CancelBookFragment cancelBookFragment) {
        this.cancelFragment = cancelBookFragment;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) checkedLabelItem;
        CancelBookFragment cancelBookFragment = this.cancelFragment;
        Integer reasonId = checkLabelItem.id;
        // The contains test keeps the same id from being listed twice. When the list is null the
        // id is not stored, but setReasonSelected still runs.
        if (cancelBookFragment.selectedReasonIds != null && !cancelBookFragment.selectedReasonIds.contains(reasonId)) {
            cancelBookFragment.selectedReasonIds.add(reasonId);
        }
        CancelBookFragment cancelBookFragment2 = this.cancelFragment;
        boolean isSelected = checkLabelItem.selected;
        // If the checked item reports selected, the input is hidden, its hint is blanked and its
        // text is cleared, so the reason_text sent on submit is empty. Otherwise the input is
        // shown with the placeholder as its hint.
        cancelBookFragment2.otherReasonInput.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        cancelBookFragment2.otherReasonInput.setHint(isSelected ? "" : cancelBookFragment2.otherPlaceholderText);
        if (isSelected) {
            cancelBookFragment2.otherReasonInput.setText("");
        }
        CancelBookFragment.setReasonSelected(this.cancelFragment, checkLabelItem.id, true);
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) checkedLabelItem;
        CancelBookFragment cancelBookFragment = this.cancelFragment;
        Integer reasonId = checkLabelItem.id;
        if (cancelBookFragment.selectedReasonIds != null) {
            // reasonId is a boxed Integer, so remove drops the first equal value rather than the
            // element at that index.
            cancelBookFragment.selectedReasonIds.remove(reasonId);
        }
        CancelBookFragment.setReasonSelected(this.cancelFragment, checkLabelItem.id, false);
    }
}
