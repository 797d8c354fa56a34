/*
 * Shows either a list or an empty-state view for a MenuListViewModel inside a LinearLayout root.
 * dirtyFlags records what changed: 0x1 for a new view model or field id 0, 0x2 for field id 571,
 * and 0x4 for invalidateAll. executeBindings takes and clears these bits under the lock and
 * recomputes the two visibilities on any of them. It re-binds the RecyclerView to the view model
 * only on 0x1 or 0x4. For example, a notification for field 571 sets 0x2, so the visibilities
 * follow the new showEmpty value while the list binding is left as it was.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.dailytextmenu.MenuListViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public final class DailyTextMenuBinding3 extends DailyTextMenuBinding2 {
    
    public long dirtyFlags = -1;

    public final NoContentView noContentView;

    public DailyTextMenuBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the LinearLayout root, 1 the NoContentView and 2 the
        // RecyclerView, which the base class stores as recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DailyTextMenuBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                ((RecyclerView) bindings[2]));
        ((LinearLayout) bindings[0]).setTag(null);
        this.noContentView = ((NoContentView) bindings[1]);
        this.noContentView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change made during this
        // pass sets new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int noContentViewVisibility = 0;
        MenuListViewModel viewModel = this.viewModel;
        // Stays false when no view model is set, which leaves the list visible and the empty view
        // gone.
        boolean viewModelShowEmpty = false;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelShowEmpty) {
                            dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                    }
                }

                    // the empty view replaces the list while there is nothing to show
                    noContentViewVisibility = ((viewModelShowEmpty) ? (View.VISIBLE) : (View.GONE));
                    recyclerViewVisibility = ((viewModelShowEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.noContentView.setVisibility(noContentViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Mask 0x5 covers a new view model and a full invalidation; a field 571 change alone does
        // not reach this call.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerView, viewModel);
        }
    }

    @Override
    public final void setViewModel(MenuListViewModel viewModel) {
    	updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, but 0x4 alone already satisfies every mask checked in
                // executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((MenuListViewModel) sender,fieldId);
        }
        return false;
    }

    // marks which view model property changed in the dirty flags
    private boolean onChangeViewModel(MenuListViewModel ViewModel, int fieldId) {
        // Field id 0 and field id 571 each set their own bit; any other id returns false and is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted and goes through setViewModel; any other id reports
        // false.
        if (759 == variableId) {
            setViewModel((MenuListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
