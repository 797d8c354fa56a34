/*
 * Declares the abstract data-binding base for an action row: it keeps the button, separator and
 * text views handed in by a concrete binding, and a MenuThumbViewModel that a subclass assigns
 * through setViewModel and binds into those views.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuThumbViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class ActionButtonBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public MenuThumbViewModel viewModel;
  public final ZTextButton actionButton;
  public final NitroZSeparator separator;
  public final ZTextView actionText;
  
  public ActionButtonBinding(Object paramObject, View paramView, ZTextButton paramZTextButton, NitroZSeparator paramNitroZSeparator, ZTextView paramZTextView)
  {
    // The 1 passed to ViewDataBinding is its local field count, so a subclass can observe one
    // object, here the view model.
    super(paramObject, paramView, 1);
    this.actionButton = paramZTextButton;
    this.separator = paramNitroZSeparator;
    this.actionText = paramZTextView;
  }
  
  public abstract void setViewModel(MenuThumbViewModel paramMenuThumbViewModel);
}
