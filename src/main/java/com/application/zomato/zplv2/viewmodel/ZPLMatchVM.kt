/*
 * Loads a match page through ZPLMatchRepo and turns each response into LiveData streams for the
 * toolbar, header, list items, overlays, alerts and actions. getData shows a shimmer overlay,
 * fetches on the IO dispatcher and hands the result to handlePageResult. Polling results arrive on
 * repo.resourceLiveData, which is observed from init until onCleared and fed into the same handler
 * with isPollingUpdate set to true. handlePageResult is the only place pollingData is set, so
 * startLobbyPolling can only do anything after a page result with polling data has been handled.
 * Click actions go through handleActionItemData, which tries the known action types first and
 * otherwise passes the action and a listener to the UI.
 */
package com.application.zomato.zplv2.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.zplv2.data.ZPLMatchAPIResponse
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.data.ZPLMatchHeaderData
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.application.zomato.zplv2.util.ZPLMatchPoller
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.UpdateCrystalSnippetActionData
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request

class ZPLMatchVM(
        private val initModel: ZPLMatchInitModel?,
        private val repo: ZPLMatchRepo,
        private val zplFragmentInteraction: ZPLFragmentInteraction?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(),
        BaseSnippetInteractionProvider by snippetInteractionProvider,
        BookmarkStateListener {

    /**
     * Holds the running page load so that a new getData call can cancel it before starting
     * another.
     */
    private var loadPageJob: Job? = null

    /**
     * Receives only responses from getData, never from polling, because handlePageResult skips it
     * when isPollingUpdate is true.
     */
    private val currentResponse = MutableLiveData<ZPLMatchAPIResponse>()
    /**
     * Only a SUCCESS resource with a non-null response is handled. Every other status, and a null
     * resource, is ignored. It is registered with observeForever, so it must be removed in
     * onCleared or the repo keeps a reference to this view model.
     */
    private var pollingObserver: Observer<Resource<ZPLMatchAPIResponseWrapper?>?> =
            Observer { resource ->
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        resource?.data?.response?.let { handlePageResult(it, true) }
                    }
                    else -> {
                        // Do not remove
                    }
                }
            }

    /**
     * Receives every handled response, whether it came from a page load or from polling.
     */
    val pollingResponse = MutableLiveData<ZPLMatchAPIResponse>()

    val navigationData: MutableLiveData<TriviaToolbarData> = SingleEventLiveData()

    val headerLD = SingleEventLiveData<ZPLMatchHeaderData>()

    val itemsLD: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()

    val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    val customAlertLD = MutableLiveData<AlertData>()

    val apiCallActionLD = MutableLiveData<Pair<ApiCallActionData?, ApiCallActionListener?>>()

    val actionItemDataLD = SingleEventLiveData<Pair<ActionItemData?, ApiCallActionListener?>>()

    val showToastLD = SingleEventLiveData<String>()

    val updateItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    /**
     * Wraps this view model as the bookmark listener. The same instance is registered with
     * AddressAndBookmarkManager and passed to BookmarkHelper, so it can also be removed in
     * onCleared.
     */
    private val bookmarkUploadCallbackHandler: BookmarkListenerAdapter = BookmarkListenerAdapter(this)
    private var pollingData: TriviaPollingData? = null

    init {
        AddressAndBookmarkManager.addListener(bookmarkUploadCallbackHandler)
        repo.resourceLiveData.observeForever(pollingObserver)
    }

    override fun onCleared() {
        super.onCleared()
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)

        snippetInteractionProvider.onProviderCleared()

        // The polling observer is removed only when the LiveData still reports observers.
        if (repo.resourceLiveData.hasObservers()) {
            repo.resourceLiveData.removeObserver(pollingObserver)
        }
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun updateRestaurantBookmarkState(
            isBookmarked: Boolean,
            resId: String,
            snippetData: Any?,
            sourceId: String
    ) {
        // When no fragment interaction was supplied, the bookmark change is dropped.
        zplFragmentInteraction?.onBookmarkStateChanged(resId, snippetData, sourceId, isBookmarked)
    }

    /**
     * Returns true when the action was handled, or when data is null, and false when the caller
     * should fall back. An unknown actionType returns false, and so does "update_snippet" without
     * data. "action_list" returns true even when actionData is not a list, and
     * "update_snippet_list" returns true even when items is null.
     */
    fun handleClickActionByType(
            data: ActionItemData?,
            actionListener: ApiCallActionListener? = null
    ): Boolean {
        data ?: return true

        when (data.actionType) {
            "action_list" ->
                (data.actionData as? List<ActionItemData>)?.forEach {
                    // Each nested item goes through handleActionItemData. Nested lists therefore
                    // recurse, and any nested item of an unknown type is posted to
                    // actionItemDataLD on its own.
                    handleActionItemData(it)
                }
            "custom_alert" -> customAlertLD.postValue(
                    data.actionData as? AlertData
            )
            "api_call_on_tap" ->
                apiCallActionLD.postValue(
                        data.actionData as? ApiCallActionData to actionListener
                )
            "update_snippet_list" ->
                (data.actionData as? UpdateCrystalSnippetActionData)?.items?.apply {
                    updateItemsLD.postValue(SearchSnippetCurator.curateSnippets(this))
                }
            "update_snippet" ->
                (data.actionData as? UpdateSnippetActionData)?.data?.apply {
                    // apply returns its receiver, so this returns false only when the update
                    // carries no data.
                    updateItemsLD.postValue(SearchSnippetCurator.curateSnippets(listOf(this)))
                } ?: return false
            else -> return false
        }
        return true
    }

    fun checkAndUpdateBookmarkState(data: ToggleButtonData?, sourceId: String): Boolean {
        // For a non-null toggle, the bookmark toggle is handed to BookmarkHelper with this view
        // model as the state listener and true is returned. For null, false is returned.
        data?.let {
            BookmarkHelper.onToggleClicked(data, sourceId, this, bookmarkUploadCallbackHandler)
            return true
        }
        return false
    }

    fun handlePageResult(response: ZPLMatchAPIResponse?, isPollingUpdate: Boolean) {
        // A null response shows a retry overlay, and tapping retry runs getData with no map.
        if (response == null) {
            overlayLD.postValue(DineUtils.createRetryOverlayData { getData() })
        } else {
            // When the header carries lottie data the overlay is left in place. Otherwise the
            // shimmer is replaced by an empty overlay.
            if (response.headerData?.lottieData == null) {
                removeShimmer()
            }

            // Process toolbar data
            navigationData.postValue(response.toolbarData)

            // Process list header
            headerLD.postValue(response.headerData)
            UIKitDataTrackerProviderImpl.trackAll(response.headerData, "impression", null, null, null)
            UIKitDataTrackerProviderImpl.trackAll(response, "page_success", null, null, null)

            // Extract items
            response.items?.takeIf { it.isNotEmpty() }?.apply {
                val items = SearchSnippetCurator.curateSnippets(response.items)
                GamificationUtils.applyGalleryDefaultColors(items)
                itemsLD.postValue(items)
            }

            // Process Polling Data
            pollingData = response.pollingData

            // Process live data
            pollingResponse.postValue(response)

            // Polling updates do not overwrite the response from the last full load.
            if (!isPollingUpdate) {
                currentResponse.postValue(response)
            }

            // Process blockers
            response.blockerItems?.forEach { blocker ->
                if (blocker.blockerConfig?.type == "click_action") {
                    val actionItemData = blocker.blockerData as? ActionItemData
                    handleActionItemData(actionItemData)
                }
            }
        }
    }

    fun handlePageAPIFailure() {
        // Reached from the coroutine exception handler in getData when the load throws.
        overlayLD.postValue(DineUtils.createRetryOverlayData { getData() })
    }

    /*
        Public Methods
     */
    fun removeShimmer() {
        overlayLD.postValue(DineUtils.createEmptyOverlayData())
    }

    /**
     * The request map comes from the argument first, then from the init model, then an empty map.
     */
    fun getData(map: HashMap<String, String>? = null) {
        if (loadPageJob?.isActive == true) {
            loadPageJob?.cancel()
        }

        // Shows the shimmer overlay with the shimmer_home_order layout before the request starts.
        // handlePageResult later replaces it with either a retry overlay or an empty overlay.
        overlayLD.postValue(
                NitroOverlayData().apply {
                    overlayType = 3
                    sizeType = 1
                    shimmerLayoutID = R.layout.shimmer_home_order
                }
        )
        // Runs on IO, so every result is published with postValue. Any exception becomes the retry
        // overlay through handlePageAPIFailure instead of crashing.
        loadPageJob = viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    handlePageAPIFailure()
                }
        ) {
            val requestMap: HashMap<String, String> = map ?: initModel?.map ?: HashMap()
            val data = repo.getData(requestMap)
            handlePageResult(data, false)
        }
    }

    fun handleActionItemData(data: ActionItemData?, callback: ApiCallActionListener? = null) {
        // Only actions that handleClickActionByType rejects are posted to the UI, paired with the
        // caller's listener or a default listener.
        if (!handleClickActionByType(data, callback)) {
            actionItemDataLD.postValue(
                data to (
                    callback ?: object : ApiCallActionListener {
                        override fun onStarted() {
                            // Do Nothing.
                        }

                        override fun onSuccess(result: ApiCallActionResponse?) {
                            // Do Nothing.
                        }

                        // The default listener only reacts to failure, showing the response
                        // message as a toast when there is one.
                        override fun onFailure(result: ApiCallActionResponse?, error: Request?) {
                            result?.message?.apply {
                                showToastLD.postValue(this)
                            }
                        }
                    }
                    )
            )
        }
    }

    /*
        Fragment Interactions
     */
    interface ZPLFragmentInteraction {
        fun onBookmarkStateChanged(
                id: String,
                data: Any?,
                sourceId: String,
                isSelected: Boolean
        )
    }

    /*
       Polling stuff
     */
    fun startLobbyPolling(lifecycleOwner: LifecycleOwner) {
        // Polling needs a non-empty URL from the last handled pollingData. It also needs a
        // pollingInterval; without one nothing starts.
        val url = pollingData?.apiData?.url
        if (url.isNullOrEmpty()) {
            return
        }

        // The path from pollingData is appended to TriviaRouter.baseUrl, and the post body string
        // is parsed into a map and then into a request body.
        val fullUrl = TriviaRouter.baseUrl + (pollingData?.apiData?.url)

        val postBodyMap = ZUtilKT.parseToMap(pollingData?.apiData?.postBody)
        val postBodyRequest = EditionTSPHelper.mapToRequestBody(postBodyMap)

        pollingData?.pollingInterval?.let { pollingInterval ->
            val maxRetryCount = pollingData?.maxRetryCount ?: 3

            // Any existing poller is stopped first, so repeated calls leave only the newest poller
            // running.
            stopLobbyPolling()
            // The poller writes into repo.resourceLiveData, which is the same LiveData that
            // pollingObserver watches. Its results therefore reach handlePageResult as polling
            // updates.
            val poller = ZPLMatchPoller(
                RetrofitHelper.createRetrofitService(ZPLMatchApi::class.java, "Zomato"),
                fullUrl,
                postBodyRequest,
                pollingInterval,
                repo.resourceLiveData,
                maxRetryCount
            )
            repo.poller = poller
            // The interval is multiplied by 1000 for this argument, so an interval of 5 is passed
            // as 5000.
            poller.explicitStart(lifecycleOwner, ZPLMatchPollCallback(repo), pollingInterval * 1000)
        }
    }

    fun stopLobbyPolling() {
        // Does nothing when no poller has been stored on the repo.
        repo.poller?.explicitStop()
    }
}
