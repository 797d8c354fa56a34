/*
 * Holds the views of a dialog with continue and quit buttons. The layout binds no values, so
 * executeBindings only clears the dirty flag. The constructor maps five views by id into slots 0
 * to 4 and passes the two buttons and the root frame to DialogButtonsBinding.
 */
package com.zomato.ui.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ContinueQuitDialogBinding extends DialogButtonsBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dialog_view, 1);
        sViewsWithIds.put(com.appsflyer.R.id.message, 2);
        sViewsWithIds.put(R.id.continue_button, 3);
        sViewsWithIds.put(R.id.quit_button, 4);
    }

    public ContinueQuitDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots are mapped: the root plus the four ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the already mapped views so the layout is traversed only once
    private ContinueQuitDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZButton) mapBindings[3], (ZButton) mapBindings[4], (FrameLayout) mapBindings[0]);
        LinearLayout dialogView = (LinearLayout) mapBindings[1];
        ZTextView message = (ZTextView) mapBindings[2];
        this.buttonFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing; onFieldChange likewise reports no change,
        // so neither call ever schedules a rebind.
        return true;
    }
}
