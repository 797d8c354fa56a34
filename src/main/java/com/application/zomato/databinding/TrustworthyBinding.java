/*
 * Binds a trust-info view model to a single title text view. Setting the model, or a whole-model
 * change, sets bit 1; a change to its field 705 sets bit 2; invalidateAll sets bit 4.
 * executeBindings tests the mask 7, so any of these recomputes the title. The title is read from
 * the model's trustworthy data and written through a shared text-and-colour helper, with the
 * colour argument left null.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TrustworthyViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public final class TrustworthyBinding extends RestaurantNewTextBinding {
    public long mDirtyFlags = -1;

    public TrustworthyBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: slot 0 is the root ConstraintLayout and slot 1 is the title
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TrustworthyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding's only variable id is 762; any other id returns false.
        if (762 != variableId) {
            return false;
        }
        setViewModel((TrustworthyViewModel) variable);
        return variableSet;
    }

    @Override
    public final void setViewModel(TrustworthyViewModel ViewModel) {
        // Registering in slot 0 routes the model's property changes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TrustworthyViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TrustworthyViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 705) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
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
        String trustworthyDataTitle = null;
        TrustworthyViewModel viewModel = this.mViewModel;
        // Example: a change to field 705 gives flags 2, and 2 & 7 = 2, so the title is recomputed
        // even though the model itself was not replaced.
        if ((dirtyFlags & 7) != 0 && viewModel != null) {
            ResTrustworthyData trustworthyData = viewModel.getTrustworthyData();
            // A missing data object and a null title both become an empty string, so a present
            // model never yields null; only a null model leaves the title null.
            if (trustworthyData != null) {
                trustworthyDataTitle = trustworthyData.getTitle();
                if (trustworthyDataTitle == null) {
                    trustworthyDataTitle = "";
                }
            } else {
                trustworthyDataTitle = "";
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Uses the same mask, so with a null model the helper receives a null title.
            ViewBindingExtensionsKt.bindTextAndColor(this.titleView, trustworthyDataTitle, null);
        }
    }
}
