/*
 * Declares, as plain final fields, the views that the save-shared-address screen's generated
 * binding subclass looks up and passes to the constructor. The zero passed to the superclass means
 * the binding observes no variables, so nothing here triggers a rebind; callers only read these
 * fields after inflation.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Base binding of activity_save_share_address (save a shared address). One final reference per
 * view, named after the view ids; containerLay is the root ConstraintLayout.
 */
public abstract class SaveAddressBindingBase extends ViewDataBinding {
  /**
   * Nullness annotations only mark intent for tools; the constructor stores whatever it is given
   * without checking, so the subclass must pass every view it finds in the layout.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;
  @NonNull
  public final ZButton btnSaveAddress;
  /**
   * Typed as an icon-font text view rather than an image button, so the close glyph is set as text
   * and styled like text.
   */
  @NonNull
  public final ZIconFontTextView closeButton;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ConstraintLayout containerLay;
  /**
   * Shown while the list data loads; callers are expected to swap it out for recyclerView or
   * errorContainer once loading ends.
   */
  @NonNull
  public final ShimmerView shimmerView;
  @NonNull
  public final ZTextView title;
  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Parameters follow a fixed order and several neighbours share no type check against each other
   * only by luck of distinct types, so a subclass must keep this exact order when calling it. Each
   * argument is stored unchanged in the field of the same name.
   */
  public SaveAddressBindingBase(Object _bindingComponent, View _root, LinearLayout bottomSheetContainer,
      ZButton btnSaveAddress, ZIconFontTextView closeButton, RecyclerView recyclerView,
      ConstraintLayout containerLay, ShimmerView shimmerView, ZTextView title, FrameLayout errorContainer) {
    // A local field count of zero tells ViewDataBinding there are no observable slots to register
    // listeners for.
    super(_bindingComponent, _root, 0);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnSaveAddress = btnSaveAddress;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.containerLay = containerLay;
    this.shimmerView = shimmerView;
    this.title = title;
    this.errorContainer = errorContainer;
  }
}
