/*
 * Callback through which the snippet view reports a tapped click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionClick(item: ActionItemData?)
}
