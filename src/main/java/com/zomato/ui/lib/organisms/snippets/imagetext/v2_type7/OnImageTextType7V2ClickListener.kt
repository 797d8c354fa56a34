/*
 * Callback for a click on this snippet, which receives its data; the data may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

interface OnImageTextType7V2ClickListener {
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
}
