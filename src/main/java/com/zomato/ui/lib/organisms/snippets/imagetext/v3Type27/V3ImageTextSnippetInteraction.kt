/*
 * Host callbacks for a snippet's primary click and its secondary action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

interface V3ImageTextSnippetInteraction {
    fun onSnippetClicked(data: V3ImageTextSnippetDataType27)
    fun onSnippetSecondaryAction(data: V3ImageTextSnippetDataType27)
}
