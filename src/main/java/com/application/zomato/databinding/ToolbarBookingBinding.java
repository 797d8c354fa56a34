/*
 * Binds a booking screen layout with a toolbar, list, shimmer, overlay and bottom button that has
 * no bound variables or expressions. It only casts the views found by mapBindings into the base
 * class fields. Change callbacks and executeBindings therefore do nothing beyond clearing the
 * dirty flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class ToolbarBookingBinding extends ToolbarBookingBaseBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids fill slots 1 to 10 of the eleven-slot array; slot 0 is the root, which the
        // constructor passes as rootContainer.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.toolbar_arrow_back, 2);
        VIEW_IDS.put(R.id.toolbarTitle, 3);
        VIEW_IDS.put(R.id.toolbarSubTitle, 4);
        VIEW_IDS.put(R.id.ll_icons, 5);
        VIEW_IDS.put(R.id.shimmerView, 6);
        VIEW_IDS.put(R.id.rv_tr_booking, 7);
        VIEW_IDS.put(R.id.nitroOverlay, 8);
        VIEW_IDS.put(R.id.bottom_container, 9);
        VIEW_IDS.put(R.id.bottom_button, 10);
    }

    public ToolbarBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no property change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private ToolbarBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZMultiLineButton) bindings[10], (FrameLayout) bindings[9], (NitroOverlay) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (ShimmerView) bindings[6], (Toolbar) bindings[1], (ZIconFontTextView) bindings[2], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        // Clears the root container's binding tag, links the root to this binding and schedules
        // one bind pass that only resets the flag.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding consists only of clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
