package com.zomato.library.editiontsp.cardtracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

/**
 * Card tracking page: the generic list page (fetched by POST from the page's url), the page's
 * card-activation shortcut flag, and the OTP request of that flow. The request carries the form
 * values of the shown rows; a row that fails validation goes to validationFormLD instead.
 */
class EditionCardTrackingViewModel(private val trackingRepository: EditionCardTrackingRepository) :
    EditionGenericListViewModel(trackingRepository.url, APIRequestType.POST, trackingRepository) {

    /** Latched by the page from cardActivationShortcutFlowLD. */
    var isCardActivationFlow = false

    val cardActivationShortcutFlowLD: LiveData<Boolean?> = trackingRepository.pageGetResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) (it.data as? EditionCardTrackingPageResponse)?.isCardActivationShortcutFlow else null
    }

    val otpTrigger: LiveData<EditionCardTrackingPageOTPPostResponse?> = trackingRepository.otpResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    /** The message of a failed OTP request. */
    val toastLD: LiveData<String?> = trackingRepository.otpResponseLD.map {
        if (it.status == Resource.Status.ERROR) it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic) else null
    }

    init {
        // The OTP request shows the loading overlay while it runs.
        overlayLD.addSource(trackingRepository.otpResponseLD) {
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

    /**
     * A submit button with no click action starts the OTP request when the page is in the card
     * activation flow. A click action needs the host activity, and is run by the page's click
     * listeners (ActionClickListener kind 28).
     */
    fun handleSubmitButtonClick() {
        if (submitButtonData?.clickAction == null && isCardActivationFlow) {
            triggerOTPAPI()
        }
    }

    fun triggerOTPAPI() {
        val items = pageListLD.value ?: return
        val model = preparePostData(items)
        val values = model.hashMapValues
        if (values != null) {
            trackingRepository.submitOtpRequest(convertHashMapToPostBody(values))
        } else if (model.position != null) {
            validationFormLD.postValue(model)
        }
    }

    companion object {
        class EditionCardTrackingViewModelFactory(private val repository: EditionCardTrackingRepository) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionCardTrackingViewModel(repository) as T
            }
        }
    }
}
