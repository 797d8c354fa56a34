/*
 * Receives taps on the type-23 card along with its data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

interface ImageTextType23ClickListener {
    fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?)
}
