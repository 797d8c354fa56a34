/*
 * Holds the payment state that several list view models share. It sets up the payment client by
 * fetching an access token on the IO dispatcher. It also keeps the selected default payment
 * instrument and toast messages in LiveData that screens observe. createPaymentsClient sends its
 * result either to paymentClientInitialData or, through SdkExceptionHandler, to
 * onInitializationFailure, and both paths mark the attempt as made. The callback from
 * getDefaultPaymentInstrumentListener and setFallbackPaymentInformation both write the selected
 * instrument, while subclasses supply the cart amount, payment options and hooks.
 */
package com.daldelia.quickdelivery.ui.base.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PaginatedFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RequestFactory
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentInformation
import com.daldelia.quickdelivery.ui.screens.cart.models.CartData
import com.library.zomato.ordering.utils.ChatSdkBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback
import payments.zomato.commons.paymentkitutils.PaymentInstrument

abstract class BasePaymentViewModel<T>(
    apiPageFetcher: PaginatedFetcher<T>,
    baseDataTransformer: RequestFactory<T>,
    private val repository: PaymentRepository
) : BaseRvDataHolderImpl<T>(apiPageFetcher, baseDataTransformer) {
    /**
     * Becomes true once createPaymentsClient finishes, whether or not a token came back, and also
     * after a failure is handled; only this class writes it.
     */
    var isClintInitializationAttempted: Boolean = false
        private set
    /**
     * Attached to the initialization coroutine, so a thrown token request ends up in
     * onInitializationFailure.
     */
    private val sdkExceptionHandler = SdkExceptionHandler(this)

    private val mPaymentClientInitialData = MutableLiveData<InitSdkResponse>()
    private val mSelectedDefaultPaymentInformation = MediatorLiveData<SelectedPaymentInformation>()
    /**
     * Public and mutable so that subclasses such as PaymentViewModel can post messages; observers
     * read it through toastMessageLiveData.
     */
    val mToastMessageLiveData: MutableLiveData<String> = MutableLiveData<String>()

    val paymentClientInitialData: LiveData<InitSdkResponse>
        get() = mPaymentClientInitialData

    val selectedDefaultPaymentInformation: LiveData<SelectedPaymentInformation>
        get() = mSelectedDefaultPaymentInformation

    val toastMessageLiveData: LiveData<String>
        get() = mToastMessageLiveData

    /**
     * Zero unless a subclass overrides it; PaymentViewModel sends it as text, so the default
     * becomes "0.0".
     */
    open val cartAmount: Float
        get() = 0f

    open val paymentOptionsDetails: CartData.PaymentOptionsDetails?
        get() = null

    fun createPaymentsClient() {
        // Runs on the IO dispatcher, so results go out through postValue; a null token response
        // posts nothing but still counts as an attempt.
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + sdkExceptionHandler,
            block = {
                val response = repository.service.getAccessToken()
                if (response != null) {
                    mPaymentClientInitialData.postValue(response)
                }
                isClintInitializationAttempted = true
            })
    }

    fun handlePaymentClientErrorMessage(message: String?) {
        // A null message posts nothing.
        message?.let {
            mToastMessageLiveData.postValue(String(it.toCharArray()))
        }
    }

    open fun onInitializationFailure() {
        // The toast needs an earlier completed attempt: SdkExceptionHandler sets the flag only
        // after this returns, so a first failed attempt shows no toast. Posting null clears the
        // selection either way.
        if (isClintInitializationAttempted) {
            mToastMessageLiveData.postValue("Something went wrong")
        }
        mSelectedDefaultPaymentInformation.postValue(null)
    }

    open fun onDefaultPaymentMethodReceived(defaultPaymentInformation: PaymentInstrumentData) {}

    open fun onDefaultPaymentMethodReceiveError(error: String?) {}

    /**
     * Each call builds a new callback that tags every selection it posts with the given action.
     */
    fun getDefaultPaymentInstrumentListener(action: PostFetchDefaultAction): PaymentCallback {
        return object : PaymentCallback {
            override fun onStart() {
            }

            /**
             * getValue below reads the last delivered value, so a selection still pending from an
             * earlier postValue is not picked up.
             */
            override fun onSuccess(defaultPaymentInformation: PaymentInstrumentData) {
                // Without a fetched instrument, keep the currently selected one and take only the credits data
                val newDefaultPaymentInformation =
                    if (defaultPaymentInformation.paymentInstrument == null) PaymentInstrumentData(
                        mSelectedDefaultPaymentInformation.getValue()
                            ?.defaultPaymentInformation?.paymentInstrument,
                        defaultPaymentInformation.zomatoCreditsInfo,
                        defaultPaymentInformation.isCreditsSelected
                    )
                    else defaultPaymentInformation
                mSelectedDefaultPaymentInformation.postValue(
                    SelectedPaymentInformation(
                        newDefaultPaymentInformation,
                        action
                    )
                )
                // The hook receives the raw fetched data, not the merged value posted above, so
                // its instrument may be null.
                onDefaultPaymentMethodReceived(defaultPaymentInformation)
            }

            /**
             * The toast and the hook both get the same fixed text, and nothing is retried here.
             */
            override fun onFailure() {
                handlePaymentClientErrorMessage("Network error")
                onDefaultPaymentMethodReceiveError("Network error")
            }
        }
    }

    /**
     * Selects the given instrument, which may be null, with no credits info and credits
     * unselected.
     */
    fun setFallbackPaymentInformation(instrument: PaymentInstrument?) {
        mSelectedDefaultPaymentInformation.postValue(
            SelectedPaymentInformation(
                PaymentInstrumentData(
                    instrument,
                    null,
                    false
                ), PostFetchDefaultAction.SKIP_CART_RELOAD
            )
        )
    }

    /**
     * Acts as the CoroutineExceptionHandler element of a context, so coroutines launched with it
     * report uncaught failures here.
     */
    private class SdkExceptionHandler(private val model: BasePaymentViewModel<*>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.onInitializationFailure()
            model.isClintInitializationAttempted = true
        }
    }
}
