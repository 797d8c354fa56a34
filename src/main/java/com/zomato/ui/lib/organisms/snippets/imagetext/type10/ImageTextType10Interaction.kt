/*
 * Callback for taps on the type-10 snippet's bottom button, which passes along its bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

interface ImageTextType10Interaction {
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
}
