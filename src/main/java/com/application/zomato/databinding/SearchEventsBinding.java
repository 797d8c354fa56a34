/*
 * Binds an events search screen. An outer events view model feeds a recycler view and an overlay,
 * and its nested date picker view model is passed to an included child binding. mDirtyFlags holds
 * bit 1 for changes to the date picker model, bit 2 for a new or wholly changed events model, bit
 * 4 for its field 393 and bit 8 for invalidateAll. executeBindings maps those bits to the three
 * targets, re-registers the nested model it reads and always ends by running the child's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the child, which
 * keeps the two bindings in step.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.search.events.viewModel.DatePickerViewModel;
import com.application.zomato.search.events.viewModel.EventsViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public final class SearchEventsBinding extends StickySearchResultsBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * The overlay is held here from slot 3, since the superclass constructor receives only slots 1
     * and 2.
     */
    public final NitroOverlay mboundView3;
    public final SearchEventTextBinding datePickerBinding;
    public long mDirtyFlags = -1;

    static {
        // The date picker layout is included at binding index 4 inside view 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(2, new String[]{"layout_date_picker_item"}, new int[]{4}, new int[]{R.layout.layout_date_picker_item});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.header, 6);
        viewIdMap.put(R.id.location_container, 7);
    }

    public SearchEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private SearchEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (StickyHeadContainer) bindings[2]);
        this.mboundView3 = (NitroOverlay) bindings[3];
        this.mboundView3.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.datePickerBinding = (SearchEventTextBinding) bindings[4];
        // Making this the containing binding routes the child's rebind requests through this
        // binding.
        setContainedBinding(this.datePickerBinding);
        this.recyclerView.setTag(null);
        this.stickyHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The child is invalidated too, so a full refresh reaches the included date picker views.
        this.datePickerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (this.datePickerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 != variableId) {
            return false;
        }
        setViewModel((EventsViewModel) variable);
        return variableSet;
    }

    @Override
    public final void setViewModel(EventsViewModel ViewModel) {
        // Slot 1 is the events model; slot 0 is left for the date picker model that
        // executeBindings registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child uses the same lifecycle owner.
        this.datePickerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 events come from the nested date picker model registered in
                // executeBindings.
                return onChangeDatePickerViewModel((DatePickerViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((EventsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDatePickerViewModel(DatePickerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(EventsViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 393) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventsViewModel viewModel = this.mViewModel;
        DatePickerViewModel viewModelDatePickerViewModel = null;
        NitroOverlayData viewModelOverlayData = null;
        // 15 covers every bit, so no model is read when no bit is set.
        if ((dirtyFlags & 15) != 0) {
            // 11 is 8 | 2 | 1. Example: a date picker model change gives flags 1; 1 & 11 re-reads
            // and re-pushes the nested model, while 1 & 14 = 0 and 1 & 10 = 0 leave the overlay
            // and the list alone.
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    viewModelDatePickerViewModel = viewModel.getDatePickerViewModel();
                }
                // Re-registering slot 0 moves the listener to the current nested model, so changes
                // to one that was replaced no longer mark this binding.
                updateRegistration(0, viewModelDatePickerViewModel);
            }
            // 14 is 8 | 4 | 2, and the field-393 bit selects only this branch.
            if ((dirtyFlags & 14) != 0 && viewModel != null) {
                viewModelOverlayData = viewModel.overlayData;
            }
        }
        if ((dirtyFlags & 11) != 0) {
            this.datePickerBinding.setViewModel(viewModelDatePickerViewModel);
        }
        if ((dirtyFlags & 14) != 0) {
            this.mboundView3.setItem(viewModelOverlayData);
        }
        // 10 is 8 | 2, so the list rebinds only for a new model or a full refresh, not for field
        // changes.
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerView, viewModel);
        }
        // Runs on every pass, even when no local bit was set, so the child flushes its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.datePickerBinding);
    }
}
