/*
 * Declares the binding for a layout whose bound view is a touch-intercepting RecyclerView, with a
 * SavedStateAdapterHolder data variable set through a subclass's setData.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.data.SavedStateAdapterHolder;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public abstract class TouchRecyclerBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public SavedStateAdapterHolder mData;
  public final ZTouchInterceptRecyclerView recyclerView;
  
  public TouchRecyclerBinding(Object paramBindingComponent, View paramView, ZTouchInterceptRecyclerView paramZTouchInterceptRecyclerView)
  {
    // With zero observable slots, updates come through setData rather than field-change callbacks.
    super(paramBindingComponent, paramView, 0);
    this.recyclerView = paramZTouchInterceptRecyclerView;
  }
  
  public abstract void setData(SavedStateAdapterHolder paramSavedStateAdapterHolder);
}
