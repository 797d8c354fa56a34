/*
 * Declares the callbacks a host implements to react to gold plan actions: opening the menu or plan
 * page, dialog and button clicks, refreshing the menu or cart, removing membership, taking plan
 * results and unlock animation events.
 */
package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

interface GoldPlanActionListener {
    fun openMenuPage()
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
    fun onGoldDialogActionClicked(source: Int, dialogAction: String?)
    fun onGoldActionButtonClicked(position: Int)
    fun onGoldActionButtonClicked(goldActionData: GoldActionData)
    fun refreshMenu()
    fun removeGoldMembership()

    /**
     * forceOnPlanResult has a default but comes before source, which has none, so a caller can
     * only leave it out by passing source by name.
     */
    fun refreshCart(forceOnPlanResult: Boolean = false, source: String?)

    fun updateGoldPlan(result: GoldPlanResult?)

    fun onGoldUnlockCancelClicked(animationKey: Int)
    fun onGoldUnlockAnimationComplete(planPageSource: Int, animationKey: Int)
}
