/*
 * Drives a generic cart screen. It fetches the cart page using accumulated request parameters,
 * publishes each part of the response through LiveData, and hands payment setup and checkout to
 * the payment helper. Snippet updates go through updateRefreshData, which either stores a value
 * for the next order placement or rewrites the "order" list and refetches through
 * refreshPaymentInfo. Fetches run on the Default dispatcher, so results are delivered with
 * postValue, and a newer fetch cancels one that is still running. Any uncaught failure in a
 * launched coroutine, including a refused payment setup, reaches CartExceptionHandler, which
 * clears loading and shows a retry overlay that refetches.
 */
package com.application.zomato.genericcart

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BottomStickySnippetData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GenericCartViewModel(
    val repository: GenericCartRequestState,
    val paymentHelper: GenericCartPaymentHelper,
    val cartInitModel: GenericCartInitModel?,
) : ViewModel(), CoroutineScope {

    /**
     * Combines the context of the scope obtained for this view model with the main dispatcher;
     * both launches below replace the dispatcher with Default.
     */
    override val coroutineContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Main

    private val cartItems = MutableLiveData<List<UniversalRvData>>()
    val cartItemsLiveData = cartItems

    /**
     * Holds the latest refresh data for each snippet id; a repeated id replaces the earlier entry,
     * and the "order" list sent with each fetch is rebuilt from all entries.
     */
    private val refreshDataMap = mutableMapOf<String, RefreshGenericCartData>()

    /**
     * Shared, mutable parameters for the cart fetch; entries persist across fetches until
     * PlaceOrderProgressReset clears them.
     */
    val requestParams = hashMapOf<String, Any?>()

    // Mirrors the payment helper's cart button, hiding its left view when the cart response asks for it
    val cartButtonData = MediatorLiveData<GenericCartButton.CartButtonData>().apply {
        addSource(paymentHelper.getCartButtonDataLD()) {
            // hidePayment is only ever forced to true here; when hideLeftView is false, the
            // emitted value keeps whatever hidePayment it arrived with.
            if (hideLeftView && it != null) {
                it.hidePayment = hideLeftView
            }
            postValue(it)
        }
    }

    private val loadingState = SingleEventLiveData<ViewState>()
    val loadingStateLiveData: LiveData<ViewState> = loadingState

    val headerData = MutableLiveData<GenericCartPageResponse.HeaderData>()

    val pageUiConfig = MutableLiveData<GenericCartPageResponse.PageUIConfig>()
    val pageUiConfigLiveData: LiveData<GenericCartPageResponse.PageUIConfig> = pageUiConfig

    val offerSnackBarLiveData = MutableLiveData<BottomStickySnippetData>()

    val bottomInputContainerData = MutableLiveData<GenericCartPageResponse.BottomInputContainerData>()

    val searchBarLiveData = SingleEventLiveData<DineActionProgressData>()

    val headerLiveData = headerData

    val paymentSdkIntentLiveData: SingleEventLiveData<Pair<Intent, Int>> =
        paymentHelper.paymentSdkIntentLD

    val paymentFailureLiveData: SingleEventLiveData<PaymentFailureData?> =
        paymentHelper.paymentFailureLD

    val paymentSuccessLiveData = paymentHelper.paymentSuccessfulLD

    val paymentParamsLiveData: SingleEventLiveData<Map<String, String>> =
        paymentHelper.getPaymentParams()

    /**
     * Filled by piggyback refresh updates and sent only with the place-order request, never with a
     * cart fetch.
     */
    val postbackParamsMap: MutableMap<String, String> = mutableMapOf()

    val actionItemEvent = paymentHelper.getActionItemEvent()
    val cardNoCvvOpenFlow: LiveData<NoCvvDetailsData?> = paymentHelper.openCardNoCvvFlow
    val cardNoCvvCloseFlow: SingleEventLiveData<Void> = paymentHelper.closeCardNoCvvFlow

    val loadingLD: LiveData<Boolean> = paymentHelper.getLoadingLD()

    val backClickAction = MutableLiveData<ActionItemData>()

    val exceptionHandler = CartExceptionHandler(this)

    val fullScreenProgress = SingleEventLiveData<NitroOverlayData>()

    val checkoutButton = MutableLiveData<ButtonData>()

    /**
     * Job of the current cart fetch, kept so a still-running fetch can be cancelled when a new one
     * starts.
     */
    var fetchCartJob: Job? = null

    val successAction = MutableLiveData<ActionItemData>()

    var paymentSdkData: GenericPaymentSdkData? = null

    var cartPageResponse: GenericCartPageResponse? = null

    /**
     * Set from each successful response before payment setup, and read by the cartButtonData
     * mediator on every emission.
     */
    var hideLeftView: Boolean = false

    var placeOrderResult = MutableLiveData<GenericCartPlaceOrderResponse?>()

    /**
     * Only one state exists: whether to show the full-screen loading shimmer.
     */
    sealed class ViewState {
        data class LoadingState(val isLoading: Boolean) : ViewState()
    }

    /**
     * Writes the current payment instrument's type and id into the fetch parameters, using empty
     * strings when there is no instrument, then refetches; the retry overlays call this with true.
     */
    fun refreshPaymentInfo(showFullScreenShimmer: Boolean) {
        paymentHelper.getPaymentInstrument().let {
            requestParams["payment_method_type"] = it?.paymentMethodType?: ""
        }
        paymentHelper.getPaymentInstrument().let {
            requestParams["payment_method_id"] = it?.paymentMethodId?: ""
        }
        fetchCart(showFullScreenShimmer)
    }

    fun fetchCart(showFullScreenShimmer: Boolean) {
            // Cancelling the older job means only the latest request can post results; the
            // resulting cancellation is ignored by CartExceptionHandler.
            if (fetchCartJob?.isActive == true) {
                fetchCartJob?.cancel()
            }
                fetchCartJob = launch(
                    exceptionHandler + Dispatchers.Default
                ) {
                    // If the fetch throws, the closing false state below is skipped and
                    // CartExceptionHandler posts it instead.
                    loadingState.postValue(ViewState.LoadingState(showFullScreenShimmer))
                    // Init model values overwrite same-named keys set by updateRefreshData.
                    cartInitModel?.map?.let { requestParams.putAll(it) }
                    val response = getCartResults(requestParams, repository)
                    if (response.status == Resource.Status.SUCCESS) {
                        // The empty overlay removes any retry overlay left by an earlier failure.
                        fullScreenProgress.postValue(DineUtils.createEmptyOverlayData())
                        cartPageResponse = response.data
                        handleResponse(response.data)
                    } else if (response.status == Resource.Status.ERROR) {
                        fullScreenProgress.postValue(
                            DineUtils.createRetryOverlayData {
                                refreshPaymentInfo(true)
                            }.apply { response.message?.let { noContentViewData.type = -1; noContentViewData.message = it } }
                        )
                    }
                    loadingState.postValue(ViewState.LoadingState(false))
                }
    }

    companion object {
        const val CART_INDEX = 0
    }

    /**
     * Does nothing for a null body; the payment setup call can throw, in which case none of the
     * data below is posted and the handler shows the retry overlay.
     */
    private suspend fun handleResponse(response: GenericCartPageResponse?) {
        if (response != null) {
            val cartItems = SearchSnippetCurator.curateSnippets(response.results)
            val cartButtonData: CartButtonNetworkData? = response.paymentSdkData?.cartButtonsData
            // Set before payment setup so that button values emitted afterwards see this
            // response's flag.
            hideLeftView = cartButtonData?.shouldHideLeftView ?: false
            setupPaymentSdk(response.paymentSdkData)
            cartItemsLiveData.postValue(cartItems)
            headerData.postValue(response.headerData)
            pageUiConfig.postValue(response.pageConfig)
            backClickAction.postValue(response.backClickAction)
            offerSnackBarLiveData.postValue(response.bottomStickySnippetData)
            bottomInputContainerData.postValue(response.bottomInputContainerData)
            checkoutButton.postValue(response.checkoutButtonData)
            successAction.postValue(response.successAction)
            UIKitDataTrackerProviderImpl.trackAll(response, "impression", null, null, null)
        }
    }

    /**
     * Example: with formKey "k", formValue null and ticketPosition "2", this stores
     * requestParams["k"] = "2". With piggyBackRequest true it also stores postbackParamsMap["k"] =
     * "2" and stops; otherwise it tags the body with cartPosition, records it under snippetId and
     * refetches.
     */
    fun updateRefreshData(
        refreshCartData: RefreshGenericCartData,
        ticketPosition: String? = null,
        cartPosition: Int = CART_INDEX,
        isPiggybackRequest: Boolean = false,
        snippetId: String = ""
    ) {
        // A missing or blank key writes nothing to requestParams, though the non-piggyback path
        // still refetches.
        val key = refreshCartData.formKey ?: ""
        val value = refreshCartData.formValue ?: ticketPosition
        if (key.isNotBlank()) {
            requestParams[key] = value?: ""
        }
        // A null flag is treated as false.
        if (refreshCartData.piggyBackRequest == true) {
            refreshCartData.formKey?.let {
                // Falls back to the ticket-position value, then to an empty string.
                postbackParamsMap[it] = refreshCartData.formValue?: value?: ""
            }
        } else {
            val orderRequests = ArrayList<Any>()

            var requestBody = refreshCartData.requestBodyData
            (requestBody as? RefreshGenericCartData.SelectedTicketItemsData)?.value = cartPosition.toString()
            refreshDataMap[snippetId] = refreshCartData

            // The default map keeps insertion order, so order entries follow the order in which
            // snippet ids were first seen; bodies of other types are left out.
            for ((_, data) in refreshDataMap) {
                when (val body = data.requestBodyData) {
                    is RefreshGenericCartData.SelectedTicketItemsData -> {
                        orderRequests.add(body)
                    }
                }
            }

            requestParams["order"] = orderRequests
            // The piggyback flag is reused as the full-screen shimmer flag for this refetch.
            refreshPaymentInfo(isPiggybackRequest)
        }
    }

    fun onPlaceOrderButtonClicked() {
        launch(Dispatchers.Default + exceptionHandler) {
            // Builds a fresh local map, separate from the fetch parameters, so values such as
            // "order" or the payment method are not sent here. Later puts win, so piggyback values
            // override init-model ones and cart_id overrides both.
            val requestParams = hashMapOf<String, Any?>().apply {
                repository.postbackParams?.let { put("postback_params", it) }
                cartInitModel?.map?.let { putAll(it) }
                // Location is sent as a JSON string built with the shared Gson.
                put("location", ZomatoNetworkHelper.getGson().toJson(repository.location))
                putAll(postbackParamsMap)
                repository.cartId?.let { put("cart_id", it) }
            }
            val response = placeOrder(repository, requestParams)
            // Only success is published; other statuses produce no event, while thrown exceptions
            // reach CartExceptionHandler.
            if (response.status == Resource.Status.SUCCESS) {
                placeOrderResult.postValue(response.data)
            }
        }
    }

    /**
     * Runs only when the SDK flag is on and data is present. It stores the data and gives the
     * helper the view model's scope before checking the result, so both are set even when setup
     * then fails by throwing.
     */
    suspend fun setupPaymentSdk(paymentSdkData: GenericPaymentSdkData?) {
        if (OrderUtils.isPaymentSdkEnabled() && paymentSdkData != null) {
            paymentHelper.canProceedWithPayment(paymentSdkData).let {
                this.paymentSdkData = paymentSdkData
                paymentHelper.setCoroutineScope(ChatSdkBridge.getViewModelScope(this))
                if (it.not()) {
                    throw Exception("Payment sdk setup failed")
                }
            }
        }
    }


    /**
     * Ignores the requested class and always builds this view model from the three stored
     * arguments.
     */
    class Factory(private val repo: GenericCartRequestState, private val paymentHelper: GenericCartPaymentHelper, private val cartInitModel: GenericCartInitModel?) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericCartViewModel(repo, paymentHelper, cartInitModel) as T
        }
    }

    /**
     * Installed in both launches; it logs each non-cancellation failure, clears loading and shows
     * a retry overlay.
     */
    class CartExceptionHandler(private val model: GenericCartViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Cancellation from a replaced fetch is neither reported nor retried.
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
                model.loadingState.postValue(ViewState.LoadingState(false))
                // Retry refetches the cart with full-screen shimmer, even when the failure came
                // from placing an order.
                model.fullScreenProgress.postValue(DineUtils.createRetryOverlayData {
                    model.refreshPaymentInfo(true)
                })
            }
        }
    }

}
