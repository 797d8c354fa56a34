/*
 * Concrete binding for the four-view features layout. The static table places image, title and
 * subtitle in slots 1, 2 and 3, and mapBindings fills slot 0 with the root linear layout, which
 * becomes parentLayout. The layout has no variables. So setVariable accepts any id without storing
 * it, onFieldChange reports no change, and executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public class ItemResFeaturesObpBindingImpl extends ItemResFeaturesObpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        // The slot numbers here must match the bindings[...] indexes cast in the private
        // constructor, or views land in the wrong fields.
        sViewsWithIds.put(com.application.zomato.R.id.subtitle, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemResFeaturesObpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResFeaturesObpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZCircularImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        // Clears the plain tag used to find this view during mapping; setRootTag then attaches
        // this binding to root.
        this.parentLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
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
}
