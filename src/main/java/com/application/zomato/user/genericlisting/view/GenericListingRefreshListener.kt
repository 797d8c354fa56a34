/*
 * Handles pull-to-refresh events for the generic listing fragment's list. When a refresh fires, it
 * runs the success actions of a type-1 pull-to-refresh snippet: "update_snippet" actions patch
 * matching adapter items, and all other actions are resolved as ordinary action items. It can then
 * detach the drag handler's touch listener, start the first type-7 video, and schedule the next
 * poll. Drag-state changes are written into the view model's pull-to-refresh data and pushed to
 * the pull-to-refresh view. All of this reads the fragment's adapter, view model and polling
 * helper, and is skipped once the hosting activity is finishing or destroyed.
 */
package com.application.zomato.user.genericlisting.view

import android.os.Handler
import android.os.Looper
import androidx.activity.g
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.user.genericlisting.utils.GenericListingPollingModel
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1Data
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshSnippetType1View
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7ViewRenderer
import java.util.concurrent.TimeUnit

class GenericListingRefreshListener(val fragment: GenericListingFragment) : PullToRefreshInteraction {

    override fun onRefreshTriggered(activity: FragmentActivity, data: UniversalRvData, adapter: UniversalAdapter) {
        // This guard covers the whole body, so a dying activity also gets no video autoplay and no
        // polling reschedule.
        if (!activity.isFinishing && !activity.isDestroyed) {
            when (data) {
                is PullToRefreshSnippetType1Data -> {
                    // Actions are resolved against the fragment's own activity, not the one passed
                    // in, and only while the fragment is added.
                    val fragmentActivity = if (fragment.isAdded) fragment.activity else null

                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        // Actions run in list order. A skipped action (return@forEach) only moves
                        // on to the next action.
                        data.successActionList?.forEach { actionItem ->
                            when (actionItem.actionType) {
                                "update_snippet" -> {
                                    val updateSnippetActionData = actionItem.actionData as? UpdateSnippetActionData
                                    val snippetInteractionData = updateSnippetActionData?.data
                                    // The target id is resolved in fallback order. If the snippet
                                    // data is not Identifiable but is a list response whose first
                                    // item has id "a", the id is "a". Otherwise it falls back to
                                    // the interaction data's id, then to the snippet config
                                    // identifier.
                                    val id = (snippetInteractionData?.snippetData as? Identifiable)?.id
                                        ?: (snippetInteractionData?.snippetData as? SnippetItemListResponse<*>)?.itemList?.firstOrNull()?.let {
                                            (it as? Identifiable)?.id
                                        }
                                        ?: snippetInteractionData?.id
                                        ?: snippetInteractionData?.snippetConfig?.identifier

                                    // Replacement data that is not a UniversalRvData cannot go
                                    // into the adapter, so this action is dropped.
                                    val snippetData = snippetInteractionData?.snippetData as? UniversalRvData ?: return@forEach

                                    // Every matching position is updated, not just the first. If
                                    // the id resolved to null, items whose id is null also match.
                                    fragment.adapter?.items?.forEachIndexed { index, itemData ->
                                        when (itemData) {
                                            is CounterSnippetDataType1 -> {
                                                if (itemData.id == id) {
                                                    fragment.adapter?.let { fragmentAdapter ->
                                                        (snippetData as? CounterSnippetDataType1)?.let {
                                                            // Counters get a partial rebind through a payload
                                                            // instead of being replaced. Nothing happens if the
                                                            // new data is not a counter snippet.
                                                            fragmentAdapter.notifyItemChanged(
                                                                index,
                                                                CounterSnippetViewRenderer.Payload.DataChangePayload(it)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            is Identifiable -> {
                                                if (itemData.id == id) {
                                                    // Non-counter identifiable items are swapped
                                                    // outright for the new snippet data.
                                                    fragment.adapter?.setItem(index, snippetData)
                                                }
                                            }
                                            else -> {
                                                // Do nothing.
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Action types other than "update_snippet" go to the generic
                                    // resolver with no result listener.
                                    resolveActionItem(context = fragmentActivity, actionItemData = actionItem, listener = null)
                                }
                            }
                        }
                    }

                    val recyclerView = fragment.recyclerView

                    // For one-shot refreshes, the drag handler's listener is removed from the list
                    // and cleared, so later drags no longer reach it.
                    if (recyclerView != null && data.shouldAllowOnlyOnce == true) {
                        fragment.pollingHelper?.pullToRefreshHelper?.dragHandler?.let {
                            it.scrollListener?.let { scrollListener ->
                                recyclerView.removeOnItemTouchListener(scrollListener)
                            }
                            it.scrollListener = null
                        }
                    }
                }
            }

            // By default when page refresh, check if there is Video snippet in new fetched data, if yes start playing video (autoplay)
            val newPageItems = fragment.adapter?.items
            // Only the first type-7 video snippet receives the Play payload, and only if one
            // exists in the current items.
            newPageItems?.let { items ->
                val videoSnippetIndex = items.indexOfFirst { it is VideoSnippetDataType7 }

                // Send playback event and pass index so that video gets played (if available in new page).
                if (videoSnippetIndex >= 0) {
                    fragment.adapter?.notifyItemChanged(videoSnippetIndex, VideoSnippetType7ViewRenderer.VideoPlaybackEvent.Play())
                }
            }

            // The next poll is scheduled after any refresh data type, provided the view model
            // holds a polling model with a polling time.
            val pollingModel = fragment.viewModel?.pollingModelLiveData?.value

            // Schedule the next polling task after the configured interval.
            pollingModel?.pollingTime?.let {
                // The polling time is in seconds. For example, 30 becomes 30000 ms before the
                // runnable built from the fragment is posted on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    g(fragment, 14),
                    TimeUnit.SECONDS.toMillis(it),
                )
            }
        }
    }

    /**
     * Mirrors the user's drag state into the pull-to-refresh data and rebinds the first child of
     * the fragment's pull-to-refresh container with it.
     */
    override fun onDragStateChanged(isDragging: Boolean) {
        // Returns early unless the fragment is added and its activity exists and is neither
        // finishing nor destroyed.
        when {
            !fragment.isAdded -> return
            fragment.activity == null -> return
            fragment.activity?.isFinishing == true -> return
            fragment.activity?.isDestroyed == true -> return
        }

        // Both the live data value and its inner data must be present, and the inner data must be
        // type-1 pull-to-refresh data. Otherwise nothing is updated.
        val ptrUieiData = fragment.viewModel?.pullToRefreshLiveData?.value ?: return
        val ptrType1Data = ptrUieiData.data as? PullToRefreshSnippetType1Data ?: return

        // This mutates the object held by the live data in place, so later reads of that value see
        // the new flag.
        ptrType1Data.pullToRefreshTriggered = isDragging

        val ptrView = fragment.ptrViewContainer

        if ((ptrView?.childCount ?: 0) >= 0) {
            (ptrView?.getChildAt(0) as? PullToRefreshSnippetType1View)?.setData(data = ptrType1Data)
        }
    }
}
