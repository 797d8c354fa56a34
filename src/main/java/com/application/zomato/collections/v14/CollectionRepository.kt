/*
 * Fetches a collection's details page by page and publishes loading, success and error states
 * through one MutableLiveData that the view observes. setCurrentPosition is the entry point: it
 * records whether the call is a first load or a load-more, then sends a request built from the
 * caller's bundle. The callback updates both the LiveData and the running item count. getTitle,
 * getCollectionId and isRefreshing read whatever data the latest Resource in that LiveData holds.
 */
package com.application.zomato.collections.v14

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.api.CollectionDetailsApi
import com.application.zomato.collections.v14.interfaces.CollectionViewContract
import com.application.zomato.collections.v14.models.CollectionApiResponse
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class CollectionRepository(collectionApiService: CollectionDetailsApi, private val bundleData: CollectionBundleDataClass?) : CollectionViewContract {

    private val resultLiveData = MutableLiveData<Resource<CollectionApiResponse>>()
    private val apiService = collectionApiService
    /**
     * Running total of items received across all pages; a position-0 response starts the total
     * again.
     */
    private var loadedCount = 0
    /**
     * Marked lateinit but assigned in init, so getRequestType can be read before the first
     * request.
     */
    private lateinit var requestType: RequestType
    init {
        requestType=RequestType.NORMAL
    }
    override fun getLiveData() : MutableLiveData<Resource<CollectionApiResponse>>{
        return resultLiveData
    }
    override fun getCollectionCount(): Int {
        return loadedCount
    }

    override fun setCurrentPosition(position: Int) {
        // Any position above 0 is a load-more; 0 or a negative position is a normal load.
        requestType=if(position>0) RequestType.LOAD_MORE else RequestType.NORMAL
        // With no bundle, nothing is requested and the LiveData keeps its previous value.
        bundleData?.let {
            // Uses LiveData.setValue, so setCurrentPosition must run on the main thread; observers
            // see loading before any result.
            resultLiveData.value = Resource.loading()
            // Explicit entity id and type in the bundle win over the location's; isAd is sent as 1
            // only when it is exactly true, so null counts as 0.
            apiService
                    .fetchCollectionDetails(
                            it.collectionId,
                            it.cityId,
                            it.entityId?:it.location?.entityId,
                            it.entityType?:it.location?.entityType,
                            it.location?.entityLatitude,
                            it.location?.entityLongitude,
                            NetworkUtils.getLocaleParams(),
                            if (it.isAd ==true) 1 else 0,
                            it.moreInfo,
                            SharedPrefs.getInt("uid", 0),
                            position,
                            it.collectionCount,
                            it.entityString,
                            it.bannerId,
                            it.slotId,
                            it.ucShareHash,
                            it.deeplinkQuery,
                            it.adsTrackingSource
                    )
                    .enqueue(object : BaseRetrofitCallback<CollectionApiResponse>() {
                        override fun onFailureImpl(
                                call: Call<CollectionApiResponse>?,
                                t: Throwable?
                        ) {
                            resultLiveData.value =Resource.error()
                        }
                        override fun onResponseImpl(
                                call: Call<CollectionApiResponse>?,
                                response: Response<CollectionApiResponse>?
                        ) {
                            if (response?.body() != null) {
                                resultLiveData.value =Resource.success(response.body()!!)
                                // Example: a first page of 10 items sets the count to 10, and a
                                // next page at position 10 with 10 items makes it 20. A later
                                // position-0 load with 8 items resets it to 8.
                                loadedCount = (if (position > 0) loadedCount else 0) + (response.body()?.collectionItems?.size?:0)
                            } else {
                                // A response with no body, which Retrofit gives for unsuccessful
                                // HTTP responses, is published as an error and leaves loadedCount
                                // unchanged.
                                resultLiveData.value =Resource.error()
                            }
                        }
                    })
        }
    }

    override fun getTitle(): String {
        // Empty string when the latest Resource holds no data.
        return resultLiveData.value?.data?.name?:""
    }

    override fun getCollectionId(): String {
        // Returns the response's share URL, or an empty string when no data is held.
        return resultLiveData.value?.data?.shareUrl?:""
    }

    override fun getRequestType() =requestType

    override fun isRefreshing(): Boolean {
      return resultLiveData.value?.data?.let {
        // True while fewer items are loaded than numRestaurants reports, for example 20 of 35;
        // with no data held it is false.
        loadedCount < it.numRestaurants!!
      }?:false
    }
}
