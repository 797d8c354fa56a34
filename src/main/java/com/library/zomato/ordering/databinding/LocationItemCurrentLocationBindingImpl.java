/*
 * Binds the current-location row to a CurrentLocationViewModel2. The title shows a
 * detecting-location or use-current-location string depending on whether the item is loading. The
 * subtitle goes through setTextOrHide. The root gets the model's click listener, and it is
 * clickable only once loading has finished. Three dirty bits drive the updates: 1 for a new model
 * or a whole-object change, 2 for a change of property 383, and 4 for invalidateAll.
 * executeBindings refreshes the text views only for bits 1 or 4, and refreshes the click state for
 * any bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel2;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public class LocationItemCurrentLocationBindingImpl extends LocationItemCurrentLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 in the constructor until invalidateAll resets it to 4. It is guarded by the
     * lock on this.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is mapped by id. The title, subtitle and root fill slots 1, 2 and 0, and
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.location_icon, 3);
    }

    public LocationItemCurrentLocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LocationItemCurrentLocationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ZIconFontTextView) bindings[3], (ZTextView) bindings[1], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tags used while mapping, so these views carry no leftover binding tags.
        this.locationItem.setTag(null);
        this.locationSubtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewmodel(CurrentLocationViewModel2 currentLocationViewModel2, int propertyId) {
        // Property 0 marks the whole model dirty (bit 1). Property 383 sets bit 2. Any other id
        // returns false and triggers nothing.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (propertyId != 383) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String title;
        View.OnClickListener onClickListener;
        boolean clickable;
        // Takes and zeroes the flags under the lock, so a change raised during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CurrentLocationViewModel2 currentLocationViewModel2 = this.mViewmodel;
        if ((7 & dirtyFlags) != 0) {
            // Title and subtitle are computed only for bits 1 or 4. Example: flags of 2 alone
            // (property 383 changed) skip this branch and later skip the text update, so the shown
            // text stays as it was.
            if ((dirtyFlags & 5) != 0 && currentLocationViewModel2 != null) {
                subtitle = currentLocationViewModel2.item != null ? currentLocationViewModel2.item.getSubtitle() : null;
                CurrentLocationItemData currentLocationItemData = currentLocationViewModel2.item;
                // A non-null item that is loading gives detecting_location. A null item, or one
                // that has finished loading, gives uikit_use_current_location.
                title = ResourceHelper.getString((currentLocationItemData != null && currentLocationItemData.getLoading()) ? R.string.detecting_location : R.string.uikit_use_current_location);
            } else {
                title = null;
                subtitle = null;
            }
            if (currentLocationViewModel2 != null) {
                onClickListener = currentLocationViewModel2.clickListener;
                CurrentLocationItemData currentLocationItemData = currentLocationViewModel2.item;
                // Being clickable needs a non-null item that is not loading. A null item therefore
                // leaves the row unclickable even when a listener exists.
                if (currentLocationItemData != null && !currentLocationItemData.getLoading()) {
                    clickable = true;
                } else {
                    clickable = false;
                }
            } else {
                clickable = false;
                onClickListener = null;
            }
        } else {
            onClickListener = null;
            title = null;
            subtitle = null;
            clickable = false;
        }
        // Mask 5 covers bits 1 and 4, the same bits that let title and subtitle be computed above.
        if ((5 & dirtyFlags) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.locationItem, title, null);
            ViewBindingAdapters.setTextOrHide(this.locationSubtitle, subtitle);
        }
        if ((7 & dirtyFlags) != 0) {
            // setOnClick applies the listener and the clickable flag together, so any of the three
            // bits refreshes both.
            ViewBindingAdapter.setOnClick(this.mboundView0, onClickListener, clickable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of adding to them. Bit 4 alone passes both masks 5 and 7,
            // so every view is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int propertyId) {
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeViewmodel((CurrentLocationViewModel2) observable, propertyId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id other than 762 is refused with false, and the model is left unchanged.
        if (762 != variableId) {
            return false;
        }
        setViewmodel((CurrentLocationViewModel2) value);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
    public void setViewmodel(CurrentLocationViewModel2 currentLocationViewModel2) {
        // Observes the model as field 0, so its property changes reach onFieldChange and then
        // onChangeViewmodel.
        updateRegistration(0, currentLocationViewModel2);
        this.mViewmodel = currentLocationViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
