/*
 * Binds an ItemSelectionViewModel to the single image view of a FrameLayout root. Pending work is
 * kept as bits in dirtyFlags: setViewModel and the view model's own change notifications set 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears those bits under the object lock,
 * then applies only the updates they select. The image URL, item width and click handler follow
 * either bit. The corner radius follows only 0x2, so it is applied at construction and on a full
 * invalidation but not when the view model changes.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.DeeplinkImageSource;
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder;
import com.application.zomato.newRestaurant.viewmodel.ItemSelectionClickHandler;
import com.application.zomato.newRestaurant.viewmodel.ItemSelectionViewModel;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;

public final class CtlImageBinding extends NewRestaurantBinding3 {
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before the first binding pass.
     */
    public long dirtyFlags = -1;

    public final ImageView imageView;

    public CtlImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from the inflated root: slot 0 is the FrameLayout root and
        // slot 1 is the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CtlImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView = ((ImageView) bindings[1]);
        this.imageView.setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ctlItemWidth = 0;
        ItemSelectionViewModel viewModel = this.viewModel;
        DelayedClickListener viewModelClickListener = null;
        String selectedItemImageUrl;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read ViewModel.selectedItem.imageUrl ?? ""
            DeeplinkImageSource selectedItem = viewModel.getSelectedItem();
            // A missing selected item and a missing URL both become an empty string.
            if (selectedItem == null || (selectedItemImageUrl = selectedItem.getImageUrl()) == null) {
                selectedItemImageUrl = "";
            }
            ctlItemWidth = CtlViewHolder.Companion.getCtlItemWidth();
            // A new click listener is built on every pass, wrapping the current view model.
            viewModelClickListener = new DelayedClickListener(new ItemSelectionClickHandler(viewModel));
        } else {
            // With no view model the URL stays null, the listener null and the width 0, and these
            // values are still pushed to the view below.
            selectedItemImageUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(viewModelClickListener);
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            // When the view has no layout params yet, the width step is skipped rather than
            // creating new params.
            if (layoutParams != null) {
                layoutParams.width = ctlItemWidth;
                this.imageView.setLayoutParams(layoutParams);
            }
            ViewUtils2.loadImageOrHide(this.imageView, selectedItemImageUrl, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.zomato.ui.lib.utils.ViewUtils2.setCornerRadius(this.imageView,
                    this.imageView.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @Override
    public final void setViewModel(ItemSelectionViewModel viewModel) {
    	// Registering in slot 0 routes the view model's change notifications to onFieldChange with
    	// localFieldId 0.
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ItemSelectionViewModel) sender,fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemSelectionViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((ItemSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
