/*
 * Declares the binding for the review tags section: a ZTag, a ClickableTagsLayout, a ZTextView and
 * a TagInputLayout, plus a bindable TagSearchViewModel set through the abstract setViewModel. The
 * constructor only stores the four view references a subclass passes in.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout;
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout;
import com.zomato.library.mediakit.reviews.writereview.viewmodel.TagSearchViewModel;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class WriteReviewTagsBinding extends ViewDataBinding {
  @Bindable
  public TagSearchViewModel mViewModel;
  @NonNull public final ZTag tagView;
    @NonNull
    public final ClickableTagsLayout clickableTagsLayout;
  @NonNull public final ZTextView textView;
  @NonNull
  public final TagInputLayout tagInputLayout;

  public WriteReviewTagsBinding(Object _bindingComponent, View _root,
      ZTag tagView, ClickableTagsLayout clickableTagsLayout, ZTextView textView,
      TagInputLayout tagInputLayout) {
    // The 1 is the number of observed local fields reserved for the subclass.
    super(_bindingComponent, _root, 1);
    this.tagView = tagView;
    this.clickableTagsLayout = clickableTagsLayout;
    this.textView = textView;
    this.tagInputLayout = tagInputLayout;
  }

  public abstract void setViewModel(@Nullable TagSearchViewModel viewModel);
}
