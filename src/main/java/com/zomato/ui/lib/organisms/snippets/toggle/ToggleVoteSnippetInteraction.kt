package com.zomato.ui.lib.organisms.snippets.toggle

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Host callbacks: a left tap passes one chosen click action, and a right tap passes the whole
 * snippet data.
 */
interface ToggleVoteSnippetInteraction {

    fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)

    fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData)
}
