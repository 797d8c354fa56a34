/*
 * Two callbacks: a tap on the snippet's button passes its optional action, and a tap on the whole
 * snippet passes the optional snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType30InteractionListener {
    fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)

    fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
}
