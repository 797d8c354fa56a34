/*
 * Data-binding base for a cart screen. It holds a recycler list, a progress bar, an empty-state
 * view, a cart button inside its frame, a divider, an included LayoutPgFailureBinding and a
 * content container, all fixed at construction. The GoldCartViewModel is supplied through the
 * abstract setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.android.zcommons.nocontentview.NoContentView;

public abstract class GoldCartBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public GoldCartViewModel mViewModel;
  public final View viewDivider;
  public final FrameLayout cartButtonLayout;
  public final NewCartButton cartButtonView;
  public final NoContentView noContentView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final LayoutPgFailureBinding mealErrorLayout;
  public final View contentContainer;
  
  /**
   * Parameter order matches field order. The last parameter keeps its plain name and is stored
   * under the same name, with no null checks on any argument.
   */
  public GoldCartBinding(Object paramObject, View paramView, View paramView1, FrameLayout paramFrameLayout, NewCartButton paramNewCartButton, NoContentView paramNoContentView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, LayoutPgFailureBinding paramLayoutPgFailureBinding, View contentContainer)
  {
    // Reserves two observable local fields in ViewDataBinding.
    super(paramObject, paramView, 2);
    this.viewDivider = paramView1;
    this.cartButtonLayout = paramFrameLayout;
    this.cartButtonView = paramNewCartButton;
    this.noContentView = paramNoContentView;
    this.progressBar = paramProgressBar;
    this.recyclerView = paramRecyclerView;
    this.mealErrorLayout = paramLayoutPgFailureBinding;
    this.contentContainer = contentContainer;
  }
  
  public abstract void setViewModel(GoldCartViewModel paramGoldCartViewModel);
}
