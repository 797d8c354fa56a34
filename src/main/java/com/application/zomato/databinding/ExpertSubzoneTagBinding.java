/*
 * Binds an ExpertSubzoneViewModel, kept in the inherited loaderButton field, to a single ZTag that
 * is also the root view. setVariable registers the model as observable local field 0,
 * onFieldChange turns its notifications into dirty bits, and executeBindings writes the subzone
 * name or the model's alternate text into the tag.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.application.zomato.user.profile.viewModel.ExpertSubzoneViewModel;

public final class ExpertSubzoneTagBinding extends ButtonWithLoaderBinding {
    /**
     * Bit 1 is the model, bit 2 is property 677 and bit 4 is the full rebind set by invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ZTag tagView;

    public ExpertSubzoneTagBinding(DataBindingComponent dataBindingComponent, View view) {
        // Only one slot is mapped, the root, which is the tag itself.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private ExpertSubzoneTagBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 passed to the superclass reserves the single observable local field that
        // setVariable registers into.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1;
        this.tagView = (ZTag) objArr[0];
        this.tagView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoaderButton((ExpertSubzoneViewModel) object, fieldId);
    }

    private boolean onChangeLoaderButton(ExpertSubzoneViewModel expertSubzoneViewModel, int fieldId) {
        // Id 0, the all-properties notification, sets bit 1, and 677 sets bit 2. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 677) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 136 is handled. The model is stored in the inherited loaderButton
        // field, so executeBindings casts it back.
        if (136 != variableId) {
            return false;
        }
        ExpertSubzoneViewModel expertSubzoneViewModel = (ExpertSubzoneViewModel) variable;
        updateRegistration(0, expertSubzoneViewModel);
        this.loaderButton = expertSubzoneViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExpertSubzoneViewModel loaderButton = (ExpertSubzoneViewModel) this.loaderButton;
        String subzoneName = null;
        // All three bits lead to the same single write, so any change rewrites the tag. With no
        // model, subzoneName stays null and null text is set.
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L && loaderButton != null) {
            ExpertSubzone subzone = loaderButton.getSubzone();
            if (subzone != null) {
                subzoneName = subzone.getSubzoneName();
            }
            // Falls back to the view model's own text when the subzone has no name
            if (subzoneName == null) {
                subzoneName = loaderButton.getAltText();
            }
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.tagView, subzoneName);
        }
    }
}
