/*
 * Callback contract for the type 2 image text snippet, reporting clicks and inheriting toggle
 * interactions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

interface ImageTextSnippetType2Listener : ToggleInteraction {
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
}
