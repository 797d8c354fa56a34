package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.imageViews.ZPhotoImageView;

/**
 * A zoomable menu page image that also knows whether the restaurant can be called from it and
 * whether that call button is currently shown (the pager hides it again after a while).
 */
public class ZMenuImageView extends ZPhotoImageView {

    private boolean callEnabled;
    private boolean callButtonShown;

    public ZMenuImageView(Context context) {
        super(context);
    }

    public ZMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMenuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
    }

    public void setCallButtonShown(boolean callButtonShown) {
        this.callButtonShown = callButtonShown;
        invalidate();
    }
}
