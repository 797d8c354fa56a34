/*
 * Binds a CurrentLocationViewModel to one ZActionView: the model's click listener and the current
 * location text from the model's item. setCurrentLocation, or a property event from the registered
 * model, sets bits in mDirtyFlags. executeBindings consumes those bits to update only the affected
 * property of the view. Bit 16 is the full refresh and bit 1 the model swap, and both are in each
 * mask.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationViewModel;

public final class CurrentLocationBinding extends CurrentLocationBaseBinding {
    /**
     * Bits: 1 model swapped or wholly changed, 2 click listener, 4 location text, 16 full refresh;
     * guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public CurrentLocationBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, index 0, which goes straight to the base constructor
        // before any field of this class is set.
        super(bindingComponent, root, (ZActionView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 136 is accepted; any other id returns false.
        if (136 != variableId) {
            return false;
        }
        setCurrentLocation((CurrentLocationViewModel) variable);
        return true;
    }

    @Override
    public final void setCurrentLocation(CurrentLocationViewModel CurrentLocation) {
        // The observer moves to the new model before the model is stored, so the model's later
        // property events arrive in onFieldChange as local field 0.
        updateRegistration(0, CurrentLocation);
        this.viewModel = CurrentLocation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The constructor's -1 becomes 16, the one bit that every mask includes, so the first
            // pass binds both the listener and the text.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CurrentLocationViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 383 sets bit 2, the click listener; ids 713 and 136 both set bit 4, the location text; id
     * 0 sets bit 1, which refreshes both. Other ids return false.
     */
    private boolean onChangeViewModel(CurrentLocationViewModel CurrentLocation, int _localFieldId) {
        if (_localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (_localFieldId == 383) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (_localFieldId == 713) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (_localFieldId != 136) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        String itemCurrentLocation = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickListenerAndroidViewViewOnClickListenerValue = null;
        CurrentLocationViewModel viewModel = this.viewModel;
        // A null viewModel leaves the listener and the text null, while a model whose item is null
        // gives an empty title instead.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0 && viewModel != null) {
                viewModelClickListenerAndroidViewViewOnClickListenerValue = viewModel.clickListener;
            }
            if ((21 & dirtyFlags) != 0 && viewModel != null) {
                CurrentLocationItem viewModelItem = viewModel.item;
                if (viewModelItem != null) {
                    itemCurrentLocation = viewModelItem.currentLocation;
                } else {
                    itemCurrentLocation = "";
                }
            }
        }
        // 19 = 16 + 2 + 1 and 21 = 16 + 4 + 1, so a listener change (bit 2) leaves the title
        // untouched and a text change (bit 4) leaves the listener alone.
        if ((19 & dirtyFlags) != 0) {
            this.actionView.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerValue);
        }
        if ((21 & dirtyFlags) != 0) {
            this.actionView.setTitleText(itemCurrentLocation);
        }
    }
}
