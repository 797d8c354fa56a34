/*
 * Binds a SavedStateAdapterHolder to a touch-intercepting RecyclerView and uses the holder only to
 * set the list's item animator. setData sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and reapplies the animator when either
 * bit is set.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.mvvm.data.SavedStateAdapterHolder;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public final class MvvmRecyclerBinding
  extends TouchRecyclerBinding
{
  /**
   * Starts with every bit set, so the first executeBindings does the full update.
   */
  public long mDirtyFlags = -1L;
  
  public MvvmRecyclerBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // The layout maps to one bound view: the recycler at index 0.
    super(paramDataBindingComponent, paramView, (ZTouchInterceptRecyclerView)ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RecyclerView.ItemAnimator localItemAnimator = null;
    SavedStateAdapterHolder localSavedStateAdapterHolder = this.mData;
    long dataDirty = l & 3L;
    if ((dataDirty != 0L) && (localSavedStateAdapterHolder != null)) {
      // A null holder leaves the animator null, which removes item animations from the list.
      localItemAnimator = localSavedStateAdapterHolder.createItemAnimator();
    }
    if (dataDirty != 0L) {
      this.recyclerView.setItemAnimator(localItemAnimator);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 759 is accepted and routed to setData; any other id returns false.
    if (759 == paramInt)
    {
      setData((SavedStateAdapterHolder)paramObject);
      return true;
    }
    return false;
  }

  @Override
  public final void setData(SavedStateAdapterHolder paramSavedStateAdapterHolder)
  {
    this.mData = paramSavedStateAdapterHolder;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(759);
    super.requestRebind();
  }
}
