/*
 * Holds a flexbox layout and an EmptyListViewModel field. Concrete subclasses bind the model
 * through setViewModel, and the base class may register one observable field.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.EmptyListViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {
    
    public static final int DEFAULT_ID = 0;
    
    public final FlexboxLayout flexboxLayout;
    
    public EmptyListViewModel viewModel;
    
    public FlexboxBinding(Object obj, View view, FlexboxLayout flexboxLayout) {
        super(obj, view, 1);
        this.flexboxLayout = flexboxLayout;
    }
    
    public abstract void setViewModel(EmptyListViewModel viewModel);
}
