/*
 * Forwards each action item the alert popup resolves to the subscription fragment's view model,
 * and skips it while that view model is null.
 */
package com.application.zomato.subscription.view

import com.library.zomato.ordering.utils.AlertPopupUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SubscriptionActionResolver(private val fragment: SubscriptionFragment) : AlertPopupUtils.ActionResolver {
    override fun resolveAction(actionData: ActionItemData?) {
        fragment.viewModel?.resolveAction(actionData)
    }
}
