/*
 * Fetches story and vibes data over the network on a coroutine scope the caller supplies, and
 * publishes each result into one of two LiveData holders. It also saves story collections and the
 * current story index through the DAO. loadStories must supply the scope first; until then
 * executeOnBackground returns null and neither API call does anything. Each API call cancels the
 * earlier job of its kind, runs the fetch on Dispatchers.IO with its own error handler, then posts
 * the response from a coroutine launched on the Main dispatcher. The vibes call also carries a
 * post body from one response into the next request.
 */
package com.library.zomato.ordering.zStories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.db.ZStoriesDAO
import com.library.zomato.ordering.zStories.db.ZStoriesEntity
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZStoriesRepository(
    private val iZStoryDataFetcher: ZStoriesNetworkService,
    private val zStoriesDAO: ZStoriesDAO
) : ZStoriesRepository2 {

    /**
     * Set only by loadStories; every background launch and main-thread post goes through it, so
     * while it is null that work is skipped.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * Story detail results and story errors are posted here; observers reach it through
     * getStoriesLiveData.
     */
    val storyDetailsLiveData = MutableLiveData<Resource<ZStoriesResponseData>>()
    val vibesDetailsLiveData = MutableLiveData<Resource<ZStoriesResponseData>>()


    override suspend fun deleteStory(key: String?) {
        // Room matches no row for a null id, so a null key writes nothing.
        key?.let { zStoriesDAO.deleteStory(it) }
    }

    override fun getStoriesLiveData(): MutableLiveData<Resource<ZStoriesResponseData>> {
        return storyDetailsLiveData
    }

    override fun loadStories(zStoriesCoroutineScope: CoroutineScope) {
        coroutineScope = zStoriesCoroutineScope
    }

    override fun getCollectionsLiveData(): MutableLiveData<Resource<ZStoriesResponseData>> {
        return vibesDetailsLiveData
    }

    /**
     * getStoryFromDb returns null for a null key, so this lookup falls back to index 0.
     */
    override suspend fun fetchCurrentStoryIndex() : Int{
        val dipCategoryId = getStoryFromDb(null)?.currentStoryIndex ?: 0
        return dipCategoryId
    }

    override suspend fun getStoryFromDb(key: String?): ZStoriesEntity? = key?.let { zStoriesDAO.getStory(it) }

    var storyDetailsJob: Job? = null
    var vibesDetailsJob: Job? = null
    /**
     * Post body for the next vibes call, taken from the last response; it is empty when that
     * response gave none.
     */
    private var postBodyParams = ""

    // Reports background failures of story detail calls as an error resource.
    private  inner class StoryDetailsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // A job cancelled because a newer call replaced it is not shown to observers as an
            // error.
            if (exception !is CancellationException)
                storyDetailsLiveData.postValue(Resource.error())
        }
    }


    // Reports background failures of vibes detail calls as an error resource and logs them.
    private  inner class VibesDetailsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            if (exception !is CancellationException) {
                vibesDetailsLiveData.postValue(Resource.error())
                CrashReporter.logException(exception)
            }
        }
    }

    private val storyDetailsErrorHandler =
        StoryDetailsErrorHandler()

    private val vibesDetailsErrorHandler = VibesDetailsErrorHandler()

    override fun performApiCall(body: String?, queryParams: Map<String, Any?>?, errorApiCallActionData: ApiCallActionData?) {
        // Only one vibes request runs at a time; a newer call cancels the older one.
        vibesDetailsJob?.cancel()
        // Keeps the previous post body when none is given.
        postBodyParams = body ?: postBodyParams
        vibesDetailsJob = executeOnBackground(vibesDetailsErrorHandler) {
            val response = iZStoryDataFetcher.fetchResponse(postBodyParams, queryParams,  errorApiCallActionData)
            coroutineScope?.launch(Dispatchers.Main) {
                // Example: a response whose data holds postBodyParams "p" makes a later
                // performApiCall(null, ...) send "p"; a response without it resets the body to
                // empty.
                postBodyParams = response.data?.postBodyParams ?: ""
                vibesDetailsLiveData.postValue(response)
            }
        }
        vibesDetailsJob?.start()

    }

    /**
     * Stores index as the current story index of the row for key; a null key writes nothing.
     */
    override suspend fun fetchStoryPage(index: Int, key : String?) {
        key?.let { zStoriesDAO.updateCurrentStoryIndex(index, it) }
    }

    override suspend fun saveCollection(zStoriesCollectionData: ZStoriesCollectionData) {
        zStoriesDAO.addZStory(zStoriesCollectionData)
    }

    override fun performPagedApiCall(
        storyID: String?,
        postBody: String?,
        queryParams: Map<String, Any?>?,
        errorApiCallActionData: ApiCallActionData?
    ) {
        // Same one-request rule as the vibes call: the earlier page job is cancelled before the
        // new request is launched.
        storyDetailsJob?.cancel()

        storyDetailsJob = executeOnBackground(storyDetailsErrorHandler) {
            val response = iZStoryDataFetcher.postRequest(postBody, queryParams, errorApiCallActionData
            )

            coroutineScope?.launch(Dispatchers.Main) {
                storyDetailsLiveData.postValue(response)
            }
        }
        storyDetailsJob?.start()
    }



    /**
     * Launches block on the IO dispatcher with the given element, such as an error handler, added
     * to its context; returns null when no scope has been set.
     */
    fun executeOnBackground(
        element: AbstractCoroutineContextElement,
        block: suspend () -> Unit
    ): Job? {
        return coroutineScope?.launch(Dispatchers.IO + element) {
            block()
        }
    }
}
