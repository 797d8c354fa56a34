/*
 * Drives a UPI pay-info screen: it loads the page from a deeplink, checking the payee address
 * first unless the flow is INTENT, or else from an open-pay action item, and then runs a payment
 * as a chain of suspend steps. makePayment posts the order, and
 * getCredsAndStartCompletePaymentFlow waits for the NPCI SDK to return credentials.
 * completePayment submits them, then startPolling and verifyPayment alternate until the status
 * stops being pending or five attempts are used. Results reach the UI through the exposed LiveData
 * fields, mostly by postValue, so steps running on IO threads can publish directly. openLink must
 * run before makePayment for an entered amount to replace the one in the post params.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.utils.ActivityTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import payments.npci.MakePaymentContinuation
import payments.npci.UpiOnboardingManager
import payments.npci.UpiPaymentsFlowType
import payments.npci.data.response.BaseSDKPinResultResponse
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse
import payments.npci.helpers.PaymentCallbackAdapter
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.CredentialDataRequest
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageInitModel
import payments.zomato.upibind.flows.manage.network.PaymentRepository
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.utils.UpiUtils
import retrofit2.Response

class PayInfoPageVMImpl(
    private val deviceId: String,
    private val fetcher: PaymentRepository,
    private val initModel: PayInfoPageInitModel?
) : ViewModel(), PayInfoPageViewModelApi {

    /**
     * Shared SDK entry point taken from ActivityTracker; both the make-payment path and the
     * international-update path send credential requests through it.
     */
    private val npciFunctions: UpiOnboardingManager = ActivityTracker.npciFunctions
    private val defaultPostParams = "{}"
    /**
     * Holds only the conversion request started by updateEnteredAmount, so a new entry or
     * retryFetch can cancel it.
     */
    private var job: Job? = null
    /**
     * Poll budget: completePayment resets it to 5 and each startPolling call that goes on to
     * verify takes one off.
     */
    private var pollCount: Int = 5
    /**
     * Set from the deeplink's flow_type in navigateToPayInfo and read by handlePageResponse to
     * choose how a failed page is handled.
     */
    private var flowType: UpiPaymentsFlowType? = null
    /**
     * Written only by openLink and read by makePayment, where a numeric value overrides the amount
     * in transaction_data.
     */
    private var amount: String? = null
    var pinResult = MutableLiveData<Resource<BaseSDKPinResultResponse>>()
    val pageData = MutableLiveData<PayInfoPageResponseContainer>()
    val loadingState = MutableLiveData(0)
    val shouldPlaySound = MutableLiveData<Boolean>(false)
    val intentActionEvent = SingleEventLiveData<Pair<ActionItemData?, Bundle?>?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val toastEvent = SingleEventLiveData<String?>()
    val convertedAmount = MutableLiveData<String>()
    val redirectionAction = MutableLiveData<ActionItemData?>()
    /**
     * One shared overlay instance: showNoContent, fetchData and handlePageResponse change its
     * overlayType and post it again, and its refresh click calls retryFetch.
     */
    private val errorOverlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        setNcvRefreshClickListener {
            retryFetch()
        }
    }

    override fun getLoaderStateLD(): MutableLiveData<Int> {
        return loadingState
    }

    override fun getClickActionLD(): MutableLiveData<ActionItemData?> {
        return redirectionAction
    }

    override fun getPageDataLD(): MutableLiveData<PayInfoPageResponseContainer> {
        return pageData
    }

    override fun getPlaySoundLD(): MutableLiveData<Boolean> {
        return shouldPlaySound
    }

    override fun getIntentResponseLD(): SingleEventLiveData<Pair<ActionItemData?, Bundle?>?> {
        return intentActionEvent
    }

    override fun getOverlayLD(): LiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getShowToast(): SingleEventLiveData<String?> {
        return toastEvent
    }

    override fun getPinResultLD(): MutableLiveData<Resource<BaseSDKPinResultResponse>> {
        return pinResult
    }

    override fun getConvertedAmountLD(): MutableLiveData<String> {
        return convertedAmount
    }

    /**
     * A null item makes the !! below throw inside the coroutine, so errorHandler reports it and
     * shows the generic toast.
     */
    override fun makePayment(item: MakePaymentActionItem?, note: String?) {
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            if (throwable !is CancellationException) {
                LocationHelpers.reportException(throwable, null)
            }
            showToast(null)
            loadingState.postValue(0)
        }
        viewModelScope.launch(errorHandler) {
            val postJson = JSONObject(item!!.postParams ?: defaultPostParams)
            // Edits to this nested object change postJson in place, so the request sent below
            // carries the new amount and note.
            val transactionData = postJson.get("transaction_data") as JSONObject?
            transactionData?.put(
                "amount",
                (amount?.toDoubleOrNull() ?: transactionData?.get("amount"))
                    ?.toString()
            )
            transactionData?.put("note", note)
            loadingState.postValue(1)
            withContext(Dispatchers.IO) {
                // A missing url is passed on as an empty string, and a null body takes the toast
                // branch.
                val response = fetcher.makePayment(item.url ?: "", postJson).body()
                if (response != null) {
                    loadingState.postValue(1)
                    // Switches back to Main because the credential step hands control to the NPCI
                    // SDK.
                    withContext(Dispatchers.Main) {
                        getCredsAndStartCompletePaymentFlow(response)
                    }
                } else {
                    showToast(null)
                    loadingState.postValue(0)
                }
            }
        }
    }

    private suspend fun getCredsAndStartCompletePaymentFlow(item: MakePaymentResponse) {
        // Suspends until the SDK callback resumes the continuation through
        // MakePaymentContinuation; a response without credential_data resumes at once with an
        // error.
        val resource = suspendCoroutine<Resource<CredsResult>> { continuation ->
            val credData = item.credential_data
            if (credData != null) {
                val callback = MakePaymentContinuation(continuation)
                npciFunctions.handleCredentialData(
                    credData,
                    PaymentCallbackAdapter(callback, item),
                    callback
                )
            } else {
                continuation.resume(Resource.error())
            }
        }
        if (resource.status == Resource.Status.SUCCESS) {
            // A success without credentials only clears the loader and shows no toast.
            if (resource.data == null) {
                loadingState.postValue(0)
                return
            } else {
                withContext(Dispatchers.IO) {
                    completePayment(
                        item.track_id,
                        resource.data,
                        item.flow_type,
                        item.device_id ?: deviceId
                    )
                }
            }
            // Only non-success statuses reach the toast below, and a null message gives the
            // generic retry text.
            return
        }
        loadingState.postValue(0)
        showToast(resource.message)
    }

    /**
     * Runs on IO from the caller; it prefers the device id returned by makePayment over this view
     * model's own id.
     */
    private suspend fun completePayment(
        trackId: String?,
        credData: CredsResult?,
        responseFlowType: String?,
        responseDeviceId: String
    ) {
        val response = fetcher.completePayment(
            responseDeviceId,
            trackId,
            responseFlowType,
            credData
        ).body()
        if (response != null) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(response, "success")
            // Each completed payment gets a fresh budget of five verification attempts, even if an
            // earlier poll ran down the counter.
            pollCount = 5
            startPolling(responseDeviceId, response.track_id, responseFlowType)
        } else {
            showNoContent()
            loadingState.postValue(0)
        }
    }

    private fun showNoContent() {
        errorOverlayData.overlayType = 1
        errorOverlayData.noContentViewData = UpiUtils.buildConnectivityState()
        overlayLiveData.postValue(errorOverlayData)
    }

    /**
     * A failed INTENT page posts a null intent event and leaves the loader as it is, while any
     * other body is published as page data.
     */
    private fun handlePageResponse(it: Response<PayInfoPageResponseContainer>) {
        val body = it.body()
        if (body != null) {
            if (body.status == "failed" && flowType == UpiPaymentsFlowType.INTENT) {
                intentActionEvent.postValue(null)
            } else {
                loadingState.postValue(0)
                pageData.postValue(body)
            }
            // This step runs for both branches above, so a failed INTENT page can still trigger a
            // redirection.
            val action = body.redirectionAction
            if (action != null) {
                redirectionAction.postValue(action)
            } else {
                errorOverlayData.overlayType = 0
                overlayLiveData.postValue(errorOverlayData)
            }
        } else {
            showNoContent()
        }
    }

    /**
     * The overlay is posted before the coroutine starts, so the UI shows it even if neither
     * deeplink nor action item is set.
     */
    override fun fetchData(amount: String?) {
        errorOverlayData.overlayType = 2
        overlayLiveData.postValue(errorOverlayData)
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            if (throwable !is CancellationException) {
                LocationHelpers.reportException(throwable, null)
            }
            showNoContent()
        }
        viewModelScope.launch(errorHandler) {
            // The deeplink takes precedence, and when it is set the openPayActionItem is never
            // fetched.
            initModel?.deeplink?.let {
                validateAndPay(Uri.parse(it))
                return@launch
            }
            initModel?.openPayActionItem?.let {
                // Writes the amount into the shared init item, so a later fetchData call sends the
                // newest value.
                it.amount = amount
                val resData = fetcher.getPayInfoPageForItem(it)
                handlePageResponse(resData)
            }
        }
    }

    /**
     * The pa parameter is required. An INTENT flow skips validation, and the comparison is
     * case-sensitive, so "intent" is validated like any other flow.
     */
    private suspend fun validateAndPay(uri: Uri) {
        val pa = uri.getQueryParameter("pa")
        if (pa == null) {
            showNoContent()
            return
        }
        if (uri.getQueryParameter("flow_type").equals(
                "INTENT"
            )
        ) {
            navigateToPayInfo(uri)
            return
        }
        // Missing parameters fall back to PAY_VIA_VPA and to this view model's device id for the
        // validation call.
        val flowType = uri.getQueryParameter("flow_type") ?: "PAY_VIA_VPA"
        val mobileNo = uri.getQueryParameter("mobile_number")
        val deviceId = uri.getQueryParameter("device_id") ?: this.deviceId
        val response = fetcher.validateVpa(
            deviceId,
            mobileNo,
            pa,
            flowType
        ).body()
        // A null body or any status other than "success" ends in the no-content overlay.
        if (response?.status == "success") {
            navigateToPayInfo(uri)
            return
        }
        showNoContent()
    }

    private suspend fun navigateToPayInfo(uri: Uri) {
        // Adds this view model's device id only when the link has none or a blank one; otherwise
        // the given device_id is kept.
        val uri = if (uri.getQueryParameter("device_id").isNullOrBlank()) {
            Uri.parse(uri.toString()).buildUpon().appendQueryParameter("device_id", deviceId).build()
        } else {
            uri
        }
        // flow_type, when present, must name a UpiPaymentsFlowType constant. An unknown value makes
        // valueOf throw, and fetchData's handler then shows the no-content overlay.
        flowType = uri.getQueryParameter("flow_type")?.let { UpiPaymentsFlowType.valueOf(it) }
        // The fetch uses the rebuilt uri, so the page request always has a device_id parameter.
        handlePageResponse(fetcher.getPayInfoPageByUri(uri))
    }

    /**
     * Only cancels the job started by updateEnteredAmount. It does not fetch again.
     */
    override fun retryFetch() {
        job?.cancel()
    }

    override fun onRadioButtonSelected(item: ZRadioButton4Data?) {
        // Only the first bottom-sheet item whose snippet is a SnippetItemListResponse is searched.
        val actionData = pageData.value
            ?.bottomSnippet
            ?.rightButton
            ?.clickAction
            ?.actionData

        val items = if (actionData is UpiGenericBottomSheetData) actionData.items else null

        // Flags are changed in place on the current page data and nothing is posted. If item is
        // null, only entries with a null id stay selected.
        items?.getOrNull(0)
            ?.snippetData
            ?.let { it as? SnippetItemListResponse<*> }
            ?.itemList
            ?.forEach {
                (it as? RadioButton4Data)?.let { radioData ->
                    radioData.isDefaultSelected = (radioData.id == item?.id)
                }
            }
    }

    /**
     * A null message falls back to the generic try-again string resource.
     */
    internal fun showToast(message: String?) {
        message?.let {
            toastEvent.postValue(it)
        } ?: toastEvent.postValue(ResourceHelper.getString(R.string.upi_renamederror_try_again))
    }

    override fun openLink(amount: String?) {
        this.amount = amount
    }

    private suspend fun startPolling(
        deviceId: String,
        trackId: String?,
        verifiedFlowType: String?
    ) {
        // When the budget hits zero, polling stops with a generic toast instead of another verify
        // call.
        if (pollCount == 0) {
            showToast(null)
            loadingState.postValue(0)
            return
        }
        delay(5 * 1000L)
        // x is the value before the decrement, so with a budget of 5 the first attempt sends 5 - 5
        // + 1 = 1 and the fifth sends 5 - 1 + 1 = 5.
        val x = pollCount--
        // Attempt number sent with the verification, counting up from 1
        verifyPayment(deviceId, trackId, 5 - x + 1, verifiedFlowType)
    }

    /**
     * Acts only on uris containing "credential-data"; if postbackParams does not parse, nothing is
     * requested.
     */
    override fun updateInternationalPayment(item: UpdateInternationalActionItem) {
        if (item.uri?.contains("credential-data") == true) {
            val request = UpiJson.fromJson(
                CredentialDataRequest::class.java,
                item.postbackParams
            )
            val extra = item.extraMap
            request?.run {
                npciFunctions.requestCredentialData(
                    this,
                    PayInfoSdkPinCallback(this@PayInfoPageVMImpl), extra
                )
            }
        }
    }

    private suspend fun verifyPayment(
        deviceId: String,
        trackId: String?,
        count: Int,
        verifiedFlowType: String?
    ) {
        val response = fetcher.verifyPayment(deviceId, trackId, count, verifiedFlowType).body()
        if (response != null) {
            // Posted on every response, including pending ones, so the flag follows the latest
            // status.
            shouldPlaySound.postValue(response.shouldPlaySound == true)
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(response, "success")
            // For flows that are not INTENT, and for any failed status, the response action is
            // posted before the pending check, so a pending response can post a redirection and
            // still keep polling.
            if (response.status == "failed" ||
                verifiedFlowType?.equals("INTENT", true) != true
            ) {
                response.responseAction?.let {
                    loadingState.postValue(0)
                    redirectionAction.postValue(it)
                }
            }
            if (response.status.equals("pending", true)) {
                // The next poll uses the flow type from this response, not the one passed in.
                startPolling(
                    deviceId,
                    trackId,
                    response.flowType
                )
                return
            }
            if (verifiedFlowType?.equals("INTENT", true) == true) {
                // Response data is forwarded as string extras along with the intent action
                response.responseData?.let {
                    // Every value is read with getString, so numbers and booleans in responseData
                    // become string extras.
                    val params = JSONObject(it)
                    val responseBundle = Bundle()
                    val iterator = params.keys()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        responseBundle.putString(next, params.getString(next))
                    }
                    intentActionEvent.postValue(Pair(response.intentAction, responseBundle))
                } ?: intentActionEvent.postValue(null)
                return
            }
            // A flow that is not INTENT and ends without a response action gets the generic toast.
            if (response.responseAction == null) {
                showToast(null)
                loadingState.postValue(0)
                return
            }
            return
        }
        showNoContent()
        loadingState.postValue(0)
    }

    /**
     * Each call cancels the previous conversion, so only the latest amount can update
     * convertedAmount.
     */
    override fun updateEnteredAmount(amount: String?) {
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            showToast(null)
            loadingState.postValue(0)
        }
        loadingState.postValue(2)
        job?.cancel()
        job = viewModelScope.launch(errorHandler) {
            val convertedAmountResponse =
                fetcher.getConvertAmount(deviceId, amount).body()
            // A request cancelled while the network call ran is checked here, and its result is
            // dropped without touching the loader.
            if (isActive) {
                convertedAmountResponse?.takeIf { it.status == "success" }
                    ?.let {
                        convertedAmount.postValue(it.amount)
                        loadingState.postValue(0)
                        return@launch
                    }
                showToast(null)
                loadingState.postValue(0)
            }
        }
    }
}
