/*
 * Contract the scheduling selector screen works against: it triggers fetchTimings, observes the
 * loading, overlay, response and retry LiveData, and resolves a chosen date index and slot index
 * to a slot id through getSlotId.
 */
package com.library.zomato.ordering.orderscheduling.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import java.util.HashMap

interface OrderSchedulingSelectorViewModel {
    fun getSlotId(dateIndex: Int, slotIndex: Int): String?
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>
    fun getSchedulingTimeResponse(): SchedulingTimeResponseData?
    fun getLoadingLiveData(): MutableLiveData<Boolean>
    fun getResponseDataLiveData(): MediatorLiveData<ResponseData>

    fun fetchTimings(path: String?, body: String?, params: HashMap<String, String>?)
    fun getRetryLiveData(): MutableLiveData<Boolean>
}
