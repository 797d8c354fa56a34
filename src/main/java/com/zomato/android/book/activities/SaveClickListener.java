/*
 * Saves the AddBookingDetails contact form after validation and decides whether the phone number
 * must be verified first. Verification flag "0" with an unchanged number finishes at once.
 * Otherwise a changed or unverified number opens verification; for example, flag "1" with a
 * verified, unchanged number finishes.
 */
package com.zomato.android.book.activities;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final AddBookingDetails details;

    public SaveClickListener(AddBookingDetails addBookingDetails) {
        this.details = addBookingDetails;
    }

    @Override
    public final void onClick(View view) {
        AddBookingDetails addBookingDetails = this.details;
        int i = AddBookingDetails.DEFAULT_VALUE;
        // If validation fails, nothing else runs.
        if (addBookingDetails.validateForm()) {
            // True when the entered number differs from the known one
            boolean phoneChanged = !addBookingDetails.phoneInput.getText().equalsIgnoreCase(addBookingDetails.phone);
            if (addBookingDetails.phoneVerificationRequired.equals("0") && !phoneChanged) {
                addBookingDetails.finishWithContactResult();
            } else if (!addBookingDetails.isPhoneVerified || phoneChanged) {
                addBookingDetails.openPhoneVerification();
            } else {
                addBookingDetails.finishWithContactResult();
            }
        }
    }
}
