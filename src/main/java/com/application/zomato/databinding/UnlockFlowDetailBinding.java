/*
 * Data-binding base with no view fields, only the UnlockFlowActions object that the abstract
 * setViewModel binds.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowActions;

public abstract class UnlockFlowDetailBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public UnlockFlowActions mViewModel;
  
  public UnlockFlowDetailBinding(Object paramObject, View paramView)
  {
    // Reserves one observable local field in ViewDataBinding.
    super(paramObject, paramView, 1);
  }
  
  public abstract void setViewModel(UnlockFlowActions paramUnlockFlowActions);
}
