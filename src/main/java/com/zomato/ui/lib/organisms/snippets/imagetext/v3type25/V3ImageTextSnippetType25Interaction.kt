package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

/**
 * Listener of the v3 image-text snippet type 25: a tap on the snippet, and its impression (only
 * some hosts track it, hence the empty default).
 */
interface V3ImageTextSnippetType25Interaction {
    fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    fun onZV3ImageTextSnippetType25Impression(data: ZV3ImageTextSnippetDataType25?) {}
}
