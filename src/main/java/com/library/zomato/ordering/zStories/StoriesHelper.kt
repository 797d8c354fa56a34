/*
 * Finds, replaces and updates the story row in a UniversalAdapter, meaning the HorizontalRvData
 * whose first item is a V2ImageTextSnippetDataType17. It also drives story loading state from a
 * story-fetch Resource. handleStoryResponse marks the story LOADING, and on success builds one
 * ZStoryPiggybackData per story and attaches returned collections by id. It then opens
 * ZStoriesActivity at the position of the response's story id, and after 400 ms restores that
 * story to CLICKED or UNCLICKED.
 */
package com.library.zomato.ordering.zStories

import android.content.Context
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.ProgressiveImageProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageLoadingStateHolder
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

object StoriesHelper {
    /**
     * Exposed as a Java static field; LinkedHashSet keeps insertion order and ignores duplicate
     * ids.
     */
    @JvmField
    val storyIds : LinkedHashSet<String> = LinkedHashSet<String>()

    /**
     * The inline return stops at the first qualifying row and returns its list. It yields null
     * when the adapter or its items are null, or no row qualifies; a row with a null list never
     * qualifies.
     */
    @JvmStatic
    fun findStoryList(adapter : UniversalAdapter?) : List<UniversalRvData>? {
        adapter?.items?.forEach { uvData ->
            when {
                uvData is HorizontalRvData -> {
                    if(uvData.horizontalListItems?.let { listItems -> getItemAt(0, listItems) } is V2ImageTextSnippetDataType17) {
                        return uvData.horizontalListItems
                    }
                }
            }
        }

        return null
    }

    /**
     * Unlike findStoryList, this changes every qualifying row, giving each the same list reference
     * and its own notifyItemChanged; a null list sets their lists to null.
     */
    @JvmStatic
    fun replaceStoryList(adapter: UniversalAdapter?, list: ArrayList<UniversalRvData>?) {
        adapter?.items?.forEachIndexed { index, it ->
            when {
                it is HorizontalRvData -> {
                    if(it.horizontalListItems?.let { listItems -> getItemAt(0, listItems) } is V2ImageTextSnippetDataType17) {
                        it.horizontalListItems = list
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Matches top-level ProgressiveImageProvider items and children inside a story row, and the
     * inline return ends the method at the first hit. A null storyId matches an item whose image
     * data or id is null.
     */
    @JvmStatic
    fun updateStoryState(adapter : UniversalAdapter?
                         , newState: ProgressiveImageView.Status
                         , storyId : String?
                         , lazyUpdate: Boolean) {

        adapter?.items?.forEachIndexed { index, it ->
            when {
                it is ProgressiveImageProvider -> {
                    if(it.progressiveImageData?.id == storyId) {
                        // The stored loadingState is left unchanged; only the payload carries
                        // newState.
                        if(lazyUpdate) {
                            // Payload update rebinds only the loading state
                            adapter.notifyItemChanged(
                                index
                                , ImageLoadingStateHolder(newState)
                            )
                        } else {
                            it.progressiveImageData?.loadingState = newState
                            adapter.setItem(index, it)
                        }
                        return
                    }
                }
                it is HorizontalRvData -> {
                    if(it.horizontalListItems?.let { listItems -> getItemAt(0, listItems) } is V2ImageTextSnippetDataType17) {
                        // Here i is the child's position inside the row and index is the row's
                        // adapter position; both go into the notification after the child's state
                        // is set in place.
                        it.horizontalListItems?.forEachIndexed { i, v2 ->
                           val snippet = v2 as? ProgressiveImageProvider
                            if (snippet?.id == storyId) {
                                snippet?.progressiveImageData?.loadingState = newState
                                adapter.notifyItemChanged(
                                    index,
                                    AdapterChange.Payload.CustomPayload(i, v2)
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends because of the delay; it.data?.first is the story id that is updated and searched
     * for.
     */
    suspend fun handleStoryResponse(weakReference: WeakReference<Context>?
                                    , adapter: UniversalAdapter?
                                    , storyList : List<StorySnippet>
                                    , it : Resource<Pair<String?, ZStoriesResponseData>>
                                    , snippet : V2ImageTextSnippetDataType17?) {
        when(it.status){
            Resource.Status.SUCCESS -> {

                val dataList = ArrayList<ZStoryPiggybackData>()

                // Both postBackParams and apiCallActionData come from the same click action, so a
                // non-OpenStoryClickActionData action gives null for both.
                storyList.forEach { snippetStory ->
                    var body = snippetStory.clickAction?.actionData as? OpenStoryClickActionData
                    dataList.add(
                        ZStoryPiggybackData(
                            storyId = snippetStory.id,
                            postBackParams = (
                                    snippetStory?.clickAction
                                        ?.actionData as?
                                            OpenStoryClickActionData
                                    )?.postBody,
                            apiCallActionData = body
                        )
                    )
                }

                it.data?.second?.storyCollections?.let { storyCollections ->

                    if(storyCollections.isNotEmpty()) {

                        // Each collection goes to the first entry with the same id. Unmatched
                        // collections are dropped, and a later duplicate id overwrites an earlier
                        // one.
                        storyCollections.forEach {
                            dataList.firstOrNull {piggybackData ->
                                piggybackData.storyId == it.id}
                                ?.lockDownStoryData = it}
                        }

                    }

                // With an empty storyList nothing more happens, so the story's state is not
                // restored.
                if(dataList.size > 0) {
                    // This is a position inside the row: if the response id matches the row's
                    // third snippet, currentIndex is passed as 2.
                    var foundIndex = 0
                    var indexFound = false

                    adapter?.items?.let { adapterItems ->
                        for(i in adapterItems) {
                            when {
                                i is HorizontalRvData -> {
                                    if (i.horizontalListItems?.let { listItems -> getItemAt(0, listItems) } is V2ImageTextSnippetDataType17) {
                                        // This i shadows the outer item. return@forEachIndexed
                                        // only skips to the next child, and indexFound keeps the
                                        // first match.
                                        i.horizontalListItems?.forEachIndexed { i, v2 ->
                                            var snippet = v2 as? V2ImageTextSnippetDataType17
                                            if (!indexFound && snippet?.id ==
                                                it.data?.first) {
                                                foundIndex = i
                                                indexFound = true
                                                return@forEachIndexed
                                            }
                                        }
                                    }
                                }
                            }
                            if(indexFound) break
                        }

                        if(indexFound) {
                            // Started only when the id was found and the context is still
                            // reachable.
                            weakReference?.get()?.let { context ->
                                ZStoriesActivity.start(
                                        context,
                                        ZStoriesPiggybackWrapper(
                                                storiesData = dataList,
                                                currentIndex = foundIndex
                                        )
                                )
                            }
                        }
                    }

                    // If the coroutine is cancelled during these 400 ms, the state below is never
                    // restored.
                    delay(400)

                    // The snippet argument decides: LOADING_CLICKED becomes CLICKED and anything
                    // else becomes UNCLICKED.
                    if(snippet?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                        updateStoryState(adapter, ProgressiveImageView.Status.CLICKED, it.data?.first, false)
                    } else {
                        updateStoryState(adapter, ProgressiveImageView.Status.UNCLICKED, it.data?.first, false)
                    }

                }
            }
            Resource.Status.ERROR -> {
                // Restores state the same way as success, but opens no viewer.
                if(snippet?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                    updateStoryState(adapter, ProgressiveImageView.Status.CLICKED, it.data?.first, false)
                } else {
                    updateStoryState(adapter, ProgressiveImageView.Status.UNCLICKED, it.data?.first, false)
                }
            }
            Resource.Status.LOADING -> {
                // Non-lazy, so the item's stored loadingState becomes LOADING.
                updateStoryState(adapter, ProgressiveImageView.Status.LOADING, it.data?.first, false)
            }
        }
    }

}
