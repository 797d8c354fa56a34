/*
 * Backs a retry-payment bottom sheet. It posts a form request for retry payment options through
 * the repository, maps the returned items into recycler rows, and exposes those rows through
 * LiveData along with progress, error, navigation and result events. fetchPageData runs on this
 * class's own coroutine scope, moves to IO to build the form from the init model and make the
 * call, then moves to Main to adjust item spacing and publish the rows. Snippet taps flow through
 * onSnippetAction and handleClickAction, and a result from the picker page comes back through
 * handleActivityResult. The last checkbox tapped is kept and later written into incoming intents,
 * and each stage reports a transaction metric through trackRetryEvent.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentItemMapper
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.paymentszomato.utils.RetryIntentHelper
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

/**
 * Takes a repository for the network call and an optional init model; when the model is null,
 * every form field and tracking value read from it is skipped or passed as null.
 */
class RetryV2ViewModelImpl(private val fetcher: RetryV2Repository, private val initModel: RetryV2InitModel?) :
    ViewModel(), CoroutineScope, RetryV2ViewModelContract {
    /**
     * Jobs launched here inherit the scope context returned by ChatSdkBridge for this ViewModel,
     * with Dispatchers.Default replacing its dispatcher, so work starts off the main thread unless
     * a block switches context.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    /**
     * Holds the latest page load so that a new fetchPageData call can cancel one that is still
     * running.
     */
    private var pageJob: Job? = null

    /**
     * Passed only to the page-load launch, so it catches failures thrown anywhere inside that job,
     * including its nested withContext blocks.
     */
    private val exceptionHandler = ExceptionHandler()

    /**
     * Null until onCheckBoxChanged has been called; only the most recent model is kept.
     */
    private var selectedCheckBox: CheckBoxModel? = null

    /**
     * Cancellation is skipped so that cancelling an earlier page job does not show an error; on
     * the JVM the kotlinx CancellationException is this same java.util.concurrent type.
     */
    inner class ExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                // The exception is dispatched only when a payments tracker has been set; the
                // metric below is sent either way.
                PaymentSdkState.paymentsTracker?.let {
                    PaymentTrackingDispatcher.dispatchException(it, Exception(exception), null)
                }
                trackRetryEvent(
                    flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
                    reason = "inside CoroutineExceptionHandler",
                    errorMessage = exception.message,
                    stackTrace = Log.getStackTraceString(exception)
                )
                // postValue is used because the handler can run on a background dispatcher; the
                // screen then shows its error state and hides the spinner.
                errorVisible.postValue(true)
                progressVisible.postValue(false)
            }
        }
    }

    /**
     * Backing mutable state; the overrides below expose these objects under the contract's names,
     * some typed as read-only LiveData and some as MutableLiveData.
     */
    private val rvItems = MutableLiveData<List<UniversalRvData>>()
    private val progressVisible = MutableLiveData<Boolean>()
    private val errorVisible = MutableLiveData<Boolean>()
    private val toastText = MutableLiveData<String>()
    private val resultData = MutableLiveData<PaymentOptionsUtils.ResultData>()
    private val bundleLiveData = MutableLiveData<Bundle>()
    private val intentLiveData = MutableLiveData<Intent>()
    private val bottomSheetRatio = MutableLiveData<Double>()
    private val resolveAction = MutableLiveData<ActionItemData>()
    private val dismissEvent = MutableLiveData<Unit>()

    override val loadingLD: LiveData<Boolean>
        get() = errorVisible

    override val showProgressLD: LiveData<Boolean>
        get() = progressVisible

    override val showToastLD: LiveData<String>
        get() = toastText

    override val rvItemsLD: LiveData<List<UniversalRvData>>
        get() = rvItems
    override val submitEvent: MutableLiveData<Bundle>
        get() = bundleLiveData
    override val resolveClickAction: LiveData<ActionItemData>
        get() = resolveAction
    /**
     * Carries the bottom sheet height ratio, which is set only after a successful load whose
     * response includes one.
     */
    override val finishEvent: MutableLiveData<Double>
        get() = bottomSheetRatio
    override val navigateEvent: MutableLiveData<PaymentOptionsUtils.ResultData>
        get() = resultData
    override val dismissEventLD: MutableLiveData<Unit>
        get() = dismissEvent
    override val retryEvent: MutableLiveData<Intent>
        get() = intentLiveData

    override fun onBackPressed() {
        trackRetryEvent(AppOrderTransactionMetrics.FlowState.FLOW_STATE_PAGE_OPENED)
    }

    /**
     * Records a tap event and keeps the model so that its checked state can be read later in
     * handleNewIntent.
     */
    override fun onCheckBoxChanged(checkBoxModel: CheckBoxModel) {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(checkBoxModel, "tap")
        selectedCheckBox = checkBoxModel
    }

    /**
     * Only one page load runs at a time: an active earlier job is cancelled before a new one
     * starts, and that cancellation is ignored by the exception handler.
     */
    override fun fetchPageData() {
        val currentPageJob = pageJob
        if (currentPageJob != null && currentPageJob.isActive) {
            currentPageJob.cancel()
        }

        progressVisible.postValue(true)
        errorVisible.postValue(true)

        // The handler is given to launch so that uncaught failures from both the IO and Main
        // blocks reach it.
        pageJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val paymentMethodRequest = initModel?.paymentMethodRequest
                val currentPaymentInstrument = initModel?.paymentInstrument
                val flowType = initModel?.flowType
                val orderId = initModel?.orderId
                val isFallbackPaymentMethod = initModel?.isFallbackPaymentMethod

                // Fields from the payment method request go through addNonBlankHeader; the
                // instrument, fallback, flow, order and page-flow values use plain add, guarded
                // only by a null check.
                val formBody = FormBody.Builder().apply {
                    this.addNonBlankHeader("phone", paymentMethodRequest?.phone)
                    this.addNonBlankHeader("online_payments_flag",
                        paymentMethodRequest?.onlinePaymentsFlag
                    )
                    this.addNonBlankHeader("amount", paymentMethodRequest?.amount)
                    this.addNonBlankHeader("additional_params",
                        paymentMethodRequest?.additionalParams
                    )
                    this.addNonBlankHeader("subscription_support",
                        paymentMethodRequest?.subscriptionSupport
                    )
                    this.addNonBlankHeader("user_data", paymentMethodRequest?.userData)
                    this.addNonBlankHeader("email", paymentMethodRequest?.email)
                    this.addNonBlankHeader("city_id", paymentMethodRequest?.cityId)
                    // An empty feature list is dropped entirely; otherwise it is sent as a JSON
                    // array string, so a list of the strings a and b becomes ["a","b"].
                    paymentMethodRequest?.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
                        this.addNonBlankHeader("business_s2s_features", JSONArray(it).toString())
                    }
                    currentPaymentInstrument?.paymentMethodId?.let {
                        this.add(
                            "current_payment_method_id",
                            it
                        )
                    }
                    currentPaymentInstrument?.paymentMethodType?.let {
                        this.add(
                            "current_payment_method_type",
                            it
                        )
                    }
                    // Booleans are sent as the text true or false.
                    isFallbackPaymentMethod?.let { this.add("is_fallback_payment_method", it.toString()) }
                    flowType?.let { this.add("flow_type", it) }
                    orderId?.let { this.add("order_id", it) }
                    PaymentSdkState.newRetryPaymentsPageFlow?.let {
                        this.add("new_retry_payments_page_flow", it.toString())
                    }
                }.build()

                // The call runs on the IO dispatcher; the init model's header map, which may be
                // null, goes with the request.
                val response = fetcher.sendRetryRequest(formBody, initModel?.headerMap)

                // Success needs both a 2xx code and a non-null body; a 200 response with no body
                // falls to the failure branch below.
                if (response.isSuccessful && response.body() != null) {
                    trackRetryEvent(
                        flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                        statusCode = response.code(),
                        reason = "Either response body is null or response code is not in range of 200-300"
                    )
                    val responseWrapper = response.body()
                    // Switches to Main because rvItems and bottomSheetRatio are assigned through
                    // value, which must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        val retryResponse = responseWrapper?.response
                        if (retryResponse != null) {
                            trackRetryEvent(
                                flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                                reason = "response is non null"
                            )
                            errorVisible.postValue(false)
                            // Items are adjusted in place before the list is published.
                            PaymentItemMapper.mapItems(retryResponse.items).apply {
                                forEachIndexed { index, data ->
                                    if (data is PaymentSnippetType1Data) {
                                        // A payment snippet directly followed by a checkbox loses
                                        // its bottom padding. For example, in [snippet, checkbox,
                                        // snippet] only index 0 qualifies, and the size check
                                        // keeps get from reading past the last item.
                                        if (index + 1 < size && get(index + 1) is CheckBoxModel) {
                                            data.shouldNotApplyBottomPadding = true
                                        }
                                    }

                                    if (data is SnippetConfigSeparatorType) {
                                        // Separators get femto spacing on all four sides; each
                                        // getter reads the dimension every time it is accessed
                                        // rather than caching it.
                                        data.spacingConfiguration = (object :
                                            SpacingConfiguration {
                                            override val bottomSpacing: Int get() =
                                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

                                            override val leftSpacing: Int get() =
                                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

                                            override val rightSpacing: Int get() =
                                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

                                            override val topSpacing: Int get() =
                                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                                        })
                                    }
                                }
                                // Published only after every item has been adjusted, so observers
                                // never receive rows that have not been patched.
                                rvItems.value = this
                            }
                            // The ratio is optional; when it is absent, finishEvent keeps whatever
                            // value it already had.
                            retryResponse.bottomSheetHeightRatio?.let { bottomSheetRatio.value = it.toDouble() }
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(retryResponse, "impression")
                        } else {
                            trackRetryEvent(
                                flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                                reason = "response is null"
                            )
                            errorVisible.postValue(true)
                            progressVisible.postValue(false)
                        }
                    }
                } else {
                    trackRetryEvent(
                        flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                        statusCode = response.code(),
                        reason = "Either response body is null or response code is not in range of 200-300"
                    )
                    errorVisible.postValue(true)
                    progressVisible.postValue(false)
                }
            }
        }
    }

    /**
     * Copies the checked state of the last tapped checkbox into the intent under
     * is_fallback_payment_method; with no tap yet, the value passed is null.
     */
    override fun handleNewIntent(intent: Intent) {
        intent.putExtra("is_fallback_payment_method", selectedCheckBox?.isChecked)
    }

    /**
     * A null action is treated as a request to close the sheet.
     */
    override fun onSnippetAction(actionItemData: ActionItemData?) {
        actionItemData?.let {
            handleClickAction(it)
        } ?: dismissEvent.postValue(Unit)
    }

    /**
     * Acts only when the request code is 9901, the result is RESULT_OK and data is present; the
     * intent is tagged with status retry before it is posted so that observers receive it already
     * marked.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9901 && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.putExtra("status", "retry")
                intentLiveData.postValue(it)
                // The instrument's description is used as the last tracking value only when the
                // init model has no flow type.
                val paymentInstrument = RetryIntentHelper.getPaymentInstrument(it)
                PaymentTrackingHelper.trackEvent(
                    "SDKRetryRecommendedPaymentOptionSelected",
                    initModel?.trackId,
                    paymentInstrument.paymentMethodType,
                    paymentInstrument.paymentMethodId,
                    initModel?.flowType ?: paymentInstrument.description
                )
            }
        }
    }

    /**
     * open_select_payment_methods posts a bundle that opens the picker in SELECT mode with the
     * original request; every other action type is forwarded unchanged through resolveClickAction.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData == null) return
        if (actionItemData.actionType == "open_select_payment_methods") {
            val bundle = Bundle().apply {
                putSerializable(
                    "page_option_page_type",
                    PaymentOptionsPageType.SELECT
                )
                putSerializable("payment_method_request", initModel?.paymentMethodRequest)
            }
            bundleLiveData.postValue(bundle)
            PaymentTrackingHelper.trackEventWithOptionals(
                "SDKRetrySelectOtherPaymentMethodTapped",
                initModel?.trackId,
                initModel?.flowType
            )
        } else {
            resolveAction.postValue(actionItemData)
        }
    }

    companion object {
        /**
         * Declared as an extension inside the companion so that it can read the instance's
         * initModel. Every call reports the retry bottomsheet event with a fixed endpoint name,
         * and the optional details default to null.
         */
        fun RetryV2ViewModelImpl.trackRetryEvent(
            flowState: AppOrderTransactionMetrics.FlowState,
            reason: String? = null,
            statusCode: Int? = null,
            errorMessage: String? = null,
            stackTrace: String? = null
        ) {
            // The flow type maps to a suggested flow type: retry_payment and
            // suggested_payments_options each have their own value, and anything else, including
            // null, gives unspecified.
            PaymentTrackingHelper.trackTransaction(
                AppOrderTransactionMetrics.EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
                null,
                flowState,
                PaymentTrackingHelper.parseMethodType(initModel?.paymentInstrument?.paymentMethodType),
                initModel?.paymentInstrument?.paymentMethodId,
                null,
                if (initModel?.flowType == "retry_payment") {
                    AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS
                } else if (initModel?.flowType == "suggested_payments_options") {
                    AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
                } else {
                    AppOrderTransactionMetrics.SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
                },
                orderId = initModel?.orderId,
                trackId = initModel?.trackId,
                endpoint = "v2/sdk/get_retry_payment_methods",
                statusCode = statusCode,
                errorMessage = errorMessage,
                stackTrace = stackTrace,
                message = reason,
                isFallbackOption = initModel?.isFallbackPaymentMethod
            )
        }
    }

}
