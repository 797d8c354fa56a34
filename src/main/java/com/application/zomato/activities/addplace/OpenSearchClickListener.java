/*
 * Opens the place search screen with the current location text and the last picked position, so
 * the search starts from the previous choice.
 */
package com.application.zomato.activities.addplace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.zomato.commons.ZLatLng;

/**
 * Linked to {@link com.application.zomato.activities.addplace.AddPlaceActivity}
 */
public final class OpenSearchClickListener implements View.OnClickListener {
    public final AddPlaceActivity activity;

    public OpenSearchClickListener(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZLatLng zLatLng = activity.selectedLatLng;
        String query = activity.infoForm.locationEt.getText();
        Intent intent = new Intent(activity, SearchPlaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", query);
        // The position is null until a first result has been picked.
        bundle.putParcelable("latlng", zLatLng);
        intent.putExtras(bundle);
        // Request code 1 is what AddPlaceActivity.onActivityResult handles to read the chosen
        // address and position.
        activity.startActivityForResult(intent, 1);
    }
}
