package com.library.zomato.ordering.gifting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The gifting screen's contract: commands to run plus live data it observes.
 */
interface GiftingPageView {
    fun showMessage(message: String)
    fun hideOverlay()
    fun showToast(message: String)
    fun updateAddress(addressId: String?, contactId: String?)
    val overlayLiveData: MutableLiveData<NitroOverlayData>
    val pageLiveData: MutableLiveData<GiftingPageFetchResponse>
    /**
     * A mediator, so the list can be derived from other live data sources.
     */
    val itemsLiveData : MediatorLiveData<List<UniversalRvData>>
    val showFailureToast: MutableLiveData<Event<Boolean>>
    val showShimmerLiveData: MutableLiveData<Boolean>
    val errorMessageLiveData: MutableLiveData<String>
    val locationSearchConfig: LocationSearchActivityStarterConfig
}
