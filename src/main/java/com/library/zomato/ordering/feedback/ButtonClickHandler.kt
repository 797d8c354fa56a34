/*
 * Handles button taps. A dismiss_page action finishes the host activity, and any other action,
 * including a null one, goes to resolveActionItem.
 */
package com.library.zomato.ordering.feedback

import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ButtonClickHandler(private val fragment: FeedbackFragment) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        if (data?.clickAction?.actionType == "dismiss_page") {
            fragment.activity?.finish()
        } else {
            // The three extra arguments are passed as null.
            resolveActionItem(data?.clickAction, null, null, null)
        }
    }
}
