/*
 * Routes one observed value to the fragment, with the constructor's type choosing among three
 * branches. Type 0 takes event messages carrying RefreshSnippetData and redraws the matching child
 * inside horizontal rows of type-65 snippets. Type 1 takes a stories resource: it marks the tapped
 * thumbnail as loading, or resets it on error. On success it builds piggyback entries from
 * viewModel.zStories, attaches the response's collections to them, opens ZStoriesActivity when the
 * tapped story sits in a type-17 row, and then resets the thumbnail after 200 ms. Any other type
 * logs InvalidCacheUsedEvent unless stories are still loading.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListPayload
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data

/**
 * Each branch casts the value without checking it, so the observer must be attached to a source of
 * the matching kind. A wrong type, or null in branch 0, throws.
 */
class HomeListObserver(val fragment: HomeListFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
            when (type) {
                0 -> {
                    val msg = it as EventMessage
                    val data = msg.data
                    if (data is RefreshSnippetData) {
                        // The outer index is the adapter position passed to updateItemAt, and only
                        // rows whose first child is type-65 data are searched.
                        fragment.adapter.items.forEachIndexed { index, it ->
                            if (it is HorizontalListData &&
                                    getItemAt(0, it.horizontalListItems) is ZV2ImageTextSnippetType65Data) {
                                (it as? HorizontalRvData)?.horizontalListItems?.indexOfFirst { camera ->
                                    (camera as? ZV2ImageTextSnippetType65Data)?.id == data.snippetId
                                }?.let { indexOfAction ->
                                    if (indexOfAction >= 0) {
                                        // For example, if the third child's id matches,
                                        // ItemChanged(2, data) is sent for that row, so only that
                                        // child is rebound.
                                        val payload = HorizontalListPayload.ChildPayload.ItemChanged(indexOfAction, data)
                                        fragment.adapter.updateItemAt(index, payload)

                                    }
                                }
                            }
                        }
                    }
                }
                1 -> {
                    // This is an unchecked cast: first is the tapped story id and second is the
                    // parsed response.
                    val response = it as Resource<Pair<String?, ZStoriesResponseData?>>

                    when (response.status) {
                        Resource.Status.LOADING -> {
                            val clickedStoryId = response.data?.first
                            fragment.updateProgressiveImageState(ProgressiveImageView.Status.LOADING, clickedStoryId)
                        }

                        Resource.Status.ERROR -> {
                            // Error resets the id saved in the view model, not one from
                            // response.data.
                            fragment.updateProgressiveImageState(ProgressiveImageView.Status.UNCLICKED, fragment.viewModel.clickedZStoryId)
                        }

                        Resource.Status.SUCCESS -> {
                            // There is one entry per view-model story, in zStories order.
                            // Non-type-17 items and null ids get an empty storyId.
                            val storiesList = ArrayList<ZStoryPiggybackData>()
                            fragment.viewModel.zStories.forEach {
                                val id = if (it is V2ImageTextSnippetDataType17) it.id ?: "" else ""
                                // postBody is set only when the click action's data is an
                                // OpenStoryClickActionData, and is null otherwise.
                                val postBody = ((it as? V2ImageTextSnippetDataType17)?.clickAction?.actionData as? ApiCallActionData)?.let { apiData ->
                                    (apiData as? OpenStoryClickActionData)?.postBody
                                }
                                storiesList.add(
                                    ZStoryPiggybackData(
                                        0,
                                        storyId = id,
                                        postBackParams = postBody
                                    )
                                )
                            }

                            // Each collection is attached to the first entry with an equal
                            // storyId. Collections with no match are dropped, and a null or empty
                            // list leaves every entry without lockDownStoryData.
                            response.data?.let {
                                it.second?.let { storyResponse ->
                                    storyResponse.storyCollections?.takeIf { list -> list.isNotEmpty() }?.forEach { collection ->
                                        storiesList.firstOrNull { story -> collection.id == story.storyId }?.apply {
                                            lockDownStoryData = collection
                                        }
                                    }
                                }
                            }

                            // With no view-model stories, nothing opens and no delayed reset is
                            // posted.
                            if (storiesList.size > 0) {
                                var isZstoryInStream = false
                                var storyPosition = 0
                                // Stops at the first story matching the clicked id
                                run storySearch@{
                                    fragment.adapter.items.forEach {
                                        // Only rows whose first child is type-17 data are
                                        // searched, and storyPosition is the index inside that
                                        // row.
                                        if (it is HorizontalRvData && it.horizontalListItems?.let { items -> getItemAt(0, items) } is V2ImageTextSnippetDataType17) {
                                            it.horizontalListItems?.forEachIndexed { index, itemData ->
                                                if ((itemData as? V2ImageTextSnippetDataType17)?.id == response.data?.first) {
                                                    isZstoryInStream = true
                                                    storyPosition = index
                                                    // The labelled return leaves both forEach loops at
                                                    // once, because storySearch labels the enclosing run
                                                    // block.
                                                    return@storySearch
                                                }
                                            }
                                        }
                                    }
                                }

                                if (isZstoryInStream) {
                                    val targetStoryPosition = storyPosition
                                    // The screen starts only while the activity is attached and
                                    // neither finishing nor destroyed. Otherwise the tap opens
                                    // nothing.
                                    fragment.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let { safeActivity ->
                                        ZStoriesActivity.start(safeActivity, ZStoriesPiggybackWrapper(storiesList, targetStoryPosition))
                                    }
                                }

                                // The reset runs whether or not the screen was started, and is
                                // skipped when handler is null.
                                fragment.handler?.postDelayed(
                                    {
                                        fragment.updateProgressiveImageState(ProgressiveImageView.Status.UNCLICKED, response.data?.first)
                                    },
                                    200
                                )
                            }
                        }

                        else -> Unit
                    }

                    // The header gets every status, LOADING and ERROR included. The cast to a
                    // non-null pair is unchecked.
                    fragment.getFromParent(HomeListFragment.HomeHeaderCallbacks::class.java)?.handleStoriesResponse(response as Resource<Pair<String, ZStoriesResponseData>>)
                }
                else -> {
                    val repository = fragment.repository
                    // The event is logged only when the repository's stories resource is absent or
                    // not loading.
                    if (repository.zStoriesResponse.value?.status != Resource.Status.LOADING) {

                        val screenName = fragment.javaClass.canonicalName

                        val builder = CustomEventMetric.newBuilder()
                        builder.eventName = "InvalidCacheUsedEvent"
                        builder.screenName = screenName
                        JumboLogger.logEvent(builder.build())
                    }
                }
            }
        }
}
