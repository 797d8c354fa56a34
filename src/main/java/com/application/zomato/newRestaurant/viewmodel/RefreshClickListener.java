/*
 * Retries loading by asking the presenter's repository to reload when the refresh view is tapped;
 * the repository must already exist when the tap arrives.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class RefreshClickListener
  implements ViewClickListener, com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
{
  public final MerchantPostPresenter presenter;
  
  public RefreshClickListener(MerchantPostPresenter paramMerchantPostPresenter)
  {
    presenter = paramMerchantPostPresenter;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    presenter.repository.reload();
  }
}
