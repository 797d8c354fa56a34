/*
 * Binds the album selection screen's layout: the constructor maps its five views, keeps the back
 * arrow and list, and schedules a first binding pass. The layout has no bound expressions, so each
 * pass only clears the dirty flags that invalidateAll and view-model field changes set under a
 * lock on the binding.
 */
package com.zomato.android.zmediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectAlbumViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class ActivitySelectAlbumBinding extends AbstractActivitySelectAlbumBinding {
  /**
   * Views found by id rather than by binding tag, each with its slot in the array that mapBindings
   * fills; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.back_arrow, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  /**
   * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with 0x2;
   * bit 0x1 marks a view-model change.
   */
  public long mDirtyFlags = -1L;

  public ActivitySelectAlbumBinding(DataBindingComponent bindingComponent,
      View root) {
    // the layout's views are mapped once and handed to the constructor below
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivitySelectAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ZIconFontTextView) bindings[3], (RecyclerView) bindings[4]);
    final AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
    final Toolbar toolbar = (Toolbar) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view, whose own tag was cleared just above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 762 and reports true for it; the cast throws ClassCastException for
    // a value of another type, and any other id returns false.
    if (762 == variableId) {
      final SelectAlbumViewModel viewModel = (SelectAlbumViewModel) variable;
      variableSet= true;
    } else {
      variableSet= false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SelectAlbumViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SelectAlbumViewModel ViewModel, int fieldId) {
    // Field id 0 is the data-binding id for a change to every property; other field ids are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flags, so hasPendingBindings stays false
      // until the next invalidation.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void refresh() {}
}
