/*
 * Declares the home screen's network operations. The suspend calls return a Retrofit Response for
 * home page data and session tab tags. Location fetches and multipart requests report their
 * results through callbacks instead of return values.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.goldfaq.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import okhttp3.MultipartBody
import retrofit2.Response

interface HomeDataService {
    suspend fun fetchHomeData(
        pageName: String?,
        pageType: Int,
        lastResourceId: Int?,
        pageNumber: String?,
    ): Response<HomeData>

    /**
     * Because `forceUpdate` defaults to false and `latLng` to null, callers may pass only the
     * location, the callback and the driver name.
     */
    fun fetchForLocation(
        location: ZomatoLocation,
        sessionCallback: HomeDataCallback,
        driverName: String,
        forceUpdate: Boolean = false,
        latLng: ZLatLng? = null,
    )

    fun requestLocationUpdate(
        latitude: Double,
        longitude: Double,
        latLng: ZLatLng?,
        forceUpdate: Boolean,
        entityId: Int?,
        entityType: String?,
        distance: Double?,
        accuracy: Float?,
        callback: HomeDataCallback,
        source: String?,
        timestamp: Long?,
        fallbackLatLng: ZLatLng?,
    )

    suspend fun fetchSessionData(param: String, sessionId: String?): Response<TabTagData>

    fun enqueueRequest(requestBody: MultipartBody?, callback: InstructionResponseCallback?)
}
