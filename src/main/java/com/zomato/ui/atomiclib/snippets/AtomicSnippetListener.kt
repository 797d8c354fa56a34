package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet whose buttons hand their click action to [interaction] (the click dispatchers cast the
 * snippet to this type).
 */
interface AtomicSnippetListener {
    val interaction: ActionListener?

    interface ActionListener {
        fun handleButtonClickInteraction(data: ActionItemData?)
    }
}
