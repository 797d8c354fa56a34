/*
 * Holds a follow-up action until login is settled. When invoked, it sends that action back through
 * GoldActionHandler.handleAction, wrapped in new gold action data that keeps the original source
 * and replaceWithText and the original resId and userGold for tracking. A null follow-up makes
 * invocation do nothing. GoldActionHandler invokes it directly for logged-in users, or passes it
 * through LoginCallbackLambda as the login callback.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PostLoginLambda(
    private val postLoginActionData: ActionItemData?,
    private val context: Context?,
    private val communicator: GoldPlanActionListener?,
    private val trackingData: GoldActionWithTrackingData,
    private val actionData: GoldActionData
) : Function0<Unit> {
    override fun invoke() {
        if (postLoginActionData != null) {
            GoldActionHandler.handleAction(
                context,
                communicator,
                GoldActionWithTrackingData(
                    resId = trackingData.resId,
                    userGold = trackingData.userGold,
                    data = GoldActionData(
                        actionItemData = postLoginActionData,
                        source = actionData.source,
                        replaceWithText = actionData.replaceWithText
                    )
                )
            )
        }
    }
}
