package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

/** Tap on the type V2 9 snippet; data is the bound snippet, null when nothing is bound. */
interface V2ImageTextSnippetType9Interaction {
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
}
