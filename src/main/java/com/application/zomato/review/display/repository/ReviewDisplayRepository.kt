/*
 * Serves the reviews screen as both a RetryableCallback and a RestaurantRepository. Restaurant
 * calls for live data, tabs, request launching, cart checks and loading state are forwarded to
 * resMenuSharedModel, and review results go to listener. It also keeps a page cache keyed by
 * request params: handleCachedResponse runs before a fetch and either answers from the cache or
 * notes the params, so onSuccess can store the page that comes back.
 */
package com.application.zomato.review.display.repository

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.review.display.network.ReviewsService
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class ReviewDisplayRepository(
    val resId: Int,
    val bundle: Bundle?,
    val listener: ReviewDisplayListener,
    val resMenuSharedModel: RestaurantRepository
) : com.application.zomato.newRestaurant.repository.RestaurantRepository,
    RetryableCallback {
    /**
     * A retry asks the listener to refresh instead of replaying a request here.
     */
    override fun onRetry() {
        listener.onRefresh()
    }

    override fun onFailure(throwable: Throwable?) {
        listener.onError()
    }

    /**
     * Data of any other type is ignored, so only review pages reach the cache or the listener.
     */
    override fun onSuccess(data: Any) {
        if (data is ReviewApiResponseModel) {
            // A fetched page is kept under the params of the request that asked for it.
            pendingRequestParams?.let { cachedResponses[it] = data }
            pendingRequestParams = null
            listener.onReviewsLoaded(data)
        }
    }

    /**
     * Keys are whole param maps, so a request hits an entry only when every key and value match;
     * an entry is removed once it is used.
     */
    private val cachedResponses = HashMap<Map<String, String>, ReviewApiResponseModel>()
    /**
     * Params of the most recent cache miss. onSuccess stores the next page under them and clears
     * them, so a page arriving with nothing pending is passed on without being cached.
     */
    private var pendingRequestParams: Map<String, String>? = null

    /**
     * Answers a request from a page already fetched with the same params: the cached page goes to
     * callback (once; the next request with these params fetches again) and true is returned.
     * Otherwise the params are noted for the coming fetch and false is returned.
     */
    fun handleCachedResponse(requestParams: HashMap<String, String>, callback: RetryableCallback): Boolean {
        val cached = cachedResponses.remove(requestParams)
        if (cached != null) {
            callback.onSuccess(cached)
            return true
        }
        // Copied so that later changes to the caller's map cannot alter the key the page is stored
        // under.
        pendingRequestParams = HashMap(requestParams)
        return false
    }

    override val restaurantLiveData: LiveData<Resource<MasterApiResponseData>>
        get() = resMenuSharedModel.restaurantLiveData

    override fun onTabSelected(tabAction: Int) {
        resMenuSharedModel.onTabSelected(tabAction)
    }

    override fun launchRequest(block: (suspend () -> Unit)?): Job? {
        return resMenuSharedModel.launchRequest(block)
    }

    override fun launchRequestWithContext(
        element: CoroutineContext.Element,
        block: (suspend () -> Unit)?
    ): Job? {
        return resMenuSharedModel.launchRequestWithContext(element, block)
    }

    override fun isCartValid(requestBody: HashMap<*, *>?, callback: RetryableCallback?): Boolean {
      return resMenuSharedModel.isCartValid(requestBody, callback)
    }

    override fun setLoading(isLoading: Boolean) {
        resMenuSharedModel.setLoading(isLoading)
    }

    override fun canShowSection(cartRefreshTabType: Int): Boolean {
       return resMenuSharedModel.canShowSection(cartRefreshTabType)
    }

    val reviewService: ReviewsService = ZomatoNetworkHelper.createService(ReviewsService::class.java)

    interface ReviewDisplayListener {
        fun onRefresh()

        fun onError()

        fun onReviewsLoaded(data: ReviewApiResponseModel)
    }

}
