package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * Listener of the type-2 snippet header: the header itself or its right button was tapped.
 */
interface SnippetHeaderType2Interaction {
    fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
}
