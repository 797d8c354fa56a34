/*
 * Declares the binding for a review input row: a ZEditTextFinal, a ZTextView, and a bindable
 * WriteReviewViewModel that subclasses supply through setViewModel.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.writereview.viewmodel.WriteReviewViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class WriteReviewInputBinding extends ViewDataBinding {
  @Bindable
  public WriteReviewViewModel mViewModel;
    
  @NonNull
  public final ZEditTextFinal editText;
    
  @NonNull
  public final ZTextView textView;

  public WriteReviewInputBinding(Object _bindingComponent, View _root,
      ZEditTextFinal editText, ZTextView textView) {
    // The 1 is the number of observed local fields reserved for the subclass.
    super(_bindingComponent, _root, 1);
    this.editText = editText;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable WriteReviewViewModel viewModel);
}
