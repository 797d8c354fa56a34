/*
 * Callbacks a host implements for this snippet's clicks, tail-button taps, right-action taps and
 * impressions. Each one receives the snippet data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

interface V2ImageTextSnippetType14ActionListener {
    fun onV2ImageTextSnippetType14Clicked(itemData: V2ImageTextSnippetDataType14?)

    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData: V2ImageTextSnippetDataType14?)

    fun onImageTextType14V2RightActionClick(itemData: V2ImageTextSnippetDataType14?)

    fun onImageTextType14V2Impression(itemData: V2ImageTextSnippetDataType14?)
}
