/*
 * Concrete binding for the tabular bottom-sheet cell layout. It puts each view it finds into the
 * base class fields and keeps the FrameLayout root for itself. It has no variables and no observed
 * fields, so executeBindings does nothing beyond clearing the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.application.zomato.R;

public class LayoutTabularBottomsheetCellBindingImpl extends LayoutTabularBottomsheetCellBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views are found by id in slots 1 to 8, and slot 0 is the tagged root, so
        // mapBindings is sized 9.
        sViewsWithIds.put(R.id.dummyContainer, 1);
        sViewsWithIds.put(R.id.dummyCellTitle, 2);
        sViewsWithIds.put(R.id.dummyCellSubtitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.headerConntainer, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.cellTitle, 7);
        sViewsWithIds.put(R.id.cellSubtitle, 8);
    }
    /**
     * The root is kept here because the base class has no field for it.
     */
    private final android.widget.FrameLayout mboundView0;

    public LayoutTabularBottomsheetCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutTabularBottomsheetCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order; for
        // example, cellSubtitle is slot 8 and comes first.
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zomato.ui.lib.snippets.ZFontExtraMarginTagView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, and the pass that follows only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
