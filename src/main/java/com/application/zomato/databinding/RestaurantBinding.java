/*
 * Data-binding base for a layout whose only stored child is an included video controls binding,
 * with a ResEditorialReviewVideoViewModel bound through the abstract setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ResEditorialReviewVideoViewModel;
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding;

public abstract class RestaurantBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public ResEditorialReviewVideoViewModel mViewModel;
  public final VideoSelectiveControlsType1Binding headerView;
  /**
   * The same included controls binding as headerView, under the name the implementation uses.
   */
  public final VideoSelectiveControlsType1Binding controlsBinding;
  
  public RestaurantBinding(Object paramObject, View paramView, VideoSelectiveControlsType1Binding paramVideoSelectiveControlsType1Binding)
  {
    // Reserves four observable local fields in ViewDataBinding.
    super(paramObject, paramView, 4);
    // Stored without a null check; a null argument leaves both controls fields null together.
    this.headerView = paramVideoSelectiveControlsType1Binding;
    this.controlsBinding = paramVideoSelectiveControlsType1Binding;
  }
  
  public abstract void setViewModel(ResEditorialReviewVideoViewModel paramResEditorialReviewVideoViewModel);
}
