/*
 * Holds one MutableLiveData per payment request stream, each paired with a read-only LiveData
 * view, and is where results land for observers. The three methods here set loading synchronously,
 * enqueue a call on PaymentSdkState.paymentService, and later replace loading with success or
 * error from an anonymous NetworkCallback. The other streams are written by the separate callback
 * classes that take this repository in their constructor. Each stream keeps only its latest value,
 * so when two calls to one method overlap, whichever finishes last decides what observers see.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Response

class PaymentMethodsRepository {
    /**
     * The mutable holder is public so that the callback classes can write to it.
     */
    val paymentMethodsLiveData =
        MutableLiveData<Resource<ApiResponse2<PaymentMethodsResponse>>>()
    /**
     * This is the same object as paymentMethodsLiveData, not a copy, typed as LiveData so that
     * readers cannot set values; each pair below works the same way.
     */
    val paymentMethods: LiveData<Resource<ApiResponse2<PaymentMethodsResponse>>> =
        paymentMethodsLiveData

    /**
     * Written by WalletCallback, which sets success only when walletContainers is non-null.
     */
    val walletLiveData =
        MutableLiveData<Resource<ZWalletWrapper.Container>>()
    val wallets: LiveData<Resource<ZWalletWrapper.Container>> =
        walletLiveData

    val genericResponseLiveData =
        MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val genericResponse: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> =
        genericResponseLiveData

    val removeWalletLiveData =
        MutableLiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>>()
    val removeWallet: LiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>> =
        removeWalletLiveData

    /**
     * This has the same container type as genericResponseLiveData and paymentPreferenceLiveData
     * but is a separate stream, set only by fetchCardAction.
     */
    val cardActionLiveData =
        MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val cardAction: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> =
        cardActionLiveData

    val cardLiveData =
        MutableLiveData<Resource<ApiResponse2<CardResponse>>>()
    val card: LiveData<Resource<ApiResponse2<CardResponse>>> =
        cardLiveData

    /**
     * InitializeSdkCallback sets only success on this; no code here ever sets loading or error on
     * it.
     */
    val initializeSdkLiveData =
        MutableLiveData<Resource<CountryData.CountryDataEnvelope>>()
    val initializeSdk: LiveData<Resource<CountryData.CountryDataEnvelope>> =
        initializeSdkLiveData

    val paymentPreferenceLiveData =
        MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val paymentPreference: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> =
        paymentPreferenceLiveData

    /**
     * Written only by fetchPaymentMethods below.
     */
    val upiCollectLiveData =
        MutableLiveData<Resource<AddVpaResponse.ResponseContainer>>()
    val upiCollect: LiveData<Resource<AddVpaResponse.ResponseContainer>> =
        upiCollectLiveData

    /**
     * body is sent unchanged to verifyAndSaveVpa, and the result goes to upiCollectLiveData, not
     * paymentMethodsLiveData.
     */
    fun fetchPaymentMethods(body: okhttp3.FormBody) {
        // Loading is set synchronously before enqueue, so observers see it before any callback can
        // replace it. Like every setValue here, this must run on the main thread.
        upiCollectLiveData.value = Resource.loading()
        // enqueue returns at once; the anonymous callback runs later and writes the final state
        // for this request.
        PaymentSdkState.paymentService.verifyAndSaveVpa(body).enqueue(object :
            NetworkCallback<AddVpaResponse.ResponseContainer>() {
            override fun onFailure(call: Call<AddVpaResponse.ResponseContainer>, e: Throwable?) {
                // e is discarded, so every failure reaches observers as the same Resource.error().
                upiCollectLiveData.value = Resource.error()
            }

            override fun onResponse(
                call: Call<AddVpaResponse.ResponseContainer>,
                response: Response<AddVpaResponse.ResponseContainer>
            ) {
                // The body counts only when response.isSuccessful holds and response.body() is non-null.
                // Anything else goes through onFailure, so observers get either success or error,
                // never a success with a null body.
                response.body().takeIf { response.isSuccessful }
                    ?.let {
                        upiCollectLiveData.value = Resource.success(it)
                    } ?: onFailure(call,null)
            }
        })
    }

    /** Saves a payment method preference; same loading, then success or error, sequence as below. */
    fun updatePaymentPreference(body: okhttp3.FormBody) {
        paymentPreferenceLiveData.value = Resource.loading()
        PaymentSdkState.paymentService.overridePaymentPreference(body).enqueue(object :
            NetworkCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onFailure(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                e: Throwable?
            ) {
                paymentPreferenceLiveData.value = Resource.error()
            }

            override fun onResponse(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
            ) {
                // takeIf gives null on an unsuccessful status even when an error body exists, so a
                // bad status and a missing body both end in onFailure.
                response.body().takeIf { response.isSuccessful }
                    ?.let {
                        paymentPreferenceLiveData.value = Resource.success(it)
                    } ?: onFailure(call,null)
            }
        })
    }

    fun fetchCardAction(body: okhttp3.FormBody) {
        // Card actions report on their own stream, so loading or error here never reaches
        // genericResponse or paymentPreference.
        cardActionLiveData.value = Resource.loading()
        PaymentSdkState.paymentService.performCardAction(body).enqueue(object :
            NetworkCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onFailure(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                e: Throwable?
            ) {
                cardActionLiveData.value = Resource.error()
            }

            override fun onResponse(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
            ) {
                // This is the same takeIf pattern as above, so observers get either success with a
                // non-null body or error.
                response.body().takeIf { response.isSuccessful }
                    ?.let {
                        cardActionLiveData.value = Resource.success(it)
                    } ?: onFailure(call,null)
            }
        })
    }
}
