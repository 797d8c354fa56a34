/*
 * Records the new-user add-address tap under the order cart source, then opens the new-user
 * location screen with the given config.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.utils.LocationAnalytics

class NewUserLocationListener(private val fragment: BaseCartFragment) : (NewUserLocationInitConfig) -> Unit {
    override fun invoke(newUserLocationInitConfig: NewUserLocationInitConfig) {
        // Tracking happens only when a view model exists, but the navigation below runs in either
        // case.
        if (fragment.viewModel != null) {
            LocationAnalytics.trackNewUserAddAddressTapped(LocationSearchSource.ORDER_CART.source)
        }
        fragment.navigator.openNewUserLocation(newUserLocationInitConfig)
    }
}
