/*
 * Host callbacks for type 32 taps on the card, its action button and its second image; each
 * receives non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

interface V2ImageTextSnippetType32Interaction {
    fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
}
