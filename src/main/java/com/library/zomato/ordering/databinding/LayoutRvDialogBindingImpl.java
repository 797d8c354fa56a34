/*
 * Concrete binding for the dialog layout with a container and a recycler view; it has no
 * variables, so it only resolves views and keeps one dirty bit that each pass clears.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public class LayoutRvDialogBindingImpl extends LayoutRvDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the recycler view needs an id entry; the root takes slot 0, hence two slots for
        // mapBindings.
        sparseIntArray.put(R.id.recycler_view, 1);
    }

    public LayoutRvDialogBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
    }

    private LayoutRvDialogBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The root FrameLayout in slot 0 serves as container, so no separate root field is kept
        // and its tag is cleared through container.
        super(bindingComponent, v, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(v);
        // Leaves only bit 1 set and requests a rebind; the pass just clears it.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
