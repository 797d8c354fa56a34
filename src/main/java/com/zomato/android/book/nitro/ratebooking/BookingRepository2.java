/*
 * Holds the state of the rate-booking screen and makes its network calls. loadBooking takes the
 * booking from the launch Bundle or, if the Bundle has none, fetches it by order id, then drives
 * the view model through the ViewModelCallback listener. submitRating posts the chosen star
 * rating, reason ids and text, and logs a tracking event. RateBookingViewModel fills the reason
 * lists as the user checks items, and listener8 is cleared on destroy so network callbacks skip UI
 * work.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.models.RateRestaurantRequest;
import com.zomato.android.book.models.UnratedBookingDetails;
import com.zomato.android.book.network.BookingApi;
import com.zomato.android.book.nitro.ratebooking.network.UnratedBookingsApi;
import com.zomato.android.book.utils.BookingParams;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public final class BookingRepository2 extends DataRepository<DataRepository.ActionListener> {

    public Bundle arguments2;
    /**
     * Ids of checked reasons, kept free of duplicates by RateBookingViewModel.addSelection and
     * joined with commas on submit.
     */
    public ArrayList<Integer> ratingIds;
    /**
     * Titles of checked reasons; submitRating does not send these.
     */
    public ArrayList<String> feedbackTexts;
    public RestaurantCompact restaurant;
    public RepositoryListener listener8;
    public UnratedBookingDetails bookingDetails;
    public boolean showFirstPopup;
    /**
     * isMedio and orderId are only set from the Bundle when it has no booking details, and they
     * only feed the fetch.
     */
    public boolean isMedio;
    public int orderId;

    public BookingRepository2(Bundle args, RateBookingViewModel.ViewModelCallback viewModel) {
        super();
        arguments2 = args;
        listener8 = viewModel;
        ratingIds = new ArrayList<>();
        feedbackTexts = new ArrayList<>();
    }

    public final void submitRating(int rating, String feedback, boolean isNoShow) {
        if (bookingDetails != null && restaurant != null) {
            // Only a restaurant that supports Mezzo but not Medio counts as Mezzo; every other
            // combination, including neither flag, is sent as Medio.
            Boolean isMezzo = (restaurant.isMezzoSupport()
                    && !restaurant.isMedioSupport());
            boolean isMedio = (!isMezzo);
            StringBuilder ratingIdBuilder = new StringBuilder();

            // Joins the ids in list order, e.g. [3, 7, 12] becomes "3,7,12"; a null or empty list
            // gives "".
            if (!ListUtils.isNullOrEmpty(ratingIds)) {
                int i = 0;

                for (Integer ratingId : ratingIds) {
                    int id = ratingId;
                    if (i != 0) {
                        ratingIdBuilder.append(",");
                        ratingIdBuilder.append(id);
                    } else {
                        ratingIdBuilder.append(id);
                    }
                    ++i;
                }
            }

            String updatedFeedback = TextUtils.isEmpty(feedback) ? "" : feedback;
            RateRestaurantRequest request = new RateRestaurantRequest();
            request.setOrderId(bookingDetails.getOrderId());
            request.setMedioRestaurant(isMedio);
            request.setRating(String.valueOf(rating));
            request.setReasonId(ratingIdBuilder.toString());
            request.setReasonText(updatedFeedback);
            request.setNoShow(isNoShow);

            String mezzoString = isMedio ? "medio" : "zmezzo";
            String noShowString = isNoShow ? "1" : "0";
            // The call is asynchronous: RatingSubmitCallback closes the screen when any response
            // arrives, while the tracking event below is logged at once whatever the outcome.
            RetrofitHelper.createRetrofitService(BookingApi.class, "Zomato").rateBooking(mezzoString, request.getOrderId(), noShowString, request.getRating(), request.getReasonId(), request.getReasonText(), BookingParams.getSourceParams()).enqueue(new RatingSubmitCallback(this));
            String resId = String.valueOf(restaurant.getId());

            String orderId = bookingDetails.getOrderId();
            String reasonId = ratingIdBuilder.toString();
            String mezzo = isMedio ? "Medio" : "Mezzo";

            CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
            trackingEvent.category = "tableRes";
            trackingEvent.actionId = "book_rating_submit";
            trackingEvent.itemId = orderId;
            trackingEvent.actionText = resId;
            trackingEvent.actionType = reasonId;
            trackingEvent.interactionSource = mezzo;
            JumboLogger.logEventWithUrl(trackingEvent.build(), "");
        }
    }

    /**
     * Does nothing without a Bundle. It needs the view model's repository field to be set already,
     * because it reaches this same repository by reading the listener back.
     */
    public final void loadBooking() {
        if (arguments2 != null) {
            bookingDetails = (UnratedBookingDetails) arguments2.getSerializable("booking_details");
            showFirstPopup = arguments2.getBoolean("show_first_popup");

            if (bookingDetails != null) {
                restaurant = bookingDetails.getRestaurant();
            } else {
                orderId = arguments2.getInt("order_id");
                isMedio = arguments2.getBoolean("is_medio");
                // Without booking details, the popup flag is the inverse of "user_visited",
                // overriding the "show_first_popup" value read above.
                showFirstPopup = !arguments2.getBoolean("user_visited");
            }

            RepositoryListener listener = listener8;

            if (listener != null) {
                RateBookingViewModel viewModel = ((RateBookingViewModel.ViewModelCallback) listener).viewModel;
                BookingRepository2 repository = viewModel.repository;
                boolean hasBooking = (repository.bookingDetails != null);

                // A booking taken from the Bundle fills the views at once, with no network call.
                if (hasBooking) {
                    RateBookingViewModel.populateViews(viewModel);
                    return;
                }

                // Otherwise this hides any error, shows loading, and fetches the unrated booking
                // with the medio flag sent as 1 or 0. UnratedBookingsCallback then stores the
                // result and fills the views, or shows the error.
                RepositoryListener repositoryListener = repository.listener8;
                if (repositoryListener != null) {
                    RateBookingViewModel callbackViewModel = ((RateBookingViewModel.ViewModelCallback) repositoryListener).viewModel;
                    callbackViewModel.showError = false;
                    callbackViewModel.notifyPropertyChanged(591);
                    callbackViewModel.isLoading = true;
                    callbackViewModel.notifyPropertyChanged(199);
                }

                UnratedBookingsCallback callback = new UnratedBookingsCallback(repository);

                RetrofitHelper.createRetrofitService(UnratedBookingsApi.class,
                        "Zomato").
                        fetchUnrated(repository.orderId,
                                (repository.isMedio ? 1 : 0), NetworkUtils.getLocaleParams()).enqueue(callback);
            }
        }
    }

    /**
     * Empty marker; every user casts it to RateBookingViewModel.ViewModelCallback, so any other
     * implementation would throw ClassCastException.
     */
    public interface RepositoryListener {

    }
}
