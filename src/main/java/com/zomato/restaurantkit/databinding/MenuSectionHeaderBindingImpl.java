/*
 * Binds a MenuSectionHeaderViewModel's headerData title onto one text view and hides that view
 * when the title is missing or empty. Setters and property events OR bits into dirtyFlags.
 * executeBindings takes and clears them, updating the text under mask 0xb and the visibility under
 * mask 0xd. In both masks, 0x8 comes from invalidateAll and 0x1 from a new view model.
 */
package com.zomato.restaurantkit.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class MenuSectionHeaderBindingImpl
  extends MenuSectionHeaderBinding
{
  public long dirtyFlags = -1L;
  
  public MenuSectionHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // The layout has one tagged view, at index 0, which is passed straight to the parent as
    // titleView.
    super(paramDataBindingComponent, paramView, (NitroTextView) ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, null, null)[0]);
    this.titleView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MenuSectionHeaderViewModel localViewModel = this.viewModel;
    String str = null;
    int i = 0;
    if ((l1 & 0xfL) != 0L) {
      // Text is null when the view model or its headerData is missing, which clears the view's
      // text.
      if ((l1 & 0xbL) != 0L && localViewModel != null && localViewModel.headerData != null) {
        str = localViewModel.headerData.getTitle();
      }
      long visibilityFlags = l1 & 0xdL;
      if (visibilityFlags != 0L) {
        MenuSectionHeaderData headerData;
        boolean hasTitle;
        // hasTitle is false for a null view model, null headerData, or a null or empty title; then
        // visibility becomes 8, otherwise it stays 0. For example, a title such as Starters keeps
        // 0.
        if (localViewModel != null && (headerData = localViewModel.headerData) != null && !TextUtils.isEmpty(headerData.getTitle())) {
          hasTitle = true;
        } else {
          hasTitle = false;
        }
        if (visibilityFlags != 0L) {
          l1 |= hasTitle ? 32L : 16L;
        }
        // 8 is View.GONE
        if (!hasTitle) {
          i = 8;
        }
      }
    }
    if ((l1 & 0xbL) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, str);
    }
    if ((l1 & 0xdL) != 0L) {
      this.titleView.setVisibility(i);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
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
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  // Maps observable property ids of the view model to dirty bits.
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    MenuSectionHeaderViewModel changedViewModel = (MenuSectionHeaderViewModel) paramObject;
    // Id 705 sets 0x2 for the text, 763 sets 0x4 for visibility, and id 0 sets 0x1, which
    // refreshes both; any other id returns false.
    if (paramInt2 == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
      }
    } else if (paramInt2 == 705) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2L;
      }
    } else {
      if (paramInt2 != 763) {
        return false;
      }
      synchronized (this)
      {
        this.dirtyFlags |= 0x4L;
      }
    }
    return true;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    // This binding accepts variable id 759 rather than the 762 used by the card bindings.
    if (759 != paramInt) {
      return false;
    }
    setViewModel((MenuSectionHeaderViewModel)paramObject);
    return true;
  }
  
  @Override
  public final void setViewModel(MenuSectionHeaderViewModel paramMenuSectionHeaderViewModel)
  {
    // Registering as field 0 routes the view model's events to onFieldChange, and 0x1 rebinds both
    // the text and the visibility.
    updateRegistration(0, paramMenuSectionHeaderViewModel);
    this.viewModel = paramMenuSectionHeaderViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(759);
    super.requestRebind();
  }
}
