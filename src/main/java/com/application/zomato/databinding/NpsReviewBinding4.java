/*
 * Abstract base binding that keeps a FrameLayout container and a RatingOptionViewModel. Subclasses
 * implement setViewModel, and the superclass constructor is told to track one observable field.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.RatingOptionViewModel;

public abstract class NpsReviewBinding4 extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public RatingOptionViewModel mViewModel;

    public abstract void setViewModel(RatingOptionViewModel ratingOptionViewModel);

    public NpsReviewBinding4(Object _bindingComponent, View _root, FrameLayout frameContainer) {
        super(_bindingComponent, _root, 1);
        this.frameContainer = frameContainer;
    }
}
