/*
 * Recycler adapter for the place search list. It starts with a single current-location item built
 * from a string resource, and it creates one of two row kinds by view type. Each row gets its own
 * view model and click listener, and these point back to this adapter, so clicks reach the screen
 * through the shared listener field.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.SearchPlaceListBinding;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.CurrentLocationBaseBinding;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class LocationListAdapter extends MvvmRecyclerAdapter<RecyclerItem> {
    /**
     * Read by both click listeners on every tap; when null, taps on either row kind are ignored.
     */
    public LocationAdapterListener listener;

    public interface LocationAdapterListener {
    }

    public LocationListAdapter(LocationAdapterListener locationAdapterListener) {
        this.listener = locationAdapterListener;
        // Clearing first makes sure the list holds exactly the one current-location item after
        // construction, whatever the items list held before.
        this.getItems().clear();
        CurrentLocationItem currentLocationItem = new CurrentLocationItem(ResourceHelper.getString(R.string.app_use_my_current_location));
        this.getItems().add(currentLocationItem);
    }

    // View type 11 is the current location row, 101 a predicted location row
    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        Object currentLocationViewModel;
        ViewDataBinding viewDataBinding;
        if (viewType != 11) {
            if (viewType != 101) {
                // No holder is produced for a view type outside the two handled ones.
                return null;
            }
            View inflateView = ViewBuilderUtils.inflateView(recyclerView, R.layout.item_predicted_location, recyclerView, false);
            // Side padding comes from nitro_side_padding on the left and right, with zero top and
            // bottom; the current-location branch applies the same values.
            inflateView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0);
            PredictedLocationViewModel predictedLocationViewModel = new PredictedLocationViewModel();
            // The listener keeps this view model so that, at click time, it reads whichever item
            // setItem bound last.
            predictedLocationViewModel.clickListener = new PredictedLocationClickListener(this, predictedLocationViewModel);
            predictedLocationViewModel.notifyPropertyChanged(105);
            // The cast on the next line requires item_predicted_location to generate a
            // SearchPlaceListBinding.
            viewDataBinding = DataBindingUtil.bind(inflateView);
            ((SearchPlaceListBinding) viewDataBinding).setViewModel(predictedLocationViewModel);
            currentLocationViewModel = predictedLocationViewModel;
        } else {
            View inflateView2 = ViewBuilderUtils.inflateView(recyclerView, R.layout.item_current_location, recyclerView, false);
            inflateView2.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0);
            CurrentLocationViewModel currentLocationViewModel2 = new CurrentLocationViewModel(new CurrentLocationClickListener(this));
            viewDataBinding = DataBindingUtil.bind(inflateView2);
            ((CurrentLocationBaseBinding) viewDataBinding).setCurrentLocation(currentLocationViewModel2);
            currentLocationViewModel = currentLocationViewModel2;
        }
        // The holder keeps the binding together with the view model created for it.
        return new BindingViewHolder(viewDataBinding, currentLocationViewModel);
    }
}
