package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Interface for handling click actions.
 *
 * Implement this interface to provide custom behavior for click events.
 */
interface ActionHandler {
    /**
     * Called when a click action needs to be handled.
     *
     * @param actionData The data associated with the click action
     */
    fun handleClickAction(actionData: ActionItemData?)
}
