package com.zomato.library.mediakit.photos.photos.view;

import com.zomato.library.mediakit.photos.photos.adapter.PhotoFilterAdapter;

/**
 * Holds the activity for as long as the adapter keeps this listener.
 */
public final class EditPhotoAdapterListener
  implements PhotoFilterAdapter.Listener
{
  public final EditPhotoActivity activity;
  
  public EditPhotoAdapterListener(EditPhotoActivity paramEditPhotoActivity)
  {
    this.activity = paramEditPhotoActivity;
  }
}
