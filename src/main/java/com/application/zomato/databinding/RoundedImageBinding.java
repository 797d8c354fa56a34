/*
 * Gives typed access to a single ZRoundedImageView in a layout that has no variables. The 0 passed
 * up means no object is observed for changes.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
  
  @NonNull
  public final ZRoundedImageView roundedImage;
  
  public RoundedImageBinding(Object _bindingComponent, View _root,
      ZRoundedImageView roundedImage) {
    super(_bindingComponent, _root, 0);
    this.roundedImage = roundedImage;
  }
}
