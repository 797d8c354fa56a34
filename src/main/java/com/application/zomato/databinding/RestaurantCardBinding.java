/*
 * Holds view references for a restaurant card with a ConstraintLayout root and no bound variables.
 * viewIndexMap places the image, title, establishment type, delivery time and rating views in
 * slots 1 to 5 of the six that mapBindings fills, and the constructor hands all five to the base
 * class. executeBindings only clears dirtyFlags, which invalidateAll sets to 0x1, so
 * hasPendingBindings reports true until that pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RestaurantCardBinding extends MultiViewBinding2 {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.image, 1);
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.establishmentType, 3);
        viewIndexMap.put(R.id.deliveryTime, 4);
        viewIndexMap.put(R.id.rating, 5);
    }

    public long dirtyFlags = -1;

    public RestaurantCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private RestaurantCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: delivery time (4), establishment type (3), image
        // (1), rating tag (5), then title (2).
        super(bindingComponent, root,
                ((ZTextView) bindings[4]),
                ((ZTextView) bindings[3]),
                ((ZRoundedImageView) bindings[1]),
                ((ZTag) bindings[5]),
                ((ZTextView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets rather than ORs the flag, since this single bit is the only pending state this binding
     * keeps.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return true;
    }
}
