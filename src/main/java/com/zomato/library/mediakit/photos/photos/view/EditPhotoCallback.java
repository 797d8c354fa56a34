/*
 * Carries an EditPhotoActivity reference as a PhotoEditListener and declares no methods of its
 * own.
 */
package com.zomato.library.mediakit.photos.photos.view;

import com.zomato.library.mediakit.photos.photos.listeners.PhotoEditListener;

public final class EditPhotoCallback
  implements PhotoEditListener
{
  public final EditPhotoActivity activity;
  
  public EditPhotoCallback(EditPhotoActivity paramEditPhotoActivity)
  {
    this.activity = paramEditPhotoActivity;
  }
}
