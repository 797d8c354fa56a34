/*
 * Opens the restaurant's menu screen in the dining flow when the summary page header is clicked.
 * It takes the restaurant from the view model's repository and acts only while the listener is
 * attached and CheckAvailabilityLauncher.components is set.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity.SummaryActivityCallbacks;
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact;

public final class MenuClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;

    public MenuClickListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.listener != null) {
            // restaurant must be non-null here. Its id and a StrippedRestaurantCompact built from
            // it become the res_id and Restaurant extras.
            int id = viewModel.repository.restaurant.getId();
            StrippedRestaurantCompact rc = new StrippedRestaurantCompact(viewModel.repository.restaurant);
            SummaryActivityCallbacks callbacks = (SummaryActivityCallbacks) viewModel.listener;
            if (CheckAvailabilityLauncher.components != null) {
                Activity activity = callbacks.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    // The intent is created with an empty bundle and the id. The same id is then
                    // also added as an extra, along with the trigger page "communicator".
                    Intent intent = ResMenuCartActivity.Companion.createIntent(activity, bundle, id, ResMenuInitModel.Flow.DINING, null);
                    intent.putExtra("res_id", id);
                    intent.putExtra("Restaurant", rc);
                    intent.putExtra("trigger_page", "communicator");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
