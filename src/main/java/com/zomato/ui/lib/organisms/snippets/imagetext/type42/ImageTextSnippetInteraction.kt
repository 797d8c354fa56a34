/*
 * Callback the snippet view invokes with its stored data when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

interface ImageTextSnippetInteraction {
    fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?)
}
