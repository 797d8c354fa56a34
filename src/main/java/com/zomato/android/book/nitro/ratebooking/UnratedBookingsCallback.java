/*
 * Result handler for the unrated-booking fetch started by BookingRepository2.loadBooking. A usable
 * reply stores the booking and its restaurant in the repository, clears loading and error, and
 * fills the views. Anything else is passed to onFailure, and onFailureImpl turns loading off and
 * shows the error, after which contactClickListener can reload.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Response;

public final class UnratedBookingsCallback extends BaseRetrofitCallback<UnratedBookingsResponse> {

    public final BookingRepository2 repository16;

    public UnratedBookingsCallback(BookingRepository2 repository) {
        repository16 = repository;
    }

    @Override
    public final void onFailureImpl(retrofit2.Call<UnratedBookingsResponse> call, Throwable t) {
        // After onDestroy listener8 is null, so a failure changes nothing on screen.
        BookingRepository2.RepositoryListener listener = repository16.listener8;
        if (listener != null) {
            RateBookingViewModel viewModel = ((RateBookingViewModel.ViewModelCallback) listener).viewModel;
            viewModel.isLoading = false;
            viewModel.notifyPropertyChanged(199);
            viewModel.showError = true;
            viewModel.notifyPropertyChanged(591);
        }
    }

    @Override
    public final void onResponseImpl(retrofit2.Call<UnratedBookingsResponse> call, Response<UnratedBookingsResponse> response) {

        // A non-2xx status, an empty body or missing booking details is handed to onFailure with
        // an empty Throwable.
        if (response.isSuccessful() && response.body() != null && response.body().getUnratedBookingDetails() != null) {
            // The booking is stored before any notification so that populateViews reads the new
            // booking and restaurant.
            repository16.bookingDetails = response.body().getUnratedBookingDetails();
            if (repository16.bookingDetails != null) {
                repository16.restaurant = repository16.bookingDetails.getRestaurant();
            }
            // After onDestroy the data is still stored, but no view updates happen.
            BookingRepository2.RepositoryListener listener = repository16.listener8;
            if (listener != null) {
                RateBookingViewModel viewModel = ((RateBookingViewModel.ViewModelCallback) listener).viewModel;
                viewModel.showError = false;
                viewModel.notifyPropertyChanged(591);
                viewModel.isLoading = false;
                viewModel.notifyPropertyChanged(199);
                RateBookingViewModel.populateViews(viewModel);
            }
        } else {
            onFailure(call, new Throwable());
        }
    }
}
