package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

/**
 * Tap on an image-text v2 type 3 card; receives the bound data.
 */
interface V2ImageTextSnippetType3Interaction {
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
}
