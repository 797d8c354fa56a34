/*
 * Callbacks for taps on a TextButtonType4 row, its button and its second button; each receives the
 * tapped target's action, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextButtonType4Interaction {
    fun onTextButtonType4Clicked(actionItemData: ActionItemData?)
    fun onTextButtonType4ButtonClicked(actionItemData: ActionItemData?)
    fun onTextButtonType4SecondButtonClicked(actionItemData: ActionItemData?)
}
