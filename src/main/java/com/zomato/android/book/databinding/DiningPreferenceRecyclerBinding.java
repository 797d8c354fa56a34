/*
 * Binds the dining preference screen, made of an included page header, a RecyclerView and a
 * confirm button, all fed from one DiningPrefViewModel. Setting the view model, or any observed
 * field change, sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits and pushes only the values whose masks are dirty. Bit 1 tracks the header, 2
 * the view model itself, 4 the adapter, 8 the click listener, 16 the enabled state and 32 a full
 * invalidation.
 */
package com.zomato.android.book.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.DiningPrefAdapter;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class DiningPreferenceRecyclerBinding extends DiningPreferenceBinding {
    /**
     * Layout map shared by all instances: five binding slots, with page_header_layout included
     * inside the view at slot 1 and its binding placed at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    public final PageHeaderBinding2 pageHeader;
    public final RecyclerView recyclerView;
    public final ZUKButton confirmButton;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"page_header_layout"}, new int[]{4}, new int[]{R.layout.page_header_layout});
    }

    public DiningPreferenceRecyclerBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns the five slots: 0 root
        // FrameLayout, 1 LinearLayout, 2 RecyclerView, 3 confirm button, 4 header binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, null));
    }

    private DiningPreferenceRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view);
        // -1 marks every bit dirty during construction; invalidateAll at the end replaces it with
        // 32.
        this.mDirtyFlags = -1;
        ((FrameLayout) mapBindings[0]).setTag(null);
        ((LinearLayout) mapBindings[1]).setTag(null);
        PageHeaderBinding2 pageHeaderBinding2 = (PageHeaderBinding2) mapBindings[4];
        this.pageHeader = pageHeaderBinding2;
        // Makes this binding the container of the header binding, so the header's rebind requests
        // route through this binding.
        setContainedBinding(pageHeaderBinding2);
        RecyclerView recyclerView = (RecyclerView) mapBindings[2];
        this.recyclerView = recyclerView;
        recyclerView.setTag(null);
        ZUKButton zUKButton = (ZUKButton) mapBindings[3];
        this.confirmButton = zUKButton;
        zUKButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits for
        // a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiningPrefViewModel diningPrefViewModel = this.diningPreference;
        boolean doneEnabled = false;
        View.OnClickListener doneClickListener;
        PageHeaderViewModel pageHeaderData;
        DiningPrefAdapter adapter;
        // 0x3f is the union of bits 1 to 32; when it is clear nothing is read from the view model
        // and every value stays null or false.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x32L) != 0L && diningPrefViewModel != null) {
                doneEnabled = diningPrefViewModel.doneEnabled;
            } else {
                doneEnabled = false;
            }
            // Example: field id 656 sets bit 8, and 0x2a = 32|8|2 matches it, so only the listener
            // is re-read and reapplied below.
            doneClickListener = (dirtyFlags & 0x2aL) != 0L && diningPrefViewModel != null ? diningPrefViewModel.doneClickListener : null;
            if ((dirtyFlags & 0x26L) != 0L && diningPrefViewModel != null) {
                adapter = diningPrefViewModel.adapter;
            } else {
                adapter = null;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                if (diningPrefViewModel != null) {
                    pageHeaderData = diningPrefViewModel.pageHeader;
                } else {
                    pageHeaderData = null;
                }
                // Observes the header view model under local id 0, so its own changes reach
                // onFieldChange and set bit 1.
                updateRegistration(0, pageHeaderData);
            } else {
                pageHeaderData = null;
            }
        } else {
            adapter = null;
            doneClickListener = null;
            pageHeaderData = null;
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            this.pageHeader.setPageHeaderData(pageHeaderData);
        }
        if ((0x26L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.confirmButton.setEnabled(doneEnabled);
        }
        // Runs the header binding's pending work now, after setPageHeaderData, so the header
        // renders in the same pass.
        ViewDataBinding.executeBindingsOn(this.pageHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is part of all four masks executeBindings tests, so the next pass reapplies every
            // value.
            this.mDirtyFlags = 32;
        }
        this.pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header registered in executeBindings and 1 the view model registered
        // by setDiningPreference; returning true makes the library request a rebind.
        if (localFieldId == 0) {
            return onChangeDiningPreferencePageHeader((PageHeaderViewModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeDiningPreference((DiningPrefViewModel) object, fieldId);
    }

    private boolean onChangeDiningPreferencePageHeader(PageHeaderViewModel pageHeaderViewModel, int fieldId) {
        // Only field id 0, the library's id for a change of the whole object, marks the header
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDiningPreference(DiningPrefViewModel diningPrefViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 398) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 520) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 656) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 657) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void setDiningPreference(DiningPrefViewModel diningPrefViewModel) {
        // Registers the new view model under local id 1, dropping the observer on the previous
        // one.
        updateRegistration(1, diningPrefViewModel);
        this.diningPreference = diningPrefViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 is in every mask, so a new view model re-reads all fields; 762 is the only
        // variable id setVariable accepts.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setDiningPreference((DiningPrefViewModel) variable);
        return true;
    }
}
