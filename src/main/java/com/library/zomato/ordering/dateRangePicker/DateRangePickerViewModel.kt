/*
 * Sits between picker events and the fragment: it keeps clear-button visibility as LiveData and
 * forwards events to the listener through a weak reference, so calls are dropped once that
 * listener is gone. Range selections are debounced on the main looper, where each new one cancels
 * the pending call and reschedules it, so only the last within 300 ms arrives. fragmentRef starts
 * empty and must be set before callbacks reach anyone.
 */
package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dateRangePicker.interfaces.DateRangePickerListener
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class DateRangePickerViewModel : ViewModel() {

    internal var startDate: Date? = null
    internal var endDate: Date? = null
    var clearVisible: NonNullMutableLiveData<Boolean> = NonNullMutableLiveData(false)
    var fragmentRef: WeakReference<DateRangePickerListener> = WeakReference(null)
    private var dateFormat = SimpleDateFormat("d MMM")
    /**
     * One reusable runnable whose date fields are overwritten by each selection before it is
     * posted again.
     */
    inner class DebounceNetworkCall : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null
        var callback: (Date?, Date?) -> Unit = { _, _ -> }

        override fun run() {
            callback(startDate, endDate)
        }
    }
    internal val handler: Handler = Handler(Looper.getMainLooper())
    private val debounceCall = DebounceNetworkCall()
    private val debounceDelayMs = 300L

    /**
     * The callback reads fragmentRef when it runs, so it uses whatever listener is registered at
     * that moment.
     */
    init {
        debounceCall.callback = { startDate, endDate ->
            fragmentRef.get()?.onRangeSelected(startDate, endDate)
        }
    }

    /**
     * Selections at 0 ms and 200 ms: the first post is removed, and the second runs at 500 ms with
     * the second pair of dates.
     */
    fun onRangeSelected(startDate: Date?, endDate: Date?) {
        handler.removeCallbacks(debounceCall)
        debounceCall.startDate = startDate
        debounceCall.endDate = endDate
        handler.postDelayed(debounceCall, debounceDelayMs)
    }

    fun onError(startTextColor: Int, startDateText: String?, endDateText: String?) {
        fragmentRef.get()?.onError(startTextColor, startDateText, endDateText)
    }

    fun onRangeUpdated(startDate: Date?, endDate: Date?) {
        // True when either date is set, even though a null start is not forwarded below.
        clearVisible.value = startDate != null || endDate != null
        fragmentRef.get()?.let {
            if (startDate == null) {
                return@let
            } else if (endDate == null) {
                fragmentRef.get()?.onRangeUpdated(startDate, null)
            } else {
                fragmentRef.get()?.onRangeUpdated(startDate, endDate)
            }
        }
    }

    fun clearRange() {
        clearVisible.value = false
        fragmentRef.get()?.onCleared()
    }

    /**
     * Removes any pending debounced call so it cannot fire after the view model is cleared.
     */
    public override fun onCleared() {
        handler.removeCallbacks(debounceCall)
        super.onCleared()
    }
}
