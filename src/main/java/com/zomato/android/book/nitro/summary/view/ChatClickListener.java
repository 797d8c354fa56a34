/*
 * Handles the chat action the summary activity hands to its toolbar. It logs a tapped_chat event
 * for the current booking and then opens the chat deeplink that ChatHelper builds.
 */
package com.zomato.android.book.nitro.summary.view;

import android.view.View;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.ui.android.chat.ChatHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class ChatClickListener implements View.OnClickListener {
  public final NitroBookingSummaryActivity activity;

  public ChatClickListener(NitroBookingSummaryActivity nitroBookingSummaryActivity) {
    this.activity = nitroBookingSummaryActivity;
  }

  @Override
  public final void onClick(View view) {
      NitroBookingSummaryActivity nitroBookingSummaryActivity = this.activity;
      // The repository may not be loaded yet; each missing piece becomes an empty string in the
      // event instead of stopping the tap.
      BookingSummaryRepository bookingSummaryRepository =
        nitroBookingSummaryActivity.summaryViewModel.repository;
      RestaurantCompact restaurantCompact = null;
      BookingDetails bookingDetails = null;
      if (bookingSummaryRepository != null) {
          restaurantCompact = bookingSummaryRepository.restaurant;
      }
      if (bookingSummaryRepository != null) {
          bookingDetails = bookingSummaryRepository.bookingDetails;
      }
      CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
      builder.category = "tableRes";
      builder.eventName = "tapped_chat";
      builder.orderId = (bookingDetails != null) ? bookingDetails.getOrderId() : "";
      builder.resId = (restaurantCompact != null) ?
               String.valueOf(restaurantCompact.getId())
              : "";
      builder.provider = (bookingDetails != null) ?
              bookingDetails.getBookingProviderName()
          : "";
      builder.pageName = "booking_detail_page";
      builder.flowName = "modifyBooking";
    // The event is sent before navigation, so it is already logged if opening the deeplink then
    // fails.
    JumboLogger.logEvent(builder.build());
    AppIntentUtils.openDeepLink(nitroBookingSummaryActivity, ChatHelper.getChatDeeplink("tr"), null);
  }
}
