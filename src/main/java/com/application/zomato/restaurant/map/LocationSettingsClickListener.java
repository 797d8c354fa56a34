/*
 * Sends the user to the system location settings screen from a dialog button, starting the
 * settings activity through the map fragment and then dismissing the dialog.
 */
package com.application.zomato.restaurant.map;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MapFragment fragment;

    public LocationSettingsClickListener(MapFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        fragment.startActivity(settingsIntent);
        dialog.dismiss();

    }
}
