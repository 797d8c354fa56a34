/*
 * Connects the item_res_features views to the base class fields without binding any data. The id
 * map locates the image, title and subtitle by resource id, the root is found as index 0, and
 * executeBindings does nothing but clear the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class ItemResFeaturesBindingImpl extends ItemResFeaturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        // Maps each view id to its slot in the found-views array: image 1, title 2, subtitle 3,
        // with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.application.zomato.R.id.subtitle, 3);
    }
    
    /**
     * One bit, 0x1, marks a pending refresh; -1 starts with it set.
     */
    private long mDirtyFlags = -1L;

    public ItemResFeaturesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three views named in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; subtitle comes from slot 3 and title from
        // slot 2, matching the id map.
        super(bindingComponent, root, 0
            , (ZCircularImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ZTextView) bindings[3]
            , (ZTextView) bindings[2]
            );
        // Only the root's tag is cleared; the other three views were found by id, not by tag.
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
            // Returns true only until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no change notice is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the only work, which is what makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
