/*
 * Callback for a tap on a type 8 image-text card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

interface ImageTextSnippetType8Interaction {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
