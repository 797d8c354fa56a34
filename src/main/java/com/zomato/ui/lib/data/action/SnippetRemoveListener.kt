package com.zomato.ui.lib.data.action

/**
 * Receives a remove-snippet-item action. The action resolver calls removeSnippetItem on its
 * context; hosts pass it on to their fragments as onSnippetItemRemoved, which an implementer
 * overrides.
 */
interface SnippetRemoveListener {
    fun removeSnippetItem(data: RemoveSnippetItemActionData) = onSnippetItemRemoved(data)

    fun onSnippetItemRemoved(actionData: RemoveSnippetItemActionData)
}

/** The action resolver's name for [SnippetRemoveListener]. */
typealias SnippetItemRemoveListener = SnippetRemoveListener
