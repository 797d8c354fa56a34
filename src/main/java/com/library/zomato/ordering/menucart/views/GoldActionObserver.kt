/*
 * Forwards each GoldActionWithTrackingData event unchanged to the fragment's handleGoldAction. No
 * checks are made at this point.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

class GoldActionObserver(private val fragment: BaseCartFragment) : (GoldActionWithTrackingData) -> Unit {
    override fun invoke(action: GoldActionWithTrackingData) {
        fragment.handleGoldAction(action)
    }
}
