/*
 * Holds view references for a save-address bottom sheet with a ConstraintLayout root and no bound
 * variables. viewIndexMap places the container, title, close button, list, save button, shimmer
 * and error container in slots 1 to 7 of the eight that mapBindings fills. All eight views, the
 * root included, are passed to the base class. executeBindings only clears dirtyFlags, and
 * invalidateAll sets it to 0x1, so hasPendingBindings is true from construction until the first
 * pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class SaveAddressBottomSheetBinding extends SaveAddressBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Indices must stay below the 8 passed to mapBindings. Index 0 is the root
        // ConstraintLayout, which is also handed to the base class.
        viewIndexMap.put(R.id.bottom_sheet_container, 1);
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.closeButton, 3);
        viewIndexMap.put(R.id.recycler_view, 4);
        viewIndexMap.put(R.id.btn_save_address, 5);
        viewIndexMap.put(R.id.shimmer_view, 6);
        viewIndexMap.put(R.id.error_container, 7);
    }

    public long dirtyFlags = -1;

    public SaveAddressBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private SaveAddressBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: container (1), save button (5), close button (3), recycler view (4),
        // root (0), shimmer (6), title (2), error container (7); each cast must match the view
        // type the layout gives that id.
        super(bindingComponent, root,
                ((LinearLayout) bindings[1]),
                ((ZButton) bindings[5]),
                ((ZIconFontTextView) bindings[3]),
                ((RecyclerView) bindings[4]),
                ((ConstraintLayout) bindings[0]),
                ((ShimmerView) bindings[6]),
                ((ZTextView) bindings[2]),
                ((FrameLayout) bindings[7]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Any non-zero value would do here, since hasPendingBindings only tests for
                // non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered for change events, this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return true;
    }
}
