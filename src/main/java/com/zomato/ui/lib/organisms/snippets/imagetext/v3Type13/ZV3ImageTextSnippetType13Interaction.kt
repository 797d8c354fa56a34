/*
 * Callbacks for taps on the snippet body and on its button; each receives that action, possibly
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZV3ImageTextSnippetType13Interaction {
    fun onZV3ImageTextSnippetType13Click(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType13ButtonClick(clickAction: ActionItemData?)
}
