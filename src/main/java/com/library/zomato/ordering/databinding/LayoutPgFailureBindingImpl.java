/*
 * Concrete binding for the failure layout, which has no variables or observed fields, so it only
 * locates its views and keeps a single dirty bit. The static table maps each view id to a slot in
 * the array that mapBindings fills. The private constructor passes those slots to the base class
 * in its own parameter order, and executeBindings has nothing to apply and only clears the flags.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class LayoutPgFailureBindingImpl extends LayoutPgFailureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked for
        // six slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_fail, 1);
        sViewsWithIds.put(R.id.tv_fail_title, 2);
        sViewsWithIds.put(R.id.tv_fail_subtitle, 3);
        sViewsWithIds.put(R.id.btn_retry, 4);
        sViewsWithIds.put(R.id.btn_change, 5);
    }

    public LayoutPgFailureBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 6, sIncludes, sViewsWithIds));
    }

    private LayoutPgFailureBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // Argument order differs from slot order: slot 5 is btnChange, 4 btnRetry, 1 the icon, 3
        // the subtitle and 2 the title; zero local fields are reserved because nothing is
        // observed.
        super(bindingComponent, v, 0, (ZButton) bindings[5], (ZButton) bindings[4], (AppCompatImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(v);
        // Leaves only bit 1 set and schedules a rebind, so hasPendingBindings stays true until the
        // first pass clears it.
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
        // No observable is ever registered, so every field change is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable to store, so the id and value are not used.
        return true;
    }
}
