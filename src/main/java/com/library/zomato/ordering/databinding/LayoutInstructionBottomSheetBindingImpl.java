/*
 * Concrete binding for the instruction bottom sheet: it maps the inflated views into the base
 * class fields and has no variables or observed fields, so a binding pass only clears the dirty
 * flag. The constructor locates the views once through mapBindings, then requests one empty pass
 * through invalidateAll.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;

public class LayoutInstructionBottomSheetBindingImpl extends LayoutInstructionBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 come from view ids; slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crossButtonContainer, 1);
        sViewsWithIds.put(R.id.crossButton, 2);
        sViewsWithIds.put(R.id.instruction_root, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutInstructionBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ConstraintLayout plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutInstructionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (com.zomato.ui.lib.snippets.separatornew.NitroZSeparator) bindings[5]
            , (android.widget.Space) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no value is tracked on its own.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no slot is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are set; clearing the flags is the whole pass, and it lets hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
