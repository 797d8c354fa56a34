/*
 * Binds a PredictedLocationViewModel to a single ZListItem root. The model's item location
 * supplies the title and the description text, and the model's clickListener becomes the row's
 * click handler. setViewModel observes the model as field 0, onFieldChange turns property ids into
 * dirty bits, and executeBindings updates only the listener or text whose bits are set, calling
 * refreshView after each text change.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationRvItem;
import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public final class SearchPlaceItemBinding extends SearchPlaceListBinding {

    /**
     * Bits: 1 means the model was replaced, 2 means property 105, 4 means property 149, 8 means
     * property 713, 12 (4|8) means property 136 and 32 means invalidateAll.
     */
    public long mDirtyFlags = -1;

    public final ZListItem mboundView0;

    public SearchPlaceItemBinding(DataBindingComponent bindingComponent, View view) {
        // One slot only, holding the root ZListItem at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // The layout's views are mapped once, before the superclass is set up.
    private SearchPlaceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes no view references, so the root is stored here after super returns.
        super(bindingComponent, view);
        this.mboundView0 = (ZListItem) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title = null;
        View.OnClickListener onClickListener = null;
        String subtitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PredictedLocationViewModel predictedLocationViewModel = this.viewModel;
        // 63 covers every bit this class sets; without any of them, the text values stay null and
        // the later guards skip.
        if ((63 & dirtyFlags) != 0) {
            // Mask 41 is 1|8|32. A non-null model with a null item yields "" rather than null; a
            // null model leaves the title null. Example: property 713 sets bit 8, so 8 & 41 is
            // non-zero while 8 & 35 and 8 & 37 are zero, and only the title changes.
            if ((41 & dirtyFlags) != 0 && predictedLocationViewModel != null) {
                PredictedLocationRvItem rvItem = predictedLocationViewModel.item;
                title = rvItem != null ? rvItem.location.getDisplayTitle() : "";
            }
            // Mask 35 is 1|2|32, so property 105 refreshes only the click listener.
            if ((35 & dirtyFlags) == 0 || predictedLocationViewModel == null) {
                onClickListener = null;
            } else {
                onClickListener = predictedLocationViewModel.clickListener;
            }
            // Mask 37 is 1|4|32; property 136 sets 12, which passes both this mask and mask 41, so
            // it refreshes the subtitle and the title together.
            if ((dirtyFlags & 37) == 0 || predictedLocationViewModel == null) {
                subtitle = null;
            } else {
                PredictedLocationRvItem rvItem = predictedLocationViewModel.item;
                subtitle = rvItem != null ? rvItem.location.getDisplaySubtitle() : "";
            }
        } else {
            subtitle = null;
            title = null;
        }
        if ((dirtyFlags & 35) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((37 & dirtyFlags) != 0) {
            ZListItem listItem = this.mboundView0;
            // Each text change writes into listItemData and then calls refreshView, so a pass that
            // updates both texts refreshes the item twice.
            listItem.listItemData.setDescriptionText(subtitle);
            listItem.refreshView();
        }
        if ((41 & dirtyFlags) != 0) {
            ZListItem listItem = this.mboundView0;
            listItem.listItemData.setTitleText(title);
            listItem.refreshView();
        }
    }

    @Override
    public final void setViewModel(PredictedLocationViewModel predictedLocationViewModel) {
        // Moves observation to the new model before storing it and notifying id 136, the same id
        // that setVariable accepts.
        updateRegistration(0, predictedLocationViewModel);
        this.viewModel = predictedLocationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 32 lies in masks 35, 37 and 41, so the next pass refreshes the listener, subtitle
        // and title.
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PredictedLocationViewModel) object, fieldId);
    }

    /**
     * Ids not listed return false, so property changes that this layout does not use cause no
     * rebind.
     */
    private boolean onChangeViewModel(PredictedLocationViewModel predictedLocationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                this.mDirtyFlags |= 12;
            }
            return true;
        } else if (fieldId != 713) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (136 != variableId) {
            return false;
        }
        setViewModel((PredictedLocationViewModel) variable);
        return true;
    }
}
