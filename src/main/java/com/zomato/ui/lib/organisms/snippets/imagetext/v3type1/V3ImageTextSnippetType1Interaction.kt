/*
 * Callbacks the view invokes with its bound data for taps on the card, the right button and the
 * footer button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

interface V3ImageTextSnippetType1Interaction {
    fun onSnippetClicked(data: V3ImageTextSnippetType1Data)
    fun onRightButtonClicked(data: V3ImageTextSnippetType1Data)
    fun onFooterButtonClicked(data: V3ImageTextSnippetType1Data)
}
