/*
 * Holds the content layout of a rating page and the RatingPageViewModel that concrete subclasses
 * store through setViewModel, with room for one observable field.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.RatingPageViewModel;

public abstract class NpsReviewBinding extends ViewDataBinding {
    
    public RatingPageViewModel viewModel;
    
    public final LinearLayout contentLayout;
    
    public NpsReviewBinding(Object obj, View view, LinearLayout contentLayout) {
        super(obj, view, 1);
        this.contentLayout = contentLayout;
    }
    
    public abstract void setViewModel(RatingPageViewModel viewModel);
}
