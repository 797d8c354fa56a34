/*
 * Callback that receives a tapped item's action, which may be null.
 */
package payments.zomato.upibind.generic.views.fragments.imagetext

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextActionListener {
    fun onActionItemClick(actionItem: ActionItemData?)
}
