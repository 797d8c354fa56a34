/*
 * Data-binding base wrapping one RatingSnippetItem view, with an UnlockItemHolder as the bound
 * variable supplied through the abstract setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockItemHolder;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public abstract class RatingSnippetBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public UnlockItemHolder mViewModel;
  public final RatingSnippetItem ratingItem;
  
  public RatingSnippetBinding(Object paramObject, View paramView, RatingSnippetItem paramRatingSnippetItem)
  {
    // Passes zero observable local fields to ViewDataBinding, so this base reserves no slots for
    // change listeners.
    super(paramObject, paramView, 0);
    this.ratingItem = paramRatingSnippetItem;
  }
  
  public abstract void setViewModel(UnlockItemHolder paramUnlockItemHolder);
}
