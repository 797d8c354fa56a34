package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

/**
 * Listener of the v2 type-6 image-text snippet: the snippet was tapped.
 */
interface V2ImageTextSnippetType6Interaction {
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
}
