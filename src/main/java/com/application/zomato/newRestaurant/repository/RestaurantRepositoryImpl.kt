/*
 * Implements RestaurantRepository with fixed answers. Loading and tab calls do nothing, both
 * request launchers return null without running their block, cart checks return false and every
 * section is shown. restaurantLiveData exposes a private mutable live data that this class never
 * sets, so observers receive no value from it.
 */
package com.application.zomato.newRestaurant.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import com.zomato.commons.network.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import java.util.HashMap

class RestaurantRepositoryImpl : RestaurantRepository {

    private val mutableRestaurantLiveData: MutableLiveData<Resource<MasterApiResponseData>> = MutableLiveData()
    override val restaurantLiveData: LiveData<Resource<MasterApiResponseData>>
        get() = mutableRestaurantLiveData

    init {
        // A second live data instance is created but never kept.
        MutableLiveData<Resource<MasterApiResponseData>>()
    }

    override fun setLoading(isLoading: Boolean) {}

    /**
     * The block is never invoked, so callers always get a null Job.
     */
    override fun launchRequest(block: (suspend () -> Unit)?): Job? = null

    override fun launchRequestWithContext(element: CoroutineContext.Element, block: (suspend () -> Unit)?): Job? = null

    override fun isCartValid(requestBody: HashMap<*, *>?, callback: RetryableCallback?): Boolean = false

    /**
     * Every bit location is accepted, so no section is hidden.
     */
    override fun canShowSection(bitLoc: Int): Boolean = true

    override fun onTabSelected(index: Int) {}
}
