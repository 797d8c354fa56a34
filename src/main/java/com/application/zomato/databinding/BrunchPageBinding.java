/*
 * Data-binding base for a page that shows a title text between an included header binding and an
 * included footer binding, driven by a BuffetDetailsViewModel that the abstract setViewModel
 * supplies.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.brunchPage.BuffetDetailsViewModel;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class BrunchPageBinding
  extends ViewDataBinding
{
  public BuffetDetailsViewModel mViewModel;
  public final NitroTextView titleText;
  public final PageHeaderBinding2 headerView;
  public final NitroHeaderBinding footerView;
  
  public BrunchPageBinding(Object paramObject, View paramView, NitroTextView paramNitroTextView, PageHeaderBinding2 paramPageHeaderBinding2, NitroHeaderBinding paramNitroHeaderBinding)
  {
    // Reserves five observable local fields in ViewDataBinding. headerView and footerView hold
    // nested bindings, not plain views.
    super(paramObject, paramView, 5);
    this.titleText = paramNitroTextView;
    this.headerView = paramPageHeaderBinding2;
    this.footerView = paramNitroHeaderBinding;
  }
  
  public abstract void setViewModel(BuffetDetailsViewModel paramBuffetDetailsViewModel);
}
