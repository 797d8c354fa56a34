package com.zomato.ui.lib.data.action

/**
 * Receives an update-snippet action. Callers use three names for the one operation
 * (updateSnippet from the action resolver, onSnippetUpdated from activities to their fragments,
 * updateSnippetInChildren from tab hosts to their pages); each name passes on to the next, so an
 * implementer overrides whichever one it handles.
 */
interface SnippetUpdateListener {
    fun updateSnippet(data: UpdateSnippetActionData) = onSnippetUpdated(data)

    fun onSnippetUpdated(actionData: UpdateSnippetActionData) = updateSnippetInChildren(actionData)

    fun updateSnippetInChildren(updateSnippetActionData: UpdateSnippetActionData) {}
}
