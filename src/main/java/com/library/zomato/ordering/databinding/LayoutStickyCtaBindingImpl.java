/*
 * Concrete binding for the sticky call-to-action layout that only finds its views. It declares no
 * variables and no observed fields, so each binding pass just clears the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.application.zomato.R;

public class LayoutStickyCtaBindingImpl extends LayoutStickyCtaBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title, subtitle and button are found by id in slots 1 to 3, and slot 0 is the tagged
        // root container, so mapBindings is sized 4.
        sViewsWithIds.put(R.id.ctaTitle, 1);
        sViewsWithIds.put(R.id.ctaSubtitle, 2);
        sViewsWithIds.put(R.id.ctaButton, 3);
    }

    public LayoutStickyCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStickyCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root container's binding tag is cleared once it has been found.
        this.stickyContainer.setTag(null);
        setRootTag(root);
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
        // Returns true for every id without storing anything, because this binding has no
        // variables.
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
        // There is nothing to bind, so clearing the flag is enough to make hasPendingBindings
        // return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
