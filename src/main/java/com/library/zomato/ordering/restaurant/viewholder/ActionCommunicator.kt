/*
 * Callback through which a rating popup reports a tapped choice's click action.
 */
package com.library.zomato.ordering.restaurant.viewholder

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionCommunicator {
    fun onActionClicked(action : ActionItemData?)
}
