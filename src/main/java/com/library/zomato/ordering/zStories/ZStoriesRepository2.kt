/*
 * Contract for the story data layer. Network calls report Resource results through LiveData, and
 * stories and collections are kept locally as ZStoriesEntity records. The suspend members must be
 * called from a coroutine.
 */
package com.library.zomato.ordering.zStories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.db.ZStoriesEntity
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

interface ZStoriesRepository2 {
    /**
     * Story pages (performPagedApiCall) and collections (performApiCall) each post to their own
     * LiveData; a failed call posts an error Resource.
     */
    fun getStoriesLiveData(): MutableLiveData<Resource<ZStoriesResponseData>>

    fun getCollectionsLiveData(): MutableLiveData<Resource<ZStoriesResponseData>>

    /**
     * Takes the caller's scope rather than suspending.
     */
    fun loadStories(scope: CoroutineScope)

    suspend fun fetchCurrentStoryIndex(): Int

    suspend fun deleteStory(storyId: String?)

    suspend fun getStoryFromDb(storyId: String?): ZStoriesEntity?

    suspend fun saveCollection(collectionData: ZStoriesCollectionData)

    /**
     * Both API calls return Unit, so the LiveData above is their only output; the paged variant
     * adds a page value beside the url.
     */
    fun performApiCall(url: String?, params: Map<String, Any?>?, action: ApiCallActionData?)

    fun performPagedApiCall(
        url: String?,
        page: String?,
        params: Map<String, Any?>?,
        action: ApiCallActionData?,
    )

    /**
     * Suspends while fetching one story page by number and optional action id; nothing is returned
     * to the caller.
     */
    suspend fun fetchStoryPage(storyNumber: Int, actionId: String?)

}
