package com.application.zomato.newRestaurant.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Syncs the section tab highlight with a section header of the RecyclerView.
 * Walks backwards from the position reported by the layout manager to find the nearest section header and selects
 * the matching tab.
 */
fun RestaurantFragment.syncSectionTabOnScroll(recyclerView: RecyclerView?) {
    // Any other layout manager ends the sync without changing the tab.
    val lm = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager ?: return
    val firstIndexVisible = lm.findFirstVisibleItemPosition()
    // A value of -1 (nothing visible) ends the sync with no tab change.
    if (firstIndexVisible == -1) return
    // Walks back down to index 0 inclusive, so a header above the reported position still picks
    // its tab.
    for (i in firstIndexVisible downTo 0) {
        val item = adapter?.getItem(i) ?: continue
        if (item is RestaurantSectionHeaderRendererData) {
            // isFirstRun is false only while a tab may be selected, and is set back to true before
            // returning.
            isFirstRun = false
            binding?.tabSnippet?.let { tabSnippet ->
                val sectionID = item.sectionType
                val tabItemList = tabSnippet.currentData?.items
                tabItemList?.let { items ->
                    var position = -1
                    for ((index, tabItem) in items.withIndex()) {
                        if (tabItem.id == sectionID) {
                            position = index
                            break
                        }
                    }
                    // Position stays -1 when no tab id equals sectionType; then nothing is
                    // selected. The current tab is never reselected.
                    if (position != tabSnippet.getCurrentlySelectedTabPosition() && position >= 0) {
                        tabSnippet.selectTab(position)
                    }
                }
            }
            isFirstRun = true
            // Only the nearest header counts; headers further up are ignored.
            return
        }
    }
}
