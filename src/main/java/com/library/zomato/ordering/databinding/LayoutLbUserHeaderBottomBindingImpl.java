/*
 * Builds the bottom row binding from an inflated root. mapBindings fills a four-slot array from
 * the id table, and the constructor casts the slots into the base fields. With no variables and no
 * included layouts, setVariable returns true without storing anything, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

/**
 * Binds layout_lb_user_header_bottom: slot 0 is the root, the included layouts and the id'd views follow. The layout
 * has no variables, so only the included bindings ever need rebinding.
 */
public class LayoutLbUserHeaderBottomBindingImpl extends LayoutLbUserHeaderBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout; the checkbox, the text and the separator take slots 1 to
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbShowMe, 1);
        sViewsWithIds.put(R.id.tvShowMe, 2);
        sViewsWithIds.put(R.id.separator3, 3);
    }

    public LayoutLbUserHeaderBottomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutLbUserHeaderBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZCheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        // Tagging the root lets the binding be found again from its view; invalidateAll then
        // schedules the first, empty bind.
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The flag is non-zero from construction, so hasPendingBindings stays true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
