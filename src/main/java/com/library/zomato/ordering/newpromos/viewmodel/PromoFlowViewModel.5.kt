package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.action.ApplySaltOfferActionData
import com.library.zomato.ordering.action.FetchPaymentInfoActionData
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import com.library.zomato.ordering.action.RemoveSaltOfferActionData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.newpromos.view.PromoDataFinder
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoParentChildHelper
import com.library.zomato.ordering.offerwall.data.PromoSearchBarData
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PromoFlowViewModel(
    private val interaction: WeakReference<PromoDataFinder?>?,
    private val repo: PromoService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isV2Flow: Boolean = false
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider,
    CoroutineScope {

    /**
     * Launches on this scope are cancelled with viewModelScope when the ViewModel is cleared, and
     * run on Dispatchers.Default unless a call names another dispatcher.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    private var currentPaymentLinkingRequest: PromoVoucherData? = null

    private var paymentHandler: PromoPaymentHandler? = null

    /**
     * promoPaymentFlowJob holds the last job in our promo flow that leads
     * to initiation of payment flow
     */
    private var promoPaymentFlowJob: Job? = null

    private var totalPromoOfferCount = 0

    /**
     * Default value for the request timeout
     */
    val REQUEST_TIMEOUT_DEFAULT_VALUE = 30_000L

    /**
     * Region: LiveData
     */
    var onPromoCodeSelected = MutableLiveData<PromoVoucherBase>()
    var showPromoErrorMessageLD: MutableLiveData<String> = SingleEventLiveData()
    var showLoaderLD: SingleEventLiveData<Boolean> = SingleEventLiveData()
    var showLoaderOnPromoLD: SingleEventLiveData<PromoDataInterface> = SingleEventLiveData()
    var triggerAutoPaymentFlowLD = MutableLiveData<PromoVoucherData>()
    var triggerIntentFlow = SingleEventLiveData<Pair<Intent, Int>>()
    var updatePromoAdditionalInfo: SingleEventLiveData<List<Voucher?>> = SingleEventLiveData()
    /**
     * Exposed as LiveData but backed by MutableLiveData, which the AlertData branch casts to in
     * order to post.
     */
    var showAlertLiveEvent: LiveData<ActionItemData> = MutableLiveData()
    private val updateInputEditTextLD = MutableLiveData<Pair<String, ButtonData>>()

    /**
     * endregion
     */
    /**
     * used to keep a track of additional info call requests
     */
    private var additionalInfoRequestList = ArrayList<Voucher>()

    /**
     * Exceptions from jobs launched with this handler are logged rather than crashing the app.
     */
    val exceptionCatcher = CoroutineExceptionHandler { _, throwable -> CrashReporter.logException(throwable) }

    private val promoResponseV2LD = MutableLiveData<PromoResponse?>()
    private val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val headerLD = MutableLiveData<HeaderData?>()
    private val searchBarLD = MutableLiveData<PromoSearchBarData?>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData?>()
    private val accordionSnippetActionDataChannel =
        Channel<AccordionSnippetViewActionData>()
    override val openBottomSheet = MutableLiveData<PromoDataInterface?>()
    private val promoCodeTapped = MutableLiveData<PromoDataInterface>()
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val promoParentChildMap = LinkedHashMap<String, PromoParentChildHelper>()
    var updateAccordionAdditionalInfoV2: SingleEventLiveData<List<UniversalRvData?>> = SingleEventLiveData()
    private val startTransition = MutableLiveData<UniversalRvData?>()
    private val startTransitionLD: LiveData<UniversalRvData?> = startTransition

    init {
        // The repository is bound to the shared checkout session before any request can be made.
        repo.setOrderState(PromoCheckoutSession.getInstance())
    }

    override fun resolveAction(pdi: PromoDataInterface?, data: ActionItemData?, voucherCode: String?) {
        // Null data, or an action type not listed, does nothing.
        when (data?.actionData) {
            is ApplySaltOfferActionData -> {
                // Code precedence is the promo's own voucher code, then the passed voucherCode,
                // then "". It counts as manually entered only when voucherCode is non-empty.
                onPromoCodeSelected.postValue(
                    PromoVoucherBase(
                        pdi?.voucher?.voucherCode ?: voucherCode ?: "",
                        pdi?.position,
                        pdi?.voucher?.offerId,
                        !voucherCode.isNullOrEmpty(),
                        voucher = pdi?.voucher,
                        actionItemData = data
                    )
                )
            }

            is RemoveSaltOfferActionData -> {
                // With no pdi, the promo is looked up by the action's voucher code through the
                // weak reference; if the reference is null or cleared, finalPdi stays null and the
                // code comes from the action data instead.
                val finalPdi = pdi
                    ?: interaction?.get()
                        ?.findPromoData((data?.actionData as? RemoveSaltOfferActionData)?.voucherCode ?: "")
                // Marked manual if the action says so or a non-empty voucherCode was passed.
                onPromoCodeSelected.postValue(
                    PromoVoucherBase
                        (
                        finalPdi?.voucher?.voucherCode
                            ?: (data.actionData as? RemoveSaltOfferActionData)?.voucherCode
                            ?: voucherCode
                            ?: "",
                        finalPdi?.position,
                        finalPdi?.voucher?.offerId,
                        (data.actionData as? RemoveSaltOfferActionData)?.isManuallyEnteredVoucherCode == true || !voucherCode.isNullOrEmpty(),
                        voucher = finalPdi?.voucher,
                        actionItemData = data
                    )
                )
            }

            is PaymentHandshakeActionData -> {
                val finalPdi = pdi
                    ?: interaction?.get()
                        ?.findPromoData((data?.actionData as? PaymentHandshakeActionData)?.voucherCode ?: "")
                triggerAutoPaymentFlow(
                    finalPdi,
                    data?.actionData as? PaymentHandshakeActionData
                )
            }

            is AlertData -> {
                (showAlertLiveEvent as? MutableLiveData)?.postValue(data)
            }

            is FetchPaymentInfoActionData -> {
                // <editor-fold desc="Create a deep copy of actionItemData">
                var actionItemDataDeepCopy: ActionItemData? = null
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Deep copy through Java serialization, so data and everything it reaches must
                    // be Serializable; later changes to data do not reach the values read below.
                    ObjectOutputStream(byteArrayOutputStream).writeObject(data)
                    val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                    actionItemDataDeepCopy = ObjectInputStream(byteArrayInputStream).readObject() as ActionItemData
                } catch (e: Exception) {
                    // On failure the copy stays null, so url and both follow-up actions are null
                    // and the voucher code falls back to the voucherCode argument or "", but the
                    // fetch job is still launched.
                    CrashReporter.logException(e)
                }
                // </editor-fold>

                val actionData = actionItemDataDeepCopy?.actionData as? FetchPaymentInfoActionData
                val url = actionData?.url
                val voucherCodeTemp = actionData?.voucherCode ?: voucherCode ?: ""
                val successActionItemData = actionData?.successActionData
                val failureActionItemData = actionData?.failureAction
                // Unlike the other branches, an empty but non-null voucherCode counts as manual
                // here; resolveClickAction passes null, so taps never do.
                val isManualVoucherCode = voucherCode != null
                // Only the latest job is kept in promoPaymentFlowJob; assigning a new one does not
                // cancel an earlier one.
                promoPaymentFlowJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
                    triggerPaymentInfoFetchCall(isManualVoucherCode, voucherCodeTemp, url, successActionItemData, failureActionItemData)
                }.also { it.start() }
            }
        }
    }

    /**
     * A null voucherCode means a click is treated as not manually entered.
     */
    override fun resolveClickAction(pdi: PromoDataInterface?, data: ActionItemData?) {
        resolveAction(pdi, data, null)
    }

    override fun setTotalOfferCount(totalOfferCount: Int) {
        totalPromoOfferCount = totalOfferCount
    }

    /**
     * Triggers the payment flow for an auto payment method.
     */
    override fun triggerAutoPaymentMethodSelectionFlow(businessActivityContext: Context, request: PromoVoucherData) {
        promoPaymentFlowJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
            // The request is recorded before the handler is asked to start, and is recorded even
            // when paymentHandler is null and nothing starts.
            currentPaymentLinkingRequest = request
            paymentHandler?.startPaymentFlow(
                activityContext = businessActivityContext,
                paymentName = request.descriptionText ?: "",
                paymentMethodReceiver = PaymentFlowCallback(this@PromoFlowViewModel, request)
            )
        }.also { it.start() }
    }

}
