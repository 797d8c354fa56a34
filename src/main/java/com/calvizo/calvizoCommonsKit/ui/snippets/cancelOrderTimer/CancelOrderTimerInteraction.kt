/*
 * Callbacks a host implements to hear when a cancel-order timer snippet ends, or when its button
 * or body is tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CancelOrderTimerInteraction {
    fun onCancelOrderTimerEnd(data: CancelOrderTimerData)
    fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    fun onCancelOrderTimerSnippetClicked(itemData: ActionItemData?)
}
