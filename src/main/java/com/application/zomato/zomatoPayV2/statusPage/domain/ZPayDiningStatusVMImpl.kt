/*
 * Loads and shows the status of a dining payment and keeps polling while the server reports it as
 * pending. setRequestParams starts a coroutine that runs fetchStatus. fetchStatus calls the
 * repository and passes the result to handleResult, which publishes it to the LiveData fields.
 * handleResult then calls handleStatusPolling, which may wait and call fetchStatus again, so every
 * poll nests inside the previous one under the same exception handler. pageData holds the latest
 * response; its postbackParams go into the next request, and refreshStatus and getPageData read
 * it.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.pro.common.utils.createLoadingOverlayData
import com.application.zomato.pro.common.utils.createNitroOverlayData
import com.application.zomato.pro.common.utils.createRetryOverlayData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageHeader
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import payments.zomato.wallet.WalletRefreshEvent
import java.util.Locale

class ZPayDiningStatusVMImpl(
    private val initModel: ZPayDiningStatusInitModel?,
    private val repository: ZPayDiningStatusDataSource,
    private val curator: ZPayDiningStatusCurator

): ViewModel(), ZPayDiningStatusViewContract, CoroutineScope {

    /**
     * Catches any failure from fetchStatus, including nested polling fetches. It logs the failure
     * and replaces the overlay with a retry that reruns setRequestParams with the same map.
     */
    private class LoadPageExceptionHandler(
        private val impl: ZPayDiningStatusVMImpl,
        private val map: Map<String, String>
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * The exception is also caught when it comes from a deeper polling round, so a failed poll
         * replaces the page with the retry overlay. The retry reruns the first request map, not
         * the polling map.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            CrashReporter.logException(exception)
            // postValue is used because the handler may run on a background dispatcher thread.
            impl.nitroOverlayLD.postValue(
                createRetryOverlayData { impl.setRequestParams(map) }
            )
        }
    }

    private val headerLD: MutableLiveData<ZPayDiningStatusPageHeader?> = MutableLiveData()

    private val bottomContainerLD: MutableLiveData<ZPayDiningStatusPageBottomContainer?> = MutableLiveData()

    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    override val nitroOverlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val pollingActionLD: SingleEventLiveData<
            Pair<PostOrderReviewActionData, Any?>> = SingleEventLiveData()

    private val statusPollingLiveData: SingleEventLiveData<ActionItemData?> = SingleEventLiveData()

    private val shortGenericDialogLiveData: SingleEventLiveData<GenericDialogData> = SingleEventLiveData()

    private val animatedSnippetLiveData: MutableLiveData<ZAnimatedSnippetDataType1?> = MutableLiveData()

    /**
     * Adds the Default dispatcher to viewModelScope's context, which keeps its Job, so every
     * coroutine launched on this class is cancelled when the ViewModel is cleared.
     */
    private val job = viewModelScope.coroutineContext + Dispatchers.Default
    override val coroutineContext: CoroutineContext
        get() = job

    /**
     * Becomes true after a polling fetch returns. handleStatusPolling reads it to send the
     * polling_finished event once and then resets it.
     */
    private var pollingActive = false

    /**
     * The latest non-null response. handleResult sets it before it updates the UI, so nested
     * polling fetches send its postbackParams.
     */
    private var pageData: ZPayDiningStatusPageData? = null

    override fun setRequestParams(map: Map<String, String>) {
        // Shows the loading overlay before the fetch starts. handleResult replaces it on success
        // and the exception handler replaces it on failure.
        nitroOverlayLD.postValue(createLoadingOverlayData())
        launch(LoadPageExceptionHandler(this, map)) {
            fetchStatus(map)
        }
    }

    override fun onActionClicked(data: ActionItemData?, payload: Any?) {
        val actionData = data?.actionData
        // Chooses the stream by the type of actionData. Anything that is neither review nor dialog
        // data goes to actionItemLD as the whole item, even when data itself is null.
        if (actionData is PostOrderReviewActionData) {
            pollingActionLD.postValue(Pair<PostOrderReviewActionData, Any?>(actionData, payload))
        }
        else if (actionData is GenericDialogData) {
            shortGenericDialogLiveData.postValue(actionData)
        }
        else
            statusPollingLiveData.postValue(data)
    }

    override fun onButtonClicked(data: ButtonData?) {
        if (data != null) {
            UIKitDataTrackerProviderImpl.trackEvent(data, "tap")
        }
    }

    override val pollingLD: MutableLiveData<ZPayDiningStatusPageBottomContainer?> get() = bottomContainerLD

    override fun getPageData(): ZPayDiningStatusPageData? = pageData

    override fun refreshStatus() {
        // Only a non-null successAction is forwarded here, unlike handleResult, which forwards it
        // even when it is null.
        if (pageData?.successAction != null) {
            onActionClicked(pageData?.successAction, null)
        }

        // Setting value directly means this must be called on the main thread.
        headerLD.value = pageData?.header
    }

    override val postReviewActionLD: SingleEventLiveData<Pair<PostOrderReviewActionData, Any?>> get() =
        pollingActionLD

    override val actionItemLD: SingleEventLiveData<ActionItemData?> get() =
        statusPollingLiveData

    override val headerDataLD: MutableLiveData<ZPayDiningStatusPageHeader?> get() =
        headerLD

    override val genericDialogLD: SingleEventLiveData<GenericDialogData> get() =
        shortGenericDialogLiveData

    override val errorLD: MutableLiveData<ZAnimatedSnippetDataType1?> get() = animatedSnippetLiveData

    private suspend fun handleStatusPolling(data: ZPayDiningStatusPageData) {
        // Polls again only when the status is "pending", retryCount is above zero and the delay is
        // positive. A null delay counts as 5000 for this check, but no delay is then applied, so
        // the next fetch starts at once.
        data.polling?.takeIf { polling ->
            data.status == "pending"
                    && (polling.retryCount ?: 0) > 0
                    && (polling.delayInMillis ?: 5000L) > 0
        }?.let { polling ->
            val map = hashMapOf("page_visit" to "POLLING")

            polling.delayInMillis?.let {
                delay(it)
            }

            // Suspends until the whole nested chain of polls ends, so pollingActive is set only
            // after the deeper rounds have run.
            fetchStatus(map)
            pollingActive = true
        } ?: run {
            // Polling has stopped: report its end once
            if (pollingActive) {
                pollingActive = false
                if (data.status != "pending")
                    UIKitDataTrackerProviderImpl.trackEvent(data, "polling_finished")
            }
        }
    }

    private suspend fun handleResult(data: ZPayDiningStatusPageData?) {
        // A null or wrongly typed response returns early and leaves pageData and every LiveData
        // unchanged, including the loading overlay.
        if (data == null)
            return
        pageData = data

        // Curation runs on the caller's IO context, before switching to Main.
        val list = curator.curateRvItems(data.items.orEmpty())

        // LiveData value can only be set on the main thread, so all UI updates here are grouped in
        // one Main block.
        withContext(Dispatchers.Main) {
            nitroOverlayLD.value = createNitroOverlayData()
            bottomContainerLD.value = data.bottomContainer
            rvItemsLD.value = list
            val animatedView = data.animatedView
            if (animatedView != null) {
                animatedSnippetLiveData.value = ZAnimatedSnippetDataType1.convert(animatedView)
                // When an animated view is present, its header takes priority and successAction is
                // not fired. For example, an animatedView with a null header falls back to
                // data.header.
                headerLD.value = animatedView.header ?: data.header
            }
            else {
                onActionClicked(data.successAction, null)
                headerLD.value = data.header
            }
        }

        handleStatusPolling(data)

        when (data.status) {
            "success" -> {
                UIKitDataTrackerProviderImpl.trackEvent(data, "pay_success")
            }
            "failure" -> {
                UIKitDataTrackerProviderImpl.trackEvent(data, "pay_failure")
            }
        }

        // Posted after every non-null response, including each polling round, after any nested
        // polling has finished.
        EventBus.post(EventMessage(WalletRefreshEvent, null))
    }

    private suspend fun fetchStatus(map: Map<String, String>) {
        withContext(Dispatchers.IO) {
            // Later puts overwrite earlier keys. For example, if map has page_visit=POLLING and
            // initModel.map also has page_visit, the initModel value is sent, and postback_params
            // from the previous response overrides both.
            val postBody = HashMap<String, String>()

            postBody.putAll(map)

            initModel?.map?.let {
                postBody.putAll(it)
            }

            pageData?.postbackParams?.let {
                postBody["postback_params"] = it
            }

            val language = Locale.getDefault().language

            // Without an initModel apiUrl, the request goes to the default payment details path.
            val apiUrl = initModel?.apiUrl ?: "cashless/payment_details"

            val isPostBodyMap = initModel?.isPostBodyMap == true

            // Any other result type becomes null through the safe cast, which handleResult then
            // ignores.
            val data = repository.fetchData(
                map = postBody,
                lang = language,
                url = apiUrl,
                isMapPostBody = isPostBodyMap
            ) as? ZPayDiningStatusPageData

            handleResult(data)
        }
    }
}
