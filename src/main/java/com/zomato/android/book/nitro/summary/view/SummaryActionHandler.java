/*
 * Holds the summary activity together with the dialog that BookingSummaryAdapter's row taps
 * dismiss before starting a modify or cancel flow on that activity.
 */
package com.zomato.android.book.nitro.summary.view;

import android.app.AlertDialog;

import com.zomato.android.book.nitro.summary.adapter.BookingSummaryAdapter;

public final class SummaryActionHandler implements BookingSummaryAdapter.SummaryActionListener {
  public final NitroBookingSummaryActivity activity;
  public final AlertDialog dialog;

  public SummaryActionHandler(NitroBookingSummaryActivity nitroBookingSummaryActivity, AlertDialog alertDialog) {
    this.activity = nitroBookingSummaryActivity;
    this.dialog = alertDialog;
  }
}
