/*
 * Looks up the name, restaurant phone and location fields and the clickable location container
 * under the given root view.
 */
package com.application.zomato.activities.addplace;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public final class PlaceFormHolder {
    /**
     * AddPlaceActivity reads these both to decide whether submit is enabled and to build the
     * submitted values.
     */
    public ZEditTextFinal suggestNameEt, restPhoneEt, locationEt;
    public View locationContainer;

    public PlaceFormHolder(View view) {
        suggestNameEt = view.findViewById(R.id.suggest_name);
        restPhoneEt = view.findViewById(R.id.rest_phone);
        locationContainer = view.findViewById(R.id.location_container);
        locationEt = view.findViewById(R.id.location_et);
    }
}
