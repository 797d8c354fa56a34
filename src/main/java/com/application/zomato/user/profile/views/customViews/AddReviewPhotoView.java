package com.application.zomato.user.profile.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Photo picker row of a review prompt (FeedRatingBinding's reviewPhotoView). The binding only
 * shows or hides it and hands it the view model's listener.
 */
public class AddReviewPhotoView extends FrameLayout {

    public PhotoEventListener eventListener;

    public AddReviewPhotoView(Context context) {
        super(context);
    }

    public AddReviewPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(PhotoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Photo events of the row; RatingItemViewModel keeps one with no callbacks.
     */
    public interface PhotoEventListener {
    }
}
