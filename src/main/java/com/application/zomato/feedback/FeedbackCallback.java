/*
 * Handles the server reply to a feedback submission made from FeedbackPage. A failed call or a
 * non-2xx reply shows the page's error state. A reply whose status is 1 thanks the user, logs an
 * "AppFeedbackSubmitted" event and closes the page, and any other status shows the error.
 */
package com.application.zomato.feedback;

import android.widget.Toast;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsResponse;

import retrofit2.Call;
import retrofit2.Response;

public final class FeedbackCallback extends BaseRetrofitCallback<PhotoAlbumsResponse> {
    public final FeedbackPage page;

    public FeedbackCallback(FeedbackPage page) {
        this.page = page;
    }

    @Override
    public void onFailureImpl(Call<PhotoAlbumsResponse> call, Throwable t) {
        page.showError();
        CrashReporter.logException(t);
    }

    @Override
    public void onResponseImpl(Call<PhotoAlbumsResponse> call, Response<PhotoAlbumsResponse> response) {
        if (!response.raw().isSuccessful()) {
            page.showError();
            return;
        }else {
            // A 2xx reply is expected to carry a body with a status; status 1 is the only value
            // treated as success.
            if (response.body().getResponse().getStatus().intValue() == 1) {
                Toast.makeText(page, ResourceHelper.getString(R.string.thank_you_for_feedback),Toast.LENGTH_SHORT).show();
                CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
                event.eventName = "AppFeedbackSubmitted";
                JumboLogger.logEvent(event.build());
                // goBack returns early if the page is already finishing or destroyed, because this
                // reply can arrive after the user has left.
                page.goBack(null);
            } else {
                page.showError();
            }
        }
    }
}
