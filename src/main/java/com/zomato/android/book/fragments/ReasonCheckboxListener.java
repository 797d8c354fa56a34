/*
 * Keeps the cancel fragment's selected reason ids in step with a checkbox group. Checking adds the
 * item's id unless it is already present, and unchecking removes it. Each case then calls
 * setReasonSelected with the new state. Unlike the check-label listener, it leaves the free-text
 * reason input alone.
 */
package com.zomato.android.book.fragments;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

public final class ReasonCheckboxListener implements ZCheckboxGroup.CheckboxSelectionListener<CheckLabelItem> {
    public final CancelBookFragment cancelFragment;

    public ReasonCheckboxListener(CancelBookFragment cancelBookFragment) {
        this.cancelFragment = cancelBookFragment;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) checkedLabelItem;
        CancelBookFragment cancelBookFragment = this.cancelFragment;
        Integer num = checkLabelItem.id;
        if (cancelBookFragment.selectedReasonIds != null && !cancelBookFragment.selectedReasonIds.contains(num)) {
            cancelBookFragment.selectedReasonIds.add(num);
        }
        CancelBookFragment.setReasonSelected(this.cancelFragment, checkLabelItem.id, true);
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        CheckLabelItem checkLabelItem = (CheckLabelItem) checkedLabelItem;
        CancelBookFragment cancelBookFragment = this.cancelFragment;
        Integer num = checkLabelItem.id;
        if (cancelBookFragment.selectedReasonIds != null) {
            // num is an Integer, so remove drops the matching value, not an index. A null list
            // skips the removal, but setReasonSelected still runs.
            cancelBookFragment.selectedReasonIds.remove(num);
        }
        CancelBookFragment.setReasonSelected(this.cancelFragment, checkLabelItem.id, false);
    }
}
