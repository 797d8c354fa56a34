/*
 * Drives a UPI onboarding flow: actions tapped on screens reach onActionClicked, which parses
 * their postback JSON and starts the matching network call on UpiOnboardingApi, or an NPCI call
 * through npciFunctions, and every result is posted to a LiveData field that the screens observe.
 * State carries between steps in plain fields: deviceId and mobileNumber from initNpciFunctions,
 * vpaPrefix and verifyMobileFlowId from loadSuggestions, and flowType and flowId from later
 * responses. initNpciFunctions must run before verifyUpiId or submitVpaSuggestion, and deviceId
 * must be set before any call that reads it with !!. Each request first stores itself in
 * retryAction, so the shared overlay's refresh button repeats the most recent request, and any
 * exception in a launched coroutine swaps the overlay to its no-content state.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActivityTracker
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.npci.NPCIInitModel
import payments.npci.UpiFlowCallbacks
import payments.npci.UpiOnboardingManager
import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.manage.data.OpenPinScreenActionItem
import payments.zomato.upibind.flows.manage.data.request.SelectAccountActionItem
import payments.zomato.upibind.flows.manage.data.request.SetPinScreenActionItem
import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest
import payments.zomato.upibind.flows.onboarding.data.StoreAccountDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankActionItem
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectOtherBankActionItem
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectedBankDetails
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.AccountRequestData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.ui.s.data.VerifyMobileNumberRequest
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.utils.UpiUtils

class UpiSharedViewModelImpl(val service: UpiOnboardingApi) : ViewModel(), CoroutineScope, UpiViewActions {

    /**
     * Takes the context of ChatSdkBridge.getViewModelScope(this) and replaces its dispatcher with
     * Dispatchers.Default, so every launch here starts off the main thread; that is why results
     * are delivered with postValue instead of setting value.
     */
    private val viewModelContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = viewModelContext

    /**
     * Set only by initNpciFunctions; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var npciFunctions: UpiFlowCallbacks
    var flowId: String? = null
    var flowType: String? = null
    var payerVpa: String? = null
    var payerName: String? = null
    /**
     * Overwritten by each request method before it launches, so it always holds the latest request
     * with its arguments captured; invoked by the overlay's refresh listener.
     */
    var retryAction: (() -> Unit)? = null
    var deviceId: String? = null
    var mobileNumber: String? = null
    var bankId: String? = null
    var vpaPrefix: String? = null
    var verifyMobileFlowId: String? = null

    val suggestionsLiveData = MutableLiveData<SuggestionsResponseContainer>()
    val verifyMobileLiveData = MutableLiveData<VerifyMobileResponseContainer>()
    val titleImageWithFlowLiveData = MutableLiveData<Pair<UpiGenericTitleImageFragmentInitModel, String?>>()
    val selectBankLiveData = MutableLiveData<SelectBankResponseContainer>()
    val titleImageResult = MutableLiveData<UpiGenericTitleImageFragmentInitModel>()
    val errorScreenLiveData = MutableLiveData<ErrorScreen>()
    val upiPinLiveData = MutableLiveData<UpiPinResponseContainer>()
    val accountListLiveData = MutableLiveData<AccountListResponseContainer>()
    val alertLiveData = MutableLiveData<AlertData?>()
    val actionItemsLiveData = MutableLiveData<List<ActionItemData>?>()
    val banksWithNextScreenLiveData = MutableLiveData<Pair<ArrayList<Bank>?, NextScreenData?>?>()
    val errorMessageEvent = SingleEventLiveData<String>()
    val sendSmsEvent = SingleEventLiveData<String>()
    val upiPinPostEvent = SingleEventLiveData<DeeplinkActionData?>()
    val smsResponseLiveData = MutableLiveData<Pair<SmsResponseData?, Int>>()
    var titleImageModel: UpiGenericTitleImageFragmentInitModel? = null
    val isLoading = MutableLiveData(false)

    /**
     * Posted to errorScreenLiveData whenever a request returns null; it may itself be null, and
     * postOnboardingResponse changes this same instance.
     */
    var errorScreen: ErrorScreen? = null

    override fun getLoadingState(): MutableLiveData<Boolean> {
        return isLoading
    }

    var retryErrorScreen: ErrorScreen? = null

    var timeoutErrorScreen: ErrorScreen? = null

    var serverErrorScreen: ErrorScreen? = null

    var networkErrorScreen: ErrorScreen? = null

    /**
     * Only the first matching branch runs; an ApiCallActionData whose actionType is not
     * "store_account_details", or any other action type, matches nothing and is ignored.
     */
    override fun onActionClicked(actionItemData: ActionItemData) {
        when {
            actionItemData.actionData is DeeplinkActionData -> {
                val data = actionItemData.actionData as DeeplinkActionData
                val url = data.url
                if (url != null) {
                    val uri = Uri.parse(url)
                    val segments = uri.pathSegments
                    val step = segments.getOrNull(0)
                    when {
                        // The false argument makes each comparison case-sensitive, so "Bank" does
                        // not count as "bank".
                        step.equals("store_account_details", false) -> {
                            val request = UpiJson.fromJson(StoreAccountDetailsRequest::class.java, data.postbackParams)
                            request?.let {
                                submitStoreAccount(it)
                            }
                        }
                        step.equals("verify_mobile", false) -> submitSuggestedVpa()
                        step.equals("bank", false) -> navigateToSelectBank(null)
                        // Sets value directly instead of posting it, which LiveData only allows on
                        // the main thread, so this branch needs its caller to be on the main
                        // thread.
                        step.equals("send_sms", false) -> sendSmsEvent.value = data.postbackParams
                        step.equals("upi_pin_post", false) -> {
                            (actionItemData.actionData as? DeeplinkActionData)?.let {
                                upiPinPostEvent.value = it
                            }
                        }
                        else -> suggestionsLiveData.value = suggestionsLiveData.value
                    }
                }
            }
            actionItemData.actionData is OpenPinScreenActionItem -> {
                val postParam = (actionItemData.actionData as OpenPinScreenActionItem).postParams
                val request = UpiJson.fromJson(SetUpiPinRequest::class.java, postParam)
                request?.let {
                    handleSetUpiPinRequest(it)
                }
            }
            actionItemData.actionData is SelectBankActionItem -> actionItemData.actionData?.let {
                (it as? SelectBankActionItem)?.run {
                    selectBank(this)
                }
            }
            // The postback is read only for its flowType; if postbackParams is null or does not
            // parse, the bank list is fetched with a null flowType.
            actionItemData.actionData is SelectOtherBankActionItem -> {
                val request = (actionItemData.actionData as? SelectOtherBankActionItem)?.postbackParams?.let {
                    UpiJson.fromJson(BaseUpiRequest::class.java, it)
                }
                navigateToSelectBank(request?.flowType)
            }
            actionItemData.actionData is SelectAccountActionItem -> {
                val postbackParams = (actionItemData.actionData as? SelectAccountActionItem)?.postbackParams
                UpiJson.fromJson(StoreAccountDetailsRequest::class.java, postbackParams)?.let {
                    submitStoreAccount(it)
                }
            }
            actionItemData.actionData is SetPinScreenActionItem -> {
                val postbackParams = (actionItemData.actionData as? SetPinScreenActionItem)?.postbackParams
                UpiJson.fromJson(SetUpiPinRequest::class.java, postbackParams)?.let {
                    handleSetUpiPinRequest(it)
                }
            }
            // Unlike the earlier branches this one also needs actionType, because
            // ApiCallActionData alone does not say which call to make.
            actionItemData.actionData is ApiCallActionData && (actionItemData.actionType == "store_account_details") -> {
                (actionItemData.actionData as? ApiCallActionData)?.let {
                    UpiJson.fromJson(StoreAccountDetailsRequest::class.java, it.postParams)?.let { request ->
                        submitStoreAccount(request)
                    }
                }
            }
        }
    }

    /**
     * The pin screen is requested with the request's own flowType, or the one held before this
     * call when the request has none. The request's flowType and flowId are also stored afterwards
     * for later calls, even when accountRequestData is null and nothing is shown.
     */
    fun handleSetUpiPinRequest(setUpiPinRequest: SetUpiPinRequest) {
        setUpiPinRequest.accountRequestData?.let { accountRequestData ->
            showLoadingOverlay()
            navigateToSetUpiPin(accountRequestData, setUpiPinRequest.flowType ?: flowType)
        }
        flowType = setUpiPinRequest.flowType
        flowId = setUpiPinRequest.flowId
    }

    fun showSearchingAndSelectBank(
        actionItemData: ActionItemData?,
        title: TextData?,
        body: TextData?,
        image: ImageData?,
        trackingDataList: List<TrackingData?>?
    ) {
        (actionItemData?.actionData as? SelectBankActionItem)?.let {

            // Fills the searching-account string with the body text and the stored mobileNumber,
            // which stays null if initNpciFunctions has not run yet.
            val subTitleText = TextData(ResourceHelper.getFormattedString(R.string.searching_acount_string, body?.text, mobileNumber))
            UpiGenericTitleImageFragmentInitModel(title, subTitleText, image)
            val titleImageModel = UpiGenericTitleImageFragmentInitModel(title, subTitleText, image)
            titleImageModel.trackingDataList = trackingDataList?.filterNotNull()
            // Kept on the view model so that selectBank, called next, posts it to titleImageResult
            // before the account fetch starts.
            this.titleImageModel = titleImageModel
            selectBank(it)
        }
    }

    /**
     * Both values must be non-empty; if either is null or empty the call changes nothing, and the
     * previously stored pair is kept.
     */
    fun storePayerDetails(vpa: String?, name: String?) {
        if (!TextUtils.isEmpty(vpa) && !TextUtils.isEmpty(name)) {
            payerVpa = vpa
            payerName = name
        }
    }

    fun selectBank(actionItemData: SelectBankActionItem) {
        // Posted first, even when null, so the searching screen can show while the accounts are
        // fetched.
        titleImageResult.postValue(titleImageModel)
        // A null postbackParams throws here; a parse that yields null, or a null bankId, skips the
        // fetch and the title model has still been posted.
        val selectedBankDetails = UpiJson.fromJson(SelectedBankDetails::class.java, actionItemData.postbackParams!!)
        selectedBankDetails?.bankId?.run {
            // The bank id goes through toInt() and back to text, so fetchBankAccounts always
            // receives its integer form; flowType, flowId and bankName come from the same
            // postback.
            fetchBankAccounts(this.toInt().toString(), selectedBankDetails.flowType, selectedBankDetails.flowId, selectedBankDetails.bankName)
        }
    }

    fun submitSuggestedVpa() {
        vpaPrefix?.let { prefix ->
            val handle = suggestionsLiveData.value?.handle ?: ""
            submitVpaSuggestion(prefix + handle)
        }
    }

    fun initNpciFunctions(context: Context, deviceId: String, mobileNumber: String) {
        this.deviceId = deviceId
        this.mobileNumber = mobileNumber

        // Reuse the shared NPCI manager, creating it on first use
        val manager = ActivityTracker.upiOnboardingManager ?: UpiOnboardingManager(NPCIInitModel(deviceId, mobileNumber, "com.application.zomato"), context).apply {
            ActivityTracker.upiOnboardingManager = this
        }
        npciFunctions = manager
    }

    /**
     * Uses the bankId field, not an argument, and wraps this view model in both the error handler
     * and the state listener so NPCI callbacks come back here.
     */
    fun verifyUpiId(virtualAddress: String?) {
        npciFunctions.startFlow(
            OnboardingErrorHandler(this),
            UpiStateListener(this),
            null,
            bankId,
            virtualAddress
        )
    }

    /**
     * Built from whatever verifyMobileLiveData holds now; if it is unset, the title, subtitle,
     * image and tracking list are all null but the pair is still posted with the phone number.
     */
    fun postVerificationScreen(phoneNumber: String?) {
        titleImageWithFlowLiveData.postValue(
            Pair(
                UpiGenericTitleImageFragmentInitModel(
                    verifyMobileLiveData.value?.verificationScreenData?.title,
                    verifyMobileLiveData.value?.verificationScreenData?.subtitle,
                    verifyMobileLiveData.value?.verificationScreenData?.image).apply {
                    this.trackingDataList= verifyMobileLiveData.value?.verificationScreenData?.trackingDataList
                },
                phoneNumber
            )
        )
    }

    fun loadSuggestions() {
        showLoadingOverlay()
        isLoading.value= false
        // Any exception inside the launch, including the !! on a null deviceId, is routed here and
        // replaces the overlay with the no-content view instead of crashing.
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction = {
            loadSuggestions()
        }
        launch(handler) {
            withContext(Dispatchers.IO) {
                service.let {
                    val response = it.getVpaSuggestions(deviceId!!)

                    if (response != null) {
                        // Saved for navigateToSetUpiPin, which sends this id as the flowId of the
                        // pin request.
                        verifyMobileFlowId = response.flowId
                        suggestionsLiveData.postValue(response)
                        vpaPrefix = response.vpaPrefix
                    } else {
                        // A null response posts the shared errorScreen, and the loader is hidden
                        // on both paths.
                        errorScreenLiveData.postValue(errorScreen)
                    }
                }
                hideLoader()

            }
        }
    }

    fun submitCardEntry(accountRef: String, bankName: String, flowId: String, flowType: String, cardNumber: String?, cardExpiry: String?, cardName: String?, cvv: Int?) {
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction={
            submitCardEntry(accountRef,bankName,flowId,flowType,cardNumber,cardExpiry,cardName,cvv)
        }
        // Strips the slash so an expiry of "12/27" is sent as "1227"; the same stripped text goes
        // into the card and the CARDEXPIRYDATE challenge.
        val expiry = cardExpiry?.replace("/", "")
        // Runs on the scope's Default dispatcher without switching to IO, and only the
        // upiPinLiveData or error screen is posted.
        launch(handler) {
            service.let {
                val response = it.postUpiPin(SubmitCardDataRequest(
                    account_ref = accountRef,
                    TokenRequest = TokenRequest(
                        accountdetail = AccountDetail(
                            bankName = bankName,
                            accountref = accountRef
                        ),
                        card = Card(
                            expiry = expiry,
                            number = cardNumber,
                            CVV = cvv
                        ),
                        token = Token(
                            challenge = listOf(
                                Challenge(
                                    accountref = accountRef,
                                    name = "CARDEXPIRYDATE",
                                    value = expiry
                                ),
                                Challenge(
                                    accountref = accountRef,
                                    name = "CARDCVV",
                                    value = cvv?.toString()
                                )
                            )
                        )
                    ),
                    flow_type = flowType,
                    flow_id = flowId
                ))

                if (response == null) {
                    // Posts a fresh ErrorScreen rather than the shared errorScreen used by the
                    // other requests.
                    errorScreenLiveData.postValue(ErrorScreen())
                } else {
                    upiPinLiveData.postValue(
                        response
                    )
                }

            }
        }
    }

    fun navigateToSetUpiPin(accountRequestData: AccountRequestData, flowType: String?) {
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction= {
            navigateToSetUpiPin(accountRequestData,flowType)
        }
        launch(handler) {
            withContext(Dispatchers.IO) {
                // The flowId comes from verifyMobileFlowId, stored by loadSuggestions, not from
                // the flowId field that handleSetUpiPinRequest updates.
                val flowRequest = SetUpiPinRequest().apply {
                    deviceId = this@UpiSharedViewModelImpl.deviceId
                    this.accountRequestData = accountRequestData
                    flowId = verifyMobileFlowId
                    this.flowType = flowType
                }
                service.let {
                    val response = it.setUpiPin(flowRequest)

                    if (response != null) {
                        upiPinLiveData.postValue(response)
                        hideLoader()
                    } else {
                        errorScreenLiveData.postValue(errorScreen)
                        hideLoader()
                    }
                }
            }
        }
    }

    /**
     * Copies status and header from the latest verify-mobile response into the shared errorScreen
     * and posts it; if errorScreen is null, nothing is posted.
     */
    fun postOnboardingResponse() {
        errorScreen?.apply {
            status = verifyMobileLiveData.value?.status
            header = verifyMobileLiveData.value?.header
            errorScreenLiveData.postValue(this)
        }
    }

    fun showLoadingOverlay() {
        // showLoadingOverlay, showNoContentOverlay and hideLoader all change the same overlayData
        // instance and post it again, so observers always get one object whose overlayType was
        // last set to 2, 1 or 0 by these three methods.
        overlayData.apply {
            overlayType = 2
        }
        this.overlayLiveData.postValue(overlayData)
    }

    override fun hideLoader() {
        overlayData.apply {
            overlayType = 0
        }
        this.overlayLiveData.postValue(overlayData)
    }

    override fun showError(message: String?) {
        errorMessageEvent.postValue(message)
    }

    fun showNoContentOverlay() {
        overlayData.apply {
            overlayType = 1
            // Only this method sets noContentViewData, and the other two leave it in place, so the
            // connectivity state built here stays on the shared object after later type changes.
            noContentViewData = UpiUtils.buildConnectivityState()
        }
        this.overlayLiveData.postValue(overlayData)
    }

    val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    // Shared overlay; its refresh button re-runs the last request
    val overlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        ncvRefreshClickListener = RefreshClickListener {
            retryAction?.invoke()
        }
    }

    fun fetchBankAccounts(bankId: String?, flowType: String?, flowId: String?, bankName: String?) {
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction = {
            fetchBankAccounts(
                bankId,
                flowType,
                flowId,
                bankName
            )
        }
        // Exceptions, including a null deviceId, go to the handler, which shows the no-content
        // overlay; on a normal return the loader is hidden whether the response was null or not.
        this.launch(handler) {
            withContext(Dispatchers.IO) {
                service.let {
                    val response = it.getBankAccounts(
                        deviceId!!,
                        bankId = bankId,
                        vpa = flowId,
                        flow = flowType,
                        bankName = bankName
                    )

                    if (response == null) {
                        errorScreenLiveData.postValue(errorScreen)
                    } else {
                        accountListLiveData.postValue(response)
                    }
                    hideLoader()
                }

            }
        }
    }

    /**
     * Verifies the mobile number with the suggested VPA, then asks NPCI for the bank JSON and
     * chooses the next screen from it: a single bank leads straight to its accounts, and an empty,
     * unparsable or bank-less result opens the bank list.
     */
    fun submitVpaSuggestion(suggestion: String) {
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction={
            submitVpaSuggestion(suggestion)
        }
        launch(handler) {
            withContext(Dispatchers.IO) {
                val verifyVpaRequest = VerifyMobileNumberRequest(
                    deviceId = deviceId,
                    vpa = suggestion
                )

                val response = service.verifyMobileNumber(verifyVpaRequest)

                // Called whether or not the verify response was null; only a non-null response
                // updates flowType.
                val bankJson = npciFunctions.createBankJson(OnboardingErrorHandler(this@UpiSharedViewModelImpl), UpiStateListener(this@UpiSharedViewModelImpl), null)
                if (response != null) {
                    flowType = response.flowType
                }
                hideLoader()
                if (!TextUtils.isEmpty(bankJson)) {
                    var bankList: BankJsonList? = null
                    // A parse exception is caught here so it cannot reach the coroutine handler;
                    // the bank list is opened instead and this block returns early.
                    try {
                        bankList = UpiJson.fromJson(BankJsonList::class.java, bankJson)
                    } catch (ex: Exception) {
                        navigateToSelectBank(null)
                        return@withContext
                    }
                    if (bankList?.bankData != null) {
                        // Only the first bank entry is used; a code of "12" leads to
                        // fetchBankAccounts("12", null, null, null), which also replaces
                        // retryAction with that fetch.
                        val bankNumber = bankList.bankData?.get(0)?.code?.toInt()
                        fetchBankAccounts(bankNumber.toString(), null, null, null)
                    } else {
                        navigateToSelectBank(null)
                    }
                } else navigateToSelectBank(null)
            }
        }
    }

    /**
     * Shows the loader before launching; on success it posts the bank list with the next-screen
     * data, any error text from errorConfig, the alert (null clears a previous one), and the FAB
     * action as a one-item list.
     */
    override fun navigateToSelectBank(flowType: String?) {
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        showLoadingOverlay()
        retryAction={
            navigateToSelectBank(flowType)
        }
        launch(handler) {
            withContext(Dispatchers.IO) {
                service.let {
                    val response = it.fetchBanks(deviceId!!, flowType)

                    if (response == null) {
                        errorScreenLiveData.postValue(errorScreen)
                    } else {
                        val bankWithNextScreen = Pair(response.data?.bankList, response.data?.next)
                        response.data?.errorConfig?.let { errorMessage ->
                            errorMessageEvent.postValue(errorMessage)
                        }
                        banksWithNextScreenLiveData.postValue(bankWithNextScreen)
                        alertLiveData.postValue(response.data?.alert)
                        // Without a FAB action, actionItemsLiveData keeps its earlier value
                        // instead of being cleared.
                        response.data?.fab?.actionItemData?.let { fabAction ->
                            val actionItemDataList = ArrayList<ActionItemData>()
                            actionItemDataList.add(fabAction)
                            actionItemsLiveData.postValue(actionItemDataList)
                        }
                    }
                    hideLoader()
                }
            }
        }
    }

    /**
     * The loader is hidden as soon as the response arrives; a non-null response is fed back
     * through onActionClicked as a "select_account" action.
     */
    fun submitStoreAccount(request: StoreAccountDetailsRequest) {
        showLoadingOverlay()
        val handler = CoroutineExceptionHandler { _, _ -> showNoContentOverlay() }
        retryAction={
            submitStoreAccount(request)
        }
        launch(handler) {
            withContext(Dispatchers.IO) {
                service.let {
                    val response = it.storeAccountDetails(request)
                    hideLoader()

                    if (response != null ) {
                        // onActionClicked parses these postbackParams as a
                        // StoreAccountDetailsRequest and calls submitStoreAccount again, so the
                        // chain goes on while each response yields parsable params and stops when
                        // parsing gives null.
                        val data = SelectAccountActionItem(postbackParams = response.postbackParams)
                        val actionItemData = ActionItemData("select_account", data)
                        onActionClicked(actionItemData)
                    } else {
                        errorScreenLiveData.postValue(errorScreen)
                    }
                }
            }
        }
    }
}
