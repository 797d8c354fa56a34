/*
 * Declares the views of an editorial review header (two rating rows, an avatar, a title and a
 * subtitle inside a container) and the EditorialReviewHeaderViewModel that a concrete subclass
 * receives through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public abstract class EditorialReviewRatingBinding extends ViewDataBinding {
  
  @NonNull
  public final RatingSnippetItem topRatingItem;
  
  @NonNull
  public final RatingSnippetItem bottomRatingItem;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final ZRoundedImageView avatarImage;
  
  @NonNull
  public final ZTextView titleText;
  
  @NonNull
  public final ZTextView subtitleText;
  
  public EditorialReviewHeaderViewModel mViewModel;
  
  public EditorialReviewRatingBinding(Object _bindingComponent, View _root,
      RatingSnippetItem topRatingItem, RatingSnippetItem bottomRatingItem, LinearLayout container,
      ZRoundedImageView avatarImage, ZTextView titleText, ZTextView subtitleText) {
    // The 1 passed up reserves one observed-object slot, which the view model can use to report
    // changes.
    super(_bindingComponent, _root, 1);
    this.topRatingItem = topRatingItem;
    this.bottomRatingItem = bottomRatingItem;
    this.container = container;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  
  /**
   * Accepts null, so subclasses must cope with a header that has no model.
   */
  public abstract void setViewModel(@Nullable EditorialReviewHeaderViewModel viewModel);
}
