/*
 * Click callback for the type 1 snippet. It extends ToggleInteraction, so a single listener also
 * handles right-toggle changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

interface V2ImageTextType1Listener : ToggleInteraction {
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
}
