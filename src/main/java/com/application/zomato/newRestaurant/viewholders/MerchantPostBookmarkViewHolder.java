/*
 * Binds a merchant post bookmark item to a BookmarkViewModel through a data-binding layout; the
 * BindingViewHolder base does the binding work.
 */
package com.application.zomato.newRestaurant.viewholders;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class MerchantPostBookmarkViewHolder
  extends BindingViewHolder<MerchantPostAdapter.MerchantPostBookmarkItemData, BookmarkViewModel>
{
  /**
   * View type id zero, which must stay distinct from the other holder types the post adapter
   * builds.
   */
  public static final int VIEW_TYPE = 0;
  
  public MerchantPostBookmarkViewHolder(ViewDataBinding paramViewDataBinding, BookmarkViewModel paramBookmarkViewModel)
  {
    super(paramViewDataBinding, paramBookmarkViewModel);
  }
}
