/*
 * One Observer class drives MenuTabFragment for several streams, and kind chooses the action. Kind
 * 0 handles visible carousel rows. Kind 1 scrolls to a section and may auto-add an item. Kind 2
 * clears the sticky decoration's remembered headers. Kind 3 sets up the sticky tab snippet. Any
 * other kind passes a stepper payload to the nested items. Each branch casts value to the type it
 * needs.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.extensions.ExtensionsTask
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.jvm.internal.Ref

class MenuTabObserver2(
    val fragment: MenuTabFragment,
    val kind : Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                // Builds a MenuCustomSheetDismissedListener for each visible holder that is a
                // MenuCarouselViewHolder, passing its position, holder and view; other holders are
                // skipped.
                fragment.forEachVisibleItemViewHolder { position, vh, view -> if (vh is MenuCarouselViewHolder) MenuCustomSheetDismissedListener(position, vh, view) }
            }
            1 -> {
                fragment.run {
                    // The cast requires a non-null AutoScrollToSection.
                    with(value as AutoScrollToSection) {
                        // position is the index where the item to be scrolled to is present.
                        // If the view is not found then position will be INT_MIN_VALUE.
                        var position = Int.MIN_VALUE
                        // autoAddToCart stays false for "order_item_card", because only the other
                        // two section types read it.
                        var autoAddToCart = false
                        // When data is not an AutoScrollToSectionData, the whole scroll and
                        // auto-add step is skipped.
                        val data = this.data as? AutoScrollToSectionData
                        data?.let { autoScrollToSectionData ->
                            when (this.sectionType) {
                                "menu_item" -> {
                                    autoAddToCart =
                                        autoScrollToSectionData.autoAddToCart ?: false
                                    // Takes the index of the first MenuItemData whose id matches;
                                    // for example, items [header, item "a", item "b"] with id "b"
                                    // give 2. No match, or a null adapter, leaves Int.MIN_VALUE.
                                    position = universalAdapter?.items
                                        ?.withIndex()
                                        ?.firstOrNull {
                                            (it.value as? MenuItemData)?.id == autoScrollToSectionData.id
                                        }?.index ?: Int.MIN_VALUE
                                }
                                "order_item_card" -> {
                                    position = universalAdapter?.items
                                        ?.withIndex()
                                        ?.firstOrNull { item ->
                                            (item.value as? ItemsCardRVData)?.id == autoScrollToSectionData.id
                                        }?.index ?: Int.MIN_VALUE
                                }
                                else -> {
                                    // Any other section type, including null, is matched against
                                    // MenuHeaderData ids.
                                    autoAddToCart =
                                        autoScrollToSectionData.autoAddToCart ?: false
                                    position = universalAdapter?.items
                                        ?.withIndex()
                                        ?.firstOrNull {
                                            (it.value as? MenuHeaderData)?.id == autoScrollToSectionData.id
                                        }?.index ?: Int.MIN_VALUE
                                }
                            }

                            // The lookups fall back to Int.MIN_VALUE, and -1 is also treated as
                            // not found.
                            if (position != Int.MIN_VALUE && position != -1) {
                                // The offset is held in a mutable IntRef so the posted
                                // ExtensionsTask and the direct branch can both use the same
                                // holder.
                                val additionalTopOffset = Ref.IntRef()
                                if (this.sectionType == "menu_item") {
                                    // Menu items are scrolled later by posting the task to the
                                    // sticky header container's queue, not inline.
                                    stickyHeaderContainer.post(
                                        ExtensionsTask(
                                            additionalTopOffset,
                                            this@run,
                                            position,
                                            2
                                        )
                                    )

                                } else {
                                    // Headers and cards scroll at once, landing size50 pixels
                                    // below the list's top.
                                    additionalTopOffset.element = ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.size50)
                                    (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                        position, additionalTopOffset.element)
                                }
                            }
                            // Auto-add is scheduled whether or not the lookup succeeded, so
                            // DeferredViewRunnable may receive Int.MIN_VALUE; it runs after
                            // filterAnimationDelay milliseconds on mainHandler.
                            if (autoAddToCart) {
                                mainHandler.postDelayed(
                                    DeferredViewRunnable(this@run, position, 0),
                                    filterAnimationDelay.toLong())
                            }
                        }
                    }
                }
            }
            2 -> {
                fragment.run {
                    initModel?.let {
                        // The reset happens only when sticky decoration is enabled and a
                        // decoration exists.
                        if(!it.disableStickyDecoration) {
                            val decor = stickyDecoration
                            if(decor != null) {
                                decor.lastStickyMenuHeader = null
                                decor.lastStickyCategoryHeader = null
                            }
                        }
                    }
                }
            }
            3 -> {
                fragment.run {
                    // Both this cast and the snippetData cast to TabSnippetType5Data throw on a
                    // mismatched payload.
                    val snippetData = value as SnippetResponseData
                    stickyTabSnippetType5.setData(snippetData.snippetData as TabSnippetType5Data)

                    // Top padding for the horizontal pill view.
                    horizontalPillView?.setPadding(
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        0,
                        0)

                    // Top padding for the search filter.
                    searchFilterView.run {
                        setPadding(0, pageSideSpacing ?: 0, 0, 0)
                    }

                    // For setting the top offset
                    if (stickyTopOffset == null || stickyTopOffset == 0) {
                        stickyTopOffset = stickyTabSnippetType5.measuredHeight
                        stickyTopOffset?.let { expandCollapseUtil?.maxOffset = it }
                    }

                    // The snippet is hidden after its height has been read.
                    stickyTabSnippetType5.visibility = View.GONE
                }
            } else -> {
                // A null stepper payload is ignored.
                fragment.run {
                    (value as StepperPayload?)?.let { updateNestedItems(it) }
                }

            }
        }
    }
}
