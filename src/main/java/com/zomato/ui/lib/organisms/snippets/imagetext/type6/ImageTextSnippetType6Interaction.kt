/*
 * Callback for a tap on a type 6 image-text card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

interface ImageTextSnippetType6Interaction {
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
}
