/*
 * Handles tab snippet taps on the restaurant screen by scrolling the list to the section header
 * that matches the tapped tab. The other interaction callbacks do nothing.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

class RestaurantTabSnippetListener(val fragment: RestaurantFragment) : TabSnippetInteraction {
    override fun onTabLayoutScrolled(position: Int) {
    }

    override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?, index: Int?) {
        // Taps are ignored unless the fragment's isFirstRun flag is true.
        if (!fragment.isFirstRun)
            return
        // The click is tracked before the search, so a tap with no matching section is still
        // tracked.
        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(item)

        val id = item?.id

        // Picks the first adapter item that is a RestaurantSectionHeaderRendererData whose
        // sectionType equals the tab id. If none matches, nothing further happens. A null id
        // matches a header whose sectionType is null.
        fragment.adapter?.items?.withIndex()
            ?.firstOrNull {
                (it.value as? RestaurantSectionHeaderRendererData)?.sectionType == id
            }?.index?.takeIf { it >= 0 }?.let { pos ->
                fragment.smoothScroller?.targetPosition = pos
                // The scroll uses the shared smoothScroller, whose target was just set, on
                // videoContainer's layout manager. After that, the app bar collapses without
                // animation and the host shows loading.
                fragment.binding?.videoContainer?.layoutManager?.startSmoothScroll(fragment.smoothScroller)
                fragment.binding?.appBar?.setExpanded(
                    false,
                    false
                )
                fragment.hostInteraction?.showLoading()
            }
    }

    override fun showTooltip(data: TooltipActionData, position: Int) {
    }
}
