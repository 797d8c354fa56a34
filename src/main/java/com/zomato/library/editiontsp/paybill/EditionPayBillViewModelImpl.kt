package com.zomato.library.editiontsp.paybill

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.helpers.RadioButtonSnippetType2Data
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Pay bill state. The page fetch gives the rows (stateLiveData), the page overlay
 * (cartStateLiveData), toolbar (discountLiveData), footer (cartFooterLiveData), banner
 * (payLabelLiveData), the payment details kept in [state], and the first checkout data
 * (bottomButtonsLiveData), whose observer registers the default payment method. Checkout places
 * the order (overlayLiveData carries the answer); payment then runs through the payments kit and
 * ends in polling (viewLiveData carries the poll result, amountLiveData the polling flag).
 */
class EditionPayBillViewModelImpl(val repository: EditionPayBillRepository) : ViewModel() {

    val state = EditionPayBillState(repository.paymentData)

    /** The payments kit client, built once the page gives service type and country. */
    var paymentHelper: PaymentSdkClient? = null

    /** The same client, under the name the activity results use. */
    val paymentsHelper: PaymentSdkClient?
        get() = paymentHelper

    val pollingHelper = EditionPayBillPollingHelper(this)

    /** The page rows, on each successful fetch. */
    val stateLiveData: LiveData<List<UniversalRvData>?> = repository.pageLD.map {
        if (it.status == Resource.Status.SUCCESS) {
            EditionSnippetMapper2().mapSnippets(it.data?.items).also { _ -> onPageLoaded(it.data) }
        } else {
            null
        }
    }

    /** The page overlay: loading, error with retry, or none. */
    val cartStateLiveData = MediatorLiveData<NitroOverlayData?>().apply {
        addSource(repository.pageLD) { value = EditionPayBillResourceMapper(this@EditionPayBillViewModelImpl, 0).apply(it) as NitroOverlayData? }
    }

    /** The place-order answer (null while loading or after an error). */
    val overlayLiveData: LiveData<EditionPayBillPlaceOrderResponse?> = repository.placeOrderLD.map {
        EditionPayBillResourceMapper(this, 1).apply(it) as EditionPayBillPlaceOrderResponse?
    }

    val cartButtonLiveData = MutableLiveData<GenericCartButton.CartButtonData>()

    val actionItemLiveData = MutableLiveData<EditionActionItemData?>()

    /** Action items of the page's second action stream; nothing posts one yet. */
    val taxLiveData = MutableLiveData<EditionActionItemData?>()

    val discountLiveData: LiveData<ZEditionToolbarModel?> = repository.pageLD.map {
        if (it.status == Resource.Status.SUCCESS) {
            it.data?.toolbarModel?.let { model -> ZEditionToolbarModel.fromEditionToolbarModel(model) }
        } else {
            null
        }
    }

    /** An Intent and the request code to start it with. */
    val intentLiveData = MutableLiveData<Pair<Intent, Int>>()

    val bottomButtonsLiveData = MutableLiveData<GenericCartButton.CheckoutData?>()

    /** True while the payment is being polled. */
    val amountLiveData = MutableLiveData<Boolean?>()

    /** The page title, which the activity shows as its toolbar title. */
    val cartFooterLiveData: LiveData<TextData?> = repository.pageLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.pageTitle else null
    }

    /** Text to toast. */
    val messageLiveData = MutableLiveData<String?>()

    /** Payment side of the cart button alone; nothing posts it yet (updateCartButton posts the whole button). */
    val walletLiveData = MutableLiveData<GenericCartButton.PaymentData?>()

    /** Keyboard requests: true shows it on the view, false hides it. */
    val deliveryLiveData = MutableLiveData<Pair<Boolean, View?>>()

    /** The poll result of the paid order. */
    val viewLiveData = MutableLiveData<EditionPayBillPollerResponse?>()

    /** The banner above the list (SUCCESS only, as the lifted ResourceMapper's TV_BANNER_DATA mode maps it). */
    val payLabelLiveData: LiveData<EditionTitleBGModel?> = repository.pageLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.bannerData else null
    }

    fun fetchCartData() {
        repository.fetchPage()
    }

    /**
     * Copies the page's payment details into state, as the view model's page-load mapping (kind 9
     * of the lifted ObpResultMapper) does: amounts by option id, checkout subtitle (falling back to
     * "Total"), currency symbol, service type and city. The amount starts from the first radio
     * option marked default (its amount from the map, its text from the option's value, else
     * symbol + amount); with no default option the error overlay shows KHEER and the amount text
     * stays empty. The checkout data then goes to bottomButtonsLiveData.
     */
    private fun onPageLoaded(response: EditionPayBillResponse?) {
        state.paymentData.discountMap = response?.paymentData?.amountMap
        state.checkoutSubtitle = response?.checkoutButton?.subTitleText ?: ResourceHelper.getString(R.string.total_label)
        state.currencyPrefix = response?.currencyModel?.symbol
        state.serviceType = response?.paymentData?.sdkModel?.serviceType
        state.cityId = response?.userDetails?.cityId
        state.countryId = response?.countryId
        state.sessionId = response?.sessionId
        state.paymentParams.companyId = response?.companyId
        state.paymentParams.paymentSource = response?.paymentSource
        state.paymentParams.paymentSubType = response?.paymentSubType
        state.paymentParams.merchantId = response?.merchantId

        val selected = response?.items?.firstNotNullOfOrNull { typeData ->
            (typeData.data as? RadioButtonSnippetType2Data)?.radioButtonData?.itemList?.firstOrNull { it.isDefaultSelected == true }
        }
        if (selected != null) {
            state.amount = state.paymentData.discountMap?.get(selected.id) ?: 0.0f
            state.amountText = selected.subtitleData?.valueText?.text ?: ((state.currencyPrefix ?: "") + state.amount)
        } else {
            showErrorOverlay(EditionErrorCodes.getErrorMessage(EditionErrorCodes.KHEER))
            state.amountText = null
        }
        bottomButtonsLiveData.postValue(
            GenericCartButton.CheckoutData(
                state.amountText,
                state.checkoutSubtitle,
                response?.checkoutButton?.actionText ?: ResourceHelper.getFormattedString(R.string.payment_proceed_to_pay, "")
            )
        )
    }

    /** Shows the message in the page's error overlay; retry fetches the page again. */
    fun showErrorOverlay(message: String) {
        cartStateLiveData.postValue(
            EditionTSPHelper.buildEditionErrorOverlayData(message, "", EditionPayBillOverlayAction(this))
        )
    }

    /** Puts the instrument's description on the button. */
    fun applyInstrumentDescription(buttonData: GenericCartButton.CartButtonData, description: GenericCartButton.PaymentData?) {
        buttonData.paymentData = description
        buttonData.paymentClickable = true
    }

    /**
     * Makes the instrument the one the order is paid with and reposts the whole button: the
     * current amount, the instrument's description, checkout enabled unless the amount is 0.
     */
    fun updateCartButton(instrument: PaymentInstrument?) {
        state.paymentParams.paymentInstrument = instrument
        val description = instrument?.let {
            GenericCartButton.PaymentData(
                imageUrl = it.imageURL,
                title = it.paymentMethodName,
                subtitle1 = it.subtitle,
                subtitle2 = it.description,
                rightSubtitle2 = it.rightSubtitle
            )
        }
        state.paymentData.instrumentDescription = description
        val buttonData = GenericCartButton.CartButtonData()
        buttonData.checkoutData = GenericCartButton.CheckoutData(state.amountText, state.checkoutSubtitle)
        buttonData.checkoutCardEnabled = state.amount != 0F
        applyInstrumentDescription(buttonData, description)
        cartButtonLiveData.postValue(buttonData)
    }

    /** A method picked on the payment options page. */
    fun onPaymentInstrumentUpdated(instrument: PaymentInstrument?) {
        state.paymentData.selectedInstrument = instrument
        updateCartButton(instrument)
    }

    /** Opens the payment options page (answered under request code 900). */
    fun openPaymentOptions(activity: Activity) {
        val intent = paymentHelper?.getSelectPaymentOptionsIntent(
            activity,
            payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest(
                amount = state.amount?.toString(),
                cityId = state.cityId?.toString(),
                serviceType = state.serviceType
            )
        ) ?: return
        intentLiveData.postValue(Pair(intent, 900))
    }

    /**
     * Places the order for the current amount with the chosen instrument; the pre-order request
     * is kept for the payment that follows. Without an amount or instrument it asks for one.
     */
    fun placeOrder() {
        val instrument = state.paymentParams.paymentInstrument
        val amount = state.amount
        if (instrument == null || amount == null) {
            messageLiveData.postValue(ResourceHelper.getString(R.string.proceed_for_payment))
            return
        }
        state.paymentParams.preOrderRequest = PreOrderPaymentRequest(
            amount = amount.toString(),
            cityId = state.cityId?.toString()
        )
        repository.placeOrder(
            EditionPayBillPlaceOrderRequest(
                paymentMethodType = instrument.paymentMethodType ?: "",
                paymentMethodID = instrument.paymentMethodId ?: "",
                amount = amount.toString(),
                paymentInfo = instrument.postParams
            )
        )
    }

    /** Pays the placed order once the payments kit's extra step has come back. */
    fun makePayment(
        activity: Activity,
        instrument: PaymentInstrument,
        preOrderRequest: PreOrderPaymentRequest,
        postOrderRequest: PostOrderPaymentRequest
    ) {
        processPayment(activity, instrument, preOrderRequest, postOrderRequest)
    }

    /**
     * Starts the payment of the placed order. A successful or pending payment is polled; a failed
     * one shows the kit's message.
     */
    fun processPayment(
        activity: Activity,
        instrument: PaymentInstrument,
        preOrderRequest: PreOrderPaymentRequest,
        postOrderRequest: PostOrderPaymentRequest
    ) {
        paymentHelper?.startOrderPayment(activity, instrument, preOrderRequest, postOrderRequest, object : PaymentStartCallback {
            override fun onStart() {
                cartStateLiveData.postValue(EditionTSPHelper.createLoadingOverlayData(true))
            }

            override fun onPaymentCompleted(completion: PaymentCompletion) {
                cartStateLiveData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
                when (completion.status) {
                    PaymentCompleteStatus.success, PaymentCompleteStatus.pending ->
                        pollingHelper.startPolling(postOrderRequest.orderId)
                    else -> messageLiveData.postValue(
                        completion.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                    )
                }
            }
        })
    }

    companion object {
        /** Read by the lifted result mappers (androidx camera l0) before they map; its value is not used. */
        const val INITIAL_VALUE = 0

        /** Read the same way by the lifted HeaderDataMapper (cases 13 and 14); its value is not used. */
        const val DEFAULT_VALUE = 0

        class ViewModelFactory(private val repository: EditionPayBillRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionPayBillViewModelImpl(repository) as T
            }
        }
    }
}
