/*
 * Binds an overlay screen with a root FrameLayout, a NitroOverlay in slot 1 and a RecyclerView in
 * slot 2, both handed to the superclass. setVariable with id 136 stores an OverlayViewModel and
 * observes it in slot 0. Field changes 0 and 393 each set a dirty bit, and invalidateAll sets bit
 * 4. executeBindings treats any of these bits the same way: it reads the model's overlay data and
 * pushes it into the overlay.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;

public final class NitroOverlayBinding extends NitroOverlayRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv is the only view mapped by id; the root and the overlay are picked up by mapBindings
        // without an entry here and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.rv, 2);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll narrows the value to
     * 4.
     */
    public long mDirtyFlags = -1;
    public NitroOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, overlay 1, recycler 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private NitroOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NitroOverlay) bindings[1], (RecyclerView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // overlay is a superclass field filled by the super call, so its tag can only be cleared
        // after that call returns.
        this.overlay.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, and it falls inside the 0x7 mask, so the overlay is
            // refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OverlayViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModel(OverlayViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 393) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // 136 is the only accepted id; any other id returns false and changes nothing.
        if (136 == id) {
            OverlayViewModel viewModel = (OverlayViewModel) variable;
            // Moves slot 0 to the new model, so field changes from a previous model stop setting
            // bits here.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverlayViewModel viewModel = this.viewModel;
        NitroOverlayData viewModelOverlayData = null;
        // Example: a field-393 change leaves flags at 2, and 2 & 0x7 is not zero, so
        // getOverlayData is called on a non-null model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelOverlayData = viewModel.getOverlayData();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model is null the overlay receives a null item.
            this.overlay.setItem(viewModelOverlayData);
        }
    }

}
