/*
 * Drives a payment-options page used both to pick a payment method and to manage saved ones. It
 * turns taps on snippets and action items into LiveData events for the UI, launches background
 * work and page reloads, and maps results from launched screens back into refreshes or a chosen
 * method. Taps flow through onActionItemClicked, which dispatches first on the type of actionData
 * and then on actionType. Returning screens come through handleActivityResult, keyed by request
 * code. The page type in initModel decides whether a result refreshes the page (MANAGE) or is
 * handed back as a ResultData (SELECT), while postParams and initModel.paymentMethodRequest hold
 * request state shared across reloads.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.wallet.WalletEventKeys

/**
 * Coroutines started with launch here use coroutineContext, which adds Dispatchers.Default to
 * viewModelScope's context, so they run off the main thread and are cancelled when the ViewModel
 * is cleared. For this reason every LiveData update uses postValue rather than setValue.
 */
class PaymentsOptionsViewModelImpl(
    internal val fetcher: PaymentsOptionsRemoteSource,
    internal val initModel: PaymentOptionsInitModel
) : ViewModel(),
    CoroutineScope,
    PaymentsOptionsViewModel {

    /**
     * Only a Subtype payload produces a bundle; any other payload posts nothing, so the add-card
     * screen is not opened.
     */
    private fun addCardCTA(actionItemData: ActionItemData) {

        (actionItemData.actionData as? Subtype)?.let {
            addCardBundle.postValue(
                Bundle().apply {
                    putSerializable("subtype",it)
                    // On the manage page the bundle is also tagged with the accounts-page source
                    // and the settings flag, which the select page never sends.
                    if (initModel.pageType == PaymentOptionsPageType.MANAGE) {
                        putString("source","accounts_page")
                        putString("payment_settings_page", "1")
                    }
                }
            )
        }
    }

    /**
     * The phone number comes from textFieldData, which is captured by the expanded bottom-button
     * click just before this runs; it falls back to an empty string when no field text was
     * captured.
     */
    private fun linkWallet(actionItemData: ActionItemData) {

        val textFiledtext = textFieldData?.text?.text ?: ""

        // If actionData is not a Subtype this is null, and the null is still posted to
        // linkWalletBundle.
        val actionData = (actionItemData.actionData as? Subtype)?.let {
            Bundle().apply {
                putString("WALLET_NAME", it.displayText)
                putString("wallet_type", it.type)
                putString("PAYMENT_CATEGORY", it.paymentCategory)
                putSerializable("payment_method_request", initModel.paymentMethodRequest)
                putString("WALLET_PHONE_NO", textFiledtext)
            }
        }

        linkWalletBundle.postValue(actionData)
    }

    // Jobs
    private var fetchJob: Job? = null

    // Coroutine Management
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default


    /**
     * Used by launches triggered by a tap (remove, add VPA, bank update, wallets). An uncaught
     * failure clears pageLoading and processing so the spinners stop.
     */
    private val errorHandler = CoroutineExceptionHandler { _, _ ->
        hideProgress()
    }

    /**
     * Used only by the refreshPage fetch; a failed fetch posts the error state instead of just
     * hiding the loaders.
     */
    private val backgroundHandler = CoroutineExceptionHandler { _, _ ->
        showErrorState()
    }


    // Data holders
    internal val rvItems = MutableLiveData<List<UniversalRvData>>()
    internal val stickyHeader = MutableLiveData<StickyHeader>()
    internal val navigationHeader = MutableLiveData<PaymentsNavigationHeaderData>()
    /**
     * Backs isButtonEnabledLD: set true on a first load and false by showErrorState.
     */
    private val progress = MutableLiveData<Boolean>()
    /**
     * Backs isLoadingLD: true on a first load and on error, false after hideProgress.
     */
    private val pageLoading = MutableLiveData<Boolean>()
    /**
     * Backs bottomButtonLD and acts as the in-place loader: showLoader sets it true, while
     * hideProgress and showErrorState set it false.
     */
    private val processing = MutableLiveData<Boolean>()



    /**
     * Set only by onPaymentSnippetType2ExpandedBottomButtonClicked and read by linkWallet and the
     * add_vpa branch, so it keeps the field from the last such click.
     */
    private var textFieldData: TextFieldData? = null
    internal var pendingAction: ActionItemData? = null

    // Reactive states
    internal val toast = MutableLiveData<String>()

    private val snippetUpdate = MutableLiveData<PaymentSnippetType1Data>()
    /**
     * The one snippet currently treated as expanded; a click on a different snippet posts this one
     * to finishLD so the UI can collapse it.
     */
    private var expandedSnippet: PaymentSnippetType1Data? = null

    internal val wallets = MutableLiveData<List<GetAllWalletsItem>>()

    private suspend fun PaymentsOptionsViewModelImpl.fetchPageData() {

    }

    override val rvItemsLD: LiveData<List<UniversalRvData>> get() = rvItems
    override val refreshLD: MutableLiveData<StickyHeader> get() = stickyHeader
    override val headerLD: LiveData<PaymentsNavigationHeaderData> get() = navigationHeader
    override val isButtonEnabledLD: LiveData<Boolean> get() = progress
    override val isLoadingLD: LiveData<Boolean> get() = pageLoading
    override val bottomButtonLD: MutableLiveData<Boolean> get() = processing
    override val actionItemData: ActionItemData? get() = pendingAction
    override val finishLD: MutableLiveData<PaymentSnippetType1Data> get() = snippetUpdate
    override val showToastLD: LiveData<String> get() = toast
    override val walletsLD: MutableLiveData<List<GetAllWalletsItem>> get() = wallets


    /**
     * Keeps track of the expanded snippet and posts the previously expanded one so it can be collapsed
     */
    override fun onPaymentSnippetType1Clicked(snippet: PaymentSnippetType1Data?) {
        // Example: with A expanded, tapping B posts A and stores B. Tapping B again stores B if
        // B.isExpanded is still true, or null if B was collapsed.
        if (expandedSnippet == snippet) {
            expandedSnippet = if (snippet?.isExpanded == true) snippet else null
        } else {
            expandedSnippet?.let {
                snippetUpdate.postValue(it)
            }
            expandedSnippet = snippet
        }
    }


    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        data?.expandedContainerData?.buttonData?.clickAction?.let {
            // Stored before dispatch because linkWallet and add_vpa read the text field rather
            // than taking it as an argument.
            textFieldData = data.expandedContainerData.textFieldData
            onActionItemClicked(it, null)
        }

    }

    /**
     * Dispatch runs in two passes over the same click. Every actionType except add_vpa,
     * open_zcredits_page and recharge_ppi_wallet also reaches clickActionToResolve at the end. For
     * example, add_card runs addCardCTA and is then posted to resolveClickAction as well.
     */
    override fun onActionItemClicked(data: ActionItemData?, applyZomatoBalance: Boolean?) {
        if (data == null) return
        val actionType = data.actionType
        val actionData = data.actionData

        // Serialises the current postParams into the payload, so it carries any
        // apply_zomato_balance value set by an earlier reload.
        if (actionData is PaymentMethodType) {
            actionData.postParams = GsonHelper.toJson(postParams, "payments_network")
        }

        when (actionData) {
            is Subtype -> {
                when(actionType) {
                    "add_card" -> {
                        addCardCTA(data)
                    }
                    "link_wallet" -> {
                        linkWallet(data)
                    }
                }
            }
            is ZCard -> if (actionType == "remove_card") {
                (data.actionData as? ZCard)?.cardId?.let {
                    // The loader is shown before the launch; if removal throws, errorHandler hides
                    // it again.
                    showLoader()
                    launch(errorHandler) { removeCard(it) }
                }
            } else if (actionType == "verify_card") {
                // Hands the page type name and the card to verifyCardLD for the UI to start
                // verification.
                verifyCardPair.postValue(Pair(initModel.pageType.name, actionData))
            }
            is ZWallet -> if (actionType == "remove_wallet") {
                (data.actionData as? ZWallet)?.wallet_id?.let {
                    showLoader()
                    launch(errorHandler) { removeWallet(it) }
                }
            }
            is ZBank -> if (actionType == "remove_bank") {
                (actionData as? ZBank)?.let { zBank ->
                    updateBankStatus(zBank, zBank.type, "remove")
                }
            }
            is ZUPICollect -> if (actionType == "remove_vpa") {
                (data.actionData as? ZUPICollect)?.vpaID?.let{
                    showLoader()
                    launch(errorHandler) { removeVpa(it) }
                }
            }
            is ReloadPaymentScreenData -> {
                // Builds a merged map from the existing applyZomatoBalanceData and then postBody.
                // Because postBody is put second, its keys replace equal keys; for example, {a=1,
                // b=2} merged with {b=3} becomes {a=1, b=3}. The result is stored back as the
                // map's toString text.
                actionData.postBody?.let {
                    val map = PaymentOptionsUtils.parseNetworkMap(it)
                    val map2 = LinkedHashMap<String,Any?>()
                    map2.putAll(PaymentOptionsUtils.parseNetworkMap(initModel.paymentMethodRequest.applyZomatoBalanceData))
                    map2.putAll(map)
                    initModel.paymentMethodRequest.applyZomatoBalanceData = map2.toString()
                }
                // Stored even when null, and later sent with every PaymentMethodType click through
                // the serialisation above.
                postParams["apply_zomato_balance"] = applyZomatoBalance
                // Passing true uses the in-place loader rather than the full-page loading state.
                refreshPage(true)
            }
        }

        when (actionType) {
            "add_vpa" -> {
                val vpaText = textFieldData?.text?.text ?: ""
                showLoader()
                launch(errorHandler) { addVpa(vpaText) }
            }
            "open_zcredits_page" -> {
                openZcredits()
            }
            "recharge_ppi_wallet" -> {
                rechargePpiWallet()
            }
            else -> clickActionToResolve.postValue(data)
        }
    }


    private val clickActionToResolve = MutableLiveData<ActionItemData>()
    private val addCardBundle = MutableLiveData<Bundle>()
    private val zCreditsBundle = MutableLiveData<Bundle>()
    private val rechargeBundle = MutableLiveData<Bundle>()
    private val linkWalletBundle = MutableLiveData<Bundle>()

    /**
     * These four holders are exposed under these names: rvScrollLD carries the recharge bundle,
     * errorLD the link-wallet bundle, dialogLD the add-card bundle and showProgressBarLD the
     * ZCredits bundle.
     */
    override val rvScrollLD: MutableLiveData<Bundle> get() = rechargeBundle
    override val errorLD: MutableLiveData<Bundle> get() = linkWalletBundle
    override val dialogLD: MutableLiveData<Bundle> get() = addCardBundle
    override val showProgressBarLD: MutableLiveData<Bundle> get() = zCreditsBundle

    /**
     * Starts a new fetchPageData on Dispatchers.IO inside the scope. Any still-active fetch is
     * cancelled first, so only the latest request can post page data.
     */
    override fun refreshPage(refresh: Boolean) {
        fetchJob?.takeIf { it.isActive }?.cancel()

        // A refresh keeps the current page and shows only the processing loader, while a first
        // load flags both progress and pageLoading.
        if (refresh) {
            showLoader()
        } else {
            progress.postValue(true)
            pageLoading.postValue(true)
        }

        fetchJob = launch(backgroundHandler) {
            withContext(Dispatchers.IO) {
                fetchPageData()
            }
        }
    }

    private fun PaymentsOptionsViewModelImpl.rechargePpiWallet() : Unit {
        rechargeBundle.postValue(
            Bundle().apply {
                this.putString("source", initModel.pageType.name)
                // The flow type string is fixed for every recharge started from this page; only
                // the source varies with the page type.
                this.putString("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
            }
        )
    }

    private val activityForResult = MutableLiveData<Pair<Intent, Int>>()
    private val popup = MutableLiveData<Popup>()
    /**
     * In SELECT mode this carries the method the user picked or linked, tagged with a kind string
     * such as saved_card or linked_wallet.
     */
    internal val resultData = MutableLiveData<PaymentOptionsUtils.ResultData>()

    override val resolveClickAction: LiveData<ActionItemData> get() = clickActionToResolve
    override val snackbarLD: MutableLiveData<PaymentOptionsUtils.ResultData> get() = resultData
    override val navigationLD: MutableLiveData<Popup> get() = popup
    /**
     * progressLD carries the payment result as the selected card id plus the response;
     * verifyCardLD carries the page type plus the card.
     */
    override val progressLD: MutableLiveData<Pair<String, Serializable>> get() = paymentResult
    override val verifyCardLD: MutableLiveData<Pair<String, Serializable>> get() = verifyCardPair
    override val startActivityForResult: MutableLiveData<Pair<Intent, Int>> get() = activityForResult


    private val paymentResult = MutableLiveData<Pair<String, Serializable>>()
    private val verifyCardPair = MutableLiveData<Pair<String, Serializable>>()
    /**
     * Taken from the tokenisationPopup of a make_payment_response (request codes 10 and 7) and
     * read later by handlePaymentResponse and code 11. While it is unset, those paths post a null
     * popup.
     */
    private var tokenisationPopupWrapper : TokenisationPopupWrapper? = null
    private var selectedCard: ZCard? = null

    /**
     * Only the exact lowercase status "failed" counts as failure; any other status, including
     * null, posts the result pair.
     */
    fun handlePaymentResponse(paymentResponse : MakePaymentResponse) {
            if (paymentResponse.status?.equals("failed") == true) {
                popup.postValue(tokenisationPopupWrapper?.failureState)
            } else {
                // Falls back to an empty id when no card was captured, which is the case for code
                // 10 results unless an earlier code 7 result set selectedCard.
                paymentResult.postValue(Pair(selectedCard?.cardId?.toString() ?: "", paymentResponse))
            }
    }

    /**
     * The when checks its branches in order and runs only the first match. Most branches act only
     * on RESULT_OK; code 11 also handles RESULT_CANCELED, and code 3 checks no result code at all.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val paymentResponse = data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse
                    if (paymentResponse != null) {
                        tokenisationPopupWrapper = paymentResponse.tokenisationPopup
                        handlePaymentResponse(paymentResponse)
                    }
                }
            }
            // A tokenisation result is handled like code 10 but also records the card, then
            // returns early so the page-type handling below is skipped.
            requestCode == 7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isTokenisationFlow = data?.extras?.getBoolean("is_tokenisation_flow")
                    if (isTokenisationFlow == true) {
                        selectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard

                        val paymentResponse = data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse
                        if (paymentResponse != null) {
                            tokenisationPopupWrapper = paymentResponse.tokenisationPopup
                            handlePaymentResponse(paymentResponse)
                        }
                        return
                    }
                    // Without tokenisation, MANAGE reloads to show the new card, while SELECT
                    // converts the returned ZomatoCard and hands it back as a saved_card result.
                    when (initModel.pageType) {
                        PaymentOptionsPageType.MANAGE -> refreshPage(true)
                        PaymentOptionsPageType.SELECT -> {
                            val card = PaymentUtils.toZCard(data?.extras?.getSerializable("card") as ZomatoCard)
                            card?.let {
                                resultData.postValue(PaymentOptionsUtils.ResultData(it, "saved_card"))
                            }
                        }

                        else -> {}
                    }
                }
            }
            requestCode == 11 -> {

            	// Both outcomes reload the page after showing the matching popup from the stored
            	// wrapper; a cancel is treated like a failure.
            	if (resultCode == Activity.RESULT_OK) {
                    val status = data?.extras?.getString("status")
                    if (status == "success") {
                        popup.postValue(tokenisationPopupWrapper?.successState)
                    } else {
                        popup.postValue(tokenisationPopupWrapper?.failureState)
                    }
                    refreshPage(true)
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    popup.postValue(tokenisationPopupWrapper?.failureState)
                    refreshPage(true)
                }
            }
            // A newly linked VPA either reloads the manage page or is returned to the caller as an
            // upi_collect result.
            requestCode == 1 -> if (resultCode == Activity.RESULT_OK) {
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE ->  refreshPage(true)
                    PaymentOptionsPageType.SELECT -> {
                        val vpa = data?.extras?.getSerializable("linked_vpa") as ZUPICollect
                        resultData.postValue(PaymentOptionsUtils.ResultData(vpa, "upi_collect"))
                    }
                    else -> {}
                }
            }

            // Both codes log the same linking event, tagged manage or select by page type, before
            // reloading or returning the wallet.
            requestCode == 2 || requestCode == 8 -> if (resultCode == Activity.RESULT_OK){
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKWalletLinkingSuccess",
                    PaymentSdkState.serviceType,
                    when(initModel.pageType) {
                        PaymentOptionsPageType.MANAGE -> "manage"
                        else -> "select"
                    }
                )
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> refreshPage(true)
                    PaymentOptionsPageType.SELECT -> {
                        val wallet = data?.extras?.getSerializable("linked_wallet") as ZWallet
                        resultData.postValue(PaymentOptionsUtils.ResultData(wallet, "linked_wallet"))
                    }
                    else -> {}
                }
            }
            // Either extra, both or neither may be present, and each one present is handled.
            // MANAGE sends an add update with the matching bank type, while SELECT posts a result
            // for each.
            requestCode == 3 -> {
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> {
                        if (savedBank != null) updateBankStatus(savedBank as ZBank, "netbanking", "add")
                        if (bankTransfer != null) updateBankStatus(bankTransfer as ZBank, "bank_transfer", "add")
                    }
                    PaymentOptionsPageType.SELECT -> {
                        if (savedBank != null) resultData.postValue(PaymentOptionsUtils.ResultData(savedBank as ZBank, "saved_bank"))
                        if (bankTransfer != null) resultData.postValue(PaymentOptionsUtils.ResultData(bankTransfer as ZBank, "bank_transfer"))
                    }
                    else -> {}
                }
            }
            requestCode == 5 -> if (resultCode == Activity.RESULT_OK) {
                refreshPage(true)
            }
            requestCode == 4 || requestCode == 6 || requestCode == 9 -> if (resultCode == Activity.RESULT_OK) {
                refreshPage(true)
            }
            // After the reload, a wallet event is broadcast on EventBus, but only when
            // PaymentSdkState.appPayments is set.
            requestCode == 12 -> if (resultCode == Activity.RESULT_OK) {
                refreshPage(true)
                if (PaymentSdkState.appPayments != null) {
                    EventBus.post(
                        EventMessage(WalletEventKeys, null)
                    )
                }
            }
            requestCode == 19993 -> if (resultCode == Activity.RESULT_OK) {
                refreshPage(true)
            }

            // Because branches are matched in order, this runs only if THIRD_ACTIVITY_REQUEST_CODE
            // differs from every code checked above.
            requestCode == ManageParentFragment.THIRD_ACTIVITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                refreshPage(true)

            }
        }
    }

    /**
     * Only sets processing; it is cleared by hideProgress, by showErrorState, or by errorHandler
     * when a launch fails.
     */
    fun showLoader() {
        processing.postValue(true)
    }

    /**
     * Fetches the wallets once a page response has been applied; the result goes to walletsLD.
     */
    fun fetchAllWallets() {
        launch(errorHandler) { FetchAllWalletsLauncher(this@PaymentsOptionsViewModelImpl).execute() }
    }

    internal fun hideProgress() {
        pageLoading.postValue(false)
        processing.postValue(false)
    }

    /**
     * pageLoading is set true here, not false, while the button and processing flags are cleared.
     */
    internal fun showErrorState() {
        pageLoading.postValue(true)
        progress.postValue(false)
        processing.postValue(false)
    }

    private fun removeCard(cardId: Int) {

    }

    private fun removeWallet(walletId: Int) {

    }

    /**
     * Reached from the remove_bank click with "remove" and from request code 3 on the manage page
     * with "add". The loader is shown first, and the work runs on Dispatchers.IO under
     * errorHandler.
     */
    fun updateBankStatus(bank: ZBank, bankType: String, actionType: String) {
        showLoader()
        launch(errorHandler) {
            withContext(Dispatchers.IO) {
                performBankStatusUpdate(bank, bankType, actionType)
            }
        }
    }

    private fun performBankStatusUpdate(bank: ZBank, bankType: String, actionType: String) {

    }
    /**
     * Keeps insertion order, so the serialised params keep the order in which keys were first
     * added. mutableMapOf returns a LinkedHashMap, which is what lets this cast succeed.
     */
    private val postParams: LinkedHashMap<String, Any?> = mutableMapOf<String, Any?>() as LinkedHashMap<String, Any?>

    private fun removeVpa(vpaID: Int) {

    }
    private fun addVpa(vpa: String) {

    }

    /**
     * Posts the city id from the payment request for the ZCredits screen, exposed to the UI as
     * showProgressBarLD.
     */
    private fun openZcredits() {
        zCreditsBundle.postValue(
            Bundle().apply {
                this.putString("city_id", initModel.paymentMethodRequest.cityId)
            }
        )
    }

}
