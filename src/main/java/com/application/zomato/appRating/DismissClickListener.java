/*
 * Handles "not now" on the improvement step. It logs second-prompt analytics with the manager's
 * trigger and flags false, true, then dismisses without writing any preference.
 */
package com.application.zomato.appRating;

import android.view.View;

import com.library.zomato.ordering.utils.LocationAnalytics;

public final class DismissClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public DismissClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        LocationAnalytics.trackTwoStepRatingSecondPrompt(manager.trigger, false, true);
        AppRatingManager.dismissDialog(manager);
    }
}
