package com.zomato.library.editiontsp.cardactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionOTPRequestModel
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

/**
 * Card activation page: the generic list page (fetched by GET from the page's url) plus the OTP
 * request. The request carries the phone number entered in the form ("phone_number", the key of
 * the OTP request itself); a row that fails validation goes to validationFormLD instead.
 */
class EditionCardActivationViewModel(private val activationRepository: EditionCardActivationRepository) :
    EditionGenericListViewModel(activationRepository.url, APIRequestType.GET, activationRepository) {

    val otpResponseLD: LiveData<EditionCardActivationSubmitResponse?> = activationRepository.otpResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    /** The message of a failed OTP request. */
    val toastLD: LiveData<String?> = activationRepository.otpResponseLD.map {
        if (it.status == Resource.Status.ERROR) it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic) else null
    }

    init {
        // The OTP request shows the loading overlay while it runs.
        overlayLD.addSource(activationRepository.otpResponseLD) {
            overlayLD.value = EditionTSPHelper.createLoadingOverlayData(it.status == Resource.Status.LOADING)
        }
    }

    /** With no url the fetch still runs, so the page ends in its error state. */
    override fun getPageDetails() {
        if (url == null) {
            fetchPageDetails(null, requestType, requestParams)
            return
        }
        super.getPageDetails()
    }

    fun triggerOTPRequestAPI() {
        val items = pageListLD.value ?: return
        val model = preparePostData(items)
        val values = model.hashMapValues
        if (values != null) {
            activationRepository.submitOtpRequest(EditionOTPRequestModel(0, values["phone_number"]?.toString()))
        } else if (model.position != null) {
            validationFormLD.postValue(model)
        }
    }

    companion object {
        class ViewModelFactory(private val repository: EditionCardActivationRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionCardActivationViewModel(repository) as T
            }
        }
    }
}
