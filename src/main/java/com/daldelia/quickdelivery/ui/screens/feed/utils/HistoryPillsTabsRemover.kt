/*
 * Reverses the pills insertion. Inside the tabs header snippet, each tab's item list is copied
 * with its last pills widget removed. Each top-level pills widget is removed through a task posted
 * to the main looper.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class HistoryPillsTabsRemover : AdapterAware {

    override fun setAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, it ->
            when {
                it is TabSnippetData &&
                        it.identificationData?.id == "B221_TABS_HEADER_ID" -> {

                    // Only the last pills widget in each tab is dropped, and a tab with a null
                    // itemList gets an empty list.
                    val updatedTabData = it.tabsData.map { tabRendererData ->

                        val updatedItemList = mutableListOf<UniversalRvData>()

                        tabRendererData.itemList?.let {

                            updatedItemList.addAll(it)
                            val indexOfHistoryWidget = it.indexOfLast {
                                it is HorizontalRvData && it.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY"
                            }.takeIf { it != -1 }

                            indexOfHistoryWidget?.let {
                                updatedItemList.removeAt(it)

                            }

                        }

                        TabSnippetData.TabRendererData(
                            tabRendererData.title,
                            updatedItemList
                        )
                    }
                    // The header snippet is rebuilt and set back even if no tab contained a pills
                    // widget.
                    adapter.setItem(index, TabSnippetData(it.selectedPosition, updatedTabData, it.identificationData))
                }

                it is HorizontalRvData && it.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY" -> {
                    // Posted so adapter.items is not changed during the forEachIndexed; the item's
                    // current index is looked up when the post runs.
                    val historyItem = it
                    Handler(Looper.getMainLooper()).post {
                        // Matching by identity (===) removes exactly this object and not some
                        // other equal item.
                        val currentIndex = adapter.items.indexOfFirst { item -> item === historyItem }
                        // An index of -1 means the item is already gone, so nothing is removed.
                        if (currentIndex != -1) adapter.removeAt(currentIndex)
                    }
                }
            }
        }
    }
}
