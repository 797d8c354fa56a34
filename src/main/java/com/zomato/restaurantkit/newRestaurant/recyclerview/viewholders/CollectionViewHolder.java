/*
 * Binding view holder for a collection card, pairing CollectionData with a CollectionViewModel.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import com.zomato.restaurantkit.databinding.CollectionCardBinding;
import com.zomato.restaurantkit.newRestaurant.models.CollectionData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.CollectionViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class CollectionViewHolder extends BindingViewHolder<CollectionData, CollectionViewModel> {
    public static final int viewType = 0;

    public CollectionViewHolder(CollectionCardBinding collectionCardBinding) {
        // The view model is read from the binding's viewModel field during construction, so a view
        // model set on the binding later never reaches the holder.
        super(collectionCardBinding, collectionCardBinding.viewModel);
    }
}
