/*
 * Drives the dine history order page. fetchPage tells the repo that a load has started, fetches
 * the order on the IO dispatcher using the repo's deeplink query map, and then reports the loaded
 * page back to the repo, whose pageModel LiveData is exposed directly. Sub-order header taps are
 * wrapped into ToggleSubOrder requests for the repo, and action items are posted to a single-event
 * stream for observers.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DineHistoryViewModelImpl(
    private val fetcher: DineHistoryOrderFetcher,
    private val repo: DineHistoryRepo
) : ViewModel(),
    DineHistoryViewModel,
    CoroutineScope {

    override val pageModel: LiveData<DineHistoryPageModel> = repo.pageModel

    private val actionData: SingleEventLiveData<ActionItemData> = SingleEventLiveData()

    /**
     * Coroutines launched here follow the scope that ChatSdkBridge supplies for this ViewModel and
     * start on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Main

    private suspend fun fetchHistoryOrderData(): DineHistoryOrderPageData {
        // The default instance only gives res a starting value. If fetchOrder throws, withContext
        // rethrows and nothing is returned.
        var res = DineHistoryOrderPageData()
        withContext(Dispatchers.IO) {
            // Copies the repo's query map so the fetcher receives its own HashMap rather than the
            // repo's map.
            val queryMap = HashMap<String, String>().apply { putAll(repo.deeplinkQueryMap) }
            res = fetcher.fetchOrder(queryMap)
        }
        return res
    }

    override fun onSubOrderHeaderAction(data: ZDineMenuSubOrderHeaderData, position: Int, isExpanded: Boolean) {
        repo.handleActionRequest(HistoryActionRequest.ToggleSubOrder(data, position, isExpanded))
    }

    override val actionEvents: SingleEventLiveData<ActionItemData>
        get() = actionData

    override fun handleActionItem(data: ActionItemData) {
        // postValue lets this be called from any thread; LiveData delivers the value to observers
        // on the main thread.
        actionData.postValue(data)
    }

    override fun fetchPage() {
        // Any exception from the request, fetch or result step is logged and turned into an
        // ErrorWithRetry whose callback calls fetchPage again, starting a fresh load. No
        // PageLoaded result is sent for that attempt.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashReporter.logException(throwable)
            repo.handleActionError(DineHistoryEvent.ErrorWithRetry { fetchPage() })
        }
        launch(exceptionHandler) {
            // The repo receives LoadPageRequest before the fetch starts, and PageLoaded only after
            // the fetch succeeds.
            repo.handleActionRequest(HistoryActionRequest.LoadPageRequest)
            val pageData = fetchHistoryOrderData()
            repo.handleActionResult(HistoryActionResult.PageLoaded(pageData))
        }
    }


}
