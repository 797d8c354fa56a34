/*
 * Binds a layout that has no bindable variables. The constructor maps five views into the base
 * class fields: the root container at slot 0 and four views with ids at slots 1 to 4. It then
 * marks the binding dirty so a rebind is scheduled. Since nothing is bound, executeBindings only
 * clears the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public class LayoutLbUserHeaderTopBindingImpl extends LayoutLbUserHeaderTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root container, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInfoTitle, 1);
        sViewsWithIds.put(R.id.tvInfoSubtitle, 2);
        sViewsWithIds.put(R.id.ivRight, 3);
        sViewsWithIds.put(R.id.separator1, 4);
    }

    public LayoutLbUserHeaderTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 must cover the highest slot used, 4, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLbUserHeaderTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            );
        this.clUserTopContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough, because hasPendingBindings only tests for nonzero and
                // executeBindings clears every bit.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
