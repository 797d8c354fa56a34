/*
 * Host callback: onAction runs on reclaim success, and onCancel runs when SMS sending fails.
 */
package payments.zomato.upibind.flows.reclaim

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ReclaimActionListener {
    fun onAction(action: ActionItemData?)
    fun onCancel()
}
