/*
 * Binds an add-address row to an AddAddressViewModel, and the only value it binds is the model's
 * click listener, set on the root LinearLayout. setViewmodel, or a change reported by the observed
 * model, sets dirty bit 1, and invalidateAll sets bit 2. requestRebind later runs executeBindings,
 * which takes and clears the bits and touches the root only when either bit is set (mask 3). Every
 * read or write of mDirtyFlags is made under the lock on this.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.AddAddressViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class LocationItemAddAddressBindingImpl extends LocationItemAddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits: 1 for a new or changed view model, 2 for a full refresh. Zero means
     * nothing waits to be rebound.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Puts the three child views that have ids into slots 1 to 3 of the array that mapBindings
        // fills. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_plus, 1);
        sViewsWithIds.put(R.id.location_item, 2);
        sViewsWithIds.put(R.id.icon_chev, 3);
    }

    public LocationItemAddAddressBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks for four slots: the root plus the three id-mapped children.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LocationItemAddAddressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ZIconFontTextView) bindings[3], (ZIconFontTextView) bindings[1], (ZTextView) bindings[2]);
        // Sets every bit first. invalidateAll then replaces them with the full-refresh bit 2 and
        // schedules the first rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewmodel(AddAddressViewModel addAddressViewModel, int propertyId) {
        // Only property id 0 marks the row dirty. Any other id returns false, so nothing is
        // rebound.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A change that arrives while binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddAddressViewModel addAddressViewModel = this.mViewmodel;
        if ((dirtyFlags & 3) != 0) {
            // A null view model yields a null listener, which clears any earlier one. Example:
            // right after invalidateAll the flags are 2, and 2 & 3 is non-zero, so the listener is
            // read and applied although bit 1 is clear.
            onClickListener = ((dirtyFlags & 3) == 0 || addAddressViewModel == null) ? null : addAddressViewModel.clickListener;
        } else {
            onClickListener = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int propertyId) {
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeViewmodel((AddAddressViewModel) observable, propertyId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (762 != variableId) {
            return false;
        }
        setViewmodel((AddAddressViewModel) value);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
    public void setViewmodel(AddAddressViewModel addAddressViewModel) {
        // Makes the model observable field 0, so its later notifications arrive at onFieldChange
        // with fieldIndex 0. Passing null drops the previous registration.
        updateRegistration(0, addAddressViewModel);
        this.mViewmodel = addAddressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces variable id 762, the same id setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
