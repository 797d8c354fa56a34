/*
 * Observer for the home list fragment with two modes. Mode 0 reads the watched story IDs from
 * shared preferences and rebuilds the story list of the view model through
 * swapAndUpdateZStoryLine. It then marks the watched rail items as clicked, moves them to the end
 * and pushes the swapped list to the rail. Any other mode takes a new item list, stops the refresh
 * and load-more, resets the overlay and sticky header, sets the items, and schedules a follow-up
 * task after 500 ms.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import java.util.ArrayList
import java.util.LinkedList

class HomeListObserver2<T>(private val fragment: HomeListFragment, private val mode: Int) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> {
                val it = value as EventMessage
                try {
                    // as? gives null when the items are not an ArrayList. In that case the
                    // reordering loop below does nothing, but the rail update still runs.
                    val list = fragment.getV2ImageTextItems() as? ArrayList<V2ImageTextSnippetDataType17>
                    val watchedJson =
                        SharedPrefs.getString("watched_stories_catch", "")
                    val watchedStories: ArrayList<String> = ArrayList()
                    // An empty stored string means there are no watched stories, and the whole
                    // block below is skipped. Otherwise the IDs are split on '#'.
                    if (watchedJson.isNotEmpty()) {
                        val dataArray = watchedJson.split("#").toTypedArray<String>()
                        watchedStories.addAll(
                            dataArray
                        )
                    }
                    if (watchedStories.isNotEmpty()) {
                        val swappedList = LinkedList<V2ImageTextSnippetDataType17>()
                        fragment.viewModel.swapAndUpdateZStoryLine(
                            swappedList,
                            watchedJson,
                            fragment.viewModel.zStories
                        )
                        // The elements read here from zStories are removed from it, and then the
                        // entries of swappedList are appended.
                        val newList = fragment.viewModel.zStories
                        fragment.viewModel.zStories.removeAll(newList)
                        fragment.viewModel.zStories.addAll(swappedList)
                        // Watched stories are marked as clicked and moved to the end of the list
                        val toRemove = watchedStories.takeIf { it.size > 0 }
                        // Each match is appended to the end in turn, so the watched items end up
                        // last in their stored order. For example, list [a, b, c] with watched [a,
                        // b] becomes [b, c, a] and then [c, a, b]. Only the first item with a
                        // matching id moves, and IDs that are not found are ignored.
                        toRemove?.forEach { itemId ->
                            if (list != null) {
                                val firstItem = list.find {
                                        (it.id == itemId)
                                }
                                if (firstItem != null) {
                                    val progressiveImageData = firstItem.progressiveImageData
                                    progressiveImageData?.loadingState = ProgressiveImageView.Status.CLICKED
                                    list.remove(firstItem)
                                    list.add(list.size, firstItem)
                                }
                            }
                        }
                        fragment.updateV2Rail17Items(swappedList)
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e.cause ?: e)
                }
            }
            else -> {
                val newList = value as List<UniversalRvData>
                fragment.stopRefreshing()
                fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                fragment.recyclerView?.visibility = View.INVISIBLE
                fragment.stickyHeaderContainer?.visibility = View.GONE
                fragment.adapter.setItems(newList)
                fragment.updateFilterPills(skipPillsUpdate = true)
                fragment.childOverlay?.translationY = 0f
                fragment.childOverlay?.setOverlayType(3)
                // The first emission only sets skipTabReset. Later emissions restore the saved
                // state of the layout manager from the prefetched result of the view model.
                if (fragment.skipTabReset) {
                    fragment.recyclerView?.layoutManager?.onRestoreInstanceState(fragment.viewModel.getPreFetchedResultCurrentState())
                } else {
                    fragment.skipTabReset = true
                }
                val delay = 500L
                fragment.recyclerView?.postDelayed(HomeTaskRunnable(fragment, 1), delay)
            }
        }
    }
}
