/*
 * Callbacks the snippet's host implements for button, whole-card and top-right icon taps, each
 * receiving a possibly null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZV3ImageTextSnippetType33Interaction {
    fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)
    fun onZV3ImageTextSnippetType33Click(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?)
}
