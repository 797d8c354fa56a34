/*
 * Declares an icon and a NitroTextView title, plus a GoldDisclaimerViewModel that a concrete
 * subclass receives through setViewModel. One observed-object slot is reserved for that model.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.GoldDisclaimerViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class UnlockFlowBinding2 extends ViewDataBinding {
  
  /**
   * Assigned 0 in the static block below. As a blank final set there, it is not a compile-time
   * constant, so other classes read it at run time instead of inlining it.
   */
  public static final int DEFAULT_VALUE;
  
  public GoldDisclaimerViewModel mViewModel;
  
  @NonNull
  public final IconFont iconView;
  
  @NonNull
  public final NitroTextView titleText;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public UnlockFlowBinding2(Object _bindingComponent, View _root, IconFont iconView,
      NitroTextView titleText) {
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.titleText = titleText;
  }
  
  /**
   * Accepts null, so subclasses must handle a disclaimer row with no model.
   */
  public abstract void setViewModel(@Nullable GoldDisclaimerViewModel viewModel);
}
