/*
 * Loads one booking's details over the network and passes them to a booking summary repository
 * reached through the listener. fetchBookingDetails signals that loading has started, builds a
 * request from the given id, the stored searchId, the saved user id and the locale parameters, and
 * enqueues it. On a usable response the restaurant is tagged with its booking provider, and the
 * details and restaurant are stored on the repository. The fetcher then signals success and starts
 * the repository's polling; any other outcome signals failure.
 */
package com.zomato.android.book.asyncs;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Restaurant;
import com.zomato.android.book.network.BookingApi;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.interfaces.Flagged;

import retrofit2.Call;
import retrofit2.Response;

public final class BookingDetailsFetcher {
  /**
   * May be null, in which case results are dropped silently; when set it must be a
   * BookingSummaryRepository.SummaryListener, because every callback casts it to reach the
   * repository.
   */
  public Flagged listener;
  
  /**
   * Holds the most recently enqueued call; each fetch overwrites it.
   */
  public Call<BookingDetails.ResponseContainer> myAPICall;
  
  /**
   * Sent with every request; it stays empty unless it is set before fetchBookingDetails runs.
   */
  public String searchId = "";
  
  public final void fetchBookingDetails(String paramString) {
    Flagged flagged = this.listener;
    if (flagged != null) {
      DataRepository.DataCallback callback = ((BookingSummaryRepository.SummaryListener) flagged).repository.callback;
      if (callback != null)
        callback.onLoadStarted(); 
    } 
    // The user id falls back to 0 when none has been saved.
    this.myAPICall = RetrofitHelper.createRetrofitService(BookingApi.class, "Zomato").getBookingInfo(paramString, this.searchId, String.valueOf(SharedPrefs.getInt("uid", 0)), NetworkUtils.getLocaleParams());
    this.myAPICall.enqueue(new BaseRetrofitCallback<BookingDetails.ResponseContainer>() {
          @Override
          public final void onFailureImpl(Call<BookingDetails.ResponseContainer> param1Call, Throwable param1Throwable) {
            Flagged flagged = BookingDetailsFetcher.this.listener;
            if (flagged != null) {
              DataRepository.DataCallback callback = ((BookingSummaryRepository.SummaryListener) flagged).repository.callback;
              // Failures are reported with an empty message.
              if (callback != null)
                callback.onLoadFailed(""); 
            } 
          }
          
          @Override
          public final void onResponseImpl(Call<BookingDetails.ResponseContainer> param1Call, Response<BookingDetails.ResponseContainer> param1Response) {
            if (param1Response.isSuccessful()) {
              BookingDetails.ResponseContainer body = param1Response.body();
              // A null body or missing details is treated like an HTTP error and falls through to
              // the failure call at the end.
              if (body != null && body.getBookingDetails() != null) {
                BookingDetails bookingDetails = body.getBookingDetails();
                Restaurant restaurant = bookingDetails.getRestaurant();
                if (restaurant != null) {
                  // With no provider the flags are left as received and the details are stored at
                  // once.
                  if (restaurant.getMezzoProvider() == null) {
                    Flagged flagged = BookingDetailsFetcher.this.listener;
                    if (flagged != null) {
                      BookingSummaryRepository repository = ((BookingSummaryRepository.SummaryListener) flagged).repository;
                      repository.bookingDetails = bookingDetails;
                      repository.restaurant = bookingDetails.getRestaurant();
                      DataRepository.DataCallback callback = repository.callback;
                      if (callback != null)
                        callback.onLoadSuccess(); 
                      repository.startPolling();
                    } 
                    return;
                  } 
                  String mezzoProvider = restaurant.getMezzoProvider();
                  // For example, "DIMMI" sets only dimmiRes to true, and "ZOMATO_BOOK" sets only
                  // zomatoBookRes to true, leaving dimmiRes as received. Any other value clears
                  // both flags.
                  if (!mezzoProvider.equals("ZOMATO_BOOK")) {
                    if (!mezzoProvider.equals("DIMMI")) {
                      restaurant.setZomatoBookRes(false);
                      restaurant.setDimmiRes(false);
                    } else {
                      restaurant.setDimmiRes(true);
                    } 
                  } else {
                    restaurant.setZomatoBookRes(true);
                  } 
                  bookingDetails.setRestaurant(restaurant);
                } 
                // Also reached when restaurant is null, so details without a restaurant still
                // count as a success.
                Flagged flagged = BookingDetailsFetcher.this.listener;
                if (flagged != null) {
                  BookingSummaryRepository repository = ((BookingSummaryRepository.SummaryListener) flagged).repository;
                  repository.bookingDetails = bookingDetails;
                  repository.restaurant = bookingDetails.getRestaurant();
                  DataRepository.DataCallback callback = repository.callback;
                  if (callback != null)
                    callback.onLoadSuccess(); 
                  // Polling starts only after the repository holds the new details and success has
                  // been signalled.
                  repository.startPolling();
                } 
                return;
              } 
            } 
            // Unsuccessful or empty responses are routed through the base callback's onFailure
            // with a new Throwable that carries no message.
            onFailure(param1Call, new Throwable());
          }
        });
  }
}
