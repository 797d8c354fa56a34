/*
 * Binds the pay-bill screen layout. It maps 21 view slots, hands 18 of them to the superclass and
 * clears the tags of three more. It holds no variables and applies no bound values. invalidateAll
 * sets a single bit and executeBindings only clears it. onFieldChange always returns false, and
 * setVariable returns true for any id.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSwitch;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class PayBillBinding extends ContentLayoutBinding  {
    /**
     * Id-to-slot table. Slots 0, 1 and 2 have no entry; mapBindings finds those views without an
     * id and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButtonContainer, 3);
        sViewsWithIds.put(R.id.bottom_sticky_snippet, 4);
        sViewsWithIds.put(R.id.payBillAnimContainer, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 8);
        sViewsWithIds.put(R.id.toolbarTitle, 9);
        sViewsWithIds.put(R.id.toolbarSubTitle, 10);
        sViewsWithIds.put(R.id.ll_icons, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.bottom_input_container, 13);
        sViewsWithIds.put(R.id.bottom_input_container_title, 14);
        sViewsWithIds.put(R.id.bottom_input_container_toggle, 15);
        sViewsWithIds.put(R.id.genericCartButton, 16);
        sViewsWithIds.put(R.id.customCartButton, 17);
        sViewsWithIds.put(R.id.shimmerView, 18);
        sViewsWithIds.put(R.id.nitroOverlay, 19);
        sViewsWithIds.put(R.id.noCvvFlowContainer, 20);
    }

    public PayBillBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the highest index (20) plus one; a new entry above 20 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private PayBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order (slot 13 comes
        // first), so a moved slot must be updated both in the table and in this list.
        super(bindingComponent, root, (LinearLayout) bindings[13], (ZTextView) bindings[14], (ZSwitch) bindings[15],
                (View) bindings[4], (View) bindings[3], (ZButton) bindings[17], (FrameLayout) bindings[1],
                (GenericCartButton) bindings[16], (Toolbar) bindings[7], (LinearLayout) bindings[11],
                (NitroOverlay) bindings[19], (FrameLayout) bindings[20], (View) bindings[5],
                (ZTouchInterceptRecyclerView) bindings[12], (ShimmerView) bindings[18],
                (ZIconFontTextView) bindings[8], (ZTextView) bindings[10], (ZTextView) bindings[9]);
        final LinearLayout coordinatorLayout = (LinearLayout) bindings[6];
        // contentFrame (index 1) is a superclass field, so its tag can be cleared only after the super call has
        // returned.
        this.contentFrame.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing observed can set any other bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so every change callback is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the variable.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound values, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
