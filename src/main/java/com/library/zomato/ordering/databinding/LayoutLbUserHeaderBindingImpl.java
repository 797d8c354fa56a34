/*
 * Builds the user header binding from an inflated root and keeps its two included row bindings in
 * step with it. mapBindings fills an eight-slot array, creating the top and bottom row bindings in
 * slots 1 and 2. The constructor casts the slots into the base fields and registers both rows as
 * contained bindings. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag and then forward to both rows. There are no variables, so setVariable returns
 * true without storing anything.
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
 * Binds layout_lb_user_header: slot 0 is the root, the included layouts and the id'd views follow. The layout
 * has no variables, so only the included bindings ever need rebinding.
 */
public class LayoutLbUserHeaderBindingImpl extends LayoutLbUserHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Included layouts sit under slot 0, the root: the top row binding goes into slot 1 and
        // the bottom row into slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_lb_user_header_top", "layout_lb_user_header_bottom"}, new int[] {1, 2}, new int[] {R.layout.layout_lb_user_header_top, R.layout.layout_lb_user_header_bottom});
        sViewsWithIds = new SparseIntArray();
        // The plain id'd views take slots 3 to 7, after the two included layouts.
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.ivUserTag, 4);
        sViewsWithIds.put(R.id.tvUserTitle, 5);
        sViewsWithIds.put(R.id.tvUserSubtitle, 6);
        sViewsWithIds.put(R.id.rightTag, 7);
    }

    public LayoutLbUserHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root, the two included rows and the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutLbUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the bottom row, is passed before slot 1, the top row, because the base
        // constructor takes the bottom binding first.
        super(bindingComponent, root, 2
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (LayoutLbUserHeaderBottomBinding) bindings[2]
            , (LayoutLbUserHeaderTopBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            );
        // Makes this header the containing binding of each row, so a rebind request from a row is
        // routed through the header.
        setContainedBinding(this.llTopContainer);
        setContainedBinding(this.llBottomContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rows are marked dirty first, so the single rebind requested below also covers them.
        llTopContainer.invalidateAll();
        llBottomContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row counts as pending for the header, even when the header's own
        // flag is clear.
        if (llTopContainer.hasPendingBindings()) {
            return true;
        }
        if (llBottomContainer.hasPendingBindings()) {
            return true;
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
        // The header's flag is cleared before the rows are bound; each row then clears its own
        // flag in its own executeBindings.
        executeBindingsOn(llTopContainer);
        executeBindingsOn(llBottomContainer);
    }

    /**
     * The flag is non-zero from construction; invalidateAll sets it to 0x1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
