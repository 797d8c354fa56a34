/*
 * Drives the table-booking screens. Each public method sets a loading Resource on its LiveData
 * right away, then launches a coroutine in viewModelScope that calls BookingRepository and
 * publishes the result. Availability checks run on Dispatchers.IO and use postValue; the other
 * calls run on viewModelScope's main dispatcher and assign value directly. Add, modify and cancel
 * first stamp the uid stored in SharedPrefs onto the request and report to EventObservable, so
 * their order of steps matters. The companion holds static analytics helpers for modify and cancel
 * outcomes.
 */
package com.zomato.android.book.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment.CheckAvailabilityCallType
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingFormData
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.BookingResponse
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.models.CheckAvailabilityRequest
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.GetBookingHistoryRequest
import com.zomato.android.book.models.ModifyBookingRequest
import com.zomato.android.book.repository.BookingRepository
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.ui.android.snippets.network.observable.DetailedEvent
import com.zomato.ui.android.snippets.network.observable.EventObservable
import com.zomato.ui.android.snippets.network.observable.SimpleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingViewModel(
        private val bookingRepository: BookingRepository
) : ViewModel() {

    /**
     * Written by both addBooking and modifyBooking, so an observer sees the latest of either call
     * and cannot tell which one produced it.
     */
    var addBookingResult = MutableLiveData<Resource<AddBookingResponse>>()
    @JvmField var cancelBookingResult = MutableLiveData<Resource<BookingResponse>>()
    /**
     * One LiveData per availability call type, so each picker observes its own stream and a DATE
     * result never reaches a TIME observer.
     */
    var sessionAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    var dateAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    var dateSlotsAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    var partyAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    var timeAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    var timeSlotsAvailability = MutableLiveData<Resource<CheckAvailabilityResponse>>()
    @JvmField var bookingHistory = MutableLiveData<Resource<BookingHistoryResponse>>()
    var bookingConfig = MutableLiveData<Resource<ConfigResponse>>()

    /**
     * Only SESSION, DATE, DATESLOTS, PARTY, TIME and TIMESLOTS get a loading state and a posted
     * result; any other call type still runs the request and is still cached when a date is
     * present.
     */
    fun checkAvailability(request: CheckAvailabilityRequest) {
        when (request.callType) {
            CheckAvailabilityCallType.SESSION -> sessionAvailability.value = Resource.loading()
            CheckAvailabilityCallType.DATE -> dateAvailability.value = Resource.loading()
            CheckAvailabilityCallType.DATESLOTS -> dateSlotsAvailability.value = Resource.loading()
            CheckAvailabilityCallType.PARTY -> partyAvailability.value = Resource.loading()
            CheckAvailabilityCallType.TIME -> timeAvailability.value = Resource.loading()
            CheckAvailabilityCallType.TIMESLOTS -> timeSlotsAvailability.value = Resource.loading()
            else -> {
                // no loading needed for default
            }
        }
        // This block runs off the main thread, which is why results go out through postValue
        // rather than being assigned to value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = bookingRepository.checkAvailability(request)
            when (request.callType) {
                CheckAvailabilityCallType.SESSION -> sessionAvailability.postValue(result)
                CheckAvailabilityCallType.DATE -> dateAvailability.postValue(result)
                CheckAvailabilityCallType.DATESLOTS -> dateSlotsAvailability.postValue(result)
                CheckAvailabilityCallType.PARTY -> partyAvailability.postValue(result)
                CheckAvailabilityCallType.TIME -> timeAvailability.postValue(result)
                CheckAvailabilityCallType.TIMESLOTS -> timeSlotsAvailability.postValue(result)
                else -> {
                    // no operation needed for default
                }
            }

            // Cache the response under a per-date key and keep a list of those keys
            if (request.date.isNullOrEmpty().not()) {
                // For a date string d the key is "date_d"; the data is serialized even when result
                // or its data is null, so an error response overwrites an earlier cached one.
                val key = "date_${request.date}"
                SharedPrefs.putString(key, ZomatoNetworkHelper.serialize(result?.data))
                // Locking on the SharedPrefs class keeps concurrent IO coroutines from
                // interleaving the read-append-write and dropping a key. Keys are appended without
                // a duplicate check: asking for date A, then B, then A gives
                // "date_A,date_B,date_A".
                synchronized(SharedPrefs::class.java) {
                    val values = SharedPrefs.getString("dates", "")
                    if (values.isEmpty()) {
                        SharedPrefs.putString("dates", key)
                    } else {
                        SharedPrefs.putString("dates", "$values,$key")
                    }
                }
            }
        }
    }

    fun getBookingHistory(request: GetBookingHistoryRequest) {
        // A missing uid reads as 0, so the request carries "0".
        request.userId = SharedPrefs.getInt("uid", 0).toString()
        bookingHistory.value = Resource.loading()
        viewModelScope.launch {
            // Assigning value directly is fine here because viewModelScope resumes on the main
            // dispatcher.
            bookingHistory.value = bookingRepository.getBookingHistory(request)
        }
    }

    /**
     * Publishes loading first, then whatever Resource the repository returns for this restaurant
     * id.
     */
    fun getBookingConfig(resId: String) {
        bookingConfig.value = Resource.loading()
        viewModelScope.launch {
            bookingConfig.value = bookingRepository.getBookingConfig(resId)
        }
    }

    /** Loads the restaurant's booking config into bookingConfig, the same as [getBookingConfig]. */
    fun fetchConfig(resId: String) {
        getBookingConfig(resId)
    }

    fun addBooking(addBookingRequest: BookingFormData) {

        // Must come before the SimpleEvent below, which parses userId back to an int; because it
        // is built from an Int, parseInt cannot fail.
        addBookingRequest.userId = SharedPrefs.getInt("uid", 0).toString()
        addBookingResult.value = Resource.loading()

        // Posted before the request is sent, so listeners hear of the attempt even if the call
        // fails.
        val event = SimpleEvent(9001, Integer.parseInt(addBookingRequest.userId), addBookingRequest.selectedIndex.toString(), addBookingRequest)
        EventObservable.instance.postSimple(event)

        viewModelScope.launch {
            addBookingResult.value = bookingRepository.addBooking(addBookingRequest)
            // Runs after every result, success or error, so the metric counts requests, not
            // confirmed bookings.
            trackAddBooking(addBookingRequest)
            // Reads back the Resource assigned just above; its data is null when the repository
            // returned none.
            EventObservable.instance.postDetailed(DetailedEvent(9001, Integer.parseInt(addBookingRequest.userId), -1, addBookingResult.value?.data, -1, true, addBookingRequest.selectedIndex.toString()))
        }
    }

    /**
     * Same flow as addBooking but with event code 9002 and an empty label, and it shares
     * addBookingResult and the add-booking metric.
     */
    fun modifyBooking(modifyBookingRequest: ModifyBookingRequest) {

        modifyBookingRequest.userId = SharedPrefs.getInt("uid", 0).toString()
        addBookingResult.value = Resource.loading()

        val event = SimpleEvent(9002, Integer.parseInt(modifyBookingRequest.userId), "", modifyBookingRequest)
        EventObservable.instance.postSimple(event)

        viewModelScope.launch {
            addBookingResult.value = bookingRepository.modifyBooking(modifyBookingRequest)
            // This compiles only because ModifyBookingRequest can be passed where BookingFormData
            // is expected, so it is logged under action "add_booking_request".
            trackAddBooking(modifyBookingRequest)
            EventObservable.instance.postDetailed(DetailedEvent(9002, Integer.parseInt(modifyBookingRequest.userId), -1, addBookingResult.value?.data, -1, true, ""))
        }
    }

    /**
     * Unlike add and modify, no SimpleEvent is posted before the request and no metric is logged;
     * only a DetailedEvent with code 9004 follows the result.
     */
    fun cancelBooking(cancelBookingRequest: CancelBookingRequest) {

        cancelBookingRequest.userId = SharedPrefs.getInt("uid", 0).toString()
        cancelBookingResult.value = Resource.loading()

        viewModelScope.launch {
            cancelBookingResult.value = bookingRepository.cancelBooking(cancelBookingRequest)
            EventObservable.instance.postDetailed(DetailedEvent(9004, Integer.parseInt(cancelBookingRequest.userId), -1, cancelBookingResult.value?.data, -1, true, ""))
        }
    }

    /**
     * Logs category "tableRes" with the cuisine name as label and the stamped userId as value.
     */
    private fun trackAddBooking(addBookingRequest: BookingFormData) {
        val customEventMetric = CustomEventMetric.builder().apply {
            category = "tableRes"
            action = "add_booking_request"
            label = addBookingRequest.cuisineName
            value = addBookingRequest.userId
        }.build()
        JumboLogger.logEvent(customEventMetric)
    }

    companion object {

        @JvmStatic
        fun trackModifyBookingFailed(orderId: String, resId: String, isMedioSupport: Boolean) {

            val customEventMetric = CustomEventMetric.Builder().apply {
                category = "tableRes"
                action = "modifyBooking"
                label = orderId
                value = resId
                // For example, isMedioSupport true gives "MEDIO" and false gives "MEZZO"; the
                // success helper below maps it the same way.
                variant = if (isMedioSupport) "MEDIO" else "MEZZO"
                eventName = "JumboModifyBookingFailed"
                screenName = "bookATableClicked"
            }.build()
            JumboLogger.logEvent(customEventMetric)
        }

        /**
         * Differs from the failed variant only in eventName and screenName.
         */
        @JvmStatic
        fun trackModifyBookingSuccess(orderId: String, resId: String, isMedioSupport: Boolean) {

            val customEventMetric = CustomEventMetric.Builder().apply {
                category = "tableRes"
                action = "modifyBooking"
                label = orderId
                value = resId
                variant = if (isMedioSupport) "MEDIO" else "MEZZO"
                eventName = "JumboModifyBookingSuccess"
                screenName = "bookATableModifyClicked"
            }.build()
            JumboLogger.logEvent(customEventMetric)
        }

        /**
         * Reads order id, restaurant id and the support flag from the cancel request itself, so
         * callers log after a failed cancel using the same request they sent.
         */
        fun trackCancelBookingFailed(cancelBookingRequest: CancelBookingRequest) {

            val customEventMetric = CustomEventMetric.Builder().apply {
                category = "tableRes"
                action = "cancelBookingFailed"
                label = cancelBookingRequest.orderId
                value = cancelBookingRequest.resId
                variant = if (cancelBookingRequest.isMedioSupport) "MEDIO" else "MEZZO"
                eventName = "cancelBookingFailed"
                screenName = "cancelBooking"
            }.build()
            JumboLogger.logEvent(customEventMetric)
        }
    }
}
