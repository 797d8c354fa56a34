/*
 * A ViewModel that loads the auto-pay page through the fetcher and exposes the header, list items,
 * overlay state and click actions as LiveData. loadPage shows the overlay, fetches on the IO
 * dispatcher and retries once after a forbidden response. It then posts a no-content overlay for
 * an empty response, or, on the main thread, hides the overlay, sets the header and the curator's
 * flattened items, and tracks an impression. One overlayData object is mutated and re-posted for
 * every state, including the error state set by ExceptionHandler.
 */
package payments.zomato.wallet.autopay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletAutoPayVMImpl(
    private val fetcher: ZWalletAutoPayFetcher,
    private val curator: SnippetListBuilder
) : ViewModel(), ZWalletAutoPayView, CoroutineScope {

    private val rvItems = MutableLiveData<List<UniversalRvData>>()
    private val overlay  = MutableLiveData<NitroOverlayData>()
    private val header  = MutableLiveData<String>()
    private val actionItemData = MutableLiveData<ActionItemData>()
    /**
     * Single shared instance; its refresh listener calls loadPage again, so a retry from the
     * no-content view repeats the full fetch.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        setNcvRefreshClickListener { loadPage() }
    }

    /**
     * Coroutines launched here are cancelled with viewModelScope and run on Dispatchers.Default
     * unless they switch.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    override val rvItemsLD: LiveData<List<UniversalRvData>> get() = rvItems
    override val overlayLD: LiveData<NitroOverlayData> get() = overlay
    override val headerLD: MutableLiveData<String> get() = header
    override val actionItemDataLD: MutableLiveData<ActionItemData> get() = actionItemData

    override fun refreshData() = loadPage()

    fun loadPage() {
        // overlay.value is set directly, so loadPage must be called on the main thread, where
        // LiveData allows setValue.
        overlayData.overlayType = 2
        overlay.value = overlayData

        // The handler is added to the context so any exception from the fetch or parsing ends in
        // the error overlay, not a crash.
        launch(ExceptionHandler(this)) {
            withContext(Dispatchers.IO) {
                var response = fetcher.fetchAutoPay(null)

                // The fetch is repeated once when handleForbiddenResponse returns true; the second
                // response is not checked for this again.
                if (ZWalletUtil.handleForbiddenResponse(response)) {
                    response = fetcher.fetchAutoPay(null)
                }

                // postValue is used here because this branch still runs on the IO dispatcher.
                if (ZWalletUtil.isEmptyResponse(response)) {
                    overlayData.overlayType = 1
                    overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
                    overlay.postValue(overlayData)
                } else {
                    response.body()?.let {
                        // Switches to Main so the LiveData values below can be set synchronously
                        // and in this order.
                        withContext(Dispatchers.Main) {
                            val data = it.response
                            if (data != null) {
                                overlayData.overlayType = 0
                                overlay.value = overlayData
                                header.value = data.headerData?.title?.text
                                rvItems.value = curator.flattenResponses(data.results)
                                // The impression is tracked only when a tracker is registered in
                                // TrackerHolder.
                                TrackerHolder.tracker?.let { tracker ->
                                    tracker.trackEvent(data, "impression")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onButton1Click(data: ZWalletAutoPayCancelSnippetData?) {
        // Publishes the first button's click action; null data or missing button data posts null.
        actionItemData.postValue(data?.bottomContainerData?.button1Data?.clickAction)
    }

    override fun onButton2Click(data: ZWalletAutoPayCancelSnippetData?) {
        // Same as onButton1Click, but publishes the second button's click action.
        actionItemData.postValue(data?.bottomContainerData?.button2Data?.clickAction)
    }

    /**
     * This handles any exception thrown by loadPage's coroutine. It reports the exception only
     * when PaymentSdkState.paymentsTracker is set, then shows overlayType 1 with the network status.
     * postValue is used because this can run off the main thread.
     */
    class ExceptionHandler(private val impl: ZWalletAutoPayVMImpl) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PaymentSdkState.paymentsTracker?.let {
                PaymentTrackingDispatcher.dispatchException(it, Exception(exception), null)
            }
            impl.overlayData.overlayType = 1
            impl.overlayData.noContentViewData = ZWalletUtil.getNetworkStatus()
            impl.overlay.postValue(impl.overlayData)
        }
    }
}
