package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

/** Tap on a v2 image-text type 29 item; data is the tapped item. */
interface V2ImageTextSnippetType29Interaction {
    fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
}
