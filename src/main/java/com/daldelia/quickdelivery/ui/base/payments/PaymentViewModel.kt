/*
 * Adds a payment-hash request to the base payment view model. getPaymentHashResponse asks the
 * payment API for a hash for the cart and the chosen instrument, and it publishes the result as a
 * PaymentActionPayload in paymentTransactionHash. Subclasses supply the cart id and the loading
 * start and finish hooks that wrap the request.
 */
package com.daldelia.quickdelivery.ui.base.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PaginatedFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RequestFactory
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentActionPayload
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.library.zomato.ordering.utils.ChatSdkBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentInstrument

abstract class PaymentViewModel<T : Any?>(
    apiPageFetcher: PaginatedFetcher<T>,
    baseDataTransformer: RequestFactory<T>,
    private val repository: PaymentRepository
) :
    BasePaymentViewModel<T>(apiPageFetcher, baseDataTransformer, repository) {

    private val mPaymentClientInitialData = MutableLiveData<InitSdkResponse>()
    private val mPaymentTransactionHash = MutableLiveData<PaymentActionPayload>()
    /**
     * Ends loading and posts a fixed toast; the exception itself is not shown to the user.
     */
    private val paymentHashExceptionHandler =
        ExceptionHandlerHelper.createHandler { _, exception ->
            finishPaymentsLoading()
            mToastMessageLiveData.postValue("Failed to generate order. Please try again after some time")
        }

    /**
     * Both loading hooks are called from the IO dispatcher inside getPaymentHashResponse, so
     * implementations run off the main thread.
     */
    abstract fun startPaymentsLoading()
    abstract fun finishPaymentsLoading()
    abstract fun getCartId(): String

    fun getPaymentHashResponse(
        instrument: PaymentInstrument,
        extraParam: HashMap<String, String>? = null
    ) {

        // If the hash request throws, finishPaymentsLoading below is skipped and the exception
        // goes to paymentHashExceptionHandler.
        ChatSdkBridge.getViewModelScope(this)
            .launch(Dispatchers.IO + paymentHashExceptionHandler) {

                startPaymentsLoading()
                // A throwing call here leaves mPaymentTransactionHash unchanged, so observers see
                // no payload for that attempt.
                val response = repository.service.generateZomatoPaymentHash(
                    PaymentRequestUtils.buildPaymentHashRequestBody(
                        getCartId(),
                        instrument
                    )
                )
                finishPaymentsLoading()
                // The amount goes out as text, so 249.5f becomes "249.5". The skip flag is copied
                // from the hash metadata.
                mPaymentTransactionHash.postValue(PaymentActionPayload( response.zomatoPaymentHashMeta, instrument,  cartAmount.toString(),   extraParam, 2,
                    response.zomatoPaymentHashMeta.skipPaymentClientRequest
                ))
            }
    }


    val paymentTransactionHash: LiveData<PaymentActionPayload>
        get() = mPaymentTransactionHash
}
