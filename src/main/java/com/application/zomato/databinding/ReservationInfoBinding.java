/*
 * Maps eight views, a root ConstraintLayout, a LinearLayout and six ZTextViews, and passes the six
 * text views to the ShimmerItemBinding superclass. The layout has no binding expressions, so
 * executeBindings only clears the dirty flag and no view content is set here.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ReservationInfoBinding extends ShimmerItemBinding {

    /**
     * Gives each view that has an id a fixed slot from 1 to 7; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dateLayout, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.timings, 4);
        sViewsWithIds.put(R.id.guestsData, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.statusTextValue, 7);
    }

    public ReservationInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass.
    private ReservationInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: per sViewsWithIds,
        // slots 2, 5, 3, 6, 7 and 4 hold date, guestsData, month, statusText, statusTextValue and
        // timings.
        super(bindingComponent, view, (ZTextView) bindings[2], (ZTextView) bindings[5], (ZTextView) bindings[3], (ZTextView) bindings[6], (ZTextView) bindings[7], (ZTextView) bindings[4]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flag is all that is needed to make hasPendingBindings
        // return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
