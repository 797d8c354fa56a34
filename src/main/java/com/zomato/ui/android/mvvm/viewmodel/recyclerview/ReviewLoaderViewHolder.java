/*
 * Creates the view holder for the review loader row. create inflates the loader layout against the
 * recycler view without attaching it, binds the inflated view, sets the given loader data as the
 * binding's view model, and wraps the binding. The constructor hands the binding's current view
 * model to the superclass, so that model must already be set on the binding before construction,
 * as create does.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.RecyclerViewModelBinding;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

import unnamed.ViewBuilderUtils;

public final class ReviewLoaderViewHolder extends BindingViewHolder<Object, ReviewLoaderData> {
    public ReviewLoaderViewHolder(RecyclerViewModelBinding recyclerViewModelBinding) {
        super(recyclerViewModelBinding, recyclerViewModelBinding.mViewModel);
    }

    public static ReviewLoaderViewHolder create(RecyclerView recyclerView, ReviewLoaderData reviewLoaderData) {
        View inflateView = ViewBuilderUtils.inflateView(recyclerView, R.layout.review_loader_item, recyclerView, false);
        RecyclerViewModelBinding recyclerViewModelBinding = RecyclerViewModelBinding.bind(inflateView);
        recyclerViewModelBinding.setViewModel(reviewLoaderData);
        return new ReviewLoaderViewHolder(recyclerViewModelBinding);
    }
}
