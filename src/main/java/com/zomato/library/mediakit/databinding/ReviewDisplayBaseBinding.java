/*
 * Abstract binding base for a review options layout. It holds the action button, two clickable
 * layouts and a nullable ReviewOptionViewModel, and leaves the setter to the subclass.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewOptionViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class ReviewDisplayBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  @Nullable
  public ReviewOptionViewModel mViewModel;
  @NonNull
  public final ZButton actionButton;
  @NonNull
  public final LinearLayout primaryLayout;
  @NonNull
  public final LinearLayout secondaryLayout;

  public ReviewDisplayBaseBinding(Object bindingComponent, View root
      , ZButton actionButton
      , LinearLayout primaryLayout
      , LinearLayout secondaryLayout) {
    // The 1 reserves one observed field, which the subclass uses for the view model. The three
    // views arrive already resolved from the layout.
    super(bindingComponent, root, 1);
    this.actionButton = actionButton;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
  }


  public abstract void setViewModel(@Nullable ReviewOptionViewModel ViewModel);


}
