/*
 * Inflates a shimmer placeholder of four guidelines and fourteen ShimmerChildView strips and tabs
 * under a root ConstraintLayout, and binds no data. The static viewIdMap tells mapBindings which
 * array slot each view id fills. The constructor reads those slots, clears the root tag and
 * schedules one rebind. That rebind's executeBindings only resets the dirty flag.
 */
package com.zomato.library.mediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.databinding.PlainViewBinding;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerPlaceholderBindingImpl extends PlainViewBinding {

    /**
     * View id to bindings slot; the mapped slots start at 1 because slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    
    
    static  {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.guidelineExtremeLeft, 1);
        viewIdMap.put(R.id.guidelineLeft, 2);
        viewIdMap.put(R.id.guidelineRight, 3);
        viewIdMap.put(R.id.guidelineExtremeRight, 4);
        // Slot numbers don't follow name order: tab1 to tab5 take slots 7 to 11 after strip1 and
        // strip2, and strip3 and strip4 at slots 12 and 13 sit between the two runs of tabs.
        viewIdMap.put(R.id.strip1, 5);
        viewIdMap.put(R.id.strip2, 6);
        viewIdMap.put(R.id.tab1, 7);
        viewIdMap.put(R.id.tab2, 8);
        viewIdMap.put(R.id.tab3, 9);
        viewIdMap.put(R.id.tab4, 10);
        viewIdMap.put(R.id.tab5, 11);
        viewIdMap.put(R.id.strip3, 12);
        viewIdMap.put(R.id.strip4, 13);
        viewIdMap.put(R.id.tab6, 14);
        viewIdMap.put(R.id.tab7, 15);
        viewIdMap.put(R.id.tab8, 16);
        viewIdMap.put(R.id.tab9, 17);
        viewIdMap.put(R.id.tab10, 18);
    }
    /**
     * Starts as all ones; invalidateAll in the constructor replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public ShimmerPlaceholderBindingImpl(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        // 19 is the root plus the 18 mapped ids, so indices 0 to 18 all exist.
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 19, null, viewIdMap));
    }

    private ShimmerPlaceholderBindingImpl(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        super(rootBindingComponent, root);
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        final Guideline guidelineExtremeLeft = (Guideline) bindings[1];
        final Guideline guidelineExtremeRight = (Guideline) bindings[4];
        final Guideline guidelineLeft = (Guideline) bindings[2];
        final Guideline guidelineRight = (Guideline) bindings[3];
        final ShimmerChildView strip1 = (ShimmerChildView) bindings[5];
        final ShimmerChildView strip2 = (ShimmerChildView) bindings[6];
        final ShimmerChildView strip3 = (ShimmerChildView) bindings[12];
        final ShimmerChildView strip4 = (ShimmerChildView) bindings[13];
        final ShimmerChildView tab1 = (ShimmerChildView) bindings[7];
        final ShimmerChildView tab10 = (ShimmerChildView) bindings[18];
        final ShimmerChildView tab2 = (ShimmerChildView) bindings[8];
        final ShimmerChildView tab3 = (ShimmerChildView) bindings[9];
        final ShimmerChildView tab4 = (ShimmerChildView) bindings[10];
        final ShimmerChildView tab5 = (ShimmerChildView) bindings[11];
        final ShimmerChildView tab6 = (ShimmerChildView) bindings[14];
        final ShimmerChildView tab7 = (ShimmerChildView) bindings[15];
        final ShimmerChildView tab8 = (ShimmerChildView) bindings[16];
        final ShimmerChildView tab9 = (ShimmerChildView) bindings[17];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a pass even though nothing is bound, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so clearing the flag is the only effect.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the variable is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
