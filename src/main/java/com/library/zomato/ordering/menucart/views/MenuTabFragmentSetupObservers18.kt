/*
 * Expands or collapses a header row in the menu tab's list in response to a
 * MenuCollapsibleItemData. First it swaps in the new header and refreshes that row. On expand it
 * removes the rows below the header up to a separator and inserts data.items after the header. On
 * collapse it removes a range whose end comes from the cart helper. The header position must fall
 * within the adapter's item count for any list change, and a follow-up runnable is then scheduled
 * 200 ms later.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.newRestaurant.domain.presenters.DispatchRunnable
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers18(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<MenuCollapsibleItemData, Unit> {
    override fun invoke(it: MenuCollapsibleItemData) {
        val adapter = menuTabFragment.universalAdapter
        // Without an adapter nothing happens, not even the delayed runnable at the end.
        if (adapter != null) {
            // Only proceeds when headerData is present, so the non-null assertion below holds.
            it.takeIf { it.headerData != null }?.let { data ->
                if (data.position in 0 until adapter.itemCount) {
                    val updatedItems = adapter.items

                    // Handling for BaseExpandableHeaderData
                    if (updatedItems[data.position] is BaseExpandableHeaderData) {
                        (updatedItems[data.position] as? BaseExpandableHeaderData)?.expanded =
                            it.expand

                        // The slot is overwritten with the new header object after the old one's
                        // expanded flag was set.
                        updatedItems[data.position] = data.headerData!!
                        // Passes the header as the change payload rather than rebinding the row
                        // without one.
                        adapter.notifyItemChanged(data.position, data.headerData)
                    }
                    // if is expand
                    if (data.expand) {
                        // On expand the old rows are removed by header type, and the new items are
                        // inserted whatever the type.
                        if (updatedItems[data.position] is MenuHeaderData) {
                            // handling for MenuHeaderData

                            // calculating index of thick separator to delete items
                            val thickSeparatorIndex = menuTabFragment.universalAdapter?.items?.drop(data.position + 1)?.withIndex()?.firstOrNull {
                                // The index found here is relative to position + 1, not to the
                                // adapter list; with the header at 5 and the separator at adapter
                                // index 9, the index is 3.
                                val separatorData = it.value
                                // Only a SnippetConfigSeparatorType of type "thick_v2_16" ends the
                                // expanded block of a MenuHeaderData.
                                separatorData is SnippetConfigSeparatorType && separatorData.type == "thick_v2_16"
                            }?.index ?: -1

                            // removing the items below the header
                            menuTabFragment.universalAdapter?.removeRange(data.position + 1, thickSeparatorIndex + 1)
                        } else if (updatedItems[data.position] is MenuCategoryHeaderData) {
                            // handling for MenuCategoryHeaderData
                            val separatorIndex = menuTabFragment.universalAdapter?.items?.drop(data.position + 1)?.withIndex()?.firstOrNull {
                                val separatorData = it.value
                                // A category header's block ends at the first plain
                                // SeparatorItemData or at a "thick_v2_16" separator, whichever
                                // comes first.
                                separatorData is SeparatorItemData ||
                                    (separatorData is SnippetConfigSeparatorType && separatorData.type == "thick_v2_16")
                            }?.index ?: -1

                            // removing the items below the header
                            menuTabFragment.universalAdapter?.removeRange(data.position + 1, separatorIndex)
                        }
                        // adding expanded items
                        menuTabFragment.universalAdapter?.insertItems(data.position + 1, data.items)
                    } else if (data.headerData != null) { // collapse
                        // Collapse removes rows after the header, ending at the value from
                        // indexOfCollapsibleItem, or 0 when the view model or cart helper is
                        // missing.
                        menuTabFragment.universalAdapter?.items?.let { items ->
                            (menuTabFragment.viewModel?.cartHelper?.indexOfCollapsibleItem(items, data) ?: 0).let {
                                menuTabFragment.universalAdapter?.removeRange(data.position + 1, it)
                            }
                        }
                    }
                }
                // Posted whenever headerData is present, even when the position was out of range
                // and no rows changed; skipped if rootLayout is null.
                menuTabFragment.rootLayout?.postDelayed(DispatchRunnable(menuTabFragment, 11, adapter, data), 200)
            }
        }
    }
}
