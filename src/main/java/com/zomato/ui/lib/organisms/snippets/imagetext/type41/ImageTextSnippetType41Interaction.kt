package com.zomato.ui.lib.organisms.snippets.imagetext.type41

/**
 * Listener of the type-41 image-text snippet: the snippet was tapped.
 */
interface ImageTextSnippetType41Interaction {
    fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
}
