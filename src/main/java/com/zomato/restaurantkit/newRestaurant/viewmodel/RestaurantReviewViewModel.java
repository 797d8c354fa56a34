package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.language.sideProfile.ClickAndResultHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData;
import com.zomato.ui.android.buttons.EnabledChangeListener;
import com.zomato.ui.android.mvvm.models.ReviewRvData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.Review;

import java.lang.ref.WeakReference;

/**
 * View model of a user review row (user_review_snippet): the user snippet with its follow button,
 * and the review text with its images, tagged users and full-post link. Every action goes to the
 * page's listener, which is held weakly.
 */
public class RestaurantReviewViewModel extends ViewModel implements ItemBindable<RestaurantReviewData>,
        EnabledChangeListener, ImageBindListener, ItemCallback {

    public final WeakReference<RestaurantActions> listenerRef;
    public ReviewRvData reviewData;
    public UserSnippetData userSnippetData;
    /** Opens the review (ClickAndResultHandler type 14). */
    public final ClickAndResultHandler reviewTextClickHandler = new ClickAndResultHandler(this, 14);
    /** Opens the review's external (blog) link. */
    public final ClickListener fullPostClickCallback = view -> {
        RestaurantActions listener = getListener();
        Review review = getReview();
        if (listener != null && review != null) {
            listener.openLink(review.getExternalUrl());
        }
    };

    public RestaurantReviewViewModel(RestaurantActions listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void setItem(RestaurantReviewData item) {
        Review review = item != null ? item.getReview() : null;
        this.reviewData = review != null ? new ReviewRvData(review) : null;
        this.userSnippetData = review != null ? UserSnippetData.get(review.getUser()) : null;
        notifyChange();
    }

    /** Follow button of the user snippet. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        RestaurantActions listener = getListener();
        Review review = getReview();
        if (listener != null && review != null) {
            listener.setUserFollowed(review.getUser(), enabled);
        }
    }

    /** A review image was tapped: the review is opened. */
    @Override
    public void bindImage(int position, RoundedImageView imageView) {
        RestaurantActions listener = getListener();
        Review review = getReview();
        if (listener != null && review != null) {
            listener.onReviewClicked(review);
        }
    }

    @Override
    public void onItemSelected(Object item) {
        // Nothing in the review text selects an item.
    }

    /** A tagged user in the review text was tapped; the value is the user's id. */
    @Override
    public void onPositionChanged(int position) {
        RestaurantActions listener = getListener();
        if (listener != null) {
            listener.onPosition(position);
        }
    }

    private RestaurantActions getListener() {
        return listenerRef.get();
    }

    private Review getReview() {
        return reviewData != null ? reviewData.getReview() : null;
    }
}
