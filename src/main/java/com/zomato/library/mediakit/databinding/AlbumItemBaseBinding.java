/*
 * Abstract data-binding base for an album item layout that holds a nullable AlbumItemBinder and
 * leaves its setter to the subclass. The super call reserves one observed field.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.photos.album.AlbumItemBinder;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  @Nullable
  public AlbumItemBinder mAlbumViewModel;

  public AlbumItemBaseBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 1);
  }


  public abstract void setAlbumViewModel(@Nullable AlbumItemBinder AlbumViewModel);


}
