/*
 * Builds the prize header binding from an inflated root. mapBindings fills a nine-slot array using
 * the id table, and the constructor casts those slots into the base fields. With no variables and
 * no included layouts, setVariable returns true without storing anything, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag. invalidateAll sets that flag and
 * requests a rebind, and hasPendingBindings reads it.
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
 * Binds layout_lb_prize_header: slot 0 is the root, the included layouts and the id'd views follow. The layout
 * has no variables, so only the included bindings ever need rebinding.
 */
public class LayoutLbPrizeHeaderBindingImpl extends LayoutLbPrizeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Titles take the odd slots 1, 3, 5
        // and 7, subtitles the even slots 2, 4, 6 and 8, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitlePrize1, 1);
        sViewsWithIds.put(R.id.tvTitlePrize2, 3);
        sViewsWithIds.put(R.id.tvTitlePrize3, 5);
        sViewsWithIds.put(R.id.tvTitlePrize4, 7);
        sViewsWithIds.put(R.id.tvSubtitlePrize1, 2);
        sViewsWithIds.put(R.id.tvSubtitlePrize2, 4);
        sViewsWithIds.put(R.id.tvSubtitlePrize3, 6);
        sViewsWithIds.put(R.id.tvSubtitlePrize4, 8);
    }

    public LayoutLbPrizeHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 is the root plus the eight id'd views; it must exceed the highest
        // slot, 8, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutLbPrizeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing observable is tracked. Slots are reordered to match
        // the base parameter order, so the second argument, subtitle 1, is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            );
        // Tagging the root lets the binding be found again from its view; invalidateAll then
        // schedules the first, empty bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags takes the lock on this, so this write cannot interleave with
        // the reads in hasPendingBindings or the clear in executeBindings.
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
     * The flag is non-zero from construction. invalidateAll sets it to 0x1 and executeBindings
     * clears it, so hasPendingBindings is true only between those two calls.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
