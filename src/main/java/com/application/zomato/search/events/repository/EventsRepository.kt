/*
 * Fetches pages of events over Retrofit and publishes them through resultLiveData as loading,
 * success or error resources. Each fetch sends the selected date range, the ctl id, the location
 * and the current section's callback cursor. A successful reply is merged into the current
 * section, so the list grows page by page. The isFetching flag and the stored call keep requests
 * from overlapping. refresh cancels the current call, resets to an empty section and fetches
 * again.
 */
package com.application.zomato.search.events.repository

import androidx.lifecycle.MutableLiveData
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import com.application.zomato.search.events.model.EventArgs
import com.application.zomato.search.events.model.EventSection
import com.application.zomato.search.events.repository.network.EventApi
import com.application.zomato.search.events.repository.network.EventResponse
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.ordering.dateRangePicker.models.DateRange
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response
import java.util.Date

class EventsRepository {
    val resultLiveData = MutableLiveData<Resource<EventSection>>()
    var call: Call<EventResponse>? = null
    var isFetching: Boolean = false
    var ctlArgs: EventArgs? = null

    fun getCurrentSection() = resultLiveData.value?.data

    var dateSelection: DateRange = DateRange(Date(), null)

    fun fetchEvents() {

        // Returns early while a created call has not yet been executed. Together with isFetching,
        // this stops a second request from starting.
        if (call?.isExecuted() == false) return
        if (isFetching) return

        isFetching = true
        resultLiveData.postValue(Resource.loading(getCurrentSection()))

        val count = getCurrentSection()?.getEvents()?.size?.toLong() ?: 0

        val apiService = RetrofitHelper.createRetrofitService(EventApi::class.java, "Zomato")
        // Dates are sent as Unix seconds, so 5,000 ms becomes 5. With no end date, the start time
        // is sent for both bounds.
        call = apiService.fetchEvents(
                dateSelection.startDate.time / 1000L,
                (dateSelection.endDate ?: dateSelection.startDate).time / 1000L,
                ctlArgs?.ctlId,
                LocationController.getEntityId().toString(),
                LocationController.getEntityType(),
                getCurrentSection()?.getCallbackData()?.toString(),
                LocationController.getLatitude(),
                LocationController.getLongitude(),
                NetworkUtils.getLocaleParams().also { map ->
                    map["ctl_width"] = CtlViewHolder.ctlItemWidth.toInt().toString()
                    map["ctl_height"] = CtlViewHolder.ctlItemHeight.toInt().toString()
                    map["city_id"] = LocationController.getCityId().toString()
                }
        )

        call?.enqueue(object : BaseRetrofitCallback<EventResponse?>() {
            override fun onFailureImpl(call: Call<EventResponse?>, t: Throwable) {
                // A cancelled call is dropped without resetting isFetching or posting anything,
                // because refresh resets that state itself.
                if (call.isCanceled) return
                isFetching = false
                // Errors keep the current section as their data, so events that were already
                // loaded are not lost.
                resultLiveData.postValue(Resource.error(message = "", data = getCurrentSection()))
            }

            override fun onResponseImpl(
                    call: Call<EventResponse?>,
                    response: Response<EventResponse?>?
            ) {
                if (call.isCanceled) return
                isFetching = false
                val payload = response?.raw()
                if (payload?.isSuccessful == true) {
                    // Appends the new page to the current section's events. A null body gives a
                    // section that holds only the old events and a null cursor.
                    val section = EventSection(getCurrentSection(), response?.body()?.data)
                    resultLiveData.postValue(Resource.success(section))

                    val payload2 = response?.body()?.data
                    // Each event's non-empty ad metadata is reported with the serve action once
                    // for every page received.
                    payload2?.getEvents()?.forEach { event -> event.adsMetaDeta?.let {
                        if (ListUtils.isNullOrEmpty(it).not()) {
                            TrackingHelper.sendJadTracking("serve", it)
                        }
                    }}

                } else {
                    resultLiveData.postValue(Resource.error(message = "", data = getCurrentSection()))
                }
            }
        })
    }

    fun refresh() {
        call?.cancel()
        isFetching = false
        // Setting the value directly, not through postValue, clears the section at once. The
        // following fetch therefore sends no cursor and starts from an empty list. As with any
        // LiveData setValue, this must run on the main thread.
        resultLiveData.value = Resource.success(EventSection())
        fetchEvents()
    }
}
