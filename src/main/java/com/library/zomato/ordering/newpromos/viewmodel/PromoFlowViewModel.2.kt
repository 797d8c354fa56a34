package com.library.zomato.ordering.newpromos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.t
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PromoFlowViewModel :
    ViewModel(),
    PromoViewModelContract,
    BaseSnippetInteractionProvider,
    CoroutineScope {

    override lateinit var coroutineContext: CoroutineContext
    internal lateinit var exceptionCatcher: CoroutineExceptionHandler

    private var additionalInfoFetchJobCancel: Job? = null
    private lateinit var additionalInfoRequestList: ArrayList<Voucher>
    internal var additionalInfoFetchJob: Job? = null
    private var promoPaymentFlowJob: Job? = null
    private var currentPaymentLinkingRequest: PromoVoucherData? = null
    override lateinit var onPromoCodeSelected: MutableLiveData<PromoVoucherBase>
    private var totalAdditionalInfoFetchCallCount = 0
    private var isAnyPromoPaymentFlowCheckActive = false
    internal lateinit var repo: PromoService
    internal var promoAdditionalInfoFetchConfig: PromoAdditionalInfoFetchData? = null

    lateinit var accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData>
        private set

    /**
     * A null request still posts a selection, with an empty code and isAutoApplied false.
     */
    private fun sendSelectedPromoInfoBack(paymentLinkingRequest: PromoVoucherData?) {
        onPromoCodeSelected.postValue(
            PromoVoucherBase(
                paymentLinkingRequest?.voucherCode ?: "",
                paymentLinkingRequest?.sectionPosition,
                paymentLinkingRequest?.offerId,
                paymentLinkingRequest?.isAutoApplied ?: false,
                voucher = paymentLinkingRequest?.voucher,
                actionData = paymentLinkingRequest?.actionData
            )
        )
    }

    fun triggerPaymentInfoFetchCall(
        voucherCode: String,
        paymentPayload: String,
        paymentAction: ActionItemData?,
        fallbackAction: ActionItemData?,
        showGlobalLoader: Boolean = true
    ) {
        // Kept so cancelPaymentFlow can cancel it.
        promoPaymentFlowJob = executeBgTask(
            TriggerPaymentInfoFetchCall(this@PromoFlowViewModel, showGlobalLoader, paymentPayload, voucherCode, paymentAction, fallbackAction)
        ).apply {
            start()
        }
    }

    // Runs the task off the main thread with the shared exception handler.
    private fun executeBgTask(task: suspend () -> Unit): Job {
        return ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + exceptionCatcher) {
            task()
        }
    }

    fun queueAdditionalInfoRequest(bottomSheetPagerModel: SnippetResponseData) {
        val voucher = (bottomSheetPagerModel.snippetData as? PromoDataInterface)?.voucher

        // Only vouchers that still need additional info are queued. Already fetched ones are never
        // added.
        if (voucher != null && voucher.shouldFetchAdditionalInfo() && !voucher.isAdditionalInfoFetched) {
            additionalInfoRequestList.add(voucher)
        }
    }

    /**
     * Steps run in this order because the per-promo loader update reads
     * currentPaymentLinkingRequest, so that request is cleared only after the loader is reset.
     */
    fun cancelPaymentFlow() {
        if (promoPaymentFlowJob?.isActive == true) {
            promoPaymentFlowJob?.cancel()
        }
        // Hides the global loader only if it is showing.
        if (showLoaderLD.value == true) {
            updatePaymentFlowLoader(true, false)
        }
        if (currentPaymentLinkingRequest != null) {
            updatePaymentFlowLoader(false, false)
        }
        currentPaymentLinkingRequest = null
    }

    /**
     * Cancels any running fetch and its cancel-watch job first, so at most one of each is live.
     * The batch is collected once and shared by both jobs.
     */
    fun restartAdditionalInfoFetch() {
        if (additionalInfoFetchJob?.isActive == true) {
            additionalInfoFetchJob?.cancel()
        }

        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel()
        }

        val voucherCodeList = collectVouchersToFetch()

        additionalInfoFetchJob = ChatSdkBridge.getViewModelScope(this).launch(
            exceptionCatcher,
            block = FetchPromoAdditionalInfo(voucherCodeList, this@PromoFlowViewModel)
        ).apply {
            start()
        }

        // Each restart uses up one call from the budget checked in hasPendingAdditionalInfoFetch.
        totalAdditionalInfoFetchCallCount--
        // Set up the job that cancels the additionalInfoFetchJob.
        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel()
        }
        additionalInfoFetchJobCancel = ChatSdkBridge.getViewModelScope(this).launch(
            block = SetupAdditionalInfoFetchCallCancelJob(this@PromoFlowViewModel, voucherCodeList)
        )
        additionalInfoFetchJobCancel?.start()
    }

    /**
     * Returns at most fetchRequestMaxItemCount vouchers that are neither fetched nor already
     * started, and flags them as started so the next call picks the following batch. With 7
     * pending and a max of 3, calls return 3, 3, then 1. If the config is null, the max counts as
     * 0 and any pending list yields an empty batch.
     */
    internal fun collectVouchersToFetch(): List<Voucher> {
        val vouchersToFetch = (additionalInfoRequestList.filter {
            !it.isAdditionalInfoFetched && !it.savingsInfoFetchStarted
        }).toMutableList()

        var voucherCodeList = vouchersToFetch.subList(0, vouchersToFetch.size)

        if (!vouchersToFetch.isNullOrEmpty() && vouchersToFetch.size > (promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0)) {
            voucherCodeList = vouchersToFetch.subList(0, promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0)
        }

        // These are the same Voucher objects held in additionalInfoRequestList, so the flag also
        // hides them from hasPendingAdditionalInfoFetch and later batches.
        voucherCodeList.forEach {
            it.savingsInfoFetchStarted = true
        }

        return voucherCodeList
    }

    fun hasPendingAdditionalInfoFetch(): Boolean {
        promoAdditionalInfoFetchConfig.apply {
            // No more fetches once the config is absent, its max item count is not positive, or
            // the call budget has run out.
            if (promoAdditionalInfoFetchConfig == null || (promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0) <= 0 || totalAdditionalInfoFetchCallCount <= 0)
                return false
        }

        return (additionalInfoRequestList.any {
            !it.isAdditionalInfoFetched && !it.savingsInfoFetchStarted
        })
    }

    fun processPaymentInfoResponse(
        voucherCode: String,
        response: PromoPaymentInfoResponse?,
        paymentAction: ActionItemData?,
        fallbackAction: ActionItemData?,
        showGlobalLoader: Boolean = true
    ) {
        // Tracking happens only for the global-loader path. The right button's tracking data is
        // used when present, otherwise a typed-promo event is sent.
        if (showGlobalLoader) {
            // Case-insensitive; a null status or null response counts as not successful.
            val cta = (response?.status.equals("success", ignoreCase = true))
            promoResponseV2LD.value?.searchBarData?.rightButton?.trackingDataList.apply {
                if (isNullOrEmpty().not()) {
                    t.j?.getTrackingProvider()?.let {
                        it.trackClick(
                            promoResponseV2LD.value?.searchBarData?.rightButton,
                            mapOf(
                                "var3" to voucherCode,
                                "var10" to (if (cta) "YES" else "NO")
                            )
                        )
                    }
                } else {
                    AnalyticsTracker.trackEvent(
                        "PromoPagePromoTyped",
                        repo.getResId(),
                        voucherCode,
                        "", (if (cta) "YES" else "NO"),
                        promoCode = repo.getPromoCode()
                    )
                }
            }
        }
        updatePaymentFlowLoader(showGlobalLoader, false)

        // Payment selection starts only when SDK data is present and the server asks for it. A
        // given paymentAction wins over the built-in handshake action.
        if (!response?.paymentInfo?.paymentSdkData.isNullOrEmpty() && response?.paymentInfo?.shouldStartPaymentSelection == true) {
            if (paymentAction?.actionData != null) {
                applyVoucherCodeToAction(paymentAction, voucherCode, response?.paymentInfo?.paymentSdkData)
                resolveAction(pdi = null, data = paymentAction, voucherCode = voucherCode)
            } else {
                resolveAction(
                    pdi = null,
                    data = ActionItemData(
                        "payment_handshake_flow", PaymentHandshakeActionData(
                            voucherCode,
                            response?.paymentInfo?.paymentSdkData
                        )
                    ),
                    voucherCode = voucherCode
                )
            }
        } else if (!response?.message.isNullOrEmpty() && response?.status?.equals("success", ignoreCase = true) == false) {
            showPromoErrorMessageLD.postValue(response?.message)
        } else {
            if (fallbackAction?.actionData != null) {
                applyVoucherCodeToAction(fallbackAction, voucherCode, null)
                resolveAction(pdi = null, data = fallbackAction, voucherCode = voucherCode)
            } else {
                // With no fallback action, the code is reported back as auto-applied.
                sendSelectedPromoInfoBack(voucherCode = voucherCode, isAutoApplied = true)
            }
        }
    }

    fun sendSelectedPromoInfoBack(
        voucherCode: String,
        minOrderValue: Int? = null,
        maxDiscountValue: Int? = null,
        isAutoApplied: Boolean = false,
        voucher: Voucher? = null
    ) {
        onPromoCodeSelected.postValue(
            PromoVoucherBase(
                voucherCode,
                minOrderValue,
                maxDiscountValue,
                isAutoApplied,
                voucher = voucher
            )
        )
    }

    fun triggerAutoPaymentFlow(promoDataInterface: PromoDataInterface?, handshakeData: PaymentHandshakeActionData?) {
        // A null handshakeData gives an empty voucher code. The payment SDK data travels in
        // descriptionText.
        triggerAutoPaymentFlowLD.postValue(
            PromoVoucherData(
                handshakeData?.voucherCode ?: "",
                sectionPosition = promoDataInterface?.position,
                offerId = promoDataInterface?.voucher?.offerId,
                isAutoApplied = false,
                voucher = promoDataInterface?.voucher
            ).apply {
                descriptionText = handshakeData?.paymentSdkData
                promoActionData = handshakeData?.successActionData
                promoData = promoDataInterface
            })
    }

    /**
     * The global loader goes to showLoaderLD; otherwise the flag is set on the current request's
     * promo data, which is posted even when null.
     */
    fun updatePaymentFlowLoader(showGlobalLoader: Boolean, isAnyPromoPaymentFlowCheckActive: Boolean) {
        if (showGlobalLoader) {
            showLoaderLD.postValue(isAnyPromoPaymentFlowCheckActive)
        } else {
            currentPaymentLinkingRequest?.promoData?.showLoader = isAnyPromoPaymentFlowCheckActive

            showLoaderOnPromoLD.postValue(currentPaymentLinkingRequest?.promoData)
        }

        this@PromoFlowViewModel.isAnyPromoPaymentFlowCheckActive = isAnyPromoPaymentFlowCheckActive
    }

    override fun crossCheckPromoWallResponse(promoResponse: PromoResponse): PromoResponse {
        // A missing or non-positive max item count disables additional-info fetching. Every
        // voucher is marked as fetched so none is ever queued. The response is changed in place
        // and returned as is.
        if ((promoResponse.additionalInfoFetchDetails?.fetchRequestMaxItemCount ?: 0) <= 0) {
            promoResponse.vouchers?.promoDataList?.forEach { promoData ->
                promoData.vouchers?.forEach { voucher ->
                    voucher.apply {
                        setShouldFetchAdditionalInfo(false)
                        isAdditionalInfoFetched = true
                    }
                }
            }
        }
        return promoResponse
    }

}
