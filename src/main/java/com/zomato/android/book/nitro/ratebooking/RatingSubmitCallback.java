/*
 * Result handler for the rating submission. On any HTTP response, whatever its status, it hides
 * the keyboard and finishes the rate-booking activity; a network failure is ignored and the screen
 * stays open.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.app.Activity;

import com.zomato.android.book.models.ApiStatusResponse;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Response;

public final class RatingSubmitCallback extends BaseRetrofitCallback<ApiStatusResponse> {

    public final BookingRepository2 repository17;

    public RatingSubmitCallback(BookingRepository2 repository) {
        repository17 = repository;
    }

    @Override
    public final void onFailureImpl(retrofit2.Call<ApiStatusResponse> call, Throwable t) {
    }

    @Override
    public final void onResponseImpl(retrofit2.Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
        // After onDestroy listener8 is null, so a late response does nothing.
        BookingRepository2.RepositoryListener listener = repository17.listener8;
        if (listener != null) {
            RateBookingViewModel.RateBookingListener viewModelListener = ((RateBookingViewModel.ViewModelCallback) listener).listener;
            if (viewModelListener != null) {

                // The screen listener must be a RateBookingActivity for this cast to succeed.
                Activity activity = (RateBookingActivity) viewModelListener;
                KeyboardPaddingHelper.hideKeyboardForActivity(activity);
                activity.finish();
            }
        }
    }
}
