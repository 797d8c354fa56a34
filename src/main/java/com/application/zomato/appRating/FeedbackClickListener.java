/*
 * Handles agreeing to give feedback on the improvement step. It logs analytics, opens FeedbackPage
 * with the rating card as trigger page, and marks feedback as given. If the context is gone, only
 * the analytics call and the dismiss run.
 */
package com.application.zomato.appRating;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.application.zomato.feedback.FeedbackPage;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.zomato.commons.helpers.SharedPrefs;

public final class FeedbackClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public FeedbackClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        LocationAnalytics.trackTwoStepRatingSecondPrompt(manager.trigger, true, true);
        Context context = manager.getContext();
        if (context != null) {
            Intent intent = new Intent(context, FeedbackPage.class);
            intent.putExtra("trigger_page", AppRatingManager.CARD_APP_RATING);
            context.startActivity(intent);
            // Written only after startActivity returns without throwing.
            SharedPrefs.putBoolean(AppRatingManager.RATING_FEEDBACK_GIVEN, true);
        }
        // Runs in both branches, so the dialog is closed even when no page was opened.
        AppRatingManager.dismissDialog(manager);
    }
}
