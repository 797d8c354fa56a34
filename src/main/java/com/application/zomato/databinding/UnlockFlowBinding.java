/*
 * Data-binding base with no view fields, only the UnlockHeaderViewModel that the abstract
 * setViewModel binds.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockHeaderViewModel;

public abstract class UnlockFlowBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public UnlockHeaderViewModel mViewModel;
  
  public UnlockFlowBinding(Object paramObject, View paramView)
  {
    // Reserves one observable local field in ViewDataBinding.
    super(paramObject, paramView, 1);
  }
  
  public abstract void setViewModel(UnlockHeaderViewModel paramUnlockHeaderViewModel);
}
