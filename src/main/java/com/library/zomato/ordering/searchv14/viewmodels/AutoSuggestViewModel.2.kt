package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.makeApiCall
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.library.zomato.ordering.searchv14.tracking.HashMapTypeToken
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getSafeItem
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import kotlinx.coroutines.launch

/**
 * View model for the auto-suggest search screen. It is also the ResponseCallback for auto-suggest
 * calls, so its onFailure resets the shimmer, autocomplete text and suggestion list together.
 */
class AutoSuggestViewModel(
    private val autoSuggestRepo: SearchDataSource,
    private val interaction: AutoSuggestCallbacks?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val recentSearchesDB: RecentSearchesDB
) : BaseFilterViewModel(), AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider, ResponseCallback<AutoSuggestAPIResponse> {

    private var _autoSuggestionDataProvider: AutoSuggestionStateProviderData? = null
    private var autoCorrectPostBodyParamsMap: HashMap<String, String>? = null

    internal val _blankStateNetworkDataProvider: MutableLiveData<Resource<List<UniversalRvData>>> =
        MutableLiveData()
    private val _recentSearchDataProvider: MutableLiveData<List<UniversalRvData>> =
        MutableLiveData()
    private val _mBlankStateDataProvider: MediatorLiveData<Resource<List<UniversalRvData>>> =
        MediatorLiveData()
    private val _autoCompleteTextLiveData: MutableLiveData<SearchAutoCompleteData> =
        MutableLiveData()
    private val _autoSuggestDataProvider: MutableLiveData<Resource<List<UniversalRvData>>> =
        MutableLiveData()
    private val _pillsDataProvider: MutableLiveData<HorizontalListData> =
        MutableLiveData()

    private val _floatingPillDataProvider: MutableLiveData<FloatingPillWidget> =
        MutableLiveData()

    private var autoSuggestionRequestType: RequestType? = null
    private var searchQuery: String? = null

    private val SEARCH_ID = "search_id"
    private val IS_MAP = "is_map"
    private var triggerSource: AutoSuggestionPageSource? = null

    private val tabsDataLD: SingleEventLiveData<BaseTabSnippet> = SingleEventLiveData()
    private val updateShimmerStatusLD: MutableLiveData<Boolean> = MutableLiveData()
    private val removeItemFromAutoSuggestAdapter: MutableLiveData<Event<RemoveItemFromAdapterData>> =
        MutableLiveData()

    override fun autoSuggestActionButtonCardButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
        // Secondary actions of the button that are API calls are fired right away
        data?.secondaryClickActions?.forEach { actionItem ->
            if (actionItem.actionData is ApiCallActionData) {
                makeApiCall(
                    (actionItem.actionData as ApiCallActionData).url,
                    (actionItem.actionData as ApiCallActionData).postParams
                )
            }
        }
        // Only the first tracking entry is used, and a null list means no event is logged.
        val trackingData = data?.trackingDataList?.let { getSafeItem(0, it) }
        // Click tracking is not sent for these entry points
        when (triggerSource) {
            AutoSuggestionPageSource.HOME, AutoSuggestionPageSource.MENU -> Unit
            else -> if (trackingData != null) {
                val tableName = trackingData.tableName
                val commonPayload = trackingData.commonPayload
                val type = HashMapTypeToken().type
                // A malformed commonPayload gives a null payload instead of throwing, and the
                // event is still logged with the table name.
                val payload = runCatching {
                    Gson().fromJson<HashMap<String, String>>(commonPayload, type)
                }.getOrNull()
                JumboLogger.trackEvent(tableName, null, payload)
            }
        }
    }

    fun cancelAutoCompletePreviousCall() {
        autoSuggestRepo.cancelAutoComplete()
    }

    fun cancelPreviousCall() {
        autoSuggestRepo.cancelPreviousCall()
    }

    fun clearRecentRearches() {
        viewModelScope.launch {
            recentSearchesDB.recentSearchesDao().getIdByCity(SharedPrefs.getInt("uid", 0))
            _recentSearchDataProvider.value = null
        }
    }

    /**
     * Auto-correct params are added last, so they overwrite search_id, is_map or postback_params
     * when keys collide. Without an interaction, search_id and is_map are sent as null.
     */
    fun createPostBodyMap(): Map<String, Any?> {
        val map = getPostBodyMap()
        map[SEARCH_ID] = interaction?.getSearchId()
        map[IS_MAP] = interaction?.isMapView()
        map["postback_params"] = getPostBackParams()
        autoCorrectPostBodyParamsMap?.let { map.putAll(it) }
        return map
    }

    fun getAutoCompleteTextLiveData(): MutableLiveData<SearchAutoCompleteData> {
        return _autoCompleteTextLiveData
    }

    fun getAutoSuggestDataProvider(): MutableLiveData<Resource<List<UniversalRvData>>> {
        return _autoSuggestDataProvider
    }

    fun getAutoSuggestionDataWithAppliedFilters() {
        // The request type is set before the fetch, so getAutoSuggestionRequestType reports which
        // kind of request is running.
        autoSuggestionRequestType = RequestType.FILTERS
        getAutoSuggestData()
    }

    fun getAutoSuggestionLoadMoreData() {
        // The request type is set before the fetch, so getAutoSuggestionRequestType reports a
        // load-more request while the call runs.
        autoSuggestionRequestType = RequestType.LOAD_MORE
        getAutoSuggestData()
    }

    fun getAutoSuggestionRequestType(): RequestType? {
        return autoSuggestionRequestType
    }

    fun getBlankStateData(response: SearchBlankStateAPIResponse? = null) {
        if (response != null) {
            onBlankStateSuccess(response)
            return
        }

        // Order decides the type. With no provider data it is always DEFAULT. A non-empty
        // blank_state_api url wins over prefetched default items. A click action with no default
        // items gives NO_ACTION, and only a missing click action falls back to DEFAULT.
        val blankStateType =
            if (_autoSuggestionDataProvider == null) AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT
            else {
                when {
                    !getApiData("blank_state_api")?.url.isNullOrEmpty() -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API
                    (getItemData(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData)?.defaultItems != null -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS
                    (getItemData(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData) == null -> AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT
                    else -> AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION
                }
            }

        when (blankStateType) {
            // NO_ACTION makes no request and publishes no list; it only turns the shimmer off.
            AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION -> updateShimmerStatusLD.value = false

            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS -> {
                (getItemData(OpenSearchClickActionData::class)?.clickAction?.actionData as? OpenSearchClickActionData)?.defaultItems?.run {
                    // An empty defaultItems list publishes nothing and leaves the shimmer status
                    // unchanged.
                    takeIf { it.isNotEmpty() }?.let {
                        _blankStateNetworkDataProvider.value = Resource.success(SearchResultCurator.curateSnippets(it))
                    }
                }
            }

            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API, AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT -> {
                val apiData = getApiData("blank_state_api")
                // The shimmer is switched on before the request, and both failure paths switch it
                // off again.
                updateShimmerStatusLD.value = true

                autoSuggestRepo.fetchBlankState(
                    postBodyParams = createPostBodyMap(),
                    callback = object : ResponseCallback<SearchBlankStateAPIResponse> {
                        override fun onFailure(error: Throwable) {
                            updateShimmerStatusLD.value = false
                            _blankStateNetworkDataProvider.value = Resource.error()
                        }

                        override fun onSuccess(response: SearchBlankStateAPIResponse?) {
                            if (response != null) {
                                onBlankStateSuccess(response)
                            } else {
                                // A null body is routed through onFailure, so observers get
                                // Resource.error() rather than no update.
                                onFailure(Throwable())
                            }
                        }
                    },
                    apiData = apiData
                )
            }
        }
    }

    fun getBlankStateDataProvider(): MediatorLiveData<Resource<List<UniversalRvData>>> {
        return _mBlankStateDataProvider
    }

    /**
     * The cached blank-state response is reused only for the tab it was fetched for. A null or
     * empty selected id matches only a null or empty cached tab id. Otherwise ids compare
     * case-insensitively, so "Delivery" matches "delivery", but a null selection with cached
     * "delivery" returns null.
     */
    fun getCachedResultForgivenTab(selectedTabId: String?): SearchBlankStateAPIResponse? {
        val cachedResponse = autoSuggestRepo.getBlankStateResponse()
        return when {
            selectedTabId.isNullOrEmpty() && cachedResponse?.tabData?.resultTabId.isNullOrEmpty() -> cachedResponse
            !selectedTabId.isNullOrEmpty() && cachedResponse?.tabData?.resultTabId.equals(
                selectedTabId,
                true
            ) -> cachedResponse
            else -> null
        }
    }

    fun getFloatingPillDataProvider(): LiveData<FloatingPillWidget> {
        return _floatingPillDataProvider
    }

    fun getPillsDataProvider(): MutableLiveData<HorizontalListData> {
        return _pillsDataProvider
    }

    fun getRecentSearches() {
        val cityId = LocationController.getCityId()

        // A negative city id skips the lookup, leaving the recent-search list as it was.
        if (cityId >= 0) {
            val uid = SharedPrefs.getInt("uid", 0)
            // The lookup runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                recentSearchesDB.recentSearchesDao().deleteSuggestion(cityId, uid)
                    .let { recentSearchesList ->
                        if (recentSearchesList.isNotEmpty()) {
                            // Each stored row becomes one recommended item with a single
                            // TrackingData built from its table name and payload.
                            val recentSearchItems = recentSearchesList.map { recentSearch ->
                                AutoSuggestData.RecommendedSearchDataItem(
                                    AutoSuggestData.RecentSearchData(
                                        TextData(
                                            text = recentSearch.title,
                                            prefixIconData = IconData(recentSearch.prefixIconCode)
                                        ),
                                        arrayListOf(
                                            TrackingData(
                                                recentSearch.trackingTableName,
                                                recentSearch.trackingPayload
                                            )
                                        )
                                    ),
                                    ActionItemData(null, recentSearch.deepLink)
                                )
                            }

                            // All recent items are wrapped in a single RecommendedSearchData row.
                            val providerData = listOf(
                                RecommendedSearchViewRenderer.Data(
                                    AutoSuggestData.RecommendedSearchData(recentSearchItems)
                                )
                            )
                            if (compareRecentSearchDataItems(recentSearchItems)) {
                                _recentSearchDataProvider.value = providerData
                            }
                        }
                    }
            }
        }
    }

    fun getRemoveItemFromAutoSuggestAdapter(): MutableLiveData<Event<RemoveItemFromAdapterData>> {
        return removeItemFromAutoSuggestAdapter
    }

    fun getSearchQuery(): String? {
        return searchQuery
    }

    fun getTabsDataLD(): SingleEventLiveData<BaseTabSnippet> {
        return tabsDataLD
    }

    fun getTrackingDataForSelectedTab(selectedItemId: String?): AtomicTrackingInteraction? {
        var selectedTabData: BaseTabSnippetItem? = null
        // Returns null when no tab data has been posted, the id is null, or no item has that id.
        if (tabsDataLD.value != null && selectedItemId != null) {
            tabsDataLD.value?.items?.apply {
                selectedTabData = find { it.id == selectedItemId }
            }
        }
        return selectedTabData
    }

    fun getTriggerSource(): AutoSuggestionPageSource? {
        return triggerSource
    }

    fun getUpdateShimmerStatusLD(): MutableLiveData<Boolean> {
        return updateShimmerStatusLD
    }

    override fun onCleared() {
        super.onCleared()
        // The shared snippet provider is released together with this view model.
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onFailure(error: Throwable) {
        updateShimmerStatusLD.value = false
        // The autocomplete text is cleared on failure, so a stale completion is not shown next to
        // the error state.
        _autoCompleteTextLiveData.value = null
        _autoSuggestDataProvider.value = Resource.error()
    }

}
