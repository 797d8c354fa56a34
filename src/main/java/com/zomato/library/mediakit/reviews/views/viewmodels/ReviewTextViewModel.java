/*
 * Holds the title, subtitle, body text and image URL for a review as a data-binding observable.
 */
package com.zomato.library.mediakit.reviews.views.viewmodels;

import androidx.databinding.BaseObservable;

public final class ReviewTextViewModel extends BaseObservable {
    public String titleText;
    public String subtitleText;
    public String bodyText;
    public String imageUrl;

    public ReviewTextViewModel(String titleText, String subtitleText, String bodyText, String imageUrl) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.imageUrl = imageUrl;
        // Notifies bound views once, after all four fields are set; later writes to these public
        // fields send no notification.
        notifyChange();
    }
}
