/*
 * Generated-style binding for fragment_lazy_view_stub that wraps its view stub in a ViewStubProxy
 * and, on executeBindings, forwards execution to the binding of whatever layout the stub has
 * inflated. It has no variables, so its dirty state is one flag set by invalidateAll and cleared
 * by executeBindings.
 */
package com.zomato.android.zcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;

public final class LazyViewStubBinding extends BaseLazyViewStubBinding  {

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings clears it.
   */
  public long mDirtyFlags = -1;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the stub's id to slot 1 of the bindings array; slot 0 holds the root view.
    sViewsWithIds.put(R.id.viewStub, 1);
  }

  public LazyViewStubBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of size 2 from the inflated view tree, which the private
    // constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private LazyViewStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, new ViewStubProxy((ViewStub) bindings[1]));
    
    FrameLayout rootLayout = (FrameLayout) bindings[0];
    // The root's layout tag is cleared once bound, and the binding is then attached to root
    // through setRootTag.
    rootLayout.setTag(null);
    this.viewStubProxy.setContainingBinding(this);    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Before the stub is inflated there is no inner binding, so only the flag is reset.
    if (this.viewStubProxy.getBinding() != null) {
      executeBindingsOn(this.viewStubProxy.getBinding());
    }
  }
}
