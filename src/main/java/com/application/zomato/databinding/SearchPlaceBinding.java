/*
 * Holds a secondary search field and the result list of a restaurant search screen, with the
 * RestaurantSearchViewModel that concrete subclasses set through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.chooserestaurant.RestaurantSearchViewModel;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;

public abstract class SearchPlaceBinding extends ViewDataBinding {
    
    public RestaurantSearchViewModel viewModel;
    
    public final SecondarySearchEditText searchEditText;
    
    public final RecyclerView recyclerView;
    
    public SearchPlaceBinding(Object obj, View view, SecondarySearchEditText searchEditText, RecyclerView recyclerView) {
        // Up to two observable fields can be registered here.
        super(obj, view, 2);
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(RestaurantSearchViewModel viewModel);
}
