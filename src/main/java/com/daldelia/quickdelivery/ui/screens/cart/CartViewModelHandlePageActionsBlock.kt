/*
 * Wraps page action items in a ClickActionHandler and posts it through contextProviderEvent to its
 * observers.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.base.action.ClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal fun CartViewModel.handlePageActionsBlock(list: List<ActionItemData>) {
    contextProviderEvent.value = ClickActionHandler(list)
}
