/*
 * Receives tab clicks, unselections and scroll positions from a tab snippet, along with the
 * tooltip callbacks it inherits.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.lib.data.TooltipInteraction

interface TabSnippetInteraction : TooltipInteraction {
    fun onTabSnippetItemClicked(
        snippet: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        pos: Int?,
    )

    fun onTabSnippetItemUnSelected(
        snippet: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
    )

    fun onTabLayoutScrolled(pos: Int)
}
