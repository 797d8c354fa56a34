/*
 * Handles the positive answer on the first step by turning the open dialog into the rate-us step.
 * It sets a new title and new labels. It binds the positive button to OpenStoreClickListener and
 * the negative button to NotNowClickListener. Nothing changes once the context or the dialog is
 * gone.
 */
package com.application.zomato.appRating;

import android.content.Context;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.LocationAnalytics;

public final class RateUsClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public RateUsClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {

        LocationAnalytics.trackTwoStepRatingFirstPrompt(manager.trigger, true);
        Context context = manager.getContext();

        // Each view is checked separately, so a null field skips only its own change.
        if (context != null && manager.dialog != null) {
            if (manager.titleView != null) {
                manager.titleView.setText(context.getResources().getString(R.string.base_app_rating_manager_rate_us));
            }
            if (manager.positiveButton != null) {
                manager.positiveButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_ok_sure));
                // Replaces the listener set in showRatingDialog, so the next tap goes to the store
                // instead of back to this step.
                manager.positiveButton.setOnClickListener(new OpenStoreClickListener(manager));
            }
            if (manager.negativeButton != null) {
                manager.negativeButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_now));
                manager.negativeButton.setOnClickListener(new NotNowClickListener(manager));
            }
            // Shows the dialog again if it is not showing, including one that was closed but is
            // still held in the field.
            if (!manager.dialog.isShowing()) {
                manager.dialog.show();
            }
        }
    }
}
