/*
 * Opens an event's booking link when its clickable link text is tapped, passing the link from the
 * event's book-link data to the presenter's attached view.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.ZEvent;

public final class BookLinkClickListener
  implements View.OnClickListener
{
  public final ZEvent event;
  public final MerchantPostPresenter presenter;
  
  public BookLinkClickListener(MerchantPostPresenter paramMerchantPostPresenter, ZEvent paramZEvent)
  {
    presenter = paramMerchantPostPresenter;
    event = paramZEvent;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The tap is dropped when no view is attached; the event's book-link data must be non-null,
    // which populateItems checks before creating this listener.
    if ((MerchantPostPresenter.MerchantPostView)presenter.listener != null) {
      ((MerchantPostPresenter.MerchantPostView)presenter.listener).openBookLink(event.getBookLinkData().link);
    }
  }
}
