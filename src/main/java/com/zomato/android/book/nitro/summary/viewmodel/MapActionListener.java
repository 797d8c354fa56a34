/*
 * Handles the map action on the booking summary address card by recording analytics for the tap
 * and opening directions to the restaurant. Nothing happens once onDestroy has cleared the view
 * model's listener. The booking details are read through the activity's own summary view model,
 * while the restaurant comes from the view model given here.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity.SummaryActivityCallbacks;
import com.application.zomato.restaurant.RestaurantDirectionsLauncher;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class MapActionListener implements BookingSummaryViewModel2.Listener {
    public final BookingSummaryViewModel viewModel;

    public MapActionListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void openMap() {
        if (viewModel.listener != null) {
            RestaurantCompact restaurant = viewModel.repository.restaurant;
            // The listener must also be a SummaryActivityCallbacks, since it is cast to reach the
            // activity.
            SummaryActivityCallbacks callbacks = (SummaryActivityCallbacks) viewModel.listener;
            BookingSummaryRepository repository = callbacks.getActivity().summaryViewModel.repository;
            BookingDetails bookingDetails;
            if (repository != null) {
                bookingDetails = repository.bookingDetails;
            } else {
                bookingDetails = null;
            }
            // Both events are logged only when booking details exist. They read
            // restaurant.getId(), so restaurant must be set in that case. The custom metric
            // carries the order id as label, the restaurant id as value and the provider name as
            // extra.
            if (bookingDetails != null) {
                JumboLogger.trackEvent("opened_map_page", "booking_detail_page", "map_view",
                        String.valueOf(restaurant.getId()), "button_tap");
                CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
                builder.category = "tableRes";
                builder.action = "gotoMap";
                builder.label = bookingDetails.getOrderId();
                builder.value = String.valueOf(restaurant.getId());
                builder.extra = bookingDetails.getBookingProviderName();
                builder.source = "book_maps";
                builder.eventName = "opened_map_page";
                JumboLogger.log(builder.build());
            }
            // Directions are launched only when CheckAvailabilityLauncher.components is set, using
            // the summary activity as the context.
            if (CheckAvailabilityLauncher.components != null) {
                NitroBookingSummaryActivity activity = callbacks.getActivity();
                if (restaurant != null) {
                    new RestaurantDirectionsLauncher(activity, restaurant).launchDirections();
                } else {
                    new RestaurantDirectionsLauncher(activity, restaurant).launchDirections();
                }
            }
        }
    }
}
