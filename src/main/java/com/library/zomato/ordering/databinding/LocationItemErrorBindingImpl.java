/*
 * Binds the error row to the ErrorItemData held by an ErrorViewModel. When the item's
 * showErrorState is true, the Group is shown and the query text hidden. Otherwise the query text
 * is shown and the Group hidden. In both cases the title view receives errorTitle. Dirty bits are
 * 1 for a new model or whole-object change, 2 for property 136, and 4 for invalidateAll, and any
 * of them (mask 7) rebinds all four outputs.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ErrorViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public class LocationItemErrorBindingImpl extends LocationItemErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Text view in slot 1 that shows the query. It has no public field in the base class.
     */
    private final ZTextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image and subtitle are mapped by id, into slots 4 and 5. The group, query text,
        // title and root sit in slots 3, 1, 2 and 0, and the constructor clears their tags.
        sViewsWithIds.put(R.id.no_location_image, 4);
        sViewsWithIds.put(R.id.no_location_subtitle, 5);
    }

    public LocationItemErrorBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus five child views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LocationItemErrorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (Group) bindings[3], (ImageView) bindings[4], (ZTextView) bindings[5], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.group.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.noLocationTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeData(ErrorViewModel errorViewModel, int propertyId) {
        // Property 0 sets bit 1 and property 136 sets bit 2. Any other id returns false and
        // schedules nothing.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (propertyId != 136) {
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
        String query;
        String errorTitle;
        boolean showQuery;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so bits set during binding survive to the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorViewModel errorViewModel = this.mData;
        ErrorItemData errorItemData = null;
        // Defaults to false, so a null model or a null item keeps the group hidden.
        boolean showErrorState = false;
        if ((7 & dirtyFlags) != 0) {
            if (errorViewModel != null) {
                errorItemData = errorViewModel.item;
            }
            if (errorItemData != null) {
                query = errorItemData.getQuery();
                errorTitle = errorItemData.getErrorTitle();
                showErrorState = errorItemData.getShowErrorState();
            } else {
                query = null;
                errorTitle = null;
            }
            // Query visibility is always the inverse of the error state. Example: a null item
            // leaves showErrorState false, so showQuery is true and the query view is shown with a
            // null query.
            showQuery = !showErrorState;
        } else {
            query = null;
            errorTitle = null;
            showQuery = false;
        }
        if ((7 & dirtyFlags) != 0) {
            // All four outputs share mask 7, so a change of property 136 alone still rebinds both
            // visibilities and both texts.
            ViewUtils2.setVisible(this.group, showErrorState);
            ViewUtils2.setVisible(this.mboundView1, showQuery);
            ViewBindingExtensionsKt.bindTextAndColor(this.mboundView1, query, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.noLocationTitle, errorTitle, null);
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
            // Overwrites the flags with bit 4, which passes mask 7, so the next executeBindings
            // refreshes everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int propertyId) {
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeData((ErrorViewModel) observable, propertyId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 136, the same number that onChangeData watches as a property
        // id.
        if (136 != variableId) {
            return false;
        }
        setData((ErrorViewModel) value);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemErrorBinding
    public void setData(ErrorViewModel errorViewModel) {
        // Observes the new model as field 0 so its notifications reach onChangeData. A null model
        // removes the earlier registration.
        updateRegistration(0, errorViewModel);
        this.mData = errorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
