/*
 * Sends a click to AddBookingDetails.handleBookClick on the given form, the same action the
 * no-content listeners run.
 */
package com.zomato.android.book.activities;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final AddBookingDetails details;

    public CancelClickListener(AddBookingDetails addBookingDetails) {
        this.details = addBookingDetails;
    }

    @Override
    public final void onClick(View view) {
        AddBookingDetails.handleBookClick(this.details);
    }
}
