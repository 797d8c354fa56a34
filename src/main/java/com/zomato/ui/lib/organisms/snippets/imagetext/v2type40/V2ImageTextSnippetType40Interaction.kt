package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.view.View

/**
 * Host listener of the v2 image-text snippet type 40: the tapped view and its bound data.
 */
interface V2ImageTextSnippetType40Interaction {
    fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
}
