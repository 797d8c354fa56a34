/*
 * Has no fields, and its constructor keeps none of the photo details, source, position or count it
 * receives.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class PhotoDetailsResponse {
    public PhotoDetailsResponse(ZPhotoDetails zPhotoDetails, ObservableSourceType observableSourceType, int position, int count) {
    }
}
