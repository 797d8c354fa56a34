package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of the image-text action snippet: a tap on an action item, and an item selection.
 */
interface ImageTextActionSnippet {

    interface Interaction {
        fun onActionItemTapped(clickAction: ActionItemData?)

        fun onActionItemSelected(clickAction: ActionItemData?)
    }
}
