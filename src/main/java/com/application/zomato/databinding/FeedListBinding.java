/*
 * Binds the feed list fragment layout: it keeps the recycler view and view model, and its static
 * bind methods recover a typed binding from a view that is already inflated.
 */
package com.application.zomato.databinding;

import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;

public abstract class FeedListBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    
    public FeedListFragmentViewModel viewModel;
    
    public static final int DEFAULT_ID = 0;
    
    public FeedListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(FeedListFragmentViewModel viewModel);

    /**
     * Uses the app-wide default binding component from DataBindingUtil when the caller supplies
     * none.
     */
    public static FeedListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedListBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_feed_list with this binding type.
        return (FeedListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_feed_list);
    }
}
