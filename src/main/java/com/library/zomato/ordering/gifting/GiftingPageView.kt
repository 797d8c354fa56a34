/*
 * Sets the contract between the gifting screen and its logic: direct calls for messages, toasts,
 * the overlay and address updates, plus getters for the live data the screen observes.
 */
package com.library.zomato.ordering.gifting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface GiftingPageView {
    fun showMessage(data: String?)
    fun hideOverlay()
    fun showToast(data: String?)
    fun updateAddress(addressId: String?, addressText: String?)
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>
    fun getPageLiveData(): MutableLiveData<GiftingPageFetchResponse>
    /**
     * MediatorLiveData lets the item list be built from other live data sources.
     */
    fun getItemsLiveData(): MediatorLiveData<List<UniversalRvData>>
    fun getShowFailureToast(): MutableLiveData<Event<Boolean>>
    fun getShowShimmerLiveData(): MutableLiveData<Boolean>
    fun getErrorMessageLiveData(): MutableLiveData<String>
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig
}
