package com.zomato.ui.lib.organisms.snippets.imagetext.type4

/** Tap on the type 4 snippet; data is the bound snippet, null when nothing is bound. */
interface ImageTextSnippetType4Interaction {
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
}
