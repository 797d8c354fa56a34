/*
 * Drives the UPI manage, mandate and pay screens. actionItem routes each tapped ActionItemData, by
 * its data class or action type, to a network call, to an NPCI SDK call through npciFunctions, or
 * to a LiveData event the UI observes. Network work runs in coroutines launched on this ViewModel,
 * using viewModelScope's job on Dispatchers.Default with IO for the calls, so every result is
 * delivered with postValue. Responses come back through handleResponseByType, which parses the
 * JSON body by a string type key, posts the parsed model and may feed a nested action back into
 * actionItem. Full screen loads raise the loader with showLoading, record themselves in
 * retryAction so retry() can repeat them, and end in stopLoading or showFailureState.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.QueryStringParser
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.commons.helpers.ResourceHelper as CommonsResourceHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payments.npci.UpiOnboardingManager
import payments.npci.UpiPaymentsFlowType
import payments.npci.data.response.BaseSDKPinResultResponse
import payments.npci.data.response.MakePaymentResponse
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem
import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.flows.manage.data.OpenRemoveBankAccountBottomSheetActionItem
import payments.zomato.upibind.flows.manage.data.RemoveBankAccountActionItem
import payments.zomato.upibind.flows.manage.data.SetPrimaryAccountActionItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.flows.manage.data.TransactionDetailsResponse
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.data.UpiOpenReclaimFlow
import payments.zomato.upibind.flows.manage.data.request.DeregisterUpiRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveBankAccountRequest
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.CredentialDataRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageUpiRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import payments.zomato.upibind.flows.manage.network.ManageUpiServiceHolder
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.commondata.UpiFooterData
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetData
import payments.zomato.upibind.network.APICallOnTapResponse
import payments.zomato.upibind.network.ApiCallOnTap
import payments.zomato.upibind.network.PostParamsParser
import payments.zomato.upibind.network.RequestWrapper
import payments.zomato.upibind.sushi.helpers.UpiGenericFetcher
import payments.zomato.upibind.ui.s.data.DualSim
import payments.zomato.upibind.utils.ExceptionTracker
import retrofit2.Response
import java.util.HashMap

/**
 * Implementing CoroutineScope lets the bare launch calls below use coroutineContext, so they end
 * when the ViewModel is cleared. Every request goes through fetcher or its service.
 */
class ManageViewModelImpl(internal val fetcher: ManageUpiServiceHolder) : ViewModel(), CoroutineScope {

    /**
     * Must be assigned before a change_mpin, check_balance or international update action, and
     * before handleMakePaymentResponse runs, because each of these calls it and reading an
     * unassigned lateinit throws.
     */
    lateinit var npciFunctions: UpiOnboardingManager
    val pendingStatus: String = "pending"
    var isLoading = false
    /**
     * Set true by showLoading only for NORMAL requests, and set false by stopLoading.
     */
    var shouldShowLoader :Boolean = true
    var isFetching = false
    /**
     * Becomes true once validateVPA succeeds for an unverified pay deeplink; nothing here resets
     * it.
     */
    var isSeamless = false
    /**
     * Fallback text for absent post params, so the request body becomes an empty JSON object
     * instead of failing to parse.
     */
    val emptyJson: String = "{}"

    /**
     * Fallback device id for requests that carry none. The mandate, blocked VPA, mandate detail
     * and history loads read it with !!, so a null here throws inside their coroutine and ends in
     * showFailureState.
     */
    var deviceId: String? = null
    /* Flow Parameters*/
    var flowType: UpiPaymentsFlowType? = null
    /**
     * Both SIM fields go into a reclaim request body as dual_sim, but only when simSubscriptionId
     * is set; simSlotId may still be null then.
     */
    var simSlotId: String? = null
    var simSubscriptionId: String? = null

    /*LiveData Variables */
    val snippetData = MutableLiveData<UpiSnippetData>()
    val payInfoPageLiveData = MutableLiveData<PayInfoPageResponseContainer>()
    /**
     * Receives placeholder sheets posted before a fetch (transaction details, remove account) as
     * well as the filled sheets built from responses.
     */
    val bottomSheetData =SingleEventLiveData<UpiGenericBottomSheetData>()
    val manageUpiLiveData = MutableLiveData<ManageUpiResponse>()
    /**
     * Pairs the tapped action with the manage account response, which is null when the action's
     * post params did not parse.
     */
    val tapResponseLiveData= MutableLiveData<RequestWrapper<ManageAccountResponse>>()
    var pinResultLiveData = MutableLiveData<Resource<BaseSDKPinResultResponse>>()

    val actionItemsLiveData = MutableLiveData<List<ActionItemData>>()
    /**
     * errorHandler posts null here alongside its toast.
     */
    val alertEvent = SingleEventLiveData<AlertData>()
    val toastEvent = SingleEventLiveData<Boolean>()

    val secondAlertEvent = SingleEventLiveData<AlertData>()
    val imageTextEvent = SingleEventLiveData<ImageTextData>()
    val reclaimFlowLiveData = MutableLiveData<ReclaimFlowResponse>()
    var reclaimFlowResponseLiveData = MutableLiveData<ReclaimFlowResponse>()
    val mandateLiveData = MutableLiveData<MandateGenericResponse>()
    val emptyStateLiveData = MutableLiveData<EmptyStateInitModel>()
    val deeplinkActionEvent = MutableLiveData<ActionItemData>()
    /**
     * Gets the originating action after an update_collect_request_status response, but only when
     * handleResponseByType was given one.
     */
    val collectRequestEvent = MutableLiveData<ActionItemData>()
    /**
     * Gets null when a pay info response reports failed for an INTENT flow.
     */
    val actionWithBundleEvent = SingleEventLiveData<Pair<ActionItemData?, Bundle>>()
    /**
     * Carries toast text: showToast's messages and the message field of an on-tap API response.
     */
    val messageEvent = SingleEventLiveData<String>()

    val loaderVisible = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    /**
     * True from a make-payment tap or a make-payment response until the make-payment request
     * fails, a pay info page arrives or onFlowCancelled runs.
     */
    val paymentInProgress = MutableLiveData<Boolean>(false)


    val headerFooterCache = HashMap<String,Pair<UpiHeaderData?,UpiFooterData?>>()

    /**
     * Keeps viewModelScope's job, so coroutines are cancelled with the ViewModel, but switches to
     * the Default dispatcher. Because work runs off the main thread, LiveData is updated with
     * postValue throughout.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Error callback for background actions that leave the screen in place. The throwable is
     * ignored, a null alert is posted and the generic try-again toast is shown.
     */
    val errorHandler: (Throwable) -> Unit = {
        alertEvent.postValue(null)
        showToast(null)
    }
    var pageNumber :Int = 1
    // true while the last page said more is available; turns load-more on
    var isRetrying: Boolean = false
    /**
     * Decides whether showLoading shows anything. loadManageScreen sets it from its argument and
     * loadPage resets it to NORMAL.
     */
    var requestType: RequestType = RequestType.NORMAL

    /**
     * Holds the last full screen load. It is set by fetchGenericHelper without onError, by
     * loadManageScreen for NORMAL requests, by loadPage and by the navigate methods; retry() runs
     * it again with the same arguments.
     */
    var retryAction: (() -> Unit)? =null
    /**
     * Decremented once per verifyPayment call and never reset here. The first call sees 5 and
     * sends attempt 1, the second sees 4 and sends attempt 2, and the count keeps going past zero.
     */
    var retryCount = 5

    /**
     * Does nothing for any request type other than NORMAL, so a non-NORMAL loadManageScreen runs
     * without the full screen loader.
     */
    fun showLoading() {
        if(requestType == RequestType.NORMAL) {
            loaderVisible.postValue(true)
            progressVisible.postValue(true)
            shouldShowLoader =true
        }
    }

    /**
     * Clears the progress flag and the pull-to-refresh loader that showLoading set.
     */
    fun stopLoading() {
        // postValue lets this run from the IO context of the navigate methods as well as from the
        // main thread.
        shouldShowLoader = false
        progressVisible.postValue(false)
        loaderVisible.postValue(false)
    }

    /**
     * Unlike stopLoading, this leaves progressVisible true while clearing the pull-to-refresh
     * loader. Every load error path ends here.
     */
    fun showFailureState() {
        progressVisible.postValue(true)
        loaderVisible.postValue(false)
    }

    /**
     * A null message stands for any failure and shows the generic try-again string.
     */
    fun showToast(message: String?) {
        if (message != null) {
            messageEvent.postValue(message)
        } else {
            messageEvent.postValue(CommonsResourceHelper.getString(R.string.upi_renamederror_try_again))
        }
    }

    /**
     * Returns null when no full screen load has set retryAction yet.
     */
    fun retry(): Unit? = retryAction?.invoke()

    /**
     * The page comes back through the open_request_pay case of handleResponseByType, which hides
     * the loader afterwards.
     */
    internal fun verifyPayment(transactionId: String?, flowId: String?) {
        // attempt number counted from the initial retry budget
        val attempt = 5 - retryCount + 1
        launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
            val response = withContext(Dispatchers.IO) {
                fetcher.verifyPayment(transactionId, attempt, flowId, deviceId)
            }
            handleResponseByType(response, "open_request_pay", isHideLoader = true)
        }
        // Runs right after the coroutine starts, not after the request finishes. attempt was
        // captured above, so the request sends the value from before the decrement.
        retryCount--
    }

    /**
     * Sends a generic request and routes its response by type. With onError the call is a
     * background action: errors go to that callback and no loader or retry is set. Without onError
     * the call is a full screen load that shows the failure state on error.
     */
    fun fetchGenericHelper(
        url: String? = null,
        getParams: String? = null,
        requestBody: RequestBody? = null,
        type: String,
        actionItemData: ActionItemData? = null,
        onError: ((Throwable) -> Unit)? = null,
        headers: Map<String, String>? = null,
        extraGetParams: Map<String, String>? = null
    ) {
        // The same handler is also passed to fetchGenericHelperLauncher, so either path reaches
        // the same onError or failure-state choice.
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (onError != null) onError(throwable) else showFailureState()
        }
        // Without a custom error callback the call is a full screen load that can be retried
        if (onError == null) {
            showLoading()
            // The retry lambda leaves out onError, so a retried call is always a full screen load.
            // It reuses the same requestBody object.
            retryAction = {
                fetchGenericHelper(url, getParams, requestBody, type, actionItemData, headers = headers, extraGetParams = extraGetParams)
            }
        }
        launch(handler) {
            // The launcher sends the request (query params, or else the body) and hands the
            // response to handleResponseByType; the loader is settled only for full screen loads,
            // that is, when no onError was supplied. An empty response reaches onError as an
            // exception without a message.
            fetchGenericHelperLauncher(
                url, handler, getParams ?: "", extraGetParams, this@ManageViewModelImpl, requestBody, type,
                actionItemData, onError?.let { callback -> { throwable: Throwable? -> callback(throwable ?: Exception()) } }
            )
        }
    }

    /**
     * Returns false only when no branch of the inner chain recognises the action, or when
     * handleDeeplink declines the deeplink. A null action and every other branch return true, even
     * when they do nothing because a url is null. Branches are tried in order, so
     * open_decline_pop_up wins over the data-class checks.
     */
    fun actionItem(actionItemData: ActionItemData?): Boolean {
        var isHandled = true
        if (actionItemData != null) {
            // The cast and the JSON parse sit inside try, so wrong action data or malformed post
            // params are reported and no request is sent.
            if (actionItemData.actionType == "open_decline_pop_up") {
                try {
                    val apiCallActionData = actionItemData.actionData as ApiCallActionData
                    val json = JSONObject(apiCallActionData.postParams ?: emptyJson)
                    val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    fetchGenericHelper(
                        url = apiCallActionData.url,
                        requestBody = requestBody,
                        type = actionItemData.actionType ?: "",
                        onError = errorHandler
                    )
                } catch (e: Exception) {
                    ExceptionTracker.reportException(e, null)
                }
            } else if (actionItemData.actionData is MakePaymentActionItem) {
                try {
                    val makePaymentActionItem = actionItemData.actionData as MakePaymentActionItem
                    val json = JSONObject(makePaymentActionItem.postParams ?: emptyJson)
                    // JSONObject.get throws when transaction_data or its amount is missing. The
                    // catch then reports it before paymentInProgress is raised, so no payment
                    // starts. For an amount of 150 the body carries "150".
                    val transactionData = json.get("transaction_data") as JSONObject?
                    // amount is sent as a string
                    val amount = transactionData?.get("amount")
                    transactionData?.put("amount", amount?.toString())
                    val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    // Raised before the request goes out; the onError below lowers it again if the
                    // request fails.
                    paymentInProgress.postValue(true)
                    fetchGenericHelper(
                        url = makePaymentActionItem.url,
                        requestBody = requestBody,
                        type = actionItemData.actionType ?: "",
                        onError = {
                            paymentInProgress.postValue(false)
                            showToast(null)
                        }
                    )
                } catch (e: Exception) {
                    ExceptionTracker.reportException(e, null)
                }
            } else if (actionItemData.actionData is UpiGenericBottomSheetData) {
                // With no post body or params, the sheet in the action is shown as it is, and a
                // null apiData also takes this path. Otherwise postBody wins over postParams and
                // the sheet is fetched from apiData.url.
                val sheetData = actionItemData.actionData as UpiGenericBottomSheetData
                if (sheetData.apiData?.postBody == null && sheetData.apiData?.postParams == null) {
                    (actionItemData.actionData as? UpiGenericBottomSheetData)?.let {
                        bottomSheetData.postValue(it)
                    }
                } else {
                    try {
                        val postBody = sheetData.apiData?.postBody ?: sheetData.apiData?.postParams ?: emptyJson
                        val json = JSONObject(postBody)
                        val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        fetchGenericHelper(
                            url = sheetData.apiData?.url,
                            requestBody = requestBody,
                            type = actionItemData.actionType ?: "",
                            onError = errorHandler
                        )
                    } catch (e: Exception) {
                        ExceptionTracker.reportException(e, null)
                    }
                }
            } else if (actionItemData.actionType == "open_active_mandates") {
                // The url is only tested for null, because navigateToAllMandates fetches by
                // deviceId. actionData must be ApiCallActionData here, or the cast throws outside
                // any try.
                if ((actionItemData.actionData as ApiCallActionData).url != null) {
                    navigateToAllMandates()
                }
            } else if (actionItemData.actionData is RemoveBankAccountActionItem) {
                // The uri only gates the call; the request is built from postbackParams. The
                // response is handled as upi_api_call_on_tap without an action, so only the action
                // in the response body runs. retryAction is left unchanged, so retry() repeats the
                // previous full screen load.
                val removeBankAccountItem = actionItemData.actionData as RemoveBankAccountActionItem
                if (removeBankAccountItem.uri != null) {
                    val request = PostParamsParser.parse(
                        RemoveBankAccountRequest::class.java,
                        removeBankAccountItem.postbackParams
                    ) as RemoveBankAccountRequest?
                    showLoading()
                    launch(CoroutineExceptionHandler { _, _ -> showFailureState() }) {
                        val response = withContext(Dispatchers.IO) { fetcher.removeBankAccount(request) }
                        handleResponseByType(response, "upi_api_call_on_tap", isHideLoader = true)
                    }
                }
            } else if (actionItemData.actionData is SetPrimaryAccountActionItem) {
                // Follows the same path as bank account removal, with setPrimaryAccount and its
                // own request type.
                val setPrimaryAccountItem = actionItemData.actionData as SetPrimaryAccountActionItem
                if (setPrimaryAccountItem.uri != null) {
                    val request = PostParamsParser.parse(
                        SetPrimaryAccountRequest::class.java,
                        setPrimaryAccountItem.postbackParams
                    ) as SetPrimaryAccountRequest?
                    showLoading()
                    launch(CoroutineExceptionHandler { _, _ -> showFailureState() }) {
                        val response = withContext(Dispatchers.IO) { fetcher.setPrimaryAccount(request) }
                        handleResponseByType(response, "upi_api_call_on_tap", isHideLoader = true)
                    }
                }
            } else if (actionItemData.actionType == "change_mpin") {
                val apiCallActionData = actionItemData.actionData as ApiCallActionData
                val url = apiCallActionData.url
                // The url must contain credential-data with exact case. The device id falls back
                // from the request to this ViewModel and then to an empty string. A request that
                // fails to parse sends nothing.
                if (url != null && url.contains("credential-data", false)) {
                    val request = PostParamsParser.parse(
                        CredentialDataRequest::class.java,
                        apiCallActionData.postParams
                    ) as CredentialDataRequest?
                    if (request != null) {
                        npciFunctions.submitAccountPin(
                            request.deviceId ?: deviceId ?: "",
                            request.mobileNo ?: "",
                            UpiFlowCallback(this),
                            request.bankId,
                            request.accountNumber,
                            request.flowType
                        )
                    }
                }
            } else if (actionItemData.actionData is DeeplinkActionData) {
                // handleDeeplink can throw a RuntimeException for a pay deeplink without pa. That
                // exception is not caught here, so it reaches the caller of actionItem.
                isHandled = handleDeeplink(actionItemData.actionData as DeeplinkActionData)
            } else if (!actionItemData.actionType.equals("dismiss_page", false) &&
                !actionItemData.actionType.equals("refresh_pages", false)
            ) {
                if (actionItemData.actionData is UpiOpenReclaimFlow) {
                    val reclaimFlow = actionItemData.actionData as UpiOpenReclaimFlow
                    if (reclaimFlow.url != null) {
                        var requestBody: RequestBody? = null
                        // postbackParams is used when it is non-empty, otherwise post_body. For
                        // example, with postbackParams empty and post_body set, the post_body text
                        // is parsed. Bad JSON is reported, and the request still goes out, but
                        // with no body.
                        if (!TextUtils.isEmpty(reclaimFlow.postbackParams) || !TextUtils.isEmpty(reclaimFlow.post_body)) {
                            try {
                                val json = JSONObject(reclaimFlow.postbackParams?.takeIf { it.isNotEmpty() } ?: reclaimFlow.post_body ?: emptyJson)
                                if (simSubscriptionId != null) {
                                    val dualSimJson = Gson().toJson(DualSim(simSlotId, simSubscriptionId))
                                    json.put("dual_sim", JSONObject(dualSimJson))
                                }
                                requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                            } catch (e: Exception) {
                                ExceptionTracker.reportException(e, null)
                                requestBody = null
                            }
                        }
                        // get_params goes out as the query string, and success_action is handed on
                        // as actionItemData.
                        fetchGenericHelper(
                            url = reclaimFlow.url,
                            getParams = reclaimFlow.get_params,
                            requestBody = requestBody,
                            type = actionItemData.actionType ?: "",
                            actionItemData = reclaimFlow.success_action,
                            onError = errorHandler
                        )
                    }
                } else if (actionItemData.actionData is ApiCallOnTap) {
                    val apiCallOnTap = actionItemData.actionData as ApiCallOnTap
                    val actionType = actionItemData.actionType
                    // The cancel-active and approve cases pass a callback fourth to
                    // UpiGenericFetcher that writes this value, and their response callback then
                    // reads it. update_collect_request_status passes null there, so its alertData
                    // stays null.
                    var alertData: AlertData? = null
                    when (actionType) {
                        "upi_cancel_active_mandate" -> {
                            if (apiCallOnTap.url != null) {
                                UpiGenericFetcher.fetchGenericResponse(
                                    apiCallOnTap,
                                    actionItemData.actionType ?: "",
                                    this,
                                    { alertData = it },
                                    errorHandler,
                                    { response, type, _ ->
                                        handleResponseByType(response, type, alertData = alertData, isHideLoader = true)
                                    }
                                )
                            }
                        }
                        "update_collect_request_status" -> {
                            // No actionItemData reaches handleResponseByType on this path, so its
                            // collectRequestEvent step is skipped and only the response's own
                            // action runs.
                            UpiGenericFetcher.fetchGenericResponse(
                                apiCallOnTap,
                                actionItemData.actionType ?: "",
                                this,
                                null,
                                errorHandler,
                                { response, type, _ ->
                                    handleResponseByType(response, type, alertData = alertData, isHideLoader = true)
                                }
                            )
                        }
                        "upi_approve_mandate_request" -> {
                            UpiGenericFetcher.fetchGenericResponse(
                                apiCallOnTap,
                                actionItemData.actionType ?: "",
                                this,
                                { alertData = it },
                                errorHandler,
                                { response, type, _ ->
                                    handleResponseByType(response, type, alertData = alertData, isHideLoader = true)
                                }
                            )
                        }
                        "upi_cancel_mandate_request" -> {
                            // Here the fourth callback raises the loader instead of storing an
                            // alert.
                            UpiGenericFetcher.fetchGenericResponse(
                                apiCallOnTap,
                                actionItemData.actionType ?: "",
                                this,
                                { showLoading() },
                                errorHandler,
                                { response, type, _ -> handleResponseByType(response, type, isHideLoader = true) }
                            )
                        }
                        else -> {
                            // the sheet is shown in its loading state until the details arrive
                            if (actionType == "open_transaction_details") {
                                // The 0.9 placeholder is later replaced by the sheet built in
                                // handleResponseByType, which uses height 0.8.
                                bottomSheetData.postValue(
                                    UpiGenericBottomSheetData(
                                        height = 0.9,
                                        showWithOutData = true,
                                        shouldFixHeight = true
                                    )
                                )
                            }
                            UpiGenericFetcher.fetchGenericResponse(
                                apiCallOnTap,
                                actionItemData.actionType ?: "",
                                this,
                                null,
                                errorHandler,
                                { response, type, _ -> handleResponseByType(response, type, isHideLoader = true) }
                            )
                        }
                    }
                } else if (actionItemData.actionType == "check_balance") {
                    // Uses the same credential-data gate and fallbacks as change_mpin, but calls
                    // submitPin with an SdkPinCallback.
                    val apiCallActionData = actionItemData.actionData as ApiCallActionData
                    val url = apiCallActionData.url
                    if (url != null && url.contains("credential-data", false)) {
                        val request = PostParamsParser.parse(
                            CredentialDataRequest::class.java,
                            apiCallActionData.postParams
                        ) as CredentialDataRequest?
                        if (request != null) {
                            npciFunctions.submitPin(
                                request.deviceId ?: deviceId ?: "",
                                request.mobileNo ?: "",
                                SdkPinCallback(this),
                                request.bankId,
                                request.accountNumber,
                                request.flowType
                            )
                        }
                    }
                } else if (actionItemData.actionData is UpdateInternationalActionItem) {
                    val updateInternationalItem = actionItemData.actionData as UpdateInternationalActionItem
                    val uri = updateInternationalItem.uri
                    // The whole parsed request and the item's extraMap are passed to
                    // requestCredentialData. A request that does not parse sends nothing.
                    if (uri != null && uri.contains("credential-data", false)) {
                        val request = PostParamsParser.parse(
                            CredentialDataRequest::class.java,
                            updateInternationalItem.postbackParams
                        ) as CredentialDataRequest?
                        val extraMap = updateInternationalItem.extraMap
                        if (request != null) {
                            npciFunctions.requestCredentialData(
                                request,
                                SdkPinResultCallback(this),
                                extraMap
                            )
                        }
                    }
                } else if (actionItemData.actionData is AlertData) {
                    // These two branches are reached only when the action type is neither
                    // dismiss_page nor refresh_pages and no earlier branch matched.
                    alertEvent.postValue(actionItemData.actionData as AlertData)
                } else if (actionItemData.actionData is ImageTextData) {
                    imageTextEvent.postValue(actionItemData.actionData as ImageTextData)
                } else if (actionItemData.actionType == "deregister_upi_account") {
                    // Neither raises nor clears the loader: there is no showLoading, and
                    // handleResponseByType is called without isHideLoader. Failures go to
                    // errorHandler.
                    val apiCallActionData = actionItemData.actionData as ApiCallActionData
                    if (apiCallActionData.url != null) {
                        val request = PostParamsParser.parse(
                            DeregisterUpiRequest::class.java,
                            apiCallActionData.postParams
                        ) as DeregisterUpiRequest?
                        launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
                            val response = withContext(Dispatchers.IO) { fetcher.deregisterUpi(request) }
                            handleResponseByType(response, "upi_api_call_on_tap")
                        }
                    }
                } else if (actionItemData.actionData is OpenRemoveBankAccountBottomSheetActionItem) {
                    val removeAccountSheetItem = actionItemData.actionData as OpenRemoveBankAccountBottomSheetActionItem
                    val uri = removeAccountSheetItem.uri
                    // The empty sheet shows at once. The fetched content for it arrives later,
                    // routed under this action's type.
                    if (uri != null && uri.contains("remove-account-page", false)) {
                        try {
                            bottomSheetData.postValue(
                                UpiGenericBottomSheetData(
                                    showWithOutData = true
                                )
                            )
                            val json = JSONObject(removeAccountSheetItem.postbackParams ?: emptyJson)
                            val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
                            fetchGenericHelper(
                                url = removeAccountSheetItem.uri,
                                requestBody = requestBody,
                                type = actionItemData.actionType ?: "",
                                onError = errorHandler
                            )
                        } catch (e: Exception) {
                            ExceptionTracker.reportException(e, null)
                        }
                    }
                } else {
                    isHandled = false
                }
            } else {
                // dismiss_page and refresh_pages, compared with exact case, land here. A null
                // actionType matches neither, so it goes through the chain above.
                deeplinkActionEvent.postValue(actionItemData)
            }
            // This runs after whichever branch above handled the action. It posts the value, so
            // it may run on any thread.
            if (actionItemData.actionData is ReclaimFlowResponse) {
                reclaimFlowLiveData.postValue(actionItemData.actionData as ReclaimFlowResponse)
            }
        }
        return isHandled
    }

    /**
     * Parses response.body() as a JsonElement into the model for typeKey and posts the result. An
     * unknown key does nothing and counts as unhandled. With isHideLoader, a handled key stops the
     * loader and an unknown one shows the failure state. A body that is not a JsonElement makes
     * the cast throw into the caller's coroutine handler.
     */
    internal fun handleResponseByType(
        response: Response<*>,
        typeKey: String,
        actionItemData: ActionItemData? = null,
        alertData: AlertData? = null,
        isHideLoader: Boolean = false
    ) {
        val isHandled = when (typeKey) {

            "open_request_pay" -> {
                val payInfoResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<PayInfoPageResponseContainer?>(
                            (response.body() as JsonElement?),
                            PayInfoPageResponseContainer::class.java
                        )
                // Gson returns null for a null JsonElement, so a missing body posts nothing but
                // still counts as handled.
                if (payInfoResponse!= null)
                {
                    // For a failed INTENT payment, paymentInProgress is left as it was and only
                    // the null event goes out.
                    if(payInfoResponse.status == "failed" && flowType === UpiPaymentsFlowType.INTENT) {
                        actionWithBundleEvent.postValue(null)
                    } else {
                        paymentInProgress.postValue(false)
                        payInfoPageLiveData.postValue(payInfoResponse)
                    }

                }
                true
            }

            "open_manage_screen" -> {
                val manageUpiResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<ManageUpiResponse?>(
                            (response.body() as JsonElement?),
                            ManageUpiResponse::class.java
                        )
                if (manageUpiResponse!= null) {
                    manageUpiLiveData.postValue(manageUpiResponse)

                }
                true
            }

            "upi_reclaim_flow" -> {
                // Copies the parsed fields into a ReclaimFlowResponse with status "success" and
                // attaches actionItemData as the last argument.
                val reclaimFlowResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson(
                            (response.body() as JsonElement?),
                            VerifyMobileResponseContainer::class.java
                        )

                reclaimFlowLiveData.postValue(
                    ReclaimFlowResponse(
                        "success",
                        null,
                        reclaimFlowResponse.title,
                        reclaimFlowResponse.errorScreen,
                        reclaimFlowResponse.nextErrorScreen,
                        reclaimFlowResponse.mobileMismatchErrorScreen,
                        reclaimFlowResponse.toggleErrorScreen,
                        reclaimFlowResponse.errorPopUp,
                        reclaimFlowResponse.subtitle,
                        reclaimFlowResponse.image,
                        reclaimFlowResponse.footerData,
                        reclaimFlowResponse.verificationScreenData?.title,
                        reclaimFlowResponse.verificationScreenData?.subtitle,
                        reclaimFlowResponse.verificationScreenData?.image,
                        reclaimFlowResponse.dualSimButtons,
                        actionItemData
                    )
                )
                true
            }

            "upi_api_call_on_tap" -> {
                // The passed action runs first, before the body is parsed, so it runs even if
                // parsing later throws. The response's own action runs last, after tracking and
                // any message.
                actionItem(actionItemData)
                val apiCallOnTapResponse: APICallOnTapResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson(
                            response.body() as JsonElement?,
                            APICallOnTapResponse::class.java
                        )
                ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                    apiCallOnTapResponse,
                    "success"
                )
                if (apiCallOnTapResponse.message != null) {
                    messageEvent.postValue(apiCallOnTapResponse.message)
                }
                actionItem(apiCallOnTapResponse.responseActionResponse)
                true
            }

            "open_qr_generic_bottom_sheet" -> {
                val bottomSheetResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<UpiGenericBottomSheetData?>(
                            (response.body() as JsonElement?),
                            UpiGenericBottomSheetData::class.java
                        )
                if (bottomSheetResponse!= null) {
                    bottomSheetData.postValue(bottomSheetResponse)

                }
                true
            }

            "update_collect_request_status" -> {
                val collectRequestResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<GenericUpiResponse?>(
                            response.body() as JsonElement?,
                            GenericUpiResponse::class.java
                        )
                // The response action runs before the originating action is posted.
                if (collectRequestResponse != null) {
                    actionItem(collectRequestResponse.responseActionResponse)
                }
                if (actionItemData!= null) {
                    collectRequestEvent.postValue(actionItemData)
                }
                true
            }

            "make_payment_action" -> {
                // Payment, pending payment and mandate approval responses all go on to the SDK
                // through handleMakePaymentResponse.
                handleMakePaymentResponse(response.body() as JsonElement?, alertData)
                true
            }

            "pay_pending_request" -> {
                handleMakePaymentResponse(response.body() as JsonElement?, alertData)
                true
            }

            "upi_cancel_active_mandate" -> {
                // Both mandate cancel types share cancelActiveMandate.
                cancelActiveMandate(response.body() as JsonElement?)
                true
            }

            "open_transaction_details" -> {
                val transactionDetailsResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<TransactionDetailsResponse?>(
                            response.body() as JsonElement?,
                            TransactionDetailsResponse::class.java
                        )
                if (transactionDetailsResponse != null) {
                    // The items cast needs the parsed list to be an ArrayList, or it throws. Gson
                    // builds List fields as ArrayList by default.
                    val sheetData = UpiGenericBottomSheetData(
                        bgColor = transactionDetailsResponse.response?.bgColor,
                        items = transactionDetailsResponse.response?.items as ArrayList<SnippetResponseData>?,
                        topRightIcon = transactionDetailsResponse.response?.topRightIcon,
                        bottomButton =  transactionDetailsResponse.response?.bottomButton,
                        bottomButton2 = transactionDetailsResponse.response?.bottomButton2,
                        orientation = transactionDetailsResponse.response?.orientation,
                        height =  0.8,
                    ).apply {
                        // The tracking data is taken from the response while the sheet is built,
                        // before the sheet is posted.
                        transactionDetailsResponse.response?.let { extractAndSaveBaseTrackingData(it) }
                    }

                    bottomSheetData.postValue(sheetData)
                }
                true
            }

            "upi_approve_mandate_request" -> {
                handleMakePaymentResponse(response.body() as JsonElement?, alertData)
                true
            }

            "upi_cancel_mandate_request" -> {
                cancelActiveMandate(response.body() as JsonElement?)
                true
            }

            "open_upi_complaints" -> {
                val mandateGenericResponse =
                    GsonHelper.getGson("upi_network")
                        .fromJson<MandateGenericResponse?>(
                            response.body() as JsonElement?,
                            MandateGenericResponse::class.java
                        )
                if (mandateGenericResponse != null) {
                    mandateLiveData.postValue(mandateGenericResponse)

                }
                true
            }

            else -> false
        }
        // Without isHideLoader the loader keeps whatever state it had.
        if (isHideLoader) {
            if (isHandled) stopLoading()
            else showFailureState()
        }
    }

    /**
     * The parameter holds a response body. The post-action deeplink is handled before the response
     * action, and its handled result is discarded.
     */
    fun cancelActiveMandate(type: JsonElement?) {
        val cancelActiveMandatesResponse: GenericUpiResponse =
            GsonHelper.getGson("upi_network")
                .fromJson(
                    type,
                    GenericUpiResponse::class.java
                )
        ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
            cancelActiveMandatesResponse,
            "success"
        )

        cancelActiveMandatesResponse.postActionDeeplink?.let { deeplink -> handleDeeplink(deeplink) }
        actionItem(cancelActiveMandatesResponse.responseActionResponse)
    }

    /**
     * A NORMAL load records a retry that always reloads docId 0 with no query map, whatever was
     * passed. The request type is stored before showLoading so the loader follows it.
     */
    fun loadManageScreen(
        docId: Int = 0,
        requestType: RequestType = RequestType.NORMAL,
        queryMap: HashMap<String, Any>? = null
    ) {
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        this.requestType = requestType

        if(requestType == RequestType.NORMAL) {
            retryAction = { loadManageScreen(
                0,
                RequestType.NORMAL,
                null
            ) }
        }
        showLoading()
        // The inner call passes a Map<String, String>, which cannot match this function's
        // HashMap<String, Any> parameter. It therefore goes to another loadManageScreen overload
        // instead of recursing. Values are turned into strings, so 2 becomes "2".
        launch(handler) {
            // The paged home load (LoadManageScreen.kt), which reads requestType for LOAD_MORE.
            loadManageScreen(docId, queryMap?.mapValues { it.value.toString() })
        }
    }

    // True from the start of a page load until its sections have been handed on.
    var isRequestInProgress = false
    // The query params of the last page load, which reloadPage repeats.
    private var pageQueryParams: HashMap<String?, String?>? = null

    /**
     * Loads the first page of the manage screen with the loader shown. Entries with a null key or
     * value are not sent. The sections arrive through SnippetLoadCallback, which stops the loader.
     */
    fun loadPage(queryParams: HashMap<String?, String?>?) {
        pageQueryParams = queryParams
        requestType = RequestType.NORMAL
        retryAction = { loadPage(queryParams) }
        showLoading()
        isRequestInProgress = true
        // For {"a"->"1", null->"x", "b"->null} only a=1 is sent. A null map sends no extra params.
        val extraParams = queryParams?.entries
            ?.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }
            ?.toMap()
        launch(CoroutineExceptionHandler { _, _ ->
            isRequestInProgress = false
            showFailureState()
        }) {
            // The named pageNumber and extraParams arguments select yet another loadManageScreen
            // overload, and this call always asks for page 1.
            loadManageScreen(pageNumber = 1, extraParams = extraParams)
            // Cleared here only after a normal return; a failure clears it in the handler above.
            isRequestInProgress = false
        }
    }

    /**
     * Before any loadPage the stored params are null, so this loads page 1 without extra params.
     */
    fun reloadPage() = loadPage(pageQueryParams)

    /**
     * Returns true when the uri matched a pay host or one of the known paths. Returns false for an
     * empty url or an unknown path. A pay uri without a pa parameter throws.
     */
    fun handleDeeplink(deeplinkActionData: DeeplinkActionData): Boolean {
        val url = deeplinkActionData.url
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url.toString())
        val mobileNumber = uri.getQueryParameter("mobile_number")
        val vpa = uri.getQueryParameter("vpa")
        val deviceIdParam = uri.getQueryParameter("device_id") ?: deviceId
        val umn = uri.getQueryParameter("umn")
        val flowId = uri.getQueryParameter("flow_id")
        if (uri.host.toString().contains("upi-pay", false) ||
            (uri.host.toString() == "upi" && uri.path.toString().contains("pay", false)) ||
            uri.host.toString() == "pay"
        ) {
            // pa is required. The verified and flow_type tests are case-sensitive, and an absent
            // parameter counts as not matching, so a uri without them goes through VPA validation
            // first.
            uri.getQueryParameter("pa")?.let { pa ->
                if (!uri.getQueryParameter("verified").equals("true", false) &&
                    !uri.getQueryParameter("flow_type").equals("INTENT", false)
                ) {
                    // Uses the uri's own device_id, without the ViewModel fallback, and defaults
                    // the flow type to PAY_VIA_VPA.
                    val validateVPARequest = ValidateVPARequest(
                        uri.getQueryParameter("device_id"),
                        uri.getQueryParameter("mobile_number"),
                        pa,
                        uri.getQueryParameter("flow_type") ?: "PAY_VIA_VPA"
                    )
                    launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
                        val response = withContext(Dispatchers.IO) { fetcher.validateVPA(validateVPARequest) }
                        if (response.isSuccessful) {
                            isSeamless = true
                            handleVerifiedPayInfo(uri)
                        } else {
                            showToast(null)
                        }
                    }
                } else {
                    handleVerifiedPayInfo(uri)
                }
            } ?: throw RuntimeException("URI doesn't contains vpa detials")
        } else if (uri.path.equals("/manage", false)) {
            navigateToUpiAccount(ManageUpiRequest(mobileNumber, deviceIdParam, vpa))
        } else if (uri.path?.contains("mandate_history", false) == true) {
            navigateToMandatesHistory()
        } else if (uri.path?.contains("/blocked_vpas", false) == true) {
            navigateToBlockedVPAScreen()
        } else if (uri.path?.contains("mandate_detail", false) == true) {
            navigateToMandateDetails(umn, flowId)
        } else if (uri.path?.contains("mandate", false) == true) {
            navigateToAllMandates()
        } else {
            return false
        }
        return true
    }

    /**
     * Of the navigate methods, only this one and navigateToManageAccount raise the loader
     * themselves. The mandate list, blocked VPAs, mandate detail and history all post into the
     * same mandateLiveData.
     */
    fun navigateToAllMandates() {
        showLoading()
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToAllMandates() }
        launch(handler) {
            withContext(Dispatchers.IO) {
                // The response is posted and the loader stopped from the IO context. A null
                // deviceId throws here, and the handler shows the failure state.
                mandateLiveData.postValue(fetcher.service.getMandates(deviceId!!))
                stopLoading()
            }
        }
    }

    /**
     * Does not raise the loader, but stops it once the list is posted.
     */
    fun navigateToBlockedVPAScreen() {
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToBlockedVPAScreen() }
        launch(handler) {
            withContext(Dispatchers.IO) {
                mandateLiveData.postValue(fetcher.service.getBlockedVpas(deviceId!!))
                stopLoading()
            }
        }
    }

    fun navigateToManageAccount(actionItemData: ActionItemData?) {
        showLoading()
        // actionItemData must be non-null and hold a ManageUpiAccountActionItem. Otherwise the
        // cast throws right away, after showLoading and outside the coroutine handler.
        val manageAccountItem: ApiCallActionData = actionItemData?.actionData as ManageUpiAccountActionItem
        val request = PostParamsParser.parse(
            ManageAccountRequest::class.java,
            manageAccountItem.postParams
        ) as ManageAccountRequest?
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToManageAccount(actionItemData) }
        launch(handler) {
            // If the post params did not parse, no call is made and a null response is wrapped and
            // posted.
            val response = withContext(Dispatchers.IO) { request?.let { fetcher.service.manageAccount(it) } }
            tapResponseLiveData.postValue(RequestWrapper(actionItemData, response))
            stopLoading()
        }
    }

    fun navigateToMandateDetails(umn: String?, flowId: String?) {
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToMandateDetails(umn, flowId) }
        launch(handler) {
            withContext(Dispatchers.IO) {
                // umn may be null, but deviceId must not be.
                mandateLiveData.postValue(fetcher.service.getMandateDetail(deviceId!!, umn))
                stopLoading()
            }
        }
    }

    fun navigateToMandatesHistory() {
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToMandatesHistory() }
        launch(handler) {
            withContext(Dispatchers.IO) {
                mandateLiveData.postValue(fetcher.service.getMandatesHistory(deviceId!!))
                stopLoading()
            }
        }
    }

    fun handleVerifiedPayInfo(uri: Uri?) {
        var payUri = uri
        // A missing or blank device_id is filled in from the ViewModel by appending it.
        if (payUri?.getQueryParameter("device_id").isNullOrBlank()) {
            payUri = Uri.parse(payUri.toString()).buildUpon().appendQueryParameter("device_id", deviceId).build()
        }
        // valueOf needs flow_type to name an enum constant exactly, so a missing one gives
        // valueOf("") and throws before any request. From the unverified path that exception lands
        // in errorHandler; from the verified path it reaches the caller.
        flowType = UpiPaymentsFlowType.valueOf(payUri?.getQueryParameter("flow_type") ?: "")
        if (payUri != null) {
            // The query string is parsed into a map and sent as one JSON object to the pay info
            // page endpoint, as a full screen load with retry. The answer is handled as
            // open_request_pay.
            val queryMap = QueryStringParser.parseQueryString(payUri.query)
            val json = JSONObject(queryMap)
            val requestBody = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            fetchGenericHelper(
                url = "/gw/upi/v1/pay-info-page",
                requestBody = requestBody,
                type = "open_request_pay"
            )
        }
    }

    /**
     * The three request fields go as separate arguments. The result lands in manageUpiLiveData,
     * the same LiveData the open_manage_screen response case uses.
     */
    fun navigateToUpiAccount(request: ManageUpiRequest) {
        val handler = CoroutineExceptionHandler { _, _ -> showFailureState() }
        retryAction = { navigateToUpiAccount(request) }
        launch(handler) {
            withContext(Dispatchers.IO) {
                manageUpiLiveData.postValue(fetcher.service.getManageUpi(request.mobile_number, request.device_id, request.payeeVpa))
                stopLoading()
            }
        }
    }

    /**
     * Raises paymentInProgress again, then posts the SDK call to the main looper, so it runs on
     * the main thread after this method returns. An exception there does not reach the caller's
     * coroutine handler.
     */
    fun handleMakePaymentResponse(response: JsonElement?, alertData: AlertData?) {
        val makePaymentResponse: MakePaymentResponse = GsonHelper
            .getGson("upi_network")
            .fromJson(
                response,
                MakePaymentResponse::class.java)
        paymentInProgress.postValue(true)

        Handler(Looper.getMainLooper()).post{
            // MakePaymentCallback completes the payment; runCompletePayment then verifies it.
            npciFunctions.onPaymentResponse(MakePaymentCallback(alertData, makePaymentResponse, this), makePaymentResponse)
        }
    }

    /**
     * A flow started from this page (pay, PIN, onboarding) came back cancelled, so the submit
     * loader raised for it is lowered again.
     */
    fun onFlowCancelled() {
        paymentInProgress.postValue(false)
    }

    fun updateAmountQRCode(amount: String?) {
        // drops the leading currency symbol and the thousands separators
        val formattedAmount = amount?.substring(1)?.replace(",", "", false)
        launch(CoroutineExceptionHandler { _, throwable -> errorHandler(throwable) }) {
            val type = "open_qr_generic_bottom_sheet"
            val response = withContext(Dispatchers.IO) { fetcher.service.getShareQr(deviceId ?: "", formattedAmount) }
            // The QR sheet response is handled without isHideLoader, so the loader state is
            // untouched.
            handleResponseByType(response, type)
        }
    }

}
