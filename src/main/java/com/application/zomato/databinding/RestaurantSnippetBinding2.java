/*
 * Turns the restaurant inside a RestaurantCompactViewModel into RestaurantSnippetData, with the
 * background disabled, and hands it to a NitroRestaurantSnippet. A root-layout click goes through
 * a CallbackClickListener created with source id 1, which calls back into
 * _internalCallbackOnClick. That method reads the current view model at click time and notifies
 * its listener. Flag bits are set by setViewModel, invalidateAll and onChangeViewModel and
 * consumed once by executeBindings.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.models.RestaurantCompactData;
import com.application.zomato.newRestaurant.viewmodel.RestaurantCompactViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

/**
 * Binds a RestaurantCompactViewModel to a NitroRestaurantSnippet. Bit 0x1 is a new or changed view
 * model and 0x2 is invalidate-all, so 0x3 means either.
 */
@SuppressWarnings({"unchecked", "RedundantCast"})
public final class RestaurantSnippetBinding2 extends RestaurantViewBinding implements CallbackClickListener.ClickCallback {


    // views
    public final NitroRestaurantSnippet restaurantSnippet;
    public final RelativeLayout rootLayout;
    // click listener for the root layout
    public final CallbackClickListener clickCallback;
    // Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2.
    public long dirtyFlags = -1;

    public RestaurantSnippetBinding2(DataBindingComponent bindingComponent, View view) {
        // Two slots (root layout and snippet) and no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private RestaurantSnippetBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        this.rootLayout = ((RelativeLayout) b[0]);
        this.rootLayout.setTag(null);
        this.restaurantSnippet = ((NitroRestaurantSnippet) b[1]);
        this.restaurantSnippet.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new CallbackClickListener(this, 1);
        // Runs after the click callback is created, because the 0x2 bit it sets makes the first
        // pass attach that callback to the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No nested bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted; other ids return false.
        if (759 == variableId) {
            setViewModel((RestaurantCompactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RestaurantCompactViewModel viewModel) {
        // Observes the view model under local field 0 so its changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes during the bind are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RestaurantCompactData tmpData = null;
        RestaurantSnippetData restaurantSnippetDataGet = null;
        RestaurantCompact tmpRestaurant = null;
        RestaurantCompactViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the snippet data stays null and the snippet receives null. A
            // non-null view model with null data still calls get, with a null restaurant.
            if (viewModel != null) {
                // read viewModel.data
                tmpData = viewModel.getData();

                if (tmpData != null) {
                    // read viewModel.data.restaurant
                    tmpRestaurant = tmpData.getRestaurant();
                }

                // read RestaurantSnippetData.get(viewModel.data.restaurant)
                restaurantSnippetDataGet = RestaurantSnippetData.get(tmpRestaurant);
                // Applied on each rebuild, since get returns new data each time the mask matches.
                restaurantSnippetDataGet.setAddBackground(false);
            }
        }
        // Attached only on invalidate-all, not on view-model changes, because the callback reads
        // mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.restaurantSnippet.setRestaurantSnippetData(restaurantSnippetDataGet);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RestaurantCompactViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RestaurantCompactViewModel viewModel, int fieldId) {
        // Only field id 0, a change to the whole object, marks a rebind; other property changes
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // sourceId is not checked, since this binding creates only one callback (id 1).
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RestaurantCompactViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model, or one whose listener is null, does nothing.
        if (viewModelJavaLangObjectNull) {
            RestaurantCompactViewModel.RestaurantCompactListener interaction = viewModel.getListener();
            if (interaction != null) {
                interaction.onRestaurantSelected();
            }
        }
    }
}
