/*
 * Handles the negative answer on the first step by turning the open dialog into the improvement
 * step. It swaps the title and both button labels. It rebinds the positive button to
 * FeedbackClickListener and the negative button to DismissClickListener. Nothing changes once the
 * context or the dialog is gone.
 */
package com.application.zomato.appRating;

import android.content.Context;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.LocationAnalytics;

public final class ImproveClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public ImproveClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {

        // The second argument false marks the negative answer; RateUsClickListener sends true.
        LocationAnalytics.trackTwoStepRatingFirstPrompt(manager.trigger, false);
        Context context = manager.getContext();

        // Each view is checked separately, so a null field skips only its own change.
        if (context != null && manager.dialog != null) {
            if (manager.titleView != null) {
                manager.titleView.setText(context.getResources().getString(R.string.base_app_rating_manager_improve_us));
            }
            if (manager.positiveButton != null) {
                manager.positiveButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_ok_sure));
                manager.positiveButton.setOnClickListener(new FeedbackClickListener(manager));
            }
            if (manager.negativeButton != null) {
                manager.negativeButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_now));
                manager.negativeButton.setOnClickListener(new DismissClickListener(manager));
            }
            // Shows the dialog again if it is not showing, including one that was closed but is
            // still held in the field.
            if (!manager.dialog.isShowing()) {
                manager.dialog.show();
            }
        }
    }
}
