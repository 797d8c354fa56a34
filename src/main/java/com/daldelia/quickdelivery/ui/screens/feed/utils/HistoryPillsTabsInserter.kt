/*
 * Places the given item, a pills widget, into the feed when the adapter is attached. Inside the
 * tabs header snippet, each tab's item list is copied and its last pills widget is replaced. If a
 * tab has no pills widget, the item is inserted right after that tab's last products widget. At
 * the top level, an existing pills widget is replaced in place, and after a products widget the
 * item is added unless the next row is already a pills widget.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class HistoryPillsTabsInserter(val item: UniversalRvData) : AdapterAware {

    override fun setAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, it ->
            when {
                it is TabSnippetData &&
                        it.identificationData?.id == "B221_TABS_HEADER_ID" -> {

                    // Every tab gets a new TabRendererData, and a tab whose itemList is null ends
                    // up with an empty list.
                    val updatedTabData = it.tabsData.map { tabRendererData ->

                        val updatedItemList = mutableListOf<UniversalRvData>()

                        tabRendererData.itemList?.let {

                            updatedItemList.addAll(it)
                            // Indices are found in the original list but applied to the copy,
                            // which stays identical until it is changed.
                            val indexOfHistoryWidget = it.indexOfLast {
                                it is HorizontalRvData && it.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY"
                            }.takeIf { it != -1 }

                            // Replace an existing pills widget, otherwise insert one right after the products widget
                            when {
                                indexOfHistoryWidget != null -> {
                                    updatedItemList[indexOfHistoryWidget] = this.item

                                }

                                else -> {
                                    val indexOfHistoryProductsWidget =
                                        it.indexOfLast {
                                            it is HorizontalRvData && it.id == "B221_HORIZONTAL_PRODUCTS_HISTORY"
                                        }.takeIf { it != -1 }
                                    if (indexOfHistoryProductsWidget != null) {
                                        // For example, with the products widget at index 2, the
                                        // item goes to index 3 and every later row shifts down by
                                        // one.
                                        updatedItemList.add(indexOfHistoryProductsWidget?.plus(1)!!, this.item)
                                    }
                                }
                            }

                        }

                        TabSnippetData.TabRendererData(
                            tabRendererData.title,
                            updatedItemList
                        )
                    }
                    // The header is replaced even when no tab changed, and it keeps its selected
                    // position and identification data.
                    adapter.setItem(index, TabSnippetData(it.selectedPosition, updatedTabData,it.identificationData))
                }

                it is HorizontalRvData && it.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY" -> adapter.setItem(index, item)
                it is HorizontalRvData && it.id == "B221_HORIZONTAL_PRODUCTS_HISTORY" -> {
                    val top = adapter.getItem(index + 1)
                    val isPillsWidget =
                        top is HorizontalRvData && top.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY"
                    if (!isPillsWidget) {
                        // Posted to the main looper so the list does not grow during
                        // forEachIndexed; index + 1 is the position captured during the loop.
                        Handler(Looper.getMainLooper()).post {
                            adapter.addItem(index + 1, this.item)
                        }
                    }
                }
            }
        }
    }
}
