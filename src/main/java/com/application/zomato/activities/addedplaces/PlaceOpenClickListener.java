/*
 * Opens the dining menu screen of a tapped added place. The context comes from the place listener,
 * and the restaurant id and tracking extras are added to the intent.
 */
package com.application.zomato.activities.addedplaces;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;

public final class PlaceOpenClickListener implements View.OnClickListener {

    public final AddedPlacesActivity.PlaceListener listener;
    public final AddedPlace place;

    public PlaceOpenClickListener(AddedPlacesActivity.PlaceListener listener, AddedPlace place) {
        this.listener = listener;
        this.place = place;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when there is no listener or the place has no restaurant details.
        if (listener != null && place.getRestaurant() != null) {
            // The listener must be a DefaultPlaceListener; any other PlaceListener would fail this
            // cast with a ClassCastException.
            AddedPlacesActivity.DefaultPlaceListener defaultListener = (AddedPlacesActivity.DefaultPlaceListener) listener;
            Context context = defaultListener.context;
            Bundle bundle = new Bundle();
            int resId = place.getRestaurant().getId();
            Intent intent = ResMenuCartActivity.Companion.createIntent(context, bundle, resId,
                    ResMenuInitModel.Flow.DINING, null);
            // The restaurant id is also added as a boxed extra under res_id, alongside the id
            // passed to createIntent.
            intent.putExtra("res_id", Integer.valueOf(place.getRestaurant().getId()));
            intent.putExtra("Source", "");
            intent.putExtra("trigger_page", "added_places_screen");
            intent.putExtra("trigger_identifier", "added_restaurant_tapped");
            intent.putExtra("event_type", "button_tap");
            context.startActivity(intent);
        }
    }
}
