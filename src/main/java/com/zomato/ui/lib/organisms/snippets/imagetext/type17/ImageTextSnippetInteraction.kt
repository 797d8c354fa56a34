/*
 * Callback for clicks on the snippet, receiving its bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

interface ImageTextSnippetInteraction {
    fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?)
}
