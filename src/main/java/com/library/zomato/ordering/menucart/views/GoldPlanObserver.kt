/*
 * Opens the gold plan page through the fragment's navigator, using the received
 * GoldPlanBottomSheetFragment.InitModel as its input.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

class GoldPlanObserver(private val fragment: BaseCartFragment) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        fragment.navigator.openGoldPlanPage(it)
    }
}
