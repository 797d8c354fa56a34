/*
 * Binds a ConstraintLayout-rooted layout of guidelines, a top LinearLayout and ShimmerChildView
 * blocks, and declares no data variables. The constructor finds each view by id through
 * viewIndexById and casts it to its type, then requests one binding pass. That pass only clears
 * the dirty flag, so hasPendingBindings is false after it until invalidateAll is called again.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerLayoutBinding3 extends PlainViewBinding {

  /**
   * Gives each view id a fixed slot from 1 to 22 in the array mapBindings returns; slot 0 is the
   * root ConstraintLayout, so no id maps to it.
   */
  public static final SparseIntArray viewIndexById;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.guidelineExtremeLeft, 1);
    viewIndexById.put(R.id.guidelineLeft, 2);
    viewIndexById.put(R.id.guidelineRight, 3);
    viewIndexById.put(R.id.guideline70, 4);
    viewIndexById.put(R.id.guidelineExtremeRight, 5);
    viewIndexById.put(R.id.res_shimmer_line_2, 6);
    viewIndexById.put(R.id.res_shimmer_line_3, 7);
    viewIndexById.put(R.id.res_shimmer_line_4, 8);
    viewIndexById.put(R.id.res_shimmer_line_5, 9);
    viewIndexById.put(R.id.res_shimmer_line_6, 10);
    viewIndexById.put(R.id.topImageLayer, 11);
    viewIndexById.put(R.id.res_shimmer_square_1, 12);
    viewIndexById.put(R.id.res_shimmer_square_2, 13);
    viewIndexById.put(R.id.res_shimmer_square_3, 14);
    viewIndexById.put(R.id.res_shimmer_square_4, 15);
    viewIndexById.put(R.id.res_shimmer_square_5, 16);
    viewIndexById.put(R.id.res_shimmer_square_6, 17);
    viewIndexById.put(R.id.shimmerChildView, 18);
    viewIndexById.put(R.id.res_footer_line_2_item_1, 19);
    viewIndexById.put(R.id.res_footer_line_2_item_2, 20);
    viewIndexById.put(R.id.res_footer_line_2_item_3, 21);
    viewIndexById.put(R.id.res_footer_line_2_item_4, 22);
  }

  /**
   * Holds 0x1 while a pass is pending and 0 after one; it starts at -1 until the constructor's
   * invalidateAll replaces it.
   */
  public long dirtyFlags = -1L;

  public ShimmerLayoutBinding3(DataBindingComponent bindingComponent, View root) {
    super(
        bindingComponent,
        root);
    // 23 slots cover the root plus the 22 ids above, so this count must stay one above the highest
    // index in viewIndexById whenever ids are added.
    Object[] views = ViewDataBinding.mapBindings(
            bindingComponent, root, 23, null, viewIndexById);
        final Guideline guideline70 = (Guideline) views[4];
        final Guideline guidelineExtremeLeft = (Guideline) views[1];
        final Guideline guidelineExtremeRight = (Guideline) views[5];
        final Guideline guidelineLeft = (Guideline) views[2];
        final Guideline guidelineRight = (Guideline) views[3];
        final ShimmerChildView resFooterLine2Item1 = (ShimmerChildView) views[19];
        final ShimmerChildView resFooterLine2Item2 = (ShimmerChildView) views[20];
        final ShimmerChildView resFooterLine2Item3 = (ShimmerChildView) views[21];
        final ShimmerChildView resFooterLine2Item4 = (ShimmerChildView) views[22];
        final ShimmerChildView resShimmerLine2 = (ShimmerChildView) views[6];
        final ShimmerChildView resShimmerLine3 = (ShimmerChildView) views[7];
        final ShimmerChildView resShimmerLine4 = (ShimmerChildView) views[8];
        final ShimmerChildView resShimmerLine5 = (ShimmerChildView) views[9];
        final ShimmerChildView resShimmerLine6 = (ShimmerChildView) views[10];
        final ShimmerChildView resShimmerSquare1 = (ShimmerChildView) views[12];
        final ShimmerChildView resShimmerSquare2 = (ShimmerChildView) views[13];
        final ShimmerChildView resShimmerSquare3 = (ShimmerChildView) views[14];
        final ShimmerChildView resShimmerSquare4 = (ShimmerChildView) views[15];
        final ShimmerChildView resShimmerSquare5 = (ShimmerChildView) views[16];
        final ShimmerChildView resShimmerSquare6 = (ShimmerChildView) views[17];
        final ShimmerChildView shimmerChildView = (ShimmerChildView) views[18];
        final LinearLayout topImageLayer = (LinearLayout) views[11];
    ((ConstraintLayout) views[0]).setTag(null);
    // Tags the root view with this binding before the first pass is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same lock that executeBindings uses to clear the flag, so the answer never
    // sees a half-finished update.
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored, since the layout declares nothing to bind.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to the views; the pass only clears the pending flag.
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
