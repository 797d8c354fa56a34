/*
 * Backs a tips cart screen by loading tip options into a single tip snippet, reporting tip changes
 * to analytics, and polling the order status once payment completes. The mutable tipAmount links
 * the parts: tip clicks and reset change it, and loadCart sends it as the tip_amount query.
 * cartStateLiveData rebuilds the checkout strip whenever the payment helper's model changes, until
 * onCleared detaches it. Polling starts only through onPaymentCompletion and depends on
 * paymentViewModel already holding an orderId; otherwise every fetch returns null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.utils.util.PollingDataHandler
import com.calvizo.calvizoCommonsKit.utils.util.PollingManager
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRepository
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils2
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TipsCartVMImpl(
    val tipsCartModel: TipsCartModel,
    val tipsRepository: TipsRepository,
    var tipAmount: Int?,
    val paymentViewModel: PaymentsHelperViewModel,
) : BaseViewModel(), CartTipViewHolder.CartTipInteractionListener {

    val cartTipItemsLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val tipMessageLiveData = SingleEventLiveData<String>()
    val tipAmountLiveData = SingleEventLiveData<Int>()
    val paymentStatusLiveData = MutableLiveData<String>()
    val orderStatusLiveData = MutableLiveData<GenericOrderStatusResponse>()
    /**
     * Each emission of paymentModel passes the previous value to CartUtils2.buildCheckoutModel, so
     * the strip is built on top of its last state rather than from scratch.
     */
    var cartStateLiveData = MediatorLiveData<PayStripInformation>()
    val paymentInProgressLiveData = SingleEventLiveData<Boolean>()

    init {
        // A null paymentInfo still triggers a rebuild, with null passed as the default payment
        // information.
        cartStateLiveData.addSource(paymentViewModel.paymentModel) { paymentInfo ->
            cartStateLiveData.value = CartUtils2.buildCheckoutModel(cartStateLiveData.value,
                paymentInfo?.defaultPaymentInformation,
                null, false)
        }

    }

    // Polls the order status until the payment succeeds or fails
    private val pollingDataHandler by lazy {
        object : PollingDataHandler<GenericOrderStatusResponse> {

            override suspend fun fetchData(pollStartTs: Long): GenericOrderStatusResponse? {
                return getOrderStatus(pollStartTs)
            }

            override fun isComplete(data: GenericOrderStatusResponse): Boolean {
                // Only these two statuses end polling, so ACTIVE or any unknown status keeps the
                // poll running.
                return data.status == "PAYMENT_SUCCESS" || data.status == "PAYMENT_FAILED"
            }

            override fun getFetchDelay(data: GenericOrderStatusResponse): Long {
                // The response timestamp is handed to the polling manager unchanged.
                return data.timestamp
            }

            override fun getPollDelay(data: GenericOrderStatusResponse): Long {
                // refreshInterval is multiplied by 1000, so a value of 3 gives 3000, and a missing
                // value falls back to 1000.
                return data.refreshInterval?.let { it * 1000 } ?: 1000
            }

            override fun onComplete(data: GenericOrderStatusResponse?) {
                // postValue is used because this may run off the main thread; a null response or
                // an ACTIVE or unknown status posts nothing, so observers keep their previous
                // values.
                when (data?.status) {
                    "PAYMENT_SUCCESS" -> {
                        paymentInProgressLiveData.postValue(false)
                        paymentStatusLiveData.postValue("PAYMENT_SUCCESS")
                        // The information strip rules are cleared only on success and stay as they
                        // are after a failure.
                        InformationStripRules.ruleSetLiveData.postValue(null)
                    }
                    "PAYMENT_FAILED" -> {
                        paymentInProgressLiveData.postValue(false)
                        paymentStatusLiveData.postValue("PAYMENT_FAILED")
                    }
                    "ACTIVE" -> {}
                }

            }
        }
    }

    /**
     * Passing the lazy handler here resolves it as soon as the view model is constructed.
     */
    val orderStatusPollingManager = PollingManager(
        pollingDataHandler
    )

    /**
     * poll_start_ts is sent only when nonzero, so a start timestamp of 0 produces an empty query
     * map. Each non-null response is also posted to orderStatusLiveData, so observers see
     * intermediate statuses as well as the final one.
     */
    suspend fun getOrderStatus(pollStartTs: Long): GenericOrderStatusResponse? {
        val queryMap = HashMap<String, String>().apply {
            if (pollStartTs != 0L) {
                put("poll_start_ts", pollStartTs.toString())
            }
        }
        // Without an orderId the method returns null before any network call, and onComplete
        // ignores a null result.
        val order_id = paymentViewModel.genericPaymentActionPayload.value?.orderId ?: return null
        val response =
            tipsRepository.service.getPaymentDetails(order_id, queryMap)

        if (response != null) {
            orderStatusLiveData.postValue(response)
        }
        return response
    }

    /**
     * Page custom data is merged after the base keys, so a custom "event_name" or "amount" entry
     * replaces them. If event_name becomes null, nothing is tracked. If it becomes a non-String,
     * the cast throws, and the catch block logs the exception.
     */
    fun trackTipAmountUpdated(amount: Double) {
        val pageMeta: PageMeta? = pageTrackingMetaLd.value
        val eventValueMap = hashMapOf<String, Any?> (
            "event_name" to "Tip Amount Updated",
            "amount" to amount
        )
        pageMeta?.customData?.let { eventValueMap.putAll(it) }
        try {
            val eventName = eventValueMap["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ActionEvent(eventName as String, eventValueMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    fun loadCart() {
        // This runs on IO with the base exception handler. If the request throws, the code never
        // reaches the line that clears the overlay.
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val cartTipsData = ArrayList<UniversalRvData>()
            val quertyParams = HashMap<String, Int> ()
            // A null tipAmount is sent as 0.
            quertyParams.put("tip_amount", tipAmount ?: 0)
            _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.loading(ScreenType.TRACK_ORDER))
            val responseWrapper = tipsRepository.service.getTipsCart(quertyParams)
            val response = responseWrapper.tipsCartResponse
            // When the response is null, the list is not updated and the old items remain, but the
            // loading overlay is still cleared below.
            if (response != null) {
                // The response must be stored in the model first, because runnerTip, tipAmount and
                // isCustomTipSelected below are all read back from it.
                tipsCartModel.setResponseValues(response)

                // If the response has no runnerTip, an empty list is posted, which clears the
                // snippet.
                tipsCartModel.runnerTip?.let {
                    val runnerTip = it
                    val currentTipAmount = tipsCartModel.tipAmount
                    val isCustomTipSelected = tipsCartModel.isCustomTipSelected()

                    // Without a titleObject, the plain title gets a fixed bold grey style.
                    val titleObject = runnerTip.titleObject
                        ?: TextData(
                            runnerTip.title, ColorData("grey",
                                "900", "", ""),
                            TextSizeData("bold", "500"))

                    val subTitleObject = runnerTip.subtitle1
                        ?: TextData(runnerTip.subTitle)
                    val subTitle2Object = runnerTip.subtitle2
                    // A missing tip list becomes empty so the snippet always receives a non-null
                    // list.
                    val action1Title = runnerTip.tipAmount ?: emptyList()
                    val imageUrl = runnerTip.image
                    val currency = runnerTip.currency?.symbol ?: ""
                    val showIncrementer = runnerTip.shouldAllowIncrement
                    val tipButtons = runnerTip.tipButtons

                    val cartTipItem = CartTipSnippetData(
                        titleObject, subTitleObject, subTitle2Object, action1Title,
                        null, currentTipAmount, imageUrl, currency,
                        true, null, null, shouldAllowIncrement = showIncrementer,
                        tipButtons = tipButtons, isCustomTipSelected = isCustomTipSelected)
                    cartTipsData.add(cartTipItem)
                }
                cartTipItemsLiveData.postValue(cartTipsData)
            }

            _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.none(ScreenType.TRACK_ORDER))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This removes the source added in init, so later payment changes no longer rebuild this
        // view model's strip.
        cartStateLiveData.removeSource(paymentViewModel.paymentModel)
    }

    /**
     * The retry action reruns loadCart; the request type and throwable are not used.
     */
    override fun onErrorMain(apiRequestType: ApiRequestType, throwable: Throwable?) {
        _loadingErrorOverlayDataType
            .postValue(
                LoadingErrorOverlayDataType.error(
                    ScreenType.TRACK_ORDER,
                    { loadCart() },
                    null,
                    null
                )
            )
    }

    fun onPaymentCompletion() {
        viewModelScope.launch(apiCoroutineContext) {
            orderStatusPollingManager.startPolling()
        }
    }

    /**
     * Reset reloads the cart with tip 0 so the server-built snippet reflects the cleared tip;
     * analytics receives 0.0.
     */
    override fun onResetClick(rvData: CartTipSnippetData) {
        tipAmount = 0
        tipAmountLiveData.postValue(tipAmount)
        trackTipAmountUpdated(0.0)
        loadCart()
    }

    override fun onTipsClick(tipValue: Double, rvData: CartTipSnippetData, position: Int, isSelected: Boolean) {
        // toInt truncates, so a 20.75 tip is stored as 20 while analytics records 20.75. Unlike
        // reset, this does not reload the cart.
        tipAmount = tipValue.toInt()
        tipAmountLiveData.postValue(tipAmount)
        trackTipAmountUpdated(tipValue)
    }

    override fun onCustomTipTapped(isCustomTipSelected: Boolean, isSelected: Boolean) {
    }

    override fun onTipPillClick(tag: String?, position: Int) {
    }
}
