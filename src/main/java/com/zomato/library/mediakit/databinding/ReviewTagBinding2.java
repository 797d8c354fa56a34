/*
 * Abstract binding base for a review tag layout that keeps the tag image view and a nullable
 * UserTagViewModel, and leaves the setter to the subclass.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagViewModel;

public abstract class ReviewTagBinding2 extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  @Nullable
  public UserTagViewModel mViewModel;
  @NonNull
  public final RoundedImageView tagImage;

  public ReviewTagBinding2(Object bindingComponent, View root, RoundedImageView tagImage) {
    // Reserves one observed field for the view model.
    super(bindingComponent, root, 1);
    this.tagImage = tagImage;
  }


  public abstract void setViewModel(@Nullable UserTagViewModel ViewModel);


}
