/*
 * Declares the binding for a RelativeLayout holding a RecyclerView and a Toolbar, with a
 * RecyclerOverlayCallbacks data variable whose setter a subclass implements.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;

public abstract class RecyclerToolbarBinding
  extends ViewDataBinding
{
  public RecyclerOverlayCallbacks mData;
  public final RecyclerView recyclerView;
  public final RelativeLayout rootLayout;
  public final Toolbar toolbar;
  
  public RecyclerToolbarBinding(Object paramBindingComponent, View paramView, RecyclerView paramRecyclerView, RelativeLayout paramRelativeLayout, Toolbar paramToolbar)
  {
    // One observable slot, which ToolbarOverlayBinding fills with the data object through
    // updateRegistration(0, ...).
    super(paramBindingComponent, paramView, 1);
    this.recyclerView = paramRecyclerView;
    this.rootLayout = paramRelativeLayout;
    this.toolbar = paramToolbar;
  }
  
  public abstract void setData(RecyclerOverlayCallbacks paramRecyclerOverlayCallbacks);
}
