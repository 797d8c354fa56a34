/*
 * Handles a button tap as a function of a nullable ButtonData. It runs the click action, and for
 * dismiss-type actions it then passes the secondary click actions to nextActionListener.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ButtonClickHandlerLambda(
        private val activity: FragmentActivity,
        private val apiCallActionListener: ApiCallActionListener,
        private val nextActionListener: ActionItemsCallback?): (ButtonData?) -> Unit {

    override fun invoke(data: ButtonData?) {
        // Always resolves the click action first, even for the dismiss type. An api call reports
        // to apiCallActionListener; any other action goes to the host.
        val apiCallData = data?.clickAction?.actionData as? ApiCallActionData
        if (apiCallData != null) {
            ApiCallHelper.callApi(apiCallData, activityRef = WeakReference(activity), context = activity, listener = apiCallActionListener)
        } else {
            // A null data or clickAction still reaches resolveActionItem here, because the safe
            // cast above yields null.
            resolveActionItem(data?.clickAction, activity, null, null)
        }
        // Both branches above run before this check. With a null nextActionListener or no
        // secondary actions, nothing is forwarded.
        if ("dismiss" == data?.clickAction?.actionType) {
            data.secondaryClickActions?.let { nextActionListener?.onActionItems(it) }
        }

    }
}
