package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Receives clicks on the type 3 header with the data bound at click time.
 */
interface SnippetHeaderInteraction {
    fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
}
