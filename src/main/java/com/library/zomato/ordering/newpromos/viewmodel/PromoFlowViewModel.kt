package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import com.library.zomato.ordering.action.RemoveSaltOfferActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.newpromos.view.PromoDataFinder
import com.library.zomato.ordering.offerwall.data.AccordionParentChildInterface
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoParentChildHelper
import com.library.zomato.ordering.offerwall.data.PromoSearchBarData
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.source.curators.SnippetResponseCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.t
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * The finder is held weakly so this ViewModel does not keep it alive.
 */
class PromoFlowViewModel(
    private val interaction: WeakReference<PromoDataFinder>,
    val repo: PromoService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isV2Flow: Boolean = true
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider, CoroutineScope {

    companion object {
        /**
         * Prefers the Type2 bottom-left title and falls back to the Type3 subtitle. Text that is
         * null or empty counts as absent, and null is returned when neither has text.
         */
        fun getPromoSubtitle(state: SnippetResponseData?): TextData? {
            return ((state?.snippetData as? PromoSnippetDataType2)
                ?.bottomContainer?.leftTitle
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?: (state?.snippetData as? PromoSnippetDataType3)
                    ?.topContainer
                    ?.subtitleData
                    ?.takeIf { !it.text.isNullOrEmpty() })
        }

        /**
         * Fills the entered voucher code into an action in place, recursing into alert buttons and
         * the handshake success action. A null action, or any other action type, is left
         * unchanged.
         */
        fun applyVoucherCodeToAction(
            actionItemData: ActionItemData?,
            voucherCode: String?,
            paymentSdkData: String?
        ) {
            val message = actionItemData?.actionData as? AlertData
            if (actionItemData?.actionData is AlertData) {
                message?.let { data ->
                    val placeholderMap = mapOf("manual_promo_code" to voucherCode)
                    data.title?.text = data.title?.text?.replacePlaceholders(placeholderMap)
                    data.message?.text = data.message?.text?.replacePlaceholders(placeholderMap)
                    data.positiveAction?.text = data.positiveAction?.text?.replacePlaceholders(placeholderMap)
                    data.negativeAction?.text = data.negativeAction?.text?.replacePlaceholders(placeholderMap)
                    applyVoucherCodeToAction(data.positiveAction?.clickAction, voucherCode, paymentSdkData)
                    applyVoucherCodeToAction(data.negativeAction?.clickAction, voucherCode, paymentSdkData)
                }
            } else if (actionItemData?.actionData is PaymentHandshakeActionData) {
                val paymentHandshakeActionData = actionItemData.actionData as? PaymentHandshakeActionData
                paymentHandshakeActionData?.paymentSdkData = paymentSdkData
                paymentHandshakeActionData?.voucherCode = voucherCode
                // The code counts as manually entered only when it is non-empty, so a null or ""
                // code clears the flag.
                paymentHandshakeActionData?.isManuallyEnteredVoucherCode = !voucherCode.isNullOrEmpty()
                applyVoucherCodeToAction(paymentHandshakeActionData?.successActionData, voucherCode, paymentSdkData)
            } else if (actionItemData?.actionData is RemoveSaltOfferActionData) {
                val removeSaltOfferActionData = actionItemData.actionData as? RemoveSaltOfferActionData
                removeSaltOfferActionData?.voucherCode = voucherCode
                removeSaltOfferActionData?.isManuallyEnteredVoucherCode = !voucherCode.isNullOrEmpty()
            }
        }
    }

    /**
     * Coroutines launched on this scope run in viewModelScope and are cancelled when the ViewModel
     * is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    internal val REQUEST_TIMEOUT_DEFAULT_VALUE = 0L

    private var isAnyPromoPaymentFlowCheckActive = false
    private var promoPaymentFlowJob: Job? = null

    /**
     * This handler ignores every exception, so a failed coroutine that uses it reports nothing.
     */
    internal val exceptionCatcher: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private val promoResponseV2LD: MutableLiveData<PromoResponse> = MutableLiveData()


    private val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    private val headerLD: MutableLiveData<HeaderData> = MutableLiveData()

    private val nitroOverlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val searchBarLD: MutableLiveData<PromoSearchBarData> = MutableLiveData()
    private val promoCodeTapped: MutableLiveData<PromoDataInterface> = MutableLiveData()

    private lateinit var showLoaderLD: SingleEventLiveData<Boolean>

    private lateinit var showLoaderOnPromoLD: SingleEventLiveData<PromoDataInterface>

    private lateinit var triggerIntentFlow: SingleEventLiveData<Pair<Intent, Int>>
    private lateinit var triggerAutoPaymentFlowLD: MutableLiveData<PromoVoucherData>

    private lateinit var onPromoCodeSelected: MutableLiveData<PromoVoucherBase>
    private val updateInputEditTextLD: MutableLiveData<Pair<String, ButtonData>> = MutableLiveData()
    private val startTransition: MutableLiveData<UniversalRvData> = MutableLiveData()
    private val startTransitionLD: LiveData<UniversalRvData> = startTransition

    private val openBottomSheet: MutableLiveData<PromoDataInterface> = MutableLiveData()


    private lateinit var showAlertLiveEvent: LiveData<ActionItemData?>

    private lateinit var showPromoErrorMessageLD: MutableLiveData<String>

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before additional info is processed.
     */
    private lateinit var updatePromoAdditionalInfo: SingleEventLiveData<List<Voucher>>

    private lateinit var updateAccordionAdditionalInfoV2: SingleEventLiveData<List<UniversalRvData>>

    private val promoParentChildMap: MutableMap<String, PromoParentChildHelper> = mutableMapOf()

    internal var promoAdditionalInfoFetchConfig: PromoAdditionalInfoFetchData? = null

    internal var paymentHandler: PaymentHandler? = null
    private val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> = Channel()

    private var totalAdditionalInfoFetchCallCount: Int = 0

    private var totalPromoOfferCount: Int = 0

    private var currentPaymentLinkingRequest: PromoVoucherData? = null

    internal var additionalInfoFetchJob: Job? = null

    private var additionalInfoFetchJobCancel: Job? = null
    private var additionalInfoRequestList: ArrayList<Voucher> = ArrayList()

    private var loadPageJob: Job? = null

    private fun handleFailure() {
        // The error overlay's retry action reloads the whole page.
        nitroOverlayLD.postValue(DineUtils.getErrorOverlayData { loadPage() })
    }

    private fun handleResult(response: PromoResponse?) {
        // The response is posted even when null, so observers also see a failed load.
        promoResponseV2LD.postValue(response)
        if (response == null) {
            nitroOverlayLD.postValue(DineUtils.getErrorOverlayData { loadPage() })
            return
        }
        t.j?.getTrackingProvider()?.trackResponse(response)
        nitroOverlayLD.postValue(DineUtils.getContentOverlayData())
        headerLD.postValue(response.header)
        // Children of an accordion are flagged, and only the last child gets bottom padding
        response.results?.forEach { snippetResponseData ->
            val snippetData = snippetResponseData.snippetData
            if (snippetData is AccordionSnippetDataType7) {
                snippetData.items?.forEachIndexed { index, item ->
                    (item.snippetData as? AccordionParentChildInterface)?.accordionChild = true
                    (item.snippetData as? AccordionParentChildInterface)?.shouldApplyBottomPadding =
                        snippetData.items?.let { index == it.size - 1 } ?: false
                }
            }
        }
        // The remote flag is read once per response and copied onto every curated accordion item.
        val castImageAsDrawable = FirebaseRemoteConfig.getInstance().getBoolean("cast_image_as_drawable")
        val rvItems = SnippetResponseCurator.curate(response.results)
        for (item in rvItems) {
            if (item is AccordionSnippetDataType7) {
                item.castImageAsDrawable = castImageAsDrawable
            }
        }
        rvItemsLD.postValue(rvItems)
        onPromoWallInfoLoaded(response)
    }

    private fun processAdditionalInfoResponse(requestVouchers: List<Voucher>, responseVouchers: List<Voucher>?) {
        // Any still-active additionalInfoFetchJobCancel is cancelled as soon as a response is
        // processed, including an empty one.
        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel(null)
        }
        // An empty request returns before posting, so no update is sent and no further batch is
        // fetched.
        if (requestVouchers.isEmpty()) return
        for (voucher in requestVouchers) {
            // A response voucher matches on offerId and on voucherCode compared
            // case-insensitively, so "ABC" and "abc" are treated as the same code.
            val responseVoucher = responseVouchers?.firstOrNull {
                it.offerId == voucher.offerId && it.voucherCode.equals(voucher.voucherCode, true)
            }
            // Every requested voucher is marked fetched even when the response has no match for
            // it, so a voucher the server omits is not requested again.
            voucher.isAdditionalInfoFetched = true
            voucher.shouldFetchAdditionalInfo = false
            if (responseVoucher?.bottomContainer != null) {
                voucher.bottomContainer = responseVoucher.bottomContainer
            }
            // Keep the stored request entry in sync with the fetched data
            val requestedVoucher = additionalInfoRequestList.firstOrNull {
                it.offerId == voucher.offerId && it.voucherCode.equals(voucher.voucherCode, true)
            }
            if (requestedVoucher != null) {
                requestedVoucher.isAdditionalInfoFetched = true
                requestedVoucher.shouldFetchAdditionalInfo = false
                if (responseVoucher?.bottomContainer != null) {
                    requestedVoucher.bottomContainer = responseVoucher.bottomContainer
                }
                // The apply button is replaced only when the voucher already shows apply text; a
                // null button in the response keeps the existing one.
                if (!voucher.applyButton?.text.isNullOrEmpty()) {
                    requestedVoucher.applyButton = responseVoucher?.applyButton ?: requestedVoucher.applyButton
                }
            }
        }
        updatePromoAdditionalInfo.postValue(requestVouchers)
        // Fetching chains batch by batch: after each response is posted, the next fetch starts
        // only while more are allowed and a fetch config is present.
        if (canFetchMoreAdditionalInfo() && promoAdditionalInfoFetchConfig != null) {
            fetchAdditionalInfo()
        }
    }
}
