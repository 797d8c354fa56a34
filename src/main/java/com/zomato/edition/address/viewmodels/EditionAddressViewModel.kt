package com.zomato.edition.address.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.application.zomato.login.v2.LoginHelper
import com.library.zomato.ordering.utils.AppCommunicator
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
import unnamed.ViewBuilderUtils

/**
 * Drives the address page from two streams: loading the saved address and submitting a new one.
 */
class EditionAddressViewModel : ViewModel() {

    private val repository = EditionAddressRepository()

    var addressType: String? = null
    val errorMessage = MutableLiveData<String>()

    val addressState =
            ViewBuilderUtils.mapState(14, repository.getAddressLiveData)

    val addressSummary =
            LoginHelper.mapSingle(14, repository.getAddressLiveData)

    val addressDetails =
            AppCommunicator.mapResourceData(repository.getAddressLiveData) { it?.addressDetails }

    val postState =
            AppCommunicator.mapResourceData(repository.postAddressLiveData) { it.asResourceState() }

    val overlayData: MediatorLiveData<NitroOverlayData?> = MediatorLiveData<NitroOverlayData?>().apply {

        // Fetch errors replace the page with an error overlay whose retry starts fetchAddressData
        // again.
        addSource(repository.getAddressLiveData, { resource ->
            when (resource.status) {
                SUCCESS -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }

                LOADING -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                }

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

        // Submit errors keep the page usable. The message goes to errorMessage, and the overlay is
        // cleared instead of showing an error screen.
        addSource(repository.postAddressLiveData, { resource ->
            when (resource.status) {
                SUCCESS -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                }

                LOADING -> {
                    this.postValue(EditionTSPHelper.createLoadingOverlayData(true))
                }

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
        // Loading is posted before the request is enqueued, so observers see progress first.
        // Because postValue merges pending values, only the latest one may reach observers.
        repository.getAddressLiveData.postValue(Resource.loading())
        // Without a chosen address type, the home address is requested
        repository.service.getAddress(EditionIntentRouter.addressPageUrl, EditionAddressGetRequest(addressType ?: "home"))
                .enqueue(EditionAddressGetCallback(repository))
    }

    fun postAddress(request: EditionAddressPostRequest) {
        // Each call enqueues a fresh request, and results land on postAddressLiveData in arrival
        // order.
        repository.postAddressLiveData.postValue(Resource.loading())
        repository.service.postAddress(EditionIntentRouter.addressSubmitUrl, request).enqueue(EditionAddressPostCallback(repository))
    }
}
