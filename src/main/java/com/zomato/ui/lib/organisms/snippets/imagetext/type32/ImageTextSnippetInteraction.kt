/*
 * ImageTextSnippetView calls these with its current data for card, bottom button and bottom-right
 * button clicks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

interface ImageTextSnippetInteraction {
    fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?)
    fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?)
    fun onSnippetType32BottomRightButtonClicked(item: ImageTextSnippetDataType32?)
}
