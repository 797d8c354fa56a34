/*
 * Abstract binding that holds an image view, two text views and the current
 * FakeReviewAdvisoryViewModel; the subclass that extends it must supply setViewModel.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.FakeReviewAdvisoryViewModel;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;
  public FakeReviewAdvisoryViewModel viewModel;
  public final ZImageView imageView;
  public final ZTextView titleView;
  public final ZTextView subtitleView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ImageTextItemBinding(Object _bindingComponent, View _root
, ZImageView imageView, ZTextView titleView, ZTextView subtitleView
) {
    // One observed local field is reserved, which matches the single view model slot set through
    // setViewModel.
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(FakeReviewAdvisoryViewModel viewModel);
}
