/*
 * Binds one album row. executeBindings reads the album from the view model and writes its title, a
 * count string chosen by media type and the cover image into the row, and a row click goes through
 * mCallback1. setViewModel and view-model field changes set bit 0x1, invalidateAll sets 0x2, and
 * each rebind pass reads and clears these flags under a lock on the binding. A click stores the
 * album title in the media loader, sends a status and closes the album activity.
 */
package com.zomato.android.zmediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.android.zmediakit.generated.callback.CallbackClickListener;
import com.zomato.android.zmediakit.photos.photos.listeners.MediaListener;
import com.zomato.android.zmediakit.photos.photos.model.MediaAlbum;
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader;
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivityRef;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumListenerAdapter;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zimageloader.ZImageLoader;

public final class ItemSelectAlbumBinding extends AbstractItemSelectAlbumBinding implements CallbackClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image holder is found by id here; the root, thumbnail, title and count take slots 0
    // to 3 of the same array, as the constructor's casts show.
    sViewsWithIds.put(R.id.image_view_holder, 4);
  }

  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;
  /**
   * Click listener that calls back into _internalCallbackOnClick with source id 1.
   */
  public final CallbackClickListener mCallback1;

  public ItemSelectAlbumBinding(DataBindingComponent bindingComponent,
      View root) {
    // the layout's views are mapped once and handed to the constructor below
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemSelectAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ZTextView) bindings[2], (ZTextView) bindings[3], (ImageView) bindings[1]);
    final FrameLayout mboundView4 = (FrameLayout) bindings[4];
    this.titleText.setTag(null);
    this.countText.setTag(null);
    this.thumbnail.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first pass, with flag 0x2 set, attaches it to the row
    // root.
    mCallback1 = new CallbackClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (762 == variableId) {
      setViewModel((AlbumItemViewModel) variable);
      variableSet= true;
    } else {
      variableSet= false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AlbumItemViewModel viewModel) {
    // Registers the view model in observable slot 0, replacing any earlier registration there, so
    // that its change events reach onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the same id 762 that setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(762);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AlbumItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AlbumItemViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCountText = null;
    AlbumItemViewModel viewModel = mViewModel;
    java.lang.String viewModelAlbumTitle = null;
    java.lang.String viewModelAlbumCoverPath = null;
    MediaAlbum viewModelAlbum = null;

    // Either bit triggers the read. For example, after only setViewModel the flags are 0x1, 0x1 &
    // 0x3 is nonzero and the texts and image refresh, while the 0x2 listener step below is
    // skipped.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.album
          viewModelAlbum = viewModel.album;
        }

        // A null view model or album leaves the title, cover path and count text null, and those
        // nulls are passed to the setters below.
        if (viewModelAlbum != null) {
          // read viewModel.album.title
          viewModelAlbumTitle = viewModelAlbum.title;
          // read viewModel.album.coverPath
          viewModelAlbumCoverPath = viewModelAlbum.coverPath;
          // the count text depends on the album's media type
          switch (viewModelAlbum.mediaType) {
            // VIDEOS and IMAGES_AND_VIDEOS get their own format strings, and every other media
            // type falls to photos_count; each is formatted with the album's count.
            case VIDEOS:
              viewModelCountText = ResourceHelper.getFormattedString(R.string.videos_count, viewModelAlbum.count);
              break;
            case IMAGES_AND_VIDEOS:
              viewModelCountText = ResourceHelper.getFormattedString(R.string.media_count, viewModelAlbum.count);
              break;
            default:
              viewModelCountText = ResourceHelper.getFormattedString(R.string.photos_count, viewModelAlbum.count);
              break;
          }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelAlbumTitle);
      TextViewBindingAdapter.setText(this.countText, viewModelCountText);
      ZImageLoader.loadUrlInto(viewModelAlbumCoverPath, this.thumbnail);
    }
    // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after later
    // invalidations, not on each view-model change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    AlbumItemViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click before a view model is set, or while it has no listener, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      MediaListener listener = viewModel.listener;
      if (listener != null) {
        String albumTitle = viewModel.album.title;
        // The listener must be an AlbumListenerAdapter, and its view model's listener a
        // SelectAlbumActivityRef; any other type makes these casts throw ClassCastException.
        AlbumListenerAdapter adapter = (AlbumListenerAdapter) listener;
        MediaLoader mediaLoader = adapter.viewModel.repository;
        // The title is stored in the repository before status 4 is sent, and the activity finishes
        // only after both steps.
        mediaLoader.setSelectedAlbum(albumTitle);
        mediaLoader.notifyStatus(4);
        ((SelectAlbumActivityRef) adapter.viewModel.listener).activity.finish();
      }
    }
  }
}
