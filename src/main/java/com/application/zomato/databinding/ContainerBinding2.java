/*
 * Binds a layout whose only view is a Container root and accepts one variable, stored in mData,
 * while executeBindings writes no view property from it.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.mvvm.data.SavedStateAdapterHolder;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class ContainerBinding2 extends GenericViewBinding {

    public long dirtyFlags = -1;

    public ContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for a single slot; index 0 is the root Container, which is passed
        // up and then has its binding tag cleared.
        super(bindingComponent, root, 0, (Container) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((Container) this.rootView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; it marks a full rebind pending, and
                // requestRebind then schedules executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (759 == variableId) {
            // Storing mData sets no dirty bit and calls no requestRebind, so this call alone does
            // not refresh the view.
            this.mData = (SavedStateAdapterHolder) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings stays false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
