/*
 * Callback through which a UPI screen receives the ActionItemData of a tapped action.
 */
package payments.zomato.upibind.flows

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface UpiActionListener {
    fun onActionClick(actionItemData : ActionItemData)
}
