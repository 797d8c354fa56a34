/*
 * Finds the leaderboard tooltip views once and hands them to the parent. With no variables, its
 * binding passes only clear the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.application.zomato.R;

public class TooltipLeaderboardBindingImpl extends TooltipLeaderboardBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The ids take slots 1 to 4. Slot 0 is the root, which becomes parentTooltip, so mapBindings
    // gets a count of 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.triangle_view_below, 1);
    sViewsWithIds.put(R.id.triangle_view_above, 2);
    sViewsWithIds.put(R.id.bottom_container, 3);
    sViewsWithIds.put(R.id.bottom_container_text, 4);
  }

  public TooltipLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TooltipLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed fields. The casts must match the layout's view types.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.zomato.ui.android.imageViews.ZImageView) bindings[2]
        , (com.zomato.ui.android.imageViews.ZImageView) bindings[1]
        );
    // Clears the layout's tag on the root before setRootTag links this binding to it.
    this.parentTooltip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag covers the whole binding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so a pass only resets the flag that makes hasPendingBindings
        // true.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
