/*
 * Binds a ZListItemViewModel, held in the inherited loaderButton field, onto a single ZActionView
 * and pushes the model's item data, click listener and feedback flag to it. Observed changes
 * arrive through onFieldChange, which turns each field and property id into a dirty bit.
 * executeBindings then takes and clears those bits under the lock and calls only the setters whose
 * masks they hit. The view model is observed as local field 1 and its item as local field 0, so
 * replacing the item also rebinds the data.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData;
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemViewModel;

public final class ActionViewBinding extends ButtonWithLoaderBinding {
    public final ZActionView zActionView;
    /**
     * Bits: 1 for item data or property 313, 2 for a replaced view model, 4 for property 105, 8
     * for property 106, 16 for full invalidation. The -1 start value is overwritten with 16 by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public ActionViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 2 matches the two observable local fields registered below, indexes 0 and 1.
        super(dataBindingComponent, view, 2);
        // Only one slot is mapped, and index 0 is the ZActionView root.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        ZActionView zActionView = (ZActionView) mapBindings[0];
        this.zActionView = zActionView;
        zActionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        ZListItemRvData zListItemRvData;
        View.OnClickListener onClickListener;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that lands during binding
            // sets fresh bits and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZListItemViewModel zListItemViewModel = (ZListItemViewModel) this.loaderButton;
        View.OnClickListener onClickListener2 = null;
        // 31 is the union of all five bits; if none of them is set, no value is read.
        if ((31 & j) != 0) {
            if ((j & 19) != 0) {
                if (zListItemViewModel != null) {
                    zListItemRvData = zListItemViewModel.item;
                } else {
                    zListItemRvData = null;
                }
                // Registering again on every pass moves the observer from any previous item to the
                // current one, or drops it when the item is null.
                updateRegistration(0, zListItemRvData);
            } else {
                zListItemRvData = null;
            }
            if ((26 & j) != 0) {
                if (zListItemViewModel != null) {
                    z = zListItemViewModel.hasClickListener;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 22) != 0) {
                if (zListItemViewModel != null) {
                    onClickListener2 = zListItemViewModel.clickListener;
                }
                onClickListener = onClickListener2;
            } else {
                onClickListener = null;
            }
        } else {
            z = false;
            onClickListener = null;
            zListItemRvData = null;
        }
        // Mask 22 is bits 16, 4 and 2. For example, after onFieldChange(1, vm, 105) only bit 4 is
        // set, so 4 & 22 rebinds the listener while 4 & 19 and 4 & 26 are zero and the other two
        // setters are skipped.
        if ((j & 22) != 0) {
            this.zActionView.setOnClickListener(onClickListener);
        }
        if ((j & 26) != 0) {
            this.zActionView.setShowFeedback(z);
        }
        if ((j & 19) != 0) {
            this.zActionView.setzListItemData(zListItemRvData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask here includes 16, so the next pass calls all three setters.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ZListItemRvData zListItemRvData = (ZListItemRvData) obj;
            // For the item, only a whole-object change (id 0) marks it dirty; its individual
            // property ids are ignored.
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (i != 1) {
            return false;
        }
        ZListItemViewModel zListItemViewModel = (ZListItemViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 == 105) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 106) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i2 != 313) {
            return false;
        } else {
            synchronized (this) {
                // Property 313 on the view model reuses bit 1, so it refreshes the item data and
                // registers the item again.
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other variable id is rejected with false, so the caller can try another binding.
        if (136 != i) {
            return false;
        }
        ZListItemViewModel zListItemViewModel = (ZListItemViewModel) obj;
        // Registering before storing lets the base class move its observer from the old model to
        // the new one.
        updateRegistration(1, zListItemViewModel);
        this.loaderButton = zListItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }
}
