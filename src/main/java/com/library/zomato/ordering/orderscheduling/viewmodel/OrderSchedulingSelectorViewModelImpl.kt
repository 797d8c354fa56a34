/*
 * Turns the repository's Resource stream into screen state for the scheduling selector. A
 * MediatorLiveData registered in init observes the repository result and, for each status, updates
 * the overlay, the loading flag, the cached response and the response data. On error it also
 * installs a refresh listener that sets retryLiveData to true, leaving the screen to react. The
 * nested Factory builds an instance around a given repository.
 */
package com.library.zomato.ordering.orderscheduling.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.orderscheduling.repo.OrderSchedulingRepository
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import java.util.HashMap

class OrderSchedulingSelectorViewModelImpl(private val repo: OrderSchedulingRepository) :
    OrderSchedulingSelectorViewModel,
    ViewModel() {
    /**
     * The last successful response as a whole, kept alongside responseDataLiveData, which carries
     * only its responseData part.
     */
    private var schedulingTimeResponse: SchedulingTimeResponseData? = null
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val retryLiveData = MutableLiveData<Boolean>()
    /**
     * MediatorLiveData forwards source changes only while it has an active observer, so if nothing
     * observes this instance, the observer in init never runs and none of the other LiveData here
     * change.
     */
    private val responseDataLiveData: MediatorLiveData<ResponseData> = MediatorLiveData()

    init {
        responseDataLiveData.addSource(
            repo.getResultLiveData(),
            Observer<Resource<SchedulingTimeResponseData>> {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // Loading shows overlay type 0 and sets the loading flag; success resets
                        // the overlay to the same type before checking whether any content came
                        // back.
                        overlayLiveData.value =
                            NitroOverlayData().apply { overlayType = 0 }
                        loadingLiveData.value = true
                    }

                    Resource.Status.SUCCESS -> {
                        schedulingTimeResponse = it.data
                        responseDataLiveData.value = it.data?.responseData
                        overlayLiveData.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        loadingLiveData.value = false
                        // An empty or missing item list still counts as success: an impression is
                        // tracked on the response if it implements AtomicTrackingInteraction, and
                        // the overlay set just above is replaced with a no-content overlay.
                        if (it.data?.responseData?.items.isNullOrEmpty()) {
                            UIKitDataTrackerProviderImpl.trackAll(
                                it.data as? AtomicTrackingInteraction,
                                "impression",
                                null,
                                null,
                                null
                            )
                            overlayLiveData.value =
                                NitroOverlayData().apply {
                                    noContentViewData.type = 2
                                    // The server's message takes priority; the local no-slots
                                    // string is used only when that message is null.
                                    noContentViewData.message =
                                        it.data?.message ?: ResourceHelper.getString(
                                            R.string.no_os_slots_available
                                        )
                                    overlayType = 1
                                    sizeType = 3
                                }
                        }
                    }

                    Resource.Status.ERROR -> {
                        val refreshClickAction: () -> Unit = {
                            retryLiveData.value = true
                        }
                        val nitroOverlayData = NitroOverlayData().apply {
                            // Both branches attach the same retry action; only ncvType depends on
                            // whether the device has a network connection.
                            if (NetworkUtils.isNetworkConnected()) {
                                ncvType = 1
                                ncvRefreshClickListener = RefreshClickListener { refreshClickAction() }
                            } else {
                                ncvType = 0
                                ncvRefreshClickListener = RefreshClickListener { refreshClickAction() }
                            }
                            sizeType = 3
                            overlayType = 1
                        }
                        overlayLiveData.value = nitroOverlayData
                        loadingLiveData.value = false
                    }
                }
            }
        )
    }

    /**
     * Reads the repository's current value rather than schedulingTimeResponse. Every step is
     * null-safe, so a missing response, item list, date entry or slot yields null. For example,
     * (1, 0) returns the slotId of the first slot under the second date item.
     */
    override fun getSlotId(dateIndex: Int, slotIndex: Int): String? {
        val repoValue = repo.getResultLiveData().value
        return repoValue?.data?.responseData?.items?.let { getItemAt(dateIndex, it) }
            ?.data?.let { getItemAt(slotIndex, it) }?.slotId
    }

    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getSchedulingTimeResponse(): SchedulingTimeResponseData? {
        return schedulingTimeResponse
    }

    override fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    override fun getResponseDataLiveData(): MediatorLiveData<ResponseData> {
        return responseDataLiveData
    }

    /**
     * Only starts the request; its result arrives later through the mediator registered in init.
     */
    override fun fetchTimings(path: String?, body: String?, params: HashMap<String, String>?) {
        return repo.fetchSchedulingTimings(path, body, params)
    }

    override fun getRetryLiveData(): MutableLiveData<Boolean> {
        return retryLiveData
    }

    class Factory(
        private val repo: OrderSchedulingRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns this type, so it fits only requests for
         * OrderSchedulingSelectorViewModelImpl or one of its supertypes.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderSchedulingSelectorViewModelImpl(repo) as T
        }
    }
}
