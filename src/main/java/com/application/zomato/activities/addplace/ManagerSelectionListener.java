/*
 * Reacts to the owner choice: value 0 clears managerSelected and hides the owner form, value 1
 * sets it and shows the form. Both cases rerun updateSubmitState, so the owner phone requirement
 * is applied or dropped at once.
 */
package com.application.zomato.activities.addplace;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import android.view.View;

import com.zomato.ui.android.buttonSet.ItemSelectionListener;

public final class ManagerSelectionListener implements ItemSelectionListener<ManagerOption> {
    public final AddPlaceActivity activity;

    public ManagerSelectionListener(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        ManagerOption item = (ManagerOption) checkedLabelItem;
        // Values other than 0 and 1 change nothing.
        if (item.value == 0) {
            activity.managerSelected = false;
            if (activity.ownerForm != null) {
                // The owner form and its container are null-checked, so even without them the flag
                // and button state still update.
                OwnerFormHolder ownerForm = activity.ownerForm;
                View view = ownerForm.containerView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
            activity.updateSubmitState();
        } else if (item.value == 1) {
            activity.managerSelected = true;
            if (activity.ownerForm != null) {
                OwnerFormHolder ownerForm = activity.ownerForm;
                View view = ownerForm.containerView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            activity.updateSubmitState();
        }
    }

    @Override
    public final void onItemUnchecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        // Unchecking takes no action; all state changes come from the option being checked.
        ManagerOption item = (ManagerOption) checkedLabelItem;

    }
}
