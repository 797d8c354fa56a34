/*
 * Holds the booking state of the seated flow and makes its two network calls. fetchUnratedBookings
 * loads the UserSeated record for orderId and isMedio, stores it with its restaurant and order id,
 * toggles the view model's loading and error flags around the call, and on success asks the view
 * model to populate itself. submitFeedback builds the mark-seated request from that state and the
 * collected reasonIds, enqueues it without waiting, then shows a toast when needed and finishes
 * the activity. The view model is reached by casting listener to ViewModelListener, so any other
 * listener type would throw ClassCastException.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zomato.android.book.models.ApiStatusResponse;
import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.network.BookingApi;
import com.zomato.android.book.nitro.seatedflow.network.SeatedBookingApi;
import com.zomato.android.book.utils.BookingParams;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class SeatedFlowRepository extends DataRepository<DataRepository.ActionListener> {

    /**
     * Restaurant of the booking; it decides the source value in submitFeedback and the page title,
     * and is null until UserSeated is known.
     */
    public RestaurantCompact restaurant;

    /**
     * Seated data from the extras or from the fetch; null means populateView falls back to empty
     * strings everywhere.
     */
    public UserSeated userSeated;

    public RepositoryListener listener;
    public Bundle arguments;

    // Reasons for Feedback
    public ArrayList<Integer> reasonIds;

    // Booking Data
    public Integer orderId;
    /**
     * Sent to the fetch as 1 or 0; it is set from extras only when no UserSeated was passed in.
     */
    public boolean isMedio;

    /**
     * Takes a ViewModelListener to match the casts used throughout; reasonIds starts empty, so
     * submitFeedback sends an empty reason unless ids are added to it.
     */
    public SeatedFlowRepository(Bundle arguments, ViewModelListener listener) {
        super();

        this.arguments = arguments;
        this.listener = listener;
        this.reasonIds = new ArrayList<>();
    }

    public final void fetchUnratedBookings() {
        // Before the request, clear any earlier error and show loading; both flags are set again
        // in the callbacks.
        if (listener != null) {
            ((ViewModelListener) listener).viewModel.isError = false;
            ((ViewModelListener) listener).viewModel.notifyPropertyChanged(591);
            ((ViewModelListener) listener).viewModel.isLoading = true;
            ((ViewModelListener) listener).viewModel.notifyPropertyChanged(199);
        }

        SeatedBookingApi service = RetrofitHelper.createRetrofitService(SeatedBookingApi.class, "Zomato");
        // orderId is unboxed to int here, so it must be non-null; the view model sets it from
        // extras or from UserSeated before the first call.
        Call<UnratedBookingsResponse> call = service.fetchSeatedBookings(orderId, isMedio ? 1 : 0, NetworkUtils.getLocaleParams());
        call.enqueue(new BaseRetrofitCallback<UnratedBookingsResponse>() {
            @Override
            public final void onResponseImpl(Call<UnratedBookingsResponse> call, Response<UnratedBookingsResponse> response) {
                // Only a successful response whose body and UserSeated are both non-null counts as
                // success.
                if (response.isSuccessful()
                        && response.body() != null && response.body().getUserSeated() != null) {
                    userSeated = response.body().getUserSeated();

                    restaurant = userSeated.getRestaurant();
                    // orderId is replaced by the id in the response, which later goes to
                    // mark-seated and to the summary screen.
                    orderId = userSeated.getOrderId();

                    if (listener != null) {
                        ((ViewModelListener) listener).viewModel.isError = false;
                        ((ViewModelListener) listener).viewModel.notifyPropertyChanged(591);
                        ((ViewModelListener) listener).viewModel.isLoading = false;
                        ((ViewModelListener) listener).viewModel.notifyPropertyChanged(199);

                        // populateView reads the fields assigned just above, so it has to run
                        // after them.
                        SeatedFlowViewModel.populateView(((ViewModelListener) listener).viewModel);
                    }
                } else {
                    // An unusable response is passed to onFailure with a bare Throwable instead of
                    // populating the view.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public final void onFailureImpl(Call<UnratedBookingsResponse> call, Throwable t) {
                // Ends loading and shows the error state, from which RetryClickListener can fetch
                // again.
                if (listener != null) {
                    ((ViewModelListener) listener).viewModel.isLoading = false;
                    ((ViewModelListener) listener).viewModel.notifyPropertyChanged(199);
                    ((ViewModelListener) listener).viewModel.isError = true;
                    ((ViewModelListener) listener).viewModel.notifyPropertyChanged(591);
                }
            }
        });
    }

    /**
     * true sends isGoodExperience "false" and shows no toast; false sends "true" and shows the
     * seated message. The activity finishes right after enqueueing, whatever the request's
     * outcome.
     */
    public final void submitFeedback(boolean isSkipClicked) {
        // Without a restaurant the non-medio source value is sent.
        String source = restaurant != null && restaurant.isMedioSupport() ? "medio" : "zmezzo";
        String isGoodExperience = String.valueOf(!isSkipClicked);
        // uid comes from shared preferences and is 0 when absent.
        String uid = String.valueOf(SharedPrefs.getInt("uid", 0));
        String reason = "";
        // Joins reason ids with commas and turns a null id into an empty slot: [3, null, 7] gives
        // "3,,7". A null or empty list leaves reason as the empty string.
        if (!ListUtils.isNullOrEmpty(reasonIds)) {
            StringBuilder tempString = new StringBuilder();
            String appender = "";
            for (Integer reasonId : reasonIds) {
                tempString.append(appender).append(reasonId != null ? reasonId.toString() : "");
                appender = ",";
            }

            reason = tempString.toString();
        }

        BookingApi bookingService = RetrofitHelper.createRetrofitService(BookingApi.class, "Zomato");
        // orderId goes out as its decimal text, so 1234 is sent as "1234".
        Call<ApiStatusResponse> markSeatedRequest = bookingService.markSeated(source,
                String.valueOf(orderId),
                uid,
                reason,
                isGoodExperience,
                BookingParams.getSourceParams());

        // NoOpBookingCallback discards both outcomes, so the screen closes whether or not the
        // server accepted the feedback.
        markSeatedRequest.enqueue(new NoOpBookingCallback());

        if (listener != null) {
            String nonEmptyMessage = "";
            // Falls back to an empty message when the seated message is missing or empty.
            if (userSeated != null && !TextUtils.isEmpty(userSeated.getSeatedMessage())) {
                nonEmptyMessage = userSeated.getSeatedMessage();
            }
            SeatedFlowViewModel.SeatedFlowNavigator navigator = ((ViewModelListener) listener).viewModel.navigator;
            // Without a navigator, no toast is shown and the activity is not finished.
            if (navigator != null) {
                Activity activity = navigator.getActivity();
                if (!isSkipClicked) {
                    Toast.makeText(activity, nonEmptyMessage, Toast.LENGTH_SHORT).show();
                }
                // Finishes on both choices, ending the flow after a single submission.
                activity.finish();
            }
        }
    }

    /**
     * Declares no methods; the repository reaches its view model only by casting to
     * ViewModelListener.
     */
    public interface RepositoryListener {

    }
}
