/*
 * Callbacks that the type 6 text button snippet fires on taps, each passing the tapped element's
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextButtonSnippetType6Listener {
    fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)

    fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)

    fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)
}
