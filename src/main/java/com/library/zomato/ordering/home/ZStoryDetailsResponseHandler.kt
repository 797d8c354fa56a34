/*
 * Turns a story-details resource into a live data value that pairs the result with the view
 * model's clicked story id. Error and loading statuses pass straight through, and any other status
 * leaves the value as it was.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import kotlin.Pair

internal class ZStoryDetailsResponseHandler(
    private val liveData: MediatorLiveData<Resource<Pair<String, ZStoriesResponseData>>>,
    private val viewModel: HomeListViewModel
) : Function1<Resource<ZStoriesResponseData>, Unit> {

    override fun invoke(resource: Resource<ZStoriesResponseData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    liveData.value = Resource.success(
                        Pair(viewModel.clickedZStoryId, it) as Pair<String, ZStoriesResponseData>
                    )
                    // This runs only after the pair is published, and only when data is present.
                    viewModel.saveZStoryInDb(it.storyCollections)
                } ?: run {
                    liveData.value = Resource.error()
                }
            }
            Resource.Status.ERROR -> liveData.value = Resource.error()
            Resource.Status.LOADING ->   liveData.value = Resource.loading()
            else -> {
                //do nothing
            }
        }
    }
}
