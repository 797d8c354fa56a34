/*
 * Binds a ReasonItemViewModel, kept in the inherited loaderButton field, onto one ZListItem and
 * pushes the model's click listener and its ZListItemData. The view model is observed as local
 * field 1 and its item as field 0. onFieldChange maps their events to dirty bits, and
 * executeBindings clears the bits under the lock and calls only the setters whose masks they hit.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.zomato.ui.android.nitro.itemzlistitem.ReasonItemViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;

public final class ListItemBinding3 extends ButtonWithLoaderBinding {
    public final ZListItem item;
    /**
     * Bits: 1 for item data or property 778, 2 for a replaced view model, 4 for property 775 or
     * 105, 16 for full invalidation.
     */
    public long dirtyFlags = -1L;

    public ListItemBinding3(DataBindingComponent dataBindingComponent, View view) {
        // The 2 matches the two observable local fields registered in this class, the item at 0
        // and the view model at 1.
        super(dataBindingComponent, view, 2);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        ZListItem zListItem = (ZListItem) mapBindings[0];
        this.item = zListItem;
        zListItem.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ZListItemData zListItemData;
        View.OnClickListener onClickListener;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReasonItemViewModel reasonItemViewModel = (ReasonItemViewModel) this.loaderButton;
        View.OnClickListener onClickListener2 = null;
        if ((31 & j) != 0) {
            // Mask 19 is bits 16, 2 and 1. For example, onFieldChange(1, vm, 778) sets bit 1, so
            // the item is read again, registered again and pushed with setDataToViewAgain, while 1
            // & 22 is zero and the listener is left alone.
            if ((j & 19) != 0) {
                if (reasonItemViewModel != null) {
                    zListItemData = reasonItemViewModel.item;
                } else {
                    zListItemData = null;
                }
                // Registering on every pass keeps the observer on the current item and drops it
                // when the item is null.
                updateRegistration(0, zListItemData);
            } else {
                zListItemData = null;
            }
            if ((j & 22) != 0) {
                if (reasonItemViewModel != null) {
                    onClickListener2 = reasonItemViewModel.clickListener;
                }
                onClickListener = onClickListener2;
            } else {
                onClickListener = null;
            }
            // The flag for bit mask 26 is evaluated but nothing is bound for it
            long l = 26 & j;
            int i = l < 0 ? -1 : l == 0 ? 0 : 1;
        } else {
            zListItemData = null;
            onClickListener = null;
        }
        // After onFieldChange(1, vm, 775) or property id 105, only bit 4 is set, so this is the
        // only setter that runs.
        if ((22 & j) != 0) {
            this.item.setOnClickListener(onClickListener);
        }
        if ((19 & j) != 0) {
            this.item.setDataToViewAgain(zListItemData);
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
            // 16 is part of every mask, so the next pass reads and pushes both values.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ZListItemData zListItemData = (ZListItemData) obj;
            // For the item, only whole-object changes count; its property ids are ignored.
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
        ReasonItemViewModel reasonItemViewModel = (ReasonItemViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 == 775) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 105) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 != 778) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 136 is the only one accepted.
        if (136 != i) {
            return false;
        }
        ReasonItemViewModel reasonItemViewModel = (ReasonItemViewModel) obj;
        updateRegistration(1, reasonItemViewModel);
        this.loaderButton = reasonItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }
}
