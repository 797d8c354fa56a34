/*
 * Callback for clicks on a type 1 image-text snippet. The data passed in may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

interface ImageTextType1ClickListener {
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
}
