/*
 * Handles tab snippet events for the customisation fragment, and reacts only to tab clicks. A
 * click makes the view model build new snap-row data for the clicked tab. That data replaces the
 * adapter item at the HorizontalSnapRvData's position, and then a "tap" event is tracked for the
 * tab item.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

class GiftCardTabListener(private val fragment: GiftCardCustomisationFragment) :
    TabSnippetInteraction {
    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTabSnippetItemUnSelected(currentTabItem: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    override fun showTooltip(tooltipActionData: TooltipActionData, timeout: Int) {
    }

    override fun onTabSnippetItemClicked(
        currentTabItem: BaseTabSnippet?,
        tabSnippetItem: BaseTabSnippetItem?,
        tabIndex: Int?
    ) {
        // The index is null when the adapter, its items or the clicked tab item is null. This
        // makes the non-null assertion on tabSnippetItem below hold.
        val tabDividerIndex = fragment.adapter?.items?.indexOfFirst {
            it is HorizontalSnapRvData
        }?.takeIf { tabSnippetItem?.let { true } ?: false }
        tabDividerIndex?.let { intIndex ->
            fragment.viewModel?.getSnapRvData(intIndex, tabSnippetItem!!)?.let {
                // The row is replaced only when the view model returns data for it.
                fragment.adapter?.setItem(intIndex, it)
            }
        }

        tabSnippetItem?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it, "tap")
        }
    }
}
