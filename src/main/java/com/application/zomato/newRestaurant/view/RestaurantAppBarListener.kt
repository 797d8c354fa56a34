/*
 * Forwards app bar state changes to the restaurant fragment. A collapsed app bar calls
 * applyCollapsedState, and any other reported state calls defaultIndex.
 */
package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class RestaurantAppBarListener(val fragment: RestaurantFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        when (state) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                fragment.applyCollapsedState()
            }
            else -> fragment.defaultIndex()
        }
    }

}
