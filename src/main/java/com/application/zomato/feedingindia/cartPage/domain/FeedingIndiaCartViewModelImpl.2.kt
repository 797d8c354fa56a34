package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartPageData
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaResponseContainer
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.google.android.play.core.integrity.h
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import kotlin.coroutines.CoroutineContext

class FeedingIndiaCartViewModelImpl(
    private val fetcher: FeedingIndiaCartRepository,
    private val paymentHelper: FeedingIndiaCartPaymentViewModel,
    private val deeplinkParams: HashMap<String, String>?,
) : ViewModel(), FeedingIndiaCartView, CoroutineScope, BaseSnippetInteractionProvider {

    /**
     * Coroutines start on the main thread, and the SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    val hideKeyboardLD: SingleEventLiveData<Int> = SingleEventLiveData()

    // Data Fields
    private var zInputTypeDataList: List<ZInputTypeData>? = null
    private var cartButtonErrorTemplateString: String? = null
    private var currentPageData: FeedingIndiaCartPageData? = null
    private var selectedDonationOptionsData: ZDonationOptionsData? = null
    private var citizenShipCheckBoxData: CitizenShipCheckbox? = null

    private var postBackParams: String? = null

    private var isPlaceOrderActionRequestOngoing: Boolean = false

    // live data objects
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> = SingleEventLiveData()
    override val showToastLD: SingleEventLiveData<String> = SingleEventLiveData()

    override val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData?> = MutableLiveData()
    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>?> = SingleEventLiveData()
    override val paymentInProgressLD: MediatorLiveData<ZTextData?> = MediatorLiveData()
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?> = MutableLiveData()
    override val closeCardNoCvvFlow: SingleEventLiveData<Void> = SingleEventLiveData()
    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData> = SingleEventLiveData()
    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2> = SingleEventLiveData()
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>> = SingleEventLiveData()
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int, String>> = SingleEventLiveData()
    override val paymentCancelledLD: SingleEventLiveData<Void> = SingleEventLiveData()
    override val paymentMethodChangeLD: SingleEventLiveData<Void> = SingleEventLiveData()
    override val paymentSdkErrorLD: SingleEventLiveData<String> = SingleEventLiveData()

    /**
     * Later keys win. Caller params go in first, then the stored postback_params, then the
     * deeplink params, which can override both.
     */
    suspend fun fetchCart(params: Map<String, String>): FeedingIndiaResponseContainer {
        val mutableParams = HashMap<String, String>()
        mutableParams.putAll(params)
        postBackParams?.let {
            mutableParams["postback_params"] = it
        }
        deeplinkParams?.let {
            mutableParams.putAll(it)
        }
        // The stored postback params are replaced on every fetch, even with null. If a response
        // carries none, the next fetch sends none.
        return fetcher.fetchCartResponse(mutableParams).also {
            it.response?.postBackParams.let { pbParams ->
                postBackParams = pbParams
            }
        }
    }

    fun calculateCartButtonString() {
        val fieldNames = arrayListOf<String>()

        zInputTypeDataList?.forEach {
            if (!ZInputTypeData.filterFromList(it)) {
                fieldNames.add(it.inputTextData?.fieldName ?: "")
            }
        }

        fieldNames.filterTo(ArrayList()) { it.isBlank() }

        // Fields with a blank name are dropped, so they never appear in the error text.
        val list = fieldNames.toMutableList().filterNot { it.isBlank() }
        var errorMsg = ""
        // Joins the missing field names as "a, b and c"
        list.forEachIndexed { index, element ->
            errorMsg += when {
                // Two names give "a and b", and one name gives just "a".
                index > 0 && index < list.size - 1 -> ", $element"
                index == 0 -> element
                index == list.size - 1 && list.size > 1 -> " and $element"
                else -> ""
            }
        }

        // When nothing is missing the error is an empty string. With no template it is null.
        val finalString = if (errorMsg.isNotEmpty())  cartButtonErrorTemplateString?.replace(
            "{{empty_field_names}}", errorMsg) else ""

        cartButtonError.postValue(finalString)
    }

    override fun loadCart() {
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())

        // The empty handler swallows any fetch failure, so it never reaches the caller. The fetch
        // itself runs on IO.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            withContext(Dispatchers.IO) {
                fetchCart(HashMap())
            }
        }
    }

    override fun onChangePaymentClicked() {
        // Taps are ignored while a place-order countdown or SDK handoff is in progress.
        if (isPlaceOrderActionRequestOngoing) return
        currentPageData?.cartButtonsData?.paymentMethodButton?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it, "tap", mapOf("var3" to paymentHelper.getPaymentInstrument()?.paymentMethodType.toString()))
        }
        paymentHelper.onChangePaymentClicked()
    }

    override fun onKeyboardHidden() {
        validateFormsAndPerformActions()
    }

    override fun onDisabledStateClicked() {
        currentPageData?.cartButtonsData?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to "add_mandatory_field"))
        }
    }

    override fun onCheckBoxChanged(isChecked: Boolean, data: Any) {
        var handled: Boolean = false
        // The citizenship checkbox is stored for both checked and unchecked states.
        if (data is CitizenShipCheckbox) {
            citizenShipCheckBoxData = data
            data.checkbox?.let {
                UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to isChecked.toString()))
            }
            handled = true
        }

        // A donation option is stored only when it is selected. Deselecting keeps the previous
        // choice.
        if (data is ZDonationOptionsData && isChecked) {
            selectedDonationOptionsData = data
            handled = true
        }

        // Unrecognised data triggers neither a UI change nor a cart refresh.
        if (handled) {
            changeUIDataEvent.value = data
            refreshCart()
        }
    }

    override fun onCheckoutClicked() {
        if (isPlaceOrderActionRequestOngoing) return

        val params = hashMapOf<String, String>().apply {
            // A missing value is sent as the text "null", because toString on a null gives that.
            put("postback_params", currentPageData?.postBackParams.toString())
            put("donation_data", h.B(selectedDonationOptionsData, citizenShipCheckBoxData, h.C(rvItemsLD.value ?: emptyList())))
        }
        // Payment params must be applied before the payment helper starts checkout below.
        paymentHelper.applyPaymentParams(params)

        currentPageData?.cartButtonsData?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to paymentHelper.getCartPageId()))
        }

        if (paymentHelper.isPaymentInProgress()) {
            // The flag stays set until the countdown's last callback clears it, so repeated taps
            // do not stack countdowns.
            if (!isPlaceOrderActionRequestOngoing) {
                isPlaceOrderActionRequestOngoing = true
                // Confirmation countdown in milliseconds, 3 seconds when not given
                val time = currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.time?.let { it * 1000L }?: run{
                    3000L
                }
                val data = DineActionProgressData(
                    100, 0, time,
                    ZTextData.create(
                        25,
                        currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.title
                    ),
                        currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        { paymentHelper.onCheckoutClicked() },
                    { isPlaceOrderActionRequestOngoing = false }
                )
                // postValue lets this be called from any thread. The observer receives the event
                // once.
                startPlaceOrderProgress.postValue(data)
            }
        } else {
            // The flag is set here so that further checkout and change-payment taps are ignored
            // while the SDK is waiting.
            if (paymentHelper.isSdkWaiting()) {
                isPlaceOrderActionRequestOngoing = true
                clearPaymentInProgressText()
            }
            paymentHelper.onCheckoutClicked()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }
}
