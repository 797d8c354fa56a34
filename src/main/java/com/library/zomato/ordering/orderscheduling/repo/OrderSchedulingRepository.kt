/*
 * Contract for loading order scheduling timings: callers start a request with
 * fetchSchedulingTimings and read the outcome from the shared result LiveData.
 */
package com.library.zomato.ordering.orderscheduling.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.zomato.commons.network.Resource
import java.util.HashMap

interface OrderSchedulingRepository {
    fun getResultLiveData(): MutableLiveData<Resource<SchedulingTimeResponseData>>

    fun fetchSchedulingTimings(
        path: String?,
        postBody: String?,
        deepLinkParams: HashMap<String, String>?
    )
}
