/*
 * Binds a static shimmer placeholder built on a root ConstraintLayout. It maps 18 slots: the root,
 * five guidelines and twelve shimmer child views found by id. There are no variables and no
 * observed fields, so a rebind only clears the single dirty bit that invalidateAll sets.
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

public final class ShimmerLayoutBinding2 extends PlainViewBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineExtremeLeft, 1);
        sViewsWithIds.put(R.id.guidelineLeft, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        sViewsWithIds.put(R.id.guideline70, 4);
        sViewsWithIds.put(R.id.guidelineExtremeRight, 5);
        sViewsWithIds.put(R.id.res_shimmer_line_1_item_1, 6);
        sViewsWithIds.put(R.id.res_shimmer_line_1_item_2, 7);
        sViewsWithIds.put(R.id.res_shimmer_line_2, 8);
        sViewsWithIds.put(R.id.res_shimmer_line_3, 9);
        sViewsWithIds.put(R.id.res_shimmer_line_4, 10);
        sViewsWithIds.put(R.id.res_shimmer_line_5, 11);
        sViewsWithIds.put(R.id.res_shimmer_line_9, 12);
        sViewsWithIds.put(R.id.shimmerChildView, 13);
        sViewsWithIds.put(R.id.res_footer_line_2_item_1, 14);
        sViewsWithIds.put(R.id.res_footer_line_2_item_2, 15);
        sViewsWithIds.put(R.id.res_footer_line_2_item_3, 16);
        sViewsWithIds.put(R.id.res_footer_line_2_item_4, 17);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1;
    public ShimmerLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 18 is the highest mapped index (17) plus one; an id added to the table needs this count
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) sViewsWithIds);
        // Each cast throws ClassCastException at construction if the layout has a view of another
        // type in that slot.
        final Guideline guideline70 = (Guideline) bindings[4];
        final Guideline guidelineExtremeLeft = (Guideline) bindings[1];
        final Guideline guidelineExtremeRight = (Guideline) bindings[5];
        final Guideline guidelineLeft = (Guideline) bindings[2];
        final Guideline guidelineRight = (Guideline) bindings[3];
        final ShimmerChildView resFooterLine2Item1 = (ShimmerChildView) bindings[14];
        final ShimmerChildView resFooterLine2Item2 = (ShimmerChildView) bindings[15];
        final ShimmerChildView resFooterLine2Item3 = (ShimmerChildView) bindings[16];
        final ShimmerChildView resFooterLine2Item4 = (ShimmerChildView) bindings[17];
        final ShimmerChildView resShimmerLine1Item1 = (ShimmerChildView) bindings[6];
        final ShimmerChildView resShimmerLine1Item2 = (ShimmerChildView) bindings[7];
        final ShimmerChildView resShimmerLine2 = (ShimmerChildView) bindings[8];
        final ShimmerChildView resShimmerLine3 = (ShimmerChildView) bindings[9];
        final ShimmerChildView resShimmerLine4 = (ShimmerChildView) bindings[10];
        final ShimmerChildView resShimmerLine5 = (ShimmerChildView) bindings[11];
        final ShimmerChildView resShimmerLine9 = (ShimmerChildView) bindings[12];
        final ShimmerChildView shimmerChildView = (ShimmerChildView) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing else can set a dirty bit.
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so change callbacks are ignored.
        return false;
    }


    @Override
    public final boolean setVariable(int id, Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound views, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }

}
