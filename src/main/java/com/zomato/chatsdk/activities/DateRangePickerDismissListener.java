/*
 * Reports a DATE_RANGE_PICKER_CLOSED event to ChatEventTracker each time the dialog it is attached
 * to is dismissed, passing three null arguments and 30.
 */
package com.zomato.chatsdk.activities;

import android.content.DialogInterface;

import com.library.zomato.ordering.utils.ChatEventTracker;

public final class DateRangePickerDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NewTicketActivity.Companion companion = NewTicketActivity.Companion;
        ChatEventTracker.trackEvent("DATE_RANGE_PICKER_CLOSED",null,null,null,30);
    }
}
