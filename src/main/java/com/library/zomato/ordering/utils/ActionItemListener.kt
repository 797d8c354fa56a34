/*
 * Callback contract for reacting to an action item, which may arrive as null.
 */
package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onAction(actionItemData: ActionItemData?)
}
