/*
 * Gives payment screens a lazily created payment client and shared ways to register a default
 * payment method. When the view is created, a logged-in user makes the view model create the
 * client. The client itself is assigned only when paymentClientInitialData emits to the observer
 * set up in onFragmentVisible, which then hands it to onPaymentClientReady. payWithInstrument and
 * fetchPaymentMethods build requests through PaymentRequestUtils and send nothing while the client
 * is still null. Activity results from paymentResultLauncher go to onPaymentResult for subclasses
 * to handle.
 */
package com.daldelia.quickdelivery.ui.base.payments.views

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.PaymentViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.crystal.data.ChatDataMapper.calvizoCommonsKitCallback
import payments.zomato.commons.TokenFetcher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Subclasses supply the binding type and a PaymentViewModel, which holds the cart amount, the
 * selected default and the client's initial data.
 */
abstract class BasePaymentFragment<T : ViewBinding, RP> : ViewBindingFragment<T>() {
    companion object {
        const val RESULT_CODE = 0

        /**
         * When no instrument is given, the view model's currently selected default instrument is
         * re-registered.
         */
        fun payWithInstrument(
            fragment: BasePaymentFragment<*, *>,
            instrument: PaymentInstrument? = fragment.getViewModel().selectedDefaultPaymentInformation
                .value?.defaultPaymentInformation?.paymentInstrument,
            isPreOrder: Boolean = false,
            postAction: PostFetchDefaultAction = PostFetchDefaultAction.NONE,
            coinCode: String? = null
        ) {
            val vm = fragment.getViewModel()
            // The listener comes from the view model, so it decides what postAction triggers once
            // the default is fetched.
            val paymentClientListener = vm.getDefaultPaymentInstrumentListener(postAction)
            val defaultPaymentMethodReq = PaymentRequestUtils.buildDefaultPaymentMethodRequest(
                instrument,
                cartAmount = vm.cartAmount,
                isPreOrder = isPreOrder,
                coinCode = coinCode
            )
            // With no client yet, this only asks the view model to create one, and the request is
            // dropped.
            fragment.getPaymentClient()?.registerDefaultPaymentMethod(
                paymentClientListener,
                defaultPaymentMethodReq
            )
        }
    }

    abstract override fun getViewModel(): PaymentViewModel<*>

    /**
     * Asks the payment client for the default payment method of the cart amount, with the cart's
     * payment options params sent as additional params, the same way payWithInstrument registers
     * one for a chosen instrument. Without a client nothing is sent.
     */
    fun fetchPaymentMethods(additionalParams: String?) {
        val vm = getViewModel()
        val defaultPaymentMethodReq = PaymentRequestUtils.buildDefaultPaymentMethodRequest(
            cartAmount = vm.cartAmount
        ).copy(additionalParams = additionalParams)
        getPaymentClient()?.registerDefaultPaymentMethod(
            vm.getDefaultPaymentInstrumentListener(PostFetchDefaultAction.NONE),
            defaultPaymentMethodReq
        )
    }

    /**
     * The JVM getter is renamed so it does not clash with the explicit getPaymentClient() method
     * below.
     */
    @get:JvmName("getPaymentClientValue")
    var paymentClient: CalvizoPaymentClient? = null

    /**
     * Registering in a property initializer happens at construction, before the fragment is
     * created, which AndroidX requires.
     */
    val paymentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPaymentResult(it) }

    /**
     * By default, results are ignored.
     */
    open fun onPaymentResult(it: ActivityResult) {}

    /**
     * The field is assigned only by the observer in onFragmentVisible, so this returns non-null
     * only once that observer has run.
     */
    fun getPaymentClient(): CalvizoPaymentClient? {
        if (paymentClient == null)
            getViewModel().createPaymentsClient()
        return paymentClient
    }

    open fun onPaymentClientReady(paymentClient: CalvizoPaymentClient) {}

    // Fetches a fresh access token synchronously; null when the request fails
    private fun getPaymentTokenFetcher() = object : TokenFetcher() {
        // Makes a blocking network call on the calling thread with a new repository each time, and
        // any exception yields null.
        override fun doInBackground(): String? {
            val repository = PaymentRepository()
            return try {
                repository.service.getAccessTokenCall().execute().body()?.accessToken
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * It is final, so subclasses cannot skip the login check. A null login state counts as logged
     * out.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (calvizoCommonsKitCallback.isUserLoggedIn() == true)
            getViewModel().createPaymentsClient()
    }

    override fun onFragmentVisible() {
        // Each emission replaces the client with a new one built on the application context, so
        // the client does not hold the activity.
        getViewModel().paymentClientInitialData.observe(viewLifecycleOwner) {
            paymentClient = CalvizoPaymentClient(
                requireActivity().applicationContext,
                it.accessToken,
                it.paymentConfigData,
                getPaymentTokenFetcher()
            )
            onPaymentClientReady(paymentClient!!)
        }
        getViewModel().toastMessageLiveData.observe(
            viewLifecycleOwner
        ) {
            // Null messages are skipped.
            if (it != null) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
