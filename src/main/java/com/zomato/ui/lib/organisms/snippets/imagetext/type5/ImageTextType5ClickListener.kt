/*
 * Callback that passes the tapped snippet's data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

interface ImageTextType5ClickListener {
    fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?)
}
