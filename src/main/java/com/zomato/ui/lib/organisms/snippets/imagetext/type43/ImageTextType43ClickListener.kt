/*
 * Receives the action data when the type-43 snippet or its button is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType43ClickListener {
    fun onImageTextType43Click(item: ActionItemData?)
}
