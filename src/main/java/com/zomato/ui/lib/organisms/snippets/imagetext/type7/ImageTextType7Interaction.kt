/*
 * Receives taps on an ImageTextSnippetType7View along with its bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

interface ImageTextType7Interaction {
    fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?)
}
