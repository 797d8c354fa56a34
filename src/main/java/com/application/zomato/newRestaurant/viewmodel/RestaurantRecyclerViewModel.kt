/*
 * Exposes a RestaurantSectionAdapter, built from the given interactions, as the RecyclerView
 * adapter of a horizontal list view model.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.adapters.RestaurantSectionAdapter
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.models.RvViewModel
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions

class RestaurantRecyclerViewModel(interactions: DeprecatedInteractions?) :
    RvViewModel<HorizontalRvListItemData>() {

    /**
     * getRvAdapter returns whatever is assigned here at call time, so replacing it changes the
     * adapter handed out.
     */
    var adapter = RestaurantSectionAdapter(interactions)

    override fun getRvAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }
}
