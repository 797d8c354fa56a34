/*
 * Handles the answer to one booking-status poll sent by BookingSummaryRepository.startPolling. A
 * usable response copies status, polling and flag fields from its first booking onto the
 * repository's own BookingDetails, notifies the repository listener and calls startPolling again.
 * That call schedules the next poll or stops the timer, depending on the continuePolling value
 * just copied. A network failure also calls startPolling, so polling keeps going on the previous
 * settings.
 */
package com.zomato.android.book.nitro.summary.repository;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import retrofit2.Call;
import retrofit2.Response;

public final class BookingHistoryCallback extends BaseRetrofitCallback<BookingHistoryResponse> {
  public final BookingSummaryRepository repository;

  public BookingHistoryCallback(BookingSummaryRepository bookingSummaryRepository) {
    this.repository = bookingSummaryRepository;
  }

      @Override
      public final void onFailureImpl(Call<BookingHistoryResponse> retrofitCall, Throwable throwable) {
    this.repository.startPolling();
  }

      @Override
      public final void onResponseImpl(Call<BookingHistoryResponse> retrofitCall,
                                       Response<BookingHistoryResponse> retrofitResponse) {
    BookingHistoryResponse bookingHistoryResponse;
    // An unsuccessful status or an empty body is passed to the base class's onFailure with a new
    // Throwable instead of being handled here.
    if (retrofitResponse.isSuccessful()
        && (bookingHistoryResponse = retrofitResponse.body()) != null) {

      // Only the first booking in the list is used.
      if (bookingHistoryResponse == null
          || bookingHistoryResponse.getBookings() == null
          || bookingHistoryResponse.getBookings().isEmpty()) {
        // An empty or missing booking list returns without calling startPolling, so this response
        // schedules no further poll.
        return;
      }
      BookingDetails bookingDetails = bookingHistoryResponse.getBookings().get(0);
      // The repository's details must already be set, or this throws; they are updated in place,
      // so every holder of that same object sees the new values.
      BookingDetails currentDetails = this.repository.bookingDetails;
      currentDetails.setStatus(bookingDetails.getStatus());
      currentDetails.setStatusColor(bookingDetails.getStatusColor());
      currentDetails.setStatusDescription(bookingDetails.getStatusDescription());
      currentDetails.setContinuePolling(bookingDetails.getContinuePolling());
      currentDetails.setPollingFrequency(bookingDetails.getPollingFrequency());
      currentDetails.setModifiable(bookingDetails.getModifiable());
      currentDetails.setModifiedFlag(bookingDetails.getModifiedFlag());
      currentDetails.setPastBookingFlag(bookingDetails.getPastBookingFlag());
      currentDetails.setCancellable(bookingDetails.getCancellable());
      currentDetails.setMessageFromRestaurant(bookingDetails.getMessageFromRestaurant());
      DataRepository.ActionListener actionListener = this.repository.listener;
      // The listener is told through onCancel once the fields are copied; with no listener the
      // update still stands and polling still continues.
      if (actionListener != null) {
        actionListener.onCancel();
      }
      this.repository.startPolling();
    } else {
      onFailure(retrofitCall, new Throwable());
    }
  }
}
