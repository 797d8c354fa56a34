package com.zomato.ui.lib.organisms.snippets.headers

/**
 * Receives share button clicks on the type 5 header.
 */
interface HeaderType5Interaction {
    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
}

/** The awards page's name for [HeaderType5Interaction]. */
typealias HeaderSnippetType5Interaction = HeaderType5Interaction
