/*
 * Tells listeners which ObservableSourceType a review action came from and whether it STARTED or
 * FINISHED; the Review argument is not stored.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.Review;

public final class ReviewResponse {
    public ObservableSourceType source;
    public Type type;

    public enum Type {
        STARTED,
        FINISHED
    }

    public ReviewResponse(Review review, ObservableSourceType observableSourceType, Type type) {
        this.source = observableSourceType;
        this.type = type;
    }
}
