/*
 * Callbacks the type 18 view invokes for card taps, overlay taps and one-time impressions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

interface ImageTextType18Interaction {
    fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
}
