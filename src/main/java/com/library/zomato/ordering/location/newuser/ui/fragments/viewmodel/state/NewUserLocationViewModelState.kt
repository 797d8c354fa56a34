/*
 * Holds the observable state of the new-user location screen and the mutable values the view model
 * works with. A page response comes in through showPageData, which posts an overlay, stores the
 * location and fills the title, map, confirm button and address rows. setAddressData can also be
 * called on its own to refresh only the address part. Overlays go through postOverlayData, which
 * lets the caller's block edit a fresh overlay before it is published. The SingleEventLiveData
 * fields carry one-shot events: scrolls, toasts, activity starts and finishes.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationActivityResult
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.impl.ViewModelPageLoadClickListener
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import android.net.ConnectivityManager

/**
 * currentLatLng has no default and must be supplied. zomatoLocation and both jobs start null and
 * are only stored here; this class never starts or cancels the jobs.
 */
class NewUserLocationViewModelState(
    val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData(),
    val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData(),
    val mapDataLD: MutableLiveData<GetPageDataResponse.Success.MapData> = MutableLiveData(),
    val addressLD: MutableLiveData<GetPageDataResponse.Success.AddressData> = MutableLiveData(),
    val pageTitleLD: MutableLiveData<String> = MutableLiveData(),
    val confirmButtonLD: MutableLiveData<ButtonState> = MutableLiveData(),
    val addressSaveState: MutableLiveData<LoadState> = MutableLiveData(),
    val eventScrollRvToPosition: SingleEventLiveData<Int> = SingleEventLiveData(),
    val eventFinishActivity: SingleEventLiveData<NewUserLocationActivityResult> = SingleEventLiveData(),
    val eventShowToast: SingleEventLiveData<String> = SingleEventLiveData(),
    val eventStartActivity: SingleEventLiveData<NewUserLocationUiState.StartActivityEventData> = SingleEventLiveData(),

    var currentLatLng: ZLatLng,
    var zomatoLocation: ZomatoLocation? = null,
    var locationJob: Job? = null,
    var addressJob: Job? = null,
) {

    fun postOverlayData(block: ((NitroOverlayData) -> Unit)?) {
        val data = NitroOverlayData().apply {
            overlayType = 2
            sizeType = 5
            progressBarType = 1
        }
        // The block runs after the defaults are set, so it can override any of them; a null block
        // publishes the defaults unchanged.
        block?.invoke(data)
        // Setting value directly must happen on the main thread, so every overlay change made in
        // this class must happen there too.
        overlayLD.value = data
    }

    fun showPageData(pageDataResponse: GetPageDataResponse.Success) {
        postOverlayData {
            it.overlayType = 0
        }
        zomatoLocation = pageDataResponse.location
        // If the response has no location, zomatoLocation becomes null on the line above, but the
        // previous coordinates are kept.
        currentLatLng = pageDataResponse.location?.latLng ?: currentLatLng
        pageTitleLD.value = pageDataResponse.pageTitle
        mapDataLD.value = pageDataResponse.mapData
        confirmButtonLD.value = ButtonState(
            buttonData = pageDataResponse.confirmButton,
            isLoading = false,
        )
        setAddressData(
            addressData = pageDataResponse.addressData,
        )
    }

    fun setAddressData(
        addressData: GetPageDataResponse.Success.AddressData
    ) {
        addressLD.value = addressData

        val itemsToShow = arrayListOf<UniversalRvData>()

        // When curatedData or addressFields is null, an empty list is posted, which clears any
        // rows shown before.
        addressData.curatedData?.addressFields?.let { itemsToShow.addAll(it) }

        rvItemsLD.value = itemsToShow
    }


    fun showErrorOverlay(refreshNcvClickListener: ViewModelPageLoadClickListener) {
        postOverlayData {
            it.overlayType = 1
            // If the application or the service is unavailable, the chain yields null and the
            // state falls to 0.
            val connectivityManager =
                AppCommunicator.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // 1 when a network connection is active, 0 otherwise
            it.noContentViewData =
                NoContentViewState(if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) 0 else 1)
            // Retry taps go back to activateAddressForm on the view model, using the listener's
            // own PageLoadData.
            it.ncvRefreshClickListener = refreshNcvClickListener
        }
    }
}
