/*
 * Handles "not now" on the rate-us step: logs second-prompt analytics with the manager's trigger
 * and flags false, false, then dismisses the dialog.
 */
package com.application.zomato.appRating;

import android.view.View;

import com.library.zomato.ordering.utils.LocationAnalytics;

public final class NotNowClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public NotNowClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        LocationAnalytics.trackTwoStepRatingSecondPrompt(manager.trigger, false, false);
        AppRatingManager.dismissDialog(manager);
    }
}
