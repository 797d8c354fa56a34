/*
 * Concrete month header binding: it maps six slots (the root plus five views located by id) into
 * the base fields and binds nothing, since there are no variables or observed fields. Its binding
 * pass only clears the dirty flag, which invalidateAll in the constructor sets first.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;

public class LayoutLbMonthHeaderBindingImpl extends LayoutLbMonthHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids take slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderMonth, 1);
        sViewsWithIds.put(R.id.tvTitleMonth, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
        sViewsWithIds.put(R.id.ivShadow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutLbMonthHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLbMonthHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered.
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapping tag from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pass as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
