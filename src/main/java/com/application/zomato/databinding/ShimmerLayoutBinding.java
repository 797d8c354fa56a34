/*
 * Maps a placeholder layout of guidelines and ShimmerChildView blocks and hands only the view at
 * slot 1 to the ShimmerChildBinding superclass as shimmerView. Its only binding work is giving
 * that view a small corner radius from resources. There are no variables or observed fields, so
 * only invalidateAll sets a dirty bit, and the radius is applied on the first pass after each
 * invalidation.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class ShimmerLayoutBinding extends ShimmerChildBinding {

    /**
     * Covers slots 2 to 14. Slot 0 (the root) and slot 1 (shimmerView) have no entry here; they
     * are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineExtremeLeft, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.guidelineExtremeRight, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.line5, 13);
        sViewsWithIds.put(R.id.line6, 14);
    }

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 15 slots, numbered 0 to 14, matching the highest index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass.
    private ShimmerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShimmerChildView) bindings[1]);
        Guideline guidelineExtremeLeft = (Guideline) bindings[2];
        Guideline guidelineExtremeRight = (Guideline) bindings[5];
        Guideline guidelineLeft = (Guideline) bindings[3];
        Guideline guidelineRight = (Guideline) bindings[4];
        ShimmerChildView line1 = (ShimmerChildView) bindings[9];
        ShimmerChildView line2 = (ShimmerChildView) bindings[10];
        ShimmerChildView line3 = (ShimmerChildView) bindings[11];
        ShimmerChildView line4 = (ShimmerChildView) bindings[12];
        ShimmerChildView line5 = (ShimmerChildView) bindings[13];
        ShimmerChildView line6 = (ShimmerChildView) bindings[14];
        ShimmerChildView tab1 = (ShimmerChildView) bindings[6];
        ShimmerChildView tab2 = (ShimmerChildView) bindings[7];
        ShimmerChildView tab3 = (ShimmerChildView) bindings[8];
        // Clearing the tags on shimmerView and on the root removes the layout tags used during
        // mapping; setRootTag then associates the root with this binding.
        this.shimmerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll, which the constructor calls, so the radius is set
        // once on the first pass and again only after another invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            View shimmerView = this.shimmerView;
            // getDimension returns the dimension in pixels as a float, already scaled for the
            // screen density.
            ViewUtils2.setCornerRadius(shimmerView, shimmerView.getResources().getDimension(R.dimen.corner_radius_small));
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
        // Nothing is observed, so no change ever needs a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
