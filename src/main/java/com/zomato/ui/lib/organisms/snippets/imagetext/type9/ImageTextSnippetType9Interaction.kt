package com.zomato.ui.lib.organisms.snippets.imagetext.type9

/** Tap on the type 9 snippet; data is the bound snippet, null when nothing is bound. */
interface ImageTextSnippetType9Interaction {
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
}
