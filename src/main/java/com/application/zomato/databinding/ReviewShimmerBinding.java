/*
 * Binding for a static placeholder layout made of guidelines, two review ConstraintLayouts and
 * many ShimmerChildView bars; it has no variables and binds no data. The constructor maps 44 view
 * slots using the sViewsWithIds table. The dirty-flag methods only track whether the initial pass
 * has run: invalidateAll sets bit 1 and executeBindings clears it.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ReviewShimmerBinding extends PlainViewBinding {
    /**
     * Maps each layout view id to its index in the array returned by mapBindings. Indexes run from
     * 1 to 43; index 0 belongs to the root ConstraintLayout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Indexes 1 to 5 are the outer guidelines, 6 to 13 the top shimmer lines and 14 to 16 the
        // star row.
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
        sViewsWithIds.put(R.id.res_shimmer_line_6_item_1, 12);
        sViewsWithIds.put(R.id.res_shimmer_line_6_item_2, 13);
        sViewsWithIds.put(R.id.review_shimmer_star_1, 14);
        sViewsWithIds.put(R.id.review_shimmer_star_line_1, 15);
        sViewsWithIds.put(R.id.review_shimmer_star_2, 16);
        // Indexes 17 to 27 are the first review container and its children, 28 to 38 are the
        // second container with the same layout, and 39 to 43 are the footer shimmer views.
        sViewsWithIds.put(R.id.review_container_1, 17);
        sViewsWithIds.put(R.id.reviewGuidelineRight, 18);
        sViewsWithIds.put(R.id.reviewGuideline70, 19);
        sViewsWithIds.put(R.id.review_container_line_1_item_1, 20);
        sViewsWithIds.put(R.id.revieew_container_line_1_title, 21);
        sViewsWithIds.put(R.id.revieew_container_line_1_subtitle, 22);
        sViewsWithIds.put(R.id.review_line_2_item_11, 23);
        sViewsWithIds.put(R.id.review_line_2_item_22, 24);
        sViewsWithIds.put(R.id.review_line_2_item_33, 25);
        sViewsWithIds.put(R.id.res_shimmer_line_34, 26);
        sViewsWithIds.put(R.id.res_shimmer_line_44, 27);
        sViewsWithIds.put(R.id.review_container_2, 28);
        sViewsWithIds.put(R.id.reviewGuidelineRightT, 29);
        sViewsWithIds.put(R.id.reviewGuideline701, 30);
        sViewsWithIds.put(R.id.review_container_line_1_item_14, 31);
        sViewsWithIds.put(R.id.revieew_container_line_1_title_4, 32);
        sViewsWithIds.put(R.id.revieew_container_line_1_subtitle_4, 33);
        sViewsWithIds.put(R.id.review_line_2_item_1, 34);
        sViewsWithIds.put(R.id.review_line_2_item_2, 35);
        sViewsWithIds.put(R.id.review_line_2_item_3, 36);
        sViewsWithIds.put(R.id.res_shimmer_line_3_sub_4, 37);
        sViewsWithIds.put(R.id.res_shimmer_line_4_sub_4, 38);
        sViewsWithIds.put(R.id.shimmerChildView, 39);
        sViewsWithIds.put(R.id.res_footer_line_2_item_1, 40);
        sViewsWithIds.put(R.id.res_footer_line_2_item_2, 41);
        sViewsWithIds.put(R.id.res_footer_line_2_item_3, 42);
        sViewsWithIds.put(R.id.res_footer_line_2_item_4, 43);
    }

    public ReviewShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        // The slot count of 44 gives the array room for index 43, the largest index in
        // sViewsWithIds, plus the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 44, null, sViewsWithIds);
        // Each cast fixes the view class expected at that index. A layout whose view at an index
        // has a different class throws ClassCastException while the binding is being built.
        Guideline guideline70 = (Guideline) bindings[4];
        Guideline guidelineExtremeLeft = (Guideline) bindings[1];
        Guideline guidelineExtremeRight = (Guideline) bindings[5];
        Guideline guidelineLeft = (Guideline) bindings[2];
        Guideline guidelineRight = (Guideline) bindings[3];
        ShimmerChildView resFooterLine2Item1 = (ShimmerChildView) bindings[40];
        ShimmerChildView resFooterLine2Item2 = (ShimmerChildView) bindings[41];
        ShimmerChildView resFooterLine2Item3 = (ShimmerChildView) bindings[42];
        ShimmerChildView resFooterLine2Item4 = (ShimmerChildView) bindings[43];
        ShimmerChildView resShimmerLine1Item1 = (ShimmerChildView) bindings[6];
        ShimmerChildView resShimmerLine1Item2 = (ShimmerChildView) bindings[7];
        ShimmerChildView resShimmerLine2 = (ShimmerChildView) bindings[8];
        ShimmerChildView resShimmerLine3 = (ShimmerChildView) bindings[9];
        ShimmerChildView resShimmerLine34 = (ShimmerChildView) bindings[26];
        ShimmerChildView resShimmerLine3Sub4 = (ShimmerChildView) bindings[37];
        ShimmerChildView resShimmerLine4 = (ShimmerChildView) bindings[10];
        ShimmerChildView resShimmerLine44 = (ShimmerChildView) bindings[27];
        ShimmerChildView resShimmerLine4Sub4 = (ShimmerChildView) bindings[38];
        ShimmerChildView resShimmerLine5 = (ShimmerChildView) bindings[11];
        ShimmerChildView resShimmerLine6Item1 = (ShimmerChildView) bindings[12];
        ShimmerChildView resShimmerLine6Item2 = (ShimmerChildView) bindings[13];
        // Locals with the dup suffix are the second container's counterparts of the first
        // container's views, at an index 11 higher, for example 22 and 33 for the subtitle bars.
        ShimmerChildView revieew_container_line_1_subtitle = (ShimmerChildView) bindings[22];
        ShimmerChildView revieew_container_line_1_subtitle_dup = (ShimmerChildView) bindings[33];
        ShimmerChildView revieew_container_line_1_title = (ShimmerChildView) bindings[21];
        ShimmerChildView revieew_container_line_1_title_dup = (ShimmerChildView) bindings[32];
        ConstraintLayout review_container_1 = (ConstraintLayout) bindings[17];
        ConstraintLayout review_container_2 = (ConstraintLayout) bindings[28];
        ShimmerChildView review_container_line_1_item_1 = (ShimmerChildView) bindings[20];
        ShimmerChildView review_container_line_1_item_dup = (ShimmerChildView) bindings[31];
        Guideline reviewGuideline70 = (Guideline) bindings[19];
        Guideline reviewGuideline70dup = (Guideline) bindings[30];
        Guideline reviewGuidelineRight = (Guideline) bindings[18];
        Guideline reviewGuidelineRightT = (Guideline) bindings[29];
        ShimmerChildView reviewLine2Item1dup = (ShimmerChildView) bindings[34];
        ShimmerChildView review_line_2_item_11 = (ShimmerChildView) bindings[23];
        ShimmerChildView reviewLine2Item2dup = (ShimmerChildView) bindings[35];
        ShimmerChildView review_line_2_item_22 = (ShimmerChildView) bindings[24];
        ShimmerChildView reviewLine2Item33dup = (ShimmerChildView) bindings[36];
        ShimmerChildView review_line_2_item_33 = (ShimmerChildView) bindings[25];
        ShimmerChildView review_shimmer_star_1 = (ShimmerChildView) bindings[14];
        ShimmerChildView review_shimmer_star_2 = (ShimmerChildView) bindings[16];
        ShimmerChildView review_shimmer_star_line_1 = (ShimmerChildView) bindings[15];
        ShimmerChildView shimmerChildView = (ShimmerChildView) bindings[39];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Setting it makes hasPendingBindings return
            // true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no values to apply, a pass only clears the flags, which makes hasPendingBindings
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
