/*
 * Declares the views and bindable variables of a profile layout: an overlay, a swipe-refresh
 * container, tabs and a view pager, plus a header view model and two MutableLiveData values.
 * Subclasses implement the three setters, which store these variables.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

public abstract class ProfileOverlayBindingBase extends ViewDataBinding {
  public final NitroOverlay nitroOverlay;
  
  public final SwipeRefreshLayout swipeRefreshLayout;
  
  public final ZTabsLayout tabsLayout;
  
  public final NoSwipeViewPager viewPager;
  
  public UserHeaderViewModel viewModel;
  
  public androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData;
  
  public androidx.lifecycle.MutableLiveData<Boolean> toggleLiveData;
  
  public ProfileOverlayBindingBase(Object paramObject, View paramView, NitroOverlay paramNitroOverlay, SwipeRefreshLayout paramSwipeRefreshLayout, ZTabsLayout paramZTabsLayout, NoSwipeViewPager paramNoSwipeViewPager) {
    // 3 is the number of observable local fields the subclass may register for change callbacks.
    super(paramObject, paramView, 3);
    this.nitroOverlay = paramNitroOverlay;
    this.swipeRefreshLayout = paramSwipeRefreshLayout;
    this.tabsLayout = paramZTabsLayout;
    this.viewPager = paramNoSwipeViewPager;
  }
  
  /**
   * Implementations store the given LiveData in overlayData; toggleLiveData and viewModel follow
   * the same pattern.
   */
  public abstract void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> paramLiveData);
  
  public abstract void setToggleLiveData(androidx.lifecycle.MutableLiveData<Boolean> paramLiveData);
  
  public abstract void setViewModel(UserHeaderViewModel paramUserHeaderViewModel);
}
