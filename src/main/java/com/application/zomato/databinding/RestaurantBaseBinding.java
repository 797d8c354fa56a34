/*
 * Holds a title text, three rounded images and a container layout for a layout bound to a
 * RecommendedByViewModel. The concrete binding must implement setViewModel. The constructor hands
 * ViewDataBinding the root and a count of one observable field.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RecommendedByViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class RestaurantBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout containerLayout;
    public final RoundedImageView imageOne;
    public final RoundedImageView imageThree;
    public final RoundedImageView imageTwo;
    public RecommendedByViewModel mViewModel;
    public final NitroTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setViewModel(RecommendedByViewModel recommendedByViewModel);

    public RestaurantBaseBinding(Object obj, View view, NitroTextView nitroTextView, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3, ConstraintLayout constraintLayout) {
        // Passes 1 as the number of observable field slots ViewDataBinding may track for this
        // layout.
        super(obj, view, 1);
        this.titleText = nitroTextView;
        this.imageOne = roundedImageView;
        this.imageTwo = roundedImageView2;
        this.imageThree = roundedImageView3;
        this.containerLayout = constraintLayout;
    }
}
