/*
 * On OK, closes the booking error dialog and makes AddBookingDetails usable again by hiding its
 * dummy view and resetting the book button. The negative callback does nothing.
 */
package com.zomato.android.book.activities;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class ErrorDialogListener implements CustomDialog.DialogActionListener {
    public final BookingResultObserver observer;

    public ErrorDialogListener(BookingResultObserver bookingResultObserver) {
        this.observer = bookingResultObserver;
    }

    @Override
    public final void onNegativeClick(CustomDialog customDialog) {
    }

    @Override
    public final void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
        BookingResultObserver bookingResultObserver = this.observer;
        AddBookingDetails.setDummyViewVisible(bookingResultObserver.details, false);
        bookingResultObserver.details.resetBookButton();
    }
}
