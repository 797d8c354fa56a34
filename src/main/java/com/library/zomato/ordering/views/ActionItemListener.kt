/*
 * Callback contract through which views pass a tapped action item upward.
 */
package com.library.zomato.ordering.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onAction(actionItemData: ActionItemData)
}
