/*
 * A host implements this callback to receive taps on the snippet view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

interface V2ImageTextSnippetType64Interaction {
    fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?)
}
