/*
 * After a 350 ms suspend, clears bottomContainerHidden and passes the value to the host's
 * setSelectedTab.
 */
package com.application.zomato.newRestaurant.view

import kotlinx.coroutines.delay

suspend fun RestaurantFragment.setBottomContainerVisibilityDelayed(visibility: Int) {
    delay(350)
    bottomContainerHidden = false
    hostInteraction?.setSelectedTab(visibility)
}
