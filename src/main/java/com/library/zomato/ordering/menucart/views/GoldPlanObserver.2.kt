package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

/**
 * Observer for opening gold plan page.
 */
class GoldPlanObserver(private val fragment: MenuFragment) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    /**
     * Forwards the plan model to the communicator, which opens the plan page.
     */
    override fun invoke(initModel: GoldPlanBottomSheetFragment.InitModel) {
        fragment.communicator.openGoldPlanPage(initModel)
    }
}
