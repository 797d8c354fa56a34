/*
 * Backs a tip-payment sheet: it fetches a tips cart from TipsDataSource on the IO dispatcher,
 * turns the response into recycler rows, and hands payment work to TipsPaymentView, whose LiveData
 * it re-exposes. Tip selections and payment results both end in refreshCart, which rebuilds the
 * shared requestParams map and refetches. The response goes to handleResult, which updates
 * cartModel, passes payment data to the helper, clears requestParams and posts the new list.
 * paymentInProgressLD merges the helper's payment outcomes into one progress signal and logs the
 * paid event. Coroutines run in viewModelScope on the main dispatcher, so they stop when the
 * ViewModel is cleared.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystal.network.data.TipsCartResponse
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope and passes itself to the payment helper in init, so the
 * helper's work and the cart fetches share one lifetime.
 */
class TipsCartVMImpl(
    model: TipsCartInitModel?,
    private val fetcher: TipsDataSource,
    private val paymentHelper: TipsPaymentView
) :
    ViewModel(),
    TipsCartVM,
    CoroutineScope {

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData?>()
    override val showToastLD = SingleEventLiveData<String>()
    override val startPlaceOrderProgress = SingleEventLiveData<DineActionProgressData>()
    /**
     * Launched blocks start on the main thread and are cancelled with the ViewModel; only the
     * fetch itself moves to IO.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Main
    /**
     * Each of these is read once from the helper at construction and exposed as is;
     * startActivityForResult and paymentSdkIntentLD read the same helper property.
     */
    override val cartButtonDataLD = paymentHelper.cartButtonDataLD
    override val startActivityForResult = paymentHelper.paymentSdkIntentLD
    override val paymentSdkIntentLD = paymentHelper.paymentSdkIntentLD
    override val paymentMethodChangeLD = paymentHelper.paymentMethodChangeLD
    override val pollingFinishedLD = paymentHelper.pollingFinishedLD
    override val paymentFailureLD = paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD = paymentHelper.paymentSuccessfulLD
    override val paymentCancelledLD = paymentHelper.paymentCancelledLD
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    override val openCardNoCvvFlow = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow = paymentHelper.closeCardNoCvvFlow
    val duplicateViewAnimatorLD = MutableLiveData<DuplicateViewAnimatorData?>()
    /**
     * dismissSheet sets this to false and onResetTip sets it back to true; isPaymentInProgress
     * returns it.
     */
    private var active = true
    /**
     * Null means no payment progress is shown, and showPaymentInProgress posts an empty text to
     * show it. As a MediatorLiveData it only reacts to its sources while something observes it.
     */
    override val paymentInProgressLD: MediatorLiveData<ZTextData?>
    override var cartModel = TipsCartModel()
        private set
    /**
     * Shared by loadCart and refreshCart, which each overwrite their own keys. The launched block
     * copies the map before the IO hop, and only handleResult clears it, after a successful
     * response. Keys left by a failed request, such as payment_method_type from a refresh,
     * therefore go out with the next one.
     */
    private val requestParams = HashMap<String, String>()
    /**
     * Holds the latest refresh so that a newer refresh can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * Used for the borders that handleResult puts on bordered rows.
     */
    private val borderColor = ColorData("grey", "200")

    init {
        paymentInProgressLD = MediatorLiveData()
        // Cancel and failure only hide the progress; no refetch happens here.
        paymentInProgressLD.addSource(paymentCancelledLD) {
            paymentInProgressLD.postValue(null)
        }
        paymentInProgressLD.addSource(paymentFailureLD) {
            paymentInProgressLD.postValue(null)
        }
        // cartModel is read when the event arrives, so the log carries the tab and tip the cart
        // holds at payment time.
        paymentInProgressLD.addSource(paymentSuccessfulLD) {
            val cartModel = cartModel
            val paymentMethodType = paymentHelper.paymentInstrument?.paymentMethodType
            val externalId = cartModel.tabID
            val tipValue = cartModel.tipAmount.toString()
            val isDefaultTip = cartModel.isSaveTipForLaterChecked ?: false
            val mostTippedAmount = cartModel.mostTippedAmount ?: 0.0
            JumboLogger.log(
                CustomEventMetric.TrackingEvent().apply {
                    eventName = "O2CrystalRunnrTipPaid"
                    var1 = externalId
                    var2 = tipValue
                    var3 = paymentMethodType
                    var4 = "Crystal"
                    var6 = isDefaultTip.toString()
                    setVar(7, mostTippedAmount.toString())
                }.build()
            )
            paymentInProgressLD.postValue(null)
        }
        // The toast is shown only for a non-empty title, and the retry overlay's action calls
        // loadCart. Progress is not cleared here; handleResult clears it once a reload succeeds.
        paymentInProgressLD.addSource(paymentSdkErrorLD) { errorTitle ->
            if (!errorTitle.isNullOrEmpty()) {
                showToastLD.postValue(errorTitle)
            }
            nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadCart() })
        }
        // Any payment result triggers refreshCart, so the sheet is refetched with the current
        // payment method.
        paymentInProgressLD.addSource(paymentHelper.paymentResultLD) {
            refreshCart()
        }
        paymentHelper.setScope(this)
        // Assigned last; the listeners above read cartModel only when they fire, so they see this
        // model.
        this.cartModel = TipsCartModel(model)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Errors go to LoadErrorHandler, which offers a retry that calls loadCart again. A null
     * response or null tipsCartResponse leaves the loading overlay in place.
     */
    override fun loadCart() {
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())
        val handler = LoadErrorHandler(CoroutineExceptionHandler.Key, this)
        with(requestParams) {
            put(
                "default_tip_flag",
                cartModel.isSaveTipForLaterChecked.toString()
            )
            put("tab_id", cartModel.tabID ?: "")
            put("source", cartModel.source ?: "")
            // Locale.US keeps a dot as the decimal separator whatever the device locale: 20.0
            // becomes "20.00" and 15.5 becomes "15.50".
            put(
                "tip_amount",
                String.format(Locale.US, "%.2f", cartModel.tipAmount)
            )
            // Added last, so entries from queryParamsMap replace tab_id, source or any other key
            // set above.
            cartModel.queryParamsMap?.let {
                putAll(it)
            }
        }
        launch(handler) {
            // The fetch runs on the IO dispatcher with a copy of the parameters. handleResult
            // runs back on the main thread.
            val params = HashMap(requestParams)
            val response = withContext(Dispatchers.IO) {
                fetcher.fetchCart(params)
            }
            response?.tipsCartResponse?.let {
                handleResult(it)
            }
        }
    }

    /**
     * Clears the custom-tip flag and the helper's payment state before refetching. Unlike
     * loadCart, it also sends the chosen payment method.
     */
    private fun refreshCart() {
        cartModel.isCustomTipSelected = false
        paymentHelper.resetPaymentState()

        // Cancelling the running refresh keeps it from reaching handleResult once its fetch
        // returns, so only the newest refresh delivers rows.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel()
        }

        with(requestParams) {
            put("tab_id", cartModel.tabID ?: "")
            put("source", cartModel.source ?: "")
            put("default_tip_flag", cartModel.isSaveTipForLaterChecked.toString())
            put(
                "tip_amount",
                String.format(Locale.US, "%.2f", cartModel.tipAmount)
            )
            put(
                "payment_method_type",
                paymentHelper.paymentInstrument?.paymentMethodType ?: ""
            )
            put(
                "payment_method_id",
                paymentHelper.paymentInstrument?.paymentMethodId ?: ""
            )
            cartModel.queryParamsMap?.let {
                putAll(it)
            }
        }
        // Failures here go to TipsCartExceptionHandler, not LoadErrorHandler.
        refreshJob = launch(TipsCartExceptionHandler(CoroutineExceptionHandler.Key, this@TipsCartVMImpl)) {
            val params = HashMap(requestParams)
            val response = withContext(Dispatchers.IO) {
                fetcher.fetchCart(params)
            }
            response?.apply {
                tipsCartResponse?.let {
                    handleResult(it)
                }
            }
        }
    }

    override fun onCheckoutClicked() {
        // A zero tip does nothing: no payment, no tracking and no progress.
        if (cartModel.tipAmount != 0.0) {
            val paymentParams = HashMap<String, String>()
            paymentParams["tab_id"] = cartModel.tabID ?: ""
            paymentParams["tip_amount"] =
                String.format(Locale.US, "%.2f", cartModel.tipAmount)
            paymentParams["default_tip_flag"] =
                cartModel.isSaveTipForLaterChecked.toString()
            // Payment starts before the tracking event, so the event reads the helper's instrument
            // after startPayment.
            paymentHelper.startPayment(paymentParams)
            val paymentMethodType = paymentHelper.paymentInstrument
                ?.paymentMethodType
            val cartModel = cartModel
            val externalId = cartModel.tabID
            // toInt truncates, so 49.99 is logged as "49", while the paid event logs the double as
            // "49.99".
            val tipValue = cartModel.tipAmount.toInt()
            val isDefaultTip = cartModel.isSaveTipForLaterChecked ?: false
            val mostTippedAmount = cartModel.mostTippedAmount ?: 0.0
            JumboLogger.log(
                CustomEventMetric.TrackingEvent().apply {
                    eventName = "O2CrystalRunnrTipCheckoutButtonClicked"
                    var1 = externalId.toString()
                    var2 = tipValue.toString()
                    var3 = paymentMethodType
                    var4 = "Crystal"
                    var5 = isDefaultTip.toString()
                    var6 = mostTippedAmount.toString()
                }.build()
            )
            // When the helper reports a payment in progress, the view plays a countdown first.
            // Only its completion callback shows progress and calls the helper's
            // onCheckoutClicked; otherwise the helper is called at once.
            if (paymentHelper.isPaymentInProgress()) {
                val confirmationData = cartModel.paymentSdkData?.cartButtonsData
                    ?.confirmationData
                // A missing confirmation time falls back to 3, which is turned into milliseconds:
                // 3 becomes 3000.
                val waitingTime = confirmationData?.time ?: 3L
                val progressTime = waitingTime * 1000L
                startPlaceOrderProgress.postValue(
                    DineActionProgressData(
                        100,
                        0,
                        progressTime,
                        ZTextData.Companion.create(25, confirmationData?.title),
                        confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        {
                            showPaymentInProgress()
                            paymentHelper.onCheckoutClicked()
                        },
                        { }
                    )
                )
            } else {
                // Progress is shown up front only while the helper's SDK is waiting.
                if (paymentHelper.isSdkWaiting()) { showPaymentInProgress() }
                paymentHelper.onCheckoutClicked()
            }
        }
    }

    private fun showPaymentInProgress() {
        paymentInProgressLD.postValue(
            ZTextData.Companion.create(25, TextData(""))
        )
    }

    override fun retryPayment() {
        showPaymentInProgress()
        paymentHelper.retryPayment()
    }

    /**
     * Returns the active flag, not the helper's payment state.
     */
    override fun isPaymentInProgress(): Boolean {
        return active
    }

    override fun dismissSheet() {
        active = false
    }

    override fun onChangePaymentClicked() {
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Runs on the main dispatcher after the fetch returns, and its order matters. Payment data
     * receives the button data before setResponseValues reads the response, and requestParams is
     * cleared only here, on success.
     */
    private suspend fun handleResult(
        it: TipsCartResponse
    ) {
        it.paymentsData?.apply {
            cartButtonsData = it.cartButtonsData
        }
        cartModel.setResponseValues(it)
        // The helper is asked to check payment data only when the response carries payment SDK
        // data.
        cartModel.paymentSdkData?.let {
            paymentHelper.canProceedWithPayment(it)
        }
        requestParams.clear()
        // Hides any payment progress and the loading or retry overlay before the new rows are
        // posted.
        paymentInProgressLD.postValue(null)
        nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
        val snippetData = it.snippets
        val rvData: MutableList<UniversalRvData> = mutableListOf()
        rvData.add(
            SeparatorItemData(R.color.sushi_white).apply {
                sidePadding = 0
                separatorType = 16
            }
        )
        // An empty curated list becomes null, so neither the snippets nor the second separator are
        // added. The list then holds the top separator and at most the tip row.
        val snippets = SearchSnippetCurator.curateSnippets(snippetData).takeUnless { it.isEmpty() }
        snippets?.let {
            rvData.addAll(it)
            rvData.add(
                SeparatorItemData(R.color.sushi_white)
                    .apply {
                        sidePadding = 0
                        separatorType = 16
                    }
            )
        }
        // The tip row uses the tip amount and custom-tip flag that cartModel holds after
        // setResponseValues.
        cartModel.runnrTip?.let {
            rvData.add(
                CartDataCurator.createTipData(
                    it,
                    cartModel.tipAmount,
                    cartModel.isCustomTipSelected
                )
            )
        }
        // Bordered rows get a border in borderColor. In horizontal lists the children get it
        // instead of the list itself.
        rvData.forEach {
            if (it is HorizontalRvData) {
                it.horizontalListItems?.forEach { rv ->
                    if (rv is BorderHolder) {
                        rv.border = Border(1f, arrayListOf(borderColor))
                    }
                }
            } else if (it is BorderHolder) {
                it.border = Border(1f, arrayListOf(borderColor))
            }
        }
        rvItemsLD.postValue(rvData)
    }

    /**
     * Handles failures of loadCart's coroutine: it reports the exception, sends a failure event,
     * clears payment progress and offers a retry overlay that calls loadCart.
     */
    class LoadErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: TipsCartVMImpl) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            CustomEventMetric.TrackingEvent().apply {
                eventName = "tips_bottom_sheet_failure"
                var1 = "load_bottom_sheet_failure"
                var2 = exception.localizedMessage
            }.send()
            viewModel.paymentInProgressLD.postValue(null)
            viewModel.nitroOverlayLD.postValue(
                DineUtils.createRetryOverlayData {
                    viewModel.loadCart()
                }
            )
        }
    }

    // The listener's "custom tip visibility" is the save-tip-for-later checkbox (O2SaveTipSelected
    // in the cart does the same).
    override fun setCustomTipVisibility(isChecked: Boolean) {
        cartModel.isSaveTipForLaterChecked = isChecked
    }

    override fun onTipPillClicked(pill: String, index: Int, animatorData: DuplicateViewAnimatorData?) {}

    /**
     * Stores the selection, logs it and refetches the cart, then hands the animation data to the
     * view through duplicateViewAnimatorLD.
     */
    override fun onTipAmountSelected(tipAmount: BigDecimal, recWrapper: TipPopup?, customChecked: Boolean, selected: Boolean?, tippedAmount: Double?, isTipSelected: Boolean?, animatorData: DuplicateViewAnimatorData?) {
        cartModel.tipAmount = tipAmount.toDouble()
        cartModel.mostTippedAmount = tippedAmount
        cartModel.isMostTippedAmount = isTipSelected
        cartModel.isCustomTipSelected = customChecked
        TipsTrackingUtils.trackTipSelected(cartModel)
        refreshCart()
        duplicateViewAnimatorLD.postValue(animatorData)
    }


    /**
     * Only updates the model and tracks, with null amounts becoming 0.0. Nothing is refetched, so
     * the cart shown keeps its old amount until another refresh.
     */
    override fun onTipOptionsChanged(firstClick: Boolean, isChecked: Boolean, id: String?, tipAmount: Double?, selected: Boolean?, mostUsedTipAmount: Double?) {
        cartModel.tipAmount = tipAmount ?: 0.0
        cartModel.mostTippedAmount = mostUsedTipAmount ?: 0.0
        TipsTrackingUtils.trackCustomTipTapped(cartModel, firstClick, isChecked, id)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Resets the tip to zero, logs a tap with amount 0.0, refetches and marks the sheet active
     * again.
     */
    override fun onResetTip() {
        cartModel.tipAmount = 0.0
        val externalId = cartModel.tabID
        val isDefaultTip = cartModel.isSaveTipForLaterChecked ?: false
        val mostTippedAmount = cartModel.mostTippedAmount ?: 0.0
        val clearSelection = cartModel.isMostTippedAmount ?: false
        LocationAnalytics.trackRunnrTipAmountTapped(externalId, 0.0,false, isDefaultTip, mostTippedAmount, clearSelection)
        refreshCart()
        active = true
    }

    /**
     * Exposes the same object as duplicateViewAnimatorLD.
     */
    override val duplicateAnimatorLD: MutableLiveData<DuplicateViewAnimatorData?>
        get() = duplicateViewAnimatorLD
}
