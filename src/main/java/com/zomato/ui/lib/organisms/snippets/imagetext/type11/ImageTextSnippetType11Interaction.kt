/*
 * Click callback for type 11 snippets. It receives the tapped item, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

interface ImageTextSnippetType11Interaction {
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
}
