/*
 * Binds a LinearLayout root holding two nested bindings, a LoadingErrorOverlay, a ConstraintLayout
 * container, a RecyclerView, an InformationStripBinding footer and a LinearLayout footer. The
 * constructor only assigns these eight references. Of the nested types, headerBinding is this
 * package's GenericCartButtonBinding.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class LinearOverlayRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The header's cart button is reached as headerBinding.genericCartButton, because the nested
   * binding keeps it as a field.
   */
  @NonNull
  public final GenericCartButtonBinding headerBinding;

  @NonNull
  public final CloseButtonBinding toolbarBinding;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InformationStripBinding footerBinding;

  @NonNull
  public final LinearLayout linearFooter;

  /**
   * rootView and linearFooter are both LinearLayout, so an accidental swap of those two arguments
   * is not caught by the compiler. Keep the order.
   */
  public LinearOverlayRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull GenericCartButtonBinding headerBinding, @NonNull CloseButtonBinding toolbarBinding,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull ConstraintLayout constraintContainer,
      @NonNull RecyclerView recyclerView, @NonNull InformationStripBinding footerBinding,
      @NonNull LinearLayout linearFooter) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.toolbarBinding = toolbarBinding;
    this.loadingOverlay = loadingOverlay;
    this.constraintContainer = constraintContainer;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
    this.linearFooter = linearFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
