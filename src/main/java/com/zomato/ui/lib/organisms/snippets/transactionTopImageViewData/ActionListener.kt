/*
 * Callback for a snippet's click action; the action may be null.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionListener {
    fun onAction(actionItem: ActionItemData?)
}
