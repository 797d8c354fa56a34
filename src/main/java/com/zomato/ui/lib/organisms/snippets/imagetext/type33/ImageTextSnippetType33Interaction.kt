package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.lib.organisms.snippets.interactions.DeeplinkInteraction

/**
 * Callbacks for the snippet. Cross and top-right callbacks fire before their optional
 * performActions call.
 */
interface ImageTextSnippetType33Interaction : DeeplinkInteraction{
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
}
