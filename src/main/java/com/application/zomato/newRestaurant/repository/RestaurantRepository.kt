package com.application.zomato.newRestaurant.repository

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import java.util.HashMap

/**
 * Contract for the restaurant page repository. Page data reaches observers through
 * restaurantLiveData, not through return values.
 */
interface RestaurantRepository {

    val restaurantLiveData: LiveData<Resource<MasterApiResponseData>>

    fun setLoading(isLoading: Boolean)

    /**
     * The returned Job is nullable, so callers must cope with no coroutine having been started.
     */
    fun launchRequest(block: (suspend () -> Unit)?): Job?

    fun launchRequestWithContext(element: CoroutineContext.Element, block: (suspend () -> Unit)?): Job?

    fun isCartValid(requestBody: HashMap<*, *>?,callback: RetryableCallback?): Boolean

    fun canShowSection(bitLoc: Int): Boolean

    fun onTabSelected(index: Int)

    /**
     * The menu tab reports that its menu came through the master API. Read from the name: the
     * code shows no effect for it, so the default does nothing.
     */
    fun setMasterApiMenuUsed(used: Boolean) {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
