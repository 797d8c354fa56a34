/*
 * Feeds a stories network result into the fragment's story list inside a coroutine on the
 * fragment's lifecycle scope. The list and story snippet data are read from the fragment. Success
 * is passed to StoriesHelper as the snippet's id paired with the response. Every other status is
 * passed as an error resource. Afterwards the story is always marked as clicked in the adapter.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.zStories.StoriesHelper
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StoriesObserver(
  val fragment: SearchV14Fragment,
) : (Resource<ZStoriesResponseData>) -> Unit {
    override fun invoke(response: Resource<ZStoriesResponseData>) {
        // Failures inside this coroutine are logged by CoroutineErrorLogger.
        fragment.lifecycleScope.launch(context = CoroutineErrorLogger(key = CoroutineExceptionHandler.Key)) {
            // Without a context, all response handling is skipped, but the story state update
            // after this block still runs.
            fragment.context?.let { contextRef ->
                val contextWeakRef = WeakReference(contextRef)
                val adapter = fragment.universalAdapter()
                // The story id list is used only when it passes the MutableList check; otherwise
                // it is null and no branch calls StoriesHelper.
                val list = fragment.storyIds?.takeIf { it is MutableList<*> }
                // This cast only checks that the value is a list; it does not check the element
                // type.
                val storyIds = list as MutableList<StorySnippet>?
                val snippetData = fragment.storySnippetData
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Success is handled only when both the response data and the story
                        // snippet are present; if either is null, nothing is passed to
                        // StoriesHelper.
                        response.data?.let { data ->
                            snippetData?.let { snippet ->
                                val storyResource = Resource.success(
                                    data = Pair(snippet.id, data)
                                )
                                storyIds?.let {
                                    StoriesHelper.handleStoryResponse(
                                        weakReference = contextWeakRef,
                                        adapter = adapter,
                                        storyList = it,
                                        it = storyResource,
                                        snippet = snippet
                                    )
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // An error resource with no data is built, and the snippet is passed even
                        // when it is null.
                        val storyResource = Resource.error<Pair<String?, ZStoriesResponseData>>()
                        storyIds?.let {
                            StoriesHelper.handleStoryResponse(
                                weakReference = contextWeakRef,
                                adapter = adapter,
                                storyList = it,
                                it = storyResource,
                                snippet = snippetData
                            )
                        }
                    }
                    else -> {
                        // Any other status, such as a loading state, is handled the same way as an
                        // error.
                        val storyResource = Resource.error<Pair<String?, ZStoriesResponseData>>()
                        storyIds?.let {
                            StoriesHelper.handleStoryResponse(
                                weakReference = contextWeakRef,
                                adapter = adapter,
                                storyList = it,
                                it = storyResource,
                                snippet = snippetData
                            )
                        }
                    }
                }
            }
            // Runs after every branch, so the story with the snippet's current id is set to
            // CLICKED even after an error or a skipped response.
            StoriesHelper.updateStoryState(
                fragment.universalAdapter(),
                newState = ProgressiveImageView.Status.CLICKED,
                storyId = fragment.storySnippetData?.id,
                lazyUpdate = false
            )
        }
    }
}
