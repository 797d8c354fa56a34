/*
 * Concrete binding that feeds one ZPhotoRow from an ExpertDetailVM. setViewModel, onFieldChange
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and pushes only the dirty parts: the click listener, or the
 * photo list with its count. A change to one property therefore does not redo the other.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.application.zomato.user.expertDetail.viewModel.ExpertDetailVM;
import com.zomato.ui.android.collectionViews.ZPhotoRow;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.List;

public final class ExpertPhotoRowBindingImpl
  extends ExpertDetailBinding
{
  /**
   * -1 keeps every bit set until the constructor's invalidateAll replaces it with 16.
   */
  public long mDirtyFlags = -1L;
  public final ZPhotoRow mboundView0;
  
  public ExpertPhotoRowBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, null, null));
  }
  
  private ExpertPhotoRowBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView);
    this.mboundView0 = ((ZPhotoRow)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ExpertDetailVM viewModel = this.mViewModel;
    int photoCount = 0;
    List<ZPhotoDetails> photoDetails = null;
    ImageBindListener imageClickListener = null;
    // Bit 1 means a new or wholly changed view model; bits 2, 4 and 8 mean observed properties
    // 273, 414 and 412; bit 16 means invalidateAll. The listener follows mask 0x13 (bits 1, 2, 16)
    // and the photos follow mask 0x1D (bits 1, 4, 8, 16).
    if ((0x1F & dirtyFlags) != 0L)
    {
      // Example: property 273 sets only bit 2, so the listener is reread and set while setPhotos
      // is skipped.
      imageClickListener = ((dirtyFlags & 0x13) != 0L) && (viewModel != null) ? viewModel.imageClickListener : null;
      if (((dirtyFlags & 0x1D) != 0L) && (viewModel != null))
      {
        ZPhotoRowData photoRowData = viewModel.photoRowData;
        // A view model without photoRowData leaves the count at 0 and the list null, and setPhotos
        // still receives those values.
        if (photoRowData != null) {
          photoCount = photoRowData.photoCount;
        }
        if (photoRowData != null) {
          photoDetails = photoRowData.photoDetails;
        }
      }
    }
    else
    {
      photoDetails = null;
    }
    if ((dirtyFlags & 0x13) != 0L) {
      this.mboundView0.setOnImageClickListener(imageClickListener);
    }
    if ((dirtyFlags & 0x1D) != 0L) {
      this.mboundView0.setPhotos(photoDetails, photoCount);
    }
  }
  
  @Override
  public final void setViewModel(ExpertDetailVM paramExpertDetailVM)
  {
    // Observes the new object as local field 0, so its property changes reach onFieldChange with
    // field id 0.
    updateRegistration(0, paramExpertDetailVM);
    this.mViewModel = paramExpertDetailVM;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(759);
    super.requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, dropping earlier bits. 16 alone matches both masks, so everything
      // is pushed anyway.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    if (paramInt1 != 0) {
      return false;
    }
    ExpertDetailVM viewModel = (ExpertDetailVM)paramObject;
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
    }
    else if (paramInt2 == 273)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
    }
    else if (paramInt2 == 414)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
    }
    else
    {
      // Any other property id leaves the flags alone and returns false.
      if (paramInt2 != 412) {
        return changed;
      }
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
    }
    return true;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    if (759 == paramInt)
    {
      setViewModel((ExpertDetailVM)paramObject);
      return true;
    }
    return false;
  }
}
