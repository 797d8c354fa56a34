/*
 * Answers the confirmation dialog shown before a booking is modified. No only closes the dialog.
 * Yes closes it and, when the booking has a restaurant, opens CheckAvailabilityActivity in modify
 * mode with the restaurant and booking, then finishes the summary activity.
 */
package com.zomato.android.book.nitro.summary.view;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class ModifyDialogListener implements CustomDialog.DialogActionListener {
  public final SummaryActionHandler handler;
  public final BookingDetails details;
  public final RestaurantCompact restaurant;

  public ModifyDialogListener(
      SummaryActionHandler summaryActionHandler,
      RestaurantCompact restaurantCompact,
      BookingDetails bookingDetails) {
    this.handler = summaryActionHandler;
    this.restaurant = restaurantCompact;
    this.details = bookingDetails;
  }

  @Override
  public final void onNegativeClick(CustomDialog customDialog) {
    customDialog.dismiss();
  }

  @Override
  public final void onPositiveClick(CustomDialog customDialog) {
    customDialog.dismiss();
    BookingItemModelData data = new BookingItemModelData().init(this.restaurant);
    ComponentActivity activity = this.handler.activity;
    // The check is on the booking's own restaurant, not the restaurant field passed in; when it is
    // null no screen opens.
    if (this.details.getRestaurant() != null) {

      Intent intent = new Intent(activity, CheckAvailabilityActivity.class);
      intent.putExtra("res", data);
      intent.putExtra("source", "modify");
      intent.putExtra("booking_details", this.details);
      activity.startActivityForResult(intent, 3456);
    }
    // The summary finishes whether or not the availability screen was started.
    this.handler.activity.finish();
  }
}
