/*
 * Fetches an SDK access token on the IO dispatcher and publishes it through sdkInitResponse, with
 * paymentModel and errorMessage as further observable outputs. CoroutineErrorHandler reads and
 * writes the shared clientInitialized flag, so whether a failure shows an error depends on how far
 * initialization got.
 */
package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentsHelperBaseViewModel(val paymentRepository: PaymentRepository) :
    BaseViewModel() {

    var clientInitialized = false

    val sdkInitResponse = MutableLiveData<InitSdkResponse>()

    val errorMessage = MutableLiveData<String>()

    val paymentModel = MediatorLiveData<SelectedPaymentInformation>()

    val exceptionHandler = CoroutineErrorHandler(this)

    fun createPaymentsClient() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            paymentRepository.service.getAccessToken()?.let {
                sdkInitResponse.postValue(it)
            }
            // This is set even when the token is null, so handler failures from then on post an
            // error message.
            clientInitialized = true
        }
    }
}
