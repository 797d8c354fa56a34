/*
 * Declares a binding with one observable slot and a ReviewLoaderData view model, and can bind an
 * already inflated review_loader_item view.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderData;

public abstract class RecyclerViewModelBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public ReviewLoaderData mViewModel;
  
  public RecyclerViewModelBinding(Object paramBindingComponent, View paramView) {
    super(paramBindingComponent, paramView, 1);
  }
  
  public abstract void setViewModel(ReviewLoaderData paramReviewLoaderData);

  public static RecyclerViewModelBinding bind(View view) {
    // The cast holds only if that layout's binding class extends this one; DataBindingUtil's
    // default component is used.
    return (RecyclerViewModelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.review_loader_item);
  }
}
