/*
 * Handles the result of a gift card claim request made from GiftCardClaimFragment. A failure, or a
 * reply whose status is not "success", shows the error text and greys out and disables the submit
 * button; OtpTextWatcher makes the button clickable again. A successful call's payload is
 * converted to APICallMultiActionResponse through Gson using ResponseTypeToken. The matching
 * action list is then resolved against the fragment's activity, as long as that activity is still
 * alive.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import com.library.zomato.ordering.utils.OrderUtils2
import android.view.View
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClaimResponseCallback(private val fragment: GiftCardClaimFragment) : ResponseCallback<Any> {
    override fun onFailure(error: Throwable?) {
        fragment.errorContainer?.text = error?.message
        fragment.errorContainer?.visibility = View.VISIBLE

        fragment.submitButton?.apply {
            setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
            isClickable = false
        }
    }

    override fun onSuccess(data: Any) {

        val type = ResponseTypeToken().type

        val response =
            try {
                val gson = ZomatoNetworkHelper.getGson()
                gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(data).asJsonObject, type)
            }
            catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }

        val actionItems = if (response?.status == "success") {
            response?.successActionList
        } else {
            fragment.errorContainer?.text = response?.message
            fragment.errorContainer?.visibility = View.VISIBLE

            fragment.submitButton?.apply {
                setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
                isClickable = false
            }

            response?.failureActionList
        }

        actionItems?.let {
            actionItems.forEach { item ->
                val activity = fragment.takeIf { it.isAdded }?.activity
                // Skips an item when the fragment is detached or its activity is finishing or
                // destroyed, because resolving an action needs a live activity.
                if (activity == null || !(!activity.isFinishing && !activity.isDestroyed)) {
                    return@forEach
                }
                // The claim-success action is matched exactly. It resolves its inner actionData,
                // finishes the activity and posts an event. Every other type resolves the item
                // itself at the end of the loop.
                if (item.actionType.equals("gift_card_claim_success", ignoreCase = false)) {
                    resolveActionItemIfPresent(item.actionData as? ActionItemData, activity, null, null)
                    // Close the screen once the claim succeeded, if it is still alive
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        fragment.activity?.finish()
                    }
                    EventBus.post(EventMessage(OrderUtils2))
                    return@forEach
                }
                resolveActionItemIfPresent(item, activity, null, null)
            }
        }
    }
}
