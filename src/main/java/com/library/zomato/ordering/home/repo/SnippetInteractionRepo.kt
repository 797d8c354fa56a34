/*
 * Defines the data operations behind snippet interactions on top of the search prefetch store: a
 * search results stream with its fetch call, story details exposed through zStoriesResponse, and
 * saving story collections.
 */
package com.library.zomato.ordering.home.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.prefetch.SearchPrefetchStore
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

interface SnippetInteractionRepo : SearchPrefetchStore {
    /**
     * Holds the Resource-wrapped story response as writable LiveData that callers can observe.
     */
    val zStoriesResponse: MutableLiveData<Resource<ZStoriesResponseData>>
    /**
     * Supplies the coroutine scope that an implementation can launch its work in.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope)
    fun getSearchResults(): MutableLiveData<Resource<SearchAPIResponse>>
    fun fetchSearchResults(data: BaseSearchResultsRepo.SearchResultsAPIRequestData)
    /**
     * The story id and post body are passed along with the API call data.
     */
    fun getZStoryDetails(storyId: String, postBody: String?, apiCallActionData: ApiCallActionData?)
    fun saveStoryInDb(stories: List<ZStoriesCollectionData>)
}
