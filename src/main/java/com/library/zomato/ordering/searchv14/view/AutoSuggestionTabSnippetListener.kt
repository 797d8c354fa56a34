/*
 * On a tab tap, it tracks the matching item from the view model's current tab list, falling back
 * to the tapped item. It then moves the view pager to that tab's index and clears autocomplete.
 * The other callbacks do nothing.
 */
package com.library.zomato.ordering.searchv14.view

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

class AutoSuggestionTabSnippetListener(
    private val fragment: AutoSuggestionTabsFragment
) : TabSnippetInteraction {
    override fun onTabLayoutScrolled(position: Int) {
    }

    override fun onTabSnippetItemClicked(
        snippet: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        var tabSnippetItem: BaseTabSnippetItem? = item

        fragment.viewModel?.let { viewModel ->
            tabSnippetItem =
                viewModel.tabSnippetResult?.value?.items?.find { it.id != null && it.id == item?.id } ?: item
            UIKitDataTrackerProviderImpl.trackAll(tabSnippetItem, "tap", null, null, null)
        }

        // The fallback 0 applies only when the view model or its list is missing; with no matching
        // id, indexOfFirst returns -1.
        val tabPosition =
            fragment.viewModel?.tabSnippetResult?.value?.items?.indexOfFirst {
                it.id.equals(item?.id)
            } ?: 0

        fragment.autoSuggestViewPager?.setCurrentItem(tabPosition)

        fragment.clearAutoComplete()
    }

    override fun onTabSnippetItemUnSelected(
        snippet: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    ) {
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        position: Int
    ) {
    }
}
