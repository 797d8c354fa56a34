package com.zomato.library.mediakit.photos.photos.view;

import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;
import com.zomato.library.mediakit.photos.photos.adapter.PhotoFilterAdapter;
import com.zomato.library.mediakit.photos.photos.tasks.FilterPhotoTask;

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

  /**
   * The picked preset becomes the photo's filter (later adjustments add to it) and the preview
   * is rendered again from adjustBitmap, as the adjustment tools do.
   */
  @Override
  public void onFilterSelected(Thumbnail thumbnail)
  {
    if (thumbnail == null || thumbnail.filter == null) {
      return;
    }
    this.activity.filter = thumbnail.filter;
    new FilterPhotoTask(this.activity.adjustBitmap, 0, this.activity)
      .execute(new com.zomato.photofilters.imageprocessors.a[] { this.activity.filter });
  }
}
