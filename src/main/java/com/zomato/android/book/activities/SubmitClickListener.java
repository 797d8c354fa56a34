/*
 * Opens phone verification on AddBookingDetails for every click, without the validation or
 * verified-number checks that SaveClickListener applies.
 */
package com.zomato.android.book.activities;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final AddBookingDetails details;

    public SubmitClickListener(AddBookingDetails addBookingDetails) {
        this.details = addBookingDetails;
    }

    @Override
    public final void onClick(View view) {
        AddBookingDetails addBookingDetails = this.details;
        int i = AddBookingDetails.DEFAULT_VALUE;
        addBookingDetails.openPhoneVerification();
    }
}
