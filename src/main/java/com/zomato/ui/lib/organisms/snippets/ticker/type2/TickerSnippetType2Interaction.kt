package com.zomato.ui.lib.organisms.snippets.ticker.type2

/**
 * Listener of the type-2 ticker snippet: the ticker was tapped.
 */
interface TickerSnippetType2Interaction {
    fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
}
