package com.zomato.ui.lib.organisms.snippets.imagetext.type2

/** Tap on the type 2 snippet; data is the bound snippet, null when nothing is bound. */
interface ImageTextSnippetType2Interaction {
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
}
