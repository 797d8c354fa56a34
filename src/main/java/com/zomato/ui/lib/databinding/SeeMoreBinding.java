/*
 * Binds a see-more layout, a linear container holding a button, to GenericViewBinding from one
 * root view. The container is found by binding tag in slot 0 and the button by id in slot 1, so
 * only the container's tag needs clearing. With no data to bind, invalidateAll raises the dirty
 * flag and executeBindings lowers it.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.databinding.GenericViewBinding;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class SeeMoreBinding extends GenericViewBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The button has no binding tag, so it is found by id and put in slot 1.
        sparseIntArray.put(R.id.seemore_button, 1);
    }

    public SeeMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private SeeMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 0 container is passed as the third argument; the next step clears the tag on
        // the inherited mData field, cast back to LinearLayout.
        super(bindingComponent, root, (LinearLayout) bindings[0], (ZButton) bindings[1]);
        ((LinearLayout) this.mData).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
