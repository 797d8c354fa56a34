package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.data.model.FINewUserInteractionException
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartPageData
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.feedingindia.cartPage.view.ZInputTypeFIData
import com.google.android.play.core.integrity.h
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Cart screen state. The scope runs on Dispatchers.Default, so every LiveData update here goes
 * through postValue rather than setValue.
 */
class FeedingIndiaCartViewModelImpl(
    private val fetcher: FeedingIndiaCartRepository,
    private val curator: CartCurator,
    private val paymentHelper: FeedingIndiaCartPaymentViewModel,
    private val deeplinkParams: HashMap<String, String>?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), FeedingIndiaCartView, CoroutineScope, BaseSnippetInteractionProvider {

    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val donateNowButtonDisabledStateLd: MutableLiveData<Boolean> = MutableLiveData()
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override val showToastLD: SingleEventLiveData<String?> = SingleEventLiveData()
    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> = SingleEventLiveData()
    override val toggleCartButtonContainer: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Built on the view model scope, so a fetch still running when the ViewModel is cleared is
     * cancelled with it.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext.plus(Dispatchers.Default)
    override val cartButtonDataLD = paymentHelper.cartButtonDataLD
    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>> =
        paymentHelper.paymentSdkIntentLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?> = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleEventLiveData<Void?> = paymentHelper.closeCardNoCvvFlow
    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> =
        paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?> =
        paymentHelper.paymentSuccessfulLD
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>?> = SingleEventLiveData()
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int, String>?> =
        paymentHelper.pollingFinishedLD
    override val paymentCancelledLD: SingleEventLiveData<Void?> = paymentHelper.paymentCancelledLD
    override val paymentMethodChangeLD: SingleEventLiveData<Void?> =
        paymentHelper.paymentMethodChangeLD
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    override val changeUIDataEvent: MutableLiveData<Any?> = MutableLiveData()
    override val hideKeyboardLD: SingleEventLiveData<Int> = SingleEventLiveData()
    override val cartButtonError: MutableLiveData<String?> = MutableLiveData()
    override val finishFragmentLd: MutableLiveData<Void?> = MutableLiveData()
    /**
     * Cancel, failure and success all end the place-order request and clear the progress text. The
     * sources fire only while this mediator has an active observer.
     */
    override val paymentInProgressLD: MediatorLiveData<ZTextData?> = MediatorLiveData<ZTextData?>().apply {
        addSource(paymentCancelledLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentFailureLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentSuccessfulLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentSdkErrorLD) {
            // A null or empty SDK error message skips the toast, but the retry overlay is still
            // shown.
            it?.takeIf { it.isNotEmpty() }?.let { showToastLD.postValue(it) }
            nitroOverlayLD.postValue(
                DineUtils.createRetryOverlayData { refreshCart() }
            )
        }
        addSource(paymentHelper.finishEvent) {
            refreshCart()
        }
        // Nothing to do for these events here.
        addSource(pollingFinishedLD) { }
        addSource(paymentMethodChangeLD) { }
    }

    /**
     * Declared after paymentInProgressLD but read only inside its source lambdas, which run after
     * construction.
     */
    private var isPlaceOrderActionRequestOngoing: Boolean = false
    private val changeMap = HashMap<String, String>()

    private var currentPageData: FeedingIndiaCartPageData? = null
    private var zInputTypeDataList: List<ZInputTypeData?>? = null
    private var citizenShipCheckBoxData: CitizenShipCheckbox? = null
    private var refreshPageJob: Job? = null
    private var postBackParams: String? = null

    private var selectedDonationOptionsData: ZDonationOptionsData? = null

    private var cartButtonErrorTemplateString: String? = null

    init {
        paymentHelper.setScope(this)
    }

    private fun doOnError() {
        isPlaceOrderActionRequestOngoing = false
        paymentInProgressLD.postValue(null)
        nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { refreshCart() })
    }

    private suspend fun handleResult(currentPageData: FeedingIndiaCartPageData) {
        // A missing checkbox counts as ticked, so the button container is shown.
        toggleCartButtonContainer.postValue(currentPageData.citizenShipCheckbox?.isSelected ?: true)
        // Must come before loadPaymentSdkData so the SDK gets this page's buttons.
        currentPageData.paymentSdkData?.cartButtonsData = currentPageData.cartButtonsData
        this.currentPageData = currentPageData
        currentPageData.paymentSdkData?.let { paymentSdkData ->
            // The payment SDK is only set up while the citizenship checkbox is not unticked
            if (currentPageData.citizenShipCheckbox?.isSelected != false) {
                paymentHelper.loadPaymentSdkData(paymentSdkData)
            }
        }
        // Sent keys are dropped once a response arrives, so each refresh sends only what it sets
        // itself.
        changeMap.clear()
        isPlaceOrderActionRequestOngoing = false
        this.currentPageData?.let { pageData ->
            paymentInProgressLD.postValue(null)
            nitroOverlayLD.postValue(DineUtils.getHiddenOverlayData())
            val dataList = curator.curate(pageData)
            rvItemsLD.postValue(dataList)
            // Holds the first checkbox in the curated list, or null when there is none.
            citizenShipCheckBoxData = ListUtils.getSafely(0, dataList.filterIsInstance<CitizenShipCheckbox>())
            // Null when no option is marked selected.
            selectedDonationOptionsData =
                dataList.filterIsInstance<ZDonationOptionsData>().firstOrNull { it.isSelected == true }
            postBackParams = pageData.postBackParams
            zInputTypeDataList = dataList.filterIsInstance<ZInputTypeFIData>()
            cartButtonErrorTemplateString = pageData.donationDetailsContainer?.error
            // Runs last so it sees every field captured above.
            validateFormsAndPerformActions()
        }
        // Impression of the payment method button once an instrument is chosen
        if (paymentHelper.paymentInstrument?.paymentMethodId != null) {
            this.currentPageData?.cartButtonsData?.paymentMethodButton?.let { paymentMethodButton ->
                OrderingUiKit.trackingDataProvider.trackEvent(
                    paymentMethodButton,
                    "impression",
                    mapOf("var3" to paymentHelper.paymentInstrument?.paymentMethodType.toString())
                )
            }
        }
    }

    fun clearPaymentInProgressText() {
        // Posts an empty text rather than null, so observers get a non-null value, unlike the null
        // posted when a payment ends.
        paymentInProgressLD.postValue(ZTextData.Companion.create(25, TextData("")))
    }

    /**
     * An active fetch is cancelled before a new one starts, so an older response does not get
     * handled after a newer request.
     */
    fun refreshCart() {
        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }

        paymentHelper.resetPaymentState()

        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }

        // With no instrument chosen, both keys are still sent as empty strings.
        changeMap["payment_method_type"] = paymentHelper.paymentInstrument?.paymentMethodType ?: ""
        changeMap["payment_method_id"] = paymentHelper.paymentInstrument?.paymentMethodId ?: ""
        // Uses an empty list before any items have been posted.
        changeMap["donation_data"] = h.B(selectedDonationOptionsData, citizenShipCheckBoxData, h.C(rvItemsLD.value ?: emptyList()))

        // Job.cancel takes a CancellationException, so FINewUserInteractionException is one. A
        // fetch cancelled by a newer refresh therefore never reaches this handler and never shows
        // the retry overlay. Any other failure, in the fetch or in handleResult, does show it.
        refreshPageJob = launch(
            CoroutineExceptionHandler { _, _ -> doOnError() }
        ) {
            handleResult(fetcher.fetchCartPage(postBackParams, changeMap, deeplinkParams))
        }
    }

}
