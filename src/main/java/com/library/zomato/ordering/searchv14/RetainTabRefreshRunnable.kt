/*
 * Runs as a deferred task that trims the fragment's adapter down to the pill and tab rows that
 * should survive a filter or refresh, and then runs three fragment-supplied actions around that
 * trim. It locates the first HorizontalListData with list type MIXED_PILLS, and the first and last
 * BaseTabSnippet. It then picks one of three trim layouts from which of these were found.
 * Whichever branch runs, action1 comes before any adapter change, and action2 and action3 come
 * after the removals, in that order. If no matching row exists at all, nothing is trimmed and no
 * action runs.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import kotlin.math.max
import kotlin.math.min

class RetainTabRefreshRunnable(
    private val fragment: SearchV14Fragment,
    private val isFilterActive: Boolean,
    private val shouldShowTopTab: Boolean,
    private val filterApplied: Boolean?,
    private val isInitialLoad: Boolean
) : Runnable {
    override fun run() {
        val adapter = fragment.getUniversalAdapter()
        // All three actions are fetched before any adapter change, so the fragment builds them
        // against the untrimmed list.
        val retainTabWithFilterAndRefreshAction1 =
            fragment.retainTabWithFilterAndRefreshAction1()
        val retainTabWithFilterAndRefreshAction2 =
            fragment.retainTabWithFilterAndRefreshAction2()
        val retainTabWithFilterAndRefreshAction3 =
            fragment.retainTabWithFilterAndRefreshAction3(isInitialLoad)
        // Each of these three lookups returns -1 when no match exists. Despite its name, tabIndex
        // finds the MIXED_PILLS list and mixPillIndex finds the first tab snippet.
        val tabIndex =
            adapter.items.indexOfFirst { it is HorizontalListData && it.listType == "MIXED_PILLS" }
        val mixPillIndex = adapter.items.indexOfFirst { it is BaseTabSnippet }
        // When there is only one BaseTabSnippet, revertTabIndex equals mixPillIndex.
        val revertTabIndex = adapter.items.indexOfLast { it is BaseTabSnippet }

        // True only when exactly one of the two rows exists. If both are -1, they are equal and
        // this branch is skipped, and the later branches need both to be found, so nothing runs.
        if (tabIndex != mixPillIndex && (tabIndex == -1 || mixPillIndex == -1)) {
            // Uses the row that was found, e.g. tabIndex -1 and mixPillIndex 3 gives index 3.
            val index = if (tabIndex != -1) tabIndex else mixPillIndex

            if (index != -1) {
                retainTabWithFilterAndRefreshAction1.invoke()
                adapter.notifyItemChanged(index)
                // Drops every row above the kept one so that it sits at position 0, and then trims
                // what follows it.
                adapter.removeRange(0, index)
                adapter.removeRange(1, adapter.itemCount - 1)
                retainTabWithFilterAndRefreshAction2.invoke()
            } else {
                adapter.clearItems()
            }

            retainTabWithFilterAndRefreshAction3.invoke()
        } else if (tabIndex > -1 && mixPillIndex > -1 && revertTabIndex > mixPillIndex) {
            // For tabIndex 4, mixPillIndex 2 and revertTabIndex 7, this gives minIndex 2 and
            // maxIndex 7.
            val minIndex = min(tabIndex, min(mixPillIndex, revertTabIndex))
            val maxIndex = max(tabIndex, max(mixPillIndex, revertTabIndex))

            retainTabWithFilterAndRefreshAction1.invoke()

            // A null filterApplied is handled like false.
            if (filterApplied != true) {
                adapter.notifyItemChanged(tabIndex)

                if (!isFilterActive && shouldShowTopTab) {
                    adapter.removeRange(0, minIndex)
                    // The first removal shifts positions down by minIndex, so the second removal
                    // is sized from maxIndex rather than from the original positions.
                    adapter.removeRange(1, maxIndex - 2)

                    // A third trim runs only if more than two rows remain.
                    if (adapter.items.size > 2) {
                        adapter.removeRange(3, adapter.itemCount - 3)
                    }
                } else {
                    adapter.removeRange(2, adapter.itemCount - 2)
                }
            } else {
                if (isFilterActive) {
                    adapter.removeRange(1, adapter.itemCount - 1)
                } else if (!shouldShowTopTab) {
                    adapter.notifyItemChanged(tabIndex)
                    adapter.removeRange(2, adapter.itemCount - 2)
                } else {
                    adapter.notifyItemChanged(tabIndex)
                    adapter.removeRange(0, minIndex)
                    adapter.removeRange(1, maxIndex - 2)

                    if (adapter.items.size > 2) {
                        adapter.removeRange(3, adapter.itemCount - 3)
                    }
                }
            }

            retainTabWithFilterAndRefreshAction2.invoke()
            retainTabWithFilterAndRefreshAction3.invoke()
        } else if (tabIndex > -1 && mixPillIndex > -1) {
            val minIndex: Int
            val maxIndex: Int

            if (tabIndex > mixPillIndex) {
                minIndex = mixPillIndex
                maxIndex = tabIndex
            } else {
                minIndex = tabIndex
                maxIndex = mixPillIndex
            }

            retainTabWithFilterAndRefreshAction1.invoke()
            adapter.notifyItemChanged(tabIndex)
            adapter.removeRange(0, minIndex)
            // After the leading rows are removed, the earlier row is at position 0 and the later
            // row is brought next to it.
            adapter.removeRange(1, maxIndex - 1)
            adapter.removeRange(2, adapter.itemCount - 2)
            retainTabWithFilterAndRefreshAction2.invoke()
            retainTabWithFilterAndRefreshAction3.invoke()
        }
    }
}
