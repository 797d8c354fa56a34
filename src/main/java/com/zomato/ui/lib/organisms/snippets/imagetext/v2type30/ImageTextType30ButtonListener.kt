/*
 * Callback for a button tap, receiving that button's action data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType30ButtonListener {
    fun onButtonClicked(actionItems: ActionItemData?)
}
