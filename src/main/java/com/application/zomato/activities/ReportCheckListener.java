/*
 * Keeps the five error flags on a ReportError in step with its check labels. Each check or uncheck
 * sets or clears the flag that matches the label's view id, then makes the activity recompute
 * whether submit is enabled. ReportError creates one instance for each label.
 */
package com.application.zomato.activities;

import com.application.zomato.R;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public final class ReportCheckListener implements ZCheckLabel.CheckLabelListener {
    /**
     * Every flag change writes straight into this activity's public fields.
     */
    public final ReportError report;

    public ReportCheckListener(ReportError reportError) {
        this.report = reportError;
    }

    @Override
    public final void onUnchecked(ZCheckLabel checkLabel) {
        // An unknown id changes no flag, but the submit state is still recomputed.
        switch (checkLabel.getId()) {
            case R.id.address_check:
                this.report.hasAddressError = false;
                break;
            case R.id.closed_down_check:
                this.report.isOutletClosed = false;
                break;
            case R.id.menu_incorrect_check:
                this.report.hasMenuError = false;
                break;
            case R.id.others_check:
                this.report.hasOtherError = false;
                break;
            case R.id.phone_number_check:
                this.report.hasPhoneNumberError = false;
                break;
             default:
                 break;

        }
        // Recomputed after every change, so submit stays enabled while any one flag is set.
        ReportError.updateSubmitButton(report);
    }

    @Override
    public final void onChecked(ZCheckLabel checkLabel) {
        switch (checkLabel.getId()) {
            case R.id.address_check:
                this.report.hasAddressError = true;
                break;
            case R.id.closed_down_check:
                this.report.isOutletClosed = true;
                break;
            case R.id.menu_incorrect_check:
                this.report.hasMenuError = true;
                break;
            case R.id.others_check:
                this.report.hasOtherError = true;
                break;
            case R.id.phone_number_check:
                this.report.hasPhoneNumberError = true;
                break;
            default:
                break;
        }
        ReportError.updateSubmitButton(report);
    }

    @Override
    public final boolean onItemClick(ZCheckLabel checkLabel) {
        return true;
    }
}
