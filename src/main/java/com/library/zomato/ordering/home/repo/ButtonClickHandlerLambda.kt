package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.home.ActionItemsCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Runs a button's click action, and may forward its secondary actions.
 */
internal class ButtonClickHandlerLambda(
        private val activity: FragmentActivity,
        private val apiCallActionListener: ApiCallActionListener,
        private val nextActionListener: ActionItemsCallback?): (ButtonData?) -> Unit {

    override fun invoke(data: ButtonData?) {
        // Always resolves the click action first, even for the dismiss type.
        resolveActionItem(data?.clickAction, activity, apiCallActionListener)
        // Secondary actions are forwarded only when the action type is exactly "dismiss".
        if ("dismiss" == data?.clickAction?.actionType) {
            nextActionListener?.onActionItems(data?.secondaryClickActions)
        }

    }
}
