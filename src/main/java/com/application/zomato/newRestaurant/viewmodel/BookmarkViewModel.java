/*
 * Holds one bookmark item's state for binding and flips it when the bookmark icon is tapped.
 * setItem must supply the item before any tap, because the click handler reads and toggles its
 * isBookmarked flag. It then reports to the listener and calls notifyChange so bound views
 * refresh.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.animations.ScaleAnimationHelper;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BookmarkIcons;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class BookmarkViewModel
  extends RecyclerItemViewModel
  implements BookmarkIcons
{
  public View.OnClickListener bookmarkClickListener = new View.OnClickListener()
  {
    @Override
    public final void onClick(View paramAnonymousView)
    {
      BookmarkViewModel viewModel = BookmarkViewModel.this;
      // The bookmark state is only toggled locally for logged-in users
      if (AppNavigator.isLoggedIn())
      {
        new ScaleAnimationHelper(null).animatePress(paramAnonymousView);
        viewModel.bookmarkData.isBookmarked ^= true;
      }
      BookmarkListener bookmarkListener = viewModel.listener;
      if (bookmarkListener != null) {
        // Passes the negation of the flag after any toggle. For a logged-in user going from false
        // to true the listener gets false; for a logged-out user with false, nothing toggles and
        // it gets true.
        bookmarkListener.onBookmarkChanged(!viewModel.bookmarkData.isBookmarked);
      }
      viewModel.notifyChange();
    }
  };
  public MerchantPostAdapter.MerchantPostBookmarkItemData bookmarkData;
  public BookmarkListener listener;
  
  public BookmarkViewModel(BookmarkListener paramBookmarkListener)
  {
    listener = paramBookmarkListener;
  }
  
  @Override
  public final void setItem(Object paramObject)
  {
    // Any object other than MerchantPostBookmarkItemData throws ClassCastException here.
    bookmarkData = ((MerchantPostAdapter.MerchantPostBookmarkItemData)paramObject);
    notifyChange();
  }
  
  public interface BookmarkListener
  {
    void onBookmarkChanged(boolean state);
  }
}
