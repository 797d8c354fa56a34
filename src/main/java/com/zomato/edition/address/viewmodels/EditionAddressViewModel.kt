/*
 * Drives the address screen: fetchAddressData and postAddress first post a loading Resource, then
 * enqueue a request whose callback posts the result into the repository's LiveData. Every
 * screen-facing stream is derived from those two sources, so besides them the only state is
 * errorMessage and addressType. The fetch feeds the page status, toolbar, list rows and overlay,
 * while the submit feeds postState, the overlay and errorMessage. Both sources write the same
 * overlay, so whichever posted last decides what is shown.
 */
package com.zomato.edition.address.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResourceMapper
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.address.models.EditionAddressGetRequest
import com.zomato.edition.address.models.EditionAddressPostRequest
import com.zomato.edition.address.repo.EditionAddressGetCallback
import com.zomato.edition.address.repo.EditionAddressPostCallback
import com.zomato.edition.address.repo.EditionAddressRepository
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionAddressViewModel : ViewModel() {

    private val repository = EditionAddressRepository()

    /**
     * This is read each time fetchAddressData runs, so it must be set before the fetch to take
     * effect.
     */
    var addressType: String? = null
    /**
     * Only a failed submit fills this; fetch errors go to the error overlay instead.
     */
    val errorMessage = MutableLiveData<String>()

    // The page status of a successful fetch; null for any other state.
    val addressState: LiveData<String?> =
            LiveDataUtils.map(repository.getAddressLiveData) { if (it.status == SUCCESS) it.data?.status else null }

    // Set only by a successful fetch that carries a toolbar.
    val addressSummary = MediatorLiveData<ZEditionToolbarModel>().apply {
        // Non-success updates leave the last toolbar in place rather than clearing it.
        addSource(repository.getAddressLiveData) {
            if (it.status == SUCCESS && it.data?.toolbarModel != null) {
                value = ZEditionToolbarModel.fromEditionToolbarModel(it.data?.toolbarModel)
            }
        }
    }

    // The message banner and address snippets, built by the app's address mapper (mode 14).
    @Suppress("UNCHECKED_CAST")
    val addressDetails: LiveData<List<UniversalRvData>?> =
            LiveDataUtils.map(repository.getAddressLiveData) { ResourceMapper(14).apply(it) as List<UniversalRvData>? }

    // true once a submit succeeds, false once it fails; loading is not reported.
    val postState = MediatorLiveData<Boolean>().apply {
        addSource(repository.postAddressLiveData) {
            when (it.status) {
                SUCCESS -> value = true
                ERROR -> value = false
                else -> Unit
            }
        }
    }

    val overlayData: MediatorLiveData<NitroOverlayData?> = MediatorLiveData<NitroOverlayData?>().apply {

        // The overlay is set with postValue, so a loading value and a quick result posted before
        // the main thread runs can merge, and only the last one is delivered.
        addSource(repository.getAddressLiveData, { resource ->
            when (resource.status) {
                SUCCESS -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }

                LOADING -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                }

                // The retry button reruns fetchAddressData, which posts loading again and replaces
                // this overlay with the loader.
                ERROR -> {
                    this.postValue(
                            EditionTSPHelper.buildEditionErrorOverlayData(
                                    resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                                    "",
                                    refreshClickListener = {fetchAddressData()}
                            )
                    )
                }

                else -> {
                    this.postValue(null)
                }
            }
        })

        addSource(repository.postAddressLiveData, { resource ->
            when (resource.status) {
                SUCCESS -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }

                LOADING -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                }

                // A failed submit drops the overlay and reports the message through errorMessage,
                // so the page stays visible; the generic string covers a failure that has no
                // message.
                ERROR -> {
                    errorMessage.postValue(resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic))
                    this.postValue(null)
                }

                else -> {
                    this.postValue(null)
                }
            }
        })
    }

    fun fetchAddressData() {
        // Posting loading first shows the loader overlay before the request is enqueued.
        repository.getAddressLiveData.postValue(Resource.loading())
        // Without a chosen address type, the home address is requested
        repository.service.getAddress(EditionIntentRouter.addressPageUrl, EditionAddressGetRequest(addressType ?: "home"))
                .enqueue(EditionAddressGetCallback(repository))
    }

    fun postAddress(request: EditionAddressPostRequest) {
        // Loading here switches the shared overlay to the loader; postState ignores it and changes
        // only when the result arrives.
        repository.postAddressLiveData.postValue(Resource.loading())
        repository.service.postAddress(EditionIntentRouter.addressSubmitUrl, request).enqueue(EditionAddressPostCallback(repository))
    }
}
