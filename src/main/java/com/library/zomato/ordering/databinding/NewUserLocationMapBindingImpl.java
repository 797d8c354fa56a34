/*
 * Binds the new-user location map layout by finding its card root and ten id-tagged child views
 * once and handing them to the abstract parent. It declares no variables, so it never copies any
 * value into the views. The public constructor collects the views into an array with mapBindings,
 * and the private one casts each slot to its field type. After that, invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.application.zomato.R;

public class NewUserLocationMapBindingImpl extends NewUserLocationMapBinding {
  /**
   * The layout has no included sub-layouts, so mapBindings receives null for them.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root card, so
    // the ids take slots 1 through 10.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_container, 1);
    sViewsWithIds.put(R.id.start_icon, 2);
    sViewsWithIds.put(com.appsflyer.R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.endButton, 5);
    sViewsWithIds.put(R.id.middle_container, 6);
    sViewsWithIds.put(R.id.map_overlay, 7);
    sViewsWithIds.put(R.id.pin_map_pin, 8);
    sViewsWithIds.put(R.id.map_footer_container, 9);
    sViewsWithIds.put(R.id.map_footer_text, 10);
  }
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public NewUserLocationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root plus the ten ids above. Adding an id needs both a map entry
    // and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private NewUserLocationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered. Each cast must match the
    // view type at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.zomato.ui.atomiclib.atom.ZButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[10]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.zomato.ui.android.imageViews.ZImageView) bindings[8]
        , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag the layout put on the root card before setRootTag stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 stands for the whole binding; there are no other flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit means a pass is pending, including the all-ones start value.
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
    // With no variables to push into views, a pass only resets the flags, under the same lock that
    // invalidateAll uses.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
