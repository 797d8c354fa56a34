/*
 * Backs a plan page screen that loads page data from a repository or from data handed in at
 * creation, merges its snippets with the tab data through the curator, and publishes the results
 * as LiveData and one-shot events. Loading, refreshing and load-more each launch a coroutine on
 * the Default dispatcher, fetch on IO, and post results with postValue because they run off the
 * main thread. All three share the pageData field, which also supplies the postback params for the
 * next request, so each fetch builds on the previous response. Each kind of request has its own
 * exception handler that logs the failure and posts an error or retry state.
 */
package com.application.zomato.pro.planPage.v2.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.utils.createLoadingOverlayData
import com.application.zomato.pro.common.utils.createNitroOverlayData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.v1.data.TabData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model is also its own CoroutineScope, so the bare launch calls below run in the context
 * defined under the fields.
 */
class ProPlanPageV2ViewModelImpl(
    val initModel: ProHomePageInitModel,
    val initialPageData: ProHomePageData?,
    val repository: ProPlanPageV2Repo,
    val curator: ProPlanItemMerger
) : ViewModel(), ProPlanPageV2ViewModel, CoroutineScope {

    /**
     * Holds the merged items from the last full load or refresh; load-more appends to the LiveData
     * list instead and leaves this field unchanged.
     */
    private var rvItems: List<UniversalRvData>? = null
    /**
     * Holds the latest response; each later request reads it to add its postback params.
     */
    private var pageData: ProHomePageData? = null

    /**
     * The view model scope's context with the Default dispatcher added, so launched work leaves
     * the main thread unless it switches.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    // events
    val loginRefreshEvent = SingleEventLiveData<Void>()
    val actionEvent = SingleEventLiveData<ActionItemData>()

    // state ld
    val nitroOverlayLiveData = MutableLiveData<NitroOverlayData?>()
    val rvItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    /**
     * Starts from the initial data and is replaced on each loadPage and refresh, but not on
     * load-more.
     */
    override var tabData: List<TabData>? = initialPageData?.tabData
        private set

    val loadMoreStateEvent = SingleEventLiveData<Pair<UniversalAdapter.LoadMoreRequestState, List<UniversalRvData>?>>()

    val assistedBuyingEvent = SingleEventLiveData<AssistedBuyingData?>()
    val openHomePageEvent = SingleEventLiveData<ProHomePageInitModel>()
    val goldPlanResultEvent = SingleEventLiveData<GoldPlanResult>()
    val bottomSheetEvent = SingleEventLiveData<GenericBottomSheetData>()
    val headerDataLiveData = MutableLiveData<ProPlanPageHeaderData>()
    val bottomContainerLiveData = MutableLiveData<ProPlanPageBottomContainer?>()
    val pageLoadedEvent = SingleEventLiveData<Void>()

    /**
     * Deeplink params go in first, so a deeplink key named postback_params is overwritten by the
     * value from the last response; before any response, only deeplink params are sent.
     */
    private fun buildRequestParams(): HashMap<String, String> {
        val requestParams = HashMap<String, String>()
        initModel.deeplinkParams?.let { requestParams.putAll(it) }
        pageData?.let { homePageData ->
            homePageData.postbackParams?.let {
                requestParams["postback_params"] = it
            }
        }
        return requestParams
    }

    private fun applyPageData(data: ProHomePageData?) {
        // Posts the overlay built with default arguments, replacing the loading overlay set by
        // loadPage.
        nitroOverlayLiveData.postValue(createNitroOverlayData())
        rvItems = curator.merge(data?.snippets, tabData)
        headerDataLiveData.postValue(data?.headerData)
        // a mutable copy, so that load more can append to it
        rvItemsLiveData.postValue(rvItems?.toMutableList())
        bottomContainerLiveData.postValue(data?.pageBottomContainer)
        assistedBuyingEvent.postValue(data?.assistedBuyingData)
        pageLoadedEvent.postValue(null)
    }

    /**
     * Exposes the open-home-page event under this interface name.
     */
    override val bgColorLD: SingleEventLiveData<ProHomePageInitModel> get() {
        return openHomePageEvent
    }

    override val headerDataLD: MutableLiveData<ProPlanPageHeaderData> get() {
        return headerDataLiveData
    }

    /**
     * Exposes the load-more state event, which carries STARTED, FINISHED with new items, or ERROR.
     */
    override val errorLD: SingleEventLiveData<Pair<UniversalAdapter.LoadMoreRequestState, List<UniversalRvData>?>> get() {
        return loadMoreStateEvent
    }

    override val refreshLD: SingleEventLiveData<GoldPlanResult> get() {
        return goldPlanResultEvent
    }

    override val loadingLD: MutableLiveData<ProPlanPageBottomContainer?> get() {
        return bottomContainerLiveData
    }

    /**
     * True only when the latest response has loadMore equal to 1; a missing response or a null
     * flag gives false.
     */
    override fun isPageLoaded(): Boolean {
        pageData?.loadMore?.let { return it == 1 }
        return false
    }

    /**
     * Failures anywhere in this block go to LoadMoreErrorHandler, which posts ERROR instead of a
     * retry overlay.
     */
    override fun onLoadMoreRequest() {
        launch(context = LoadMoreErrorHandler()) {
            loadMoreStateEvent.postValue(Pair(UniversalAdapter.LoadMoreRequestState.STARTED, null))

            withContext(Dispatchers.IO) {
                // Request params are built from the previous pageData before it is overwritten, so
                // its postback params steer which page comes next.
                pageData = repository.fetchPlanPageData(buildRequestParams())
            }
            // Only the newly fetched snippets are merged, using the tab data kept from the last
            // full load.
            val updatedRvItems = curator.merge(pageData?.snippets, tabData)
            (rvItemsLiveData.value as? MutableList<UniversalRvData>)?.addAll(updatedRvItems)

            loadMoreStateEvent.postValue(
                Pair(
                    UniversalAdapter.LoadMoreRequestState.FINISHED,
                    updatedRvItems
                )
            )
        }
    }

    override val nitroOverlayLD: LiveData<NitroOverlayData?> get() {
        return nitroOverlayLiveData
    }

    override val rvItemsLD: LiveData<List<UniversalRvData>?> get() {
        return rvItemsLiveData
    }


    /**
     * Retries as if returning from login, so the red-user check below runs again.
     */
    override fun onErrorRetry() {
        loadPage(true)
    }

    override val navigationLD: SingleEventLiveData<Void> get() {
        return loginRefreshEvent
    }

    override val closeEvent: SingleEventLiveData<Void> get() = pageLoadedEvent

    /**
     * When initialPageData was given, it is used on every call, retries included, and the
     * repository is never asked.
     */
    override fun loadPage(isAfterLogin: Boolean) {
        launch(context = LoadPageErrorHandler()) {
            nitroOverlayLiveData.postValue(createLoadingOverlayData())
            withContext(Dispatchers.IO) {
                pageData =
                    initialPageData ?: repository.fetchPlanPageData(buildRequestParams())
                tabData = pageData?.tabData
                ProTrackingHelper.trackPageLoadSuccess(pageData)
            }

            if (isAfterLogin) {
                // After login a red user is sent to the home page with the init model, and this
                // page's data is not applied; any other user gets a login refresh event and then
                // the page data.
                val isUserRed = pageData?.redConfig?.getIsUserRedEnabled() == true

                if (isUserRed)
                    openHomePageEvent.postValue(initModel)
                else {
                    loginRefreshEvent.postValue(null)
                    applyPageData(pageData)
                }
            } else
                applyPageData(pageData)
        }
    }

    override val scrollToTopLD: SingleEventLiveData<ActionItemData> get() {
        return actionEvent
    }

    override val bottomSheetLD: SingleEventLiveData<AssistedBuyingData?> get() {
        return assistedBuyingEvent
    }

    override val toastLD: SingleEventLiveData<GenericBottomSheetData> get() {
        return bottomSheetEvent
    }

    override fun trackClick(interaction: AtomicTrackingInteraction?) {
        interaction?.let { UIKitDataTrackerProviderImpl.track(it, "tap") }
    }

    /**
     * Unlike loadPage, this always fetches from the repository and shows no loading overlay first.
     */
    override fun refresh() {
        launch(context = RefreshErrorHandler()) {
            withContext(Dispatchers.IO) {
                pageData = repository.fetchPlanPageData(buildRequestParams())
                tabData = pageData?.tabData
                ProTrackingHelper.trackPageLoadSuccess(pageData)
            }
            applyPageData(pageData)
        }
    }

    override fun handleAction(data: ActionItemData?) {
        // A null action is ignored.
        data ?: return
        val unwrappedData = data.actionData

        when (unwrappedData) {
            is AuthActionData -> {
                // Auth actions are marked and then fall through to the generic action event below.
                unwrappedData.ignorePostLoginLambda = true
            }
            is ProOrderBuyProResult -> {
                // A purchase result is returned as a GoldPlanResult only when the page was started
                // for a result; otherwise it falls through to the action event. Missing plan id
                // and cost become 0 and 0.0, so a null planCost of type Float is sent as cost 0.0.
                if (initModel.startedForResult == true) {
                    goldPlanResultEvent.postValue(
                        GoldPlanResult(
                            planId = unwrappedData.planId ?: 0,
                            cost = (unwrappedData.planCost ?: 0f).toDouble(),
                            popupId = unwrappedData.popupId,
                            source = unwrappedData.source
                        )
                    )
                    return
                }
            }
            is GenericBottomSheetData -> {
                bottomSheetEvent.postValue(unwrappedData)
                return
            }
        }

        // Reached by every action not consumed above, including auth actions and purchase results
        // when the page was not started for a result.
        actionEvent.postValue(data)
    }

    /**
     * Records a load failure and shows a retry overlay whose handler calls loadPage(false), so the
     * retry does not run the post-login branch, unlike onErrorRetry.
     */
    private inner class LoadPageErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ProTrackingHelper.trackPageLoadFailure(initModel)
            CrashReporter.logException(exception)
            nitroOverlayLiveData.postValue(createNitroOverlayData(isRetry = true, retryClickHandler = { loadPage(false) }))
        }
    }

    /**
     * Handles refresh failures the same way as page load failures, except that the retry calls
     * refresh again.
     */
    private inner class RefreshErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ProTrackingHelper.trackPageLoadFailure(initModel)
            CrashReporter.logException(exception)
            nitroOverlayLiveData.postValue(createNitroOverlayData(isRetry = true, retryClickHandler = { refresh() }))
        }
    }

    /**
     * Load-more failures show no overlay and are not tracked as page load failures; only the ERROR
     * state is posted, and pageData keeps its previous value if the fetch threw.
     */
    private inner class LoadMoreErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            loadMoreStateEvent.postValue(
                Pair(
                    UniversalAdapter.LoadMoreRequestState.ERROR,
                    null
                )
            )
        }
    }
}
