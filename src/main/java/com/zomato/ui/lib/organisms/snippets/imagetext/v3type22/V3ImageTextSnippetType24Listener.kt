/*
 * Callbacks for taps on a type 24 snippet's body, left button and right button, each receiving the
 * bound data or null. Toggle taps use the inherited ToggleInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

interface V3ImageTextSnippetType24Listener : ToggleInteraction {
    fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
}
