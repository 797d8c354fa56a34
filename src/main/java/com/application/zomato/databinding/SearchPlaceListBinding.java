/*
 * Holds only a PredictedLocationViewModel field for a predicted-location row. The root view has no
 * typed children, and subclasses attach the model through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationViewModel;

public abstract class SearchPlaceListBinding extends ViewDataBinding {
    
    public static final int DEFAULT_ID = 0;
    
    public PredictedLocationViewModel viewModel;
    
    public SearchPlaceListBinding(Object obj, View view) {
        super(obj, view, 1);
    }
    
    public abstract void setViewModel(PredictedLocationViewModel viewModel);
}
