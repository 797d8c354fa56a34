/*
 * Binds a layout whose root is a linear layout holding an image and a title view. It declares no
 * data variables, so binding only tracks whether a rebind is pending. The static table puts the
 * image and title ids in slots 1 and 2 of the array from mapBindings, and slot 0 holds the root.
 * The constructor passes those views to the base class and schedules the first rebind.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public class ItemResFeaturesMenuBindingImpl extends ItemResFeaturesMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * All bits start set, so the binding reports pending work until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ItemResFeaturesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are requested: the root plus the two ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemResFeaturesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZCircularImageView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for any id and value but stores nothing, because the layout has no
        // variables.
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
