package com.library.zomato.ordering.searchv14.viewmodels

import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestCachedResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.library.zomato.ordering.utils.AppEvents
import com.library.zomato.ordering.utils.PostbackSender
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.Pair

class AutoSuggestViewModel(private val autoSuggestRepo: SearchDataSource, private val curator: Curator<List<AutoSuggestData.TypeData>>, private val interaction: InteractionProvider?, private val snippetInteractionProvider: BaseSnippetInteractionProvider, private val recentSearchesDB: RecentSearchesDB) : BaseFilterViewModel(), AutoSuggestActionButtonListener, BaseSnippetInteractionProvider, ResponseCallback<AutoSuggestAPIResponse> {

    private var _autoSuggestionDataProvider: AutoSuggestionStateProviderData? = null

    private var autoCorrectPostBodyParamsMap: HashMap<String, String>? = null

    private var blankStatePills: HorizontalListData? = null

    private var customQueryParamsMap: HashMap<String, String>? = null

    var triggerSource: AutoSuggestionPageSource? = null

    val _blankStateNetworkDataProvider: MutableLiveData<Resource<List<UniversalRvData>>> = MutableLiveData<Resource<List<UniversalRvData>>>()

    private var autoCompleteEnabled: Boolean? = false

    private val _recentSearchDataProvider = MutableLiveData<List<UniversalRvData>>()

    private val _mBlankStateDataProvider: MediatorLiveData<Resource<List<UniversalRvData>>> = MediatorLiveData<Resource<List<UniversalRvData>>>().apply {
        // Non-success network states pass straight through. On success the network items are
        // merged with the current recent searches, so the merged list appears only after the
        // network call succeeds.
        addSource(_blankStateNetworkDataProvider) { blankStateNetworkResponse: Resource<List<UniversalRvData>>? ->
            if (blankStateNetworkResponse?.status == Resource.Status.SUCCESS) {
                setBlankStateItems(_recentSearchDataProvider.value, blankStateNetworkResponse.data)
            } else {
                value = blankStateNetworkResponse
            }
        }
        // A change in recent searches re-merges only while the last network result is a success.
        // Otherwise the loading or error state shown stays as it is.
        addSource(_recentSearchDataProvider) { recentSearchesData: List<UniversalRvData>? ->
            val blankStateNetworkResponse = _blankStateNetworkDataProvider.value
            if (blankStateNetworkResponse?.status == Resource.Status.SUCCESS) {
                setBlankStateItems(recentSearchesData, blankStateNetworkResponse.data)
            }
        }
    }

    private val _autoCompleteTextLiveData = MutableLiveData<SearchAutoCompleteData>()

    private val _autoSuggestDataProvider: MutableLiveData<Resource<List<UniversalRvData>>> = MutableLiveData<Resource<List<UniversalRvData>>>()

    private val _pillsDataProvider: MutableLiveData<HorizontalListData> = MutableLiveData<HorizontalListData>()

    private val _floatingPillDataProvider = MutableLiveData<FloatingPillWidget>()

    var autoSuggestionRequestType: RequestType = RequestType.INITIAL

    var searchQuery: String = ""

    private var filterSelectionType: FilterObject.SelectionType = FilterObject.SelectionType.SINGLE_SELECT

    private var cacheFilteredResponsesMap: MutableMap<String, AutoSuggestCachedResponse> = mutableMapOf()

    private val SEARCH_ID = "search_id"

    private val IS_MAP = "is_map"

    private val tabsDataLD: SingleEventLiveData<BaseTabSnippet> = SingleEventLiveData()

    private val updateShimmerStatusLD: MutableLiveData<Boolean> = MutableLiveData()

    private val removeItemFromAutoSuggestAdapter: MutableLiveData<Event<RemoveItemFromAdapterData>> = MutableLiveData()

    override fun onFilterDialogClearAllClicked(appliedFilters: List<FilterObject.FilterItem?>) {
        clearAllFilters(appliedFilters)
    }

    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        // The index advances for every item, including non-pill items and pills without a key, so
        // the collected positions match the positions in the horizontal list.
        var idx = 0
        val positionsToUpdate: MutableList<Int> = mutableListOf()
        _pillsDataProvider.value?.horizontalListItems?.forEach { itemData ->
            when (itemData) {
                is PillRenderer.PillData -> {
                    val filterItem = itemData.data as? FilterObject.FilterItem
                    val key = filterItem?.key?.takeIf { it.isNotEmpty() }
                    if (filterItem != null && key != null) {
                        // Keys are compared ignoring case. The clicked pill is always marked
                        // applied, even if it already was, and every other applied pill is
                        // cleared, so at most one pill stays applied.
                        if (key.equals(data.key, true)) {
                            positionsToUpdate.add(idx)
                            filterItem.isApplied = true
                            addFilterKey(key)
                        } else if (filterItem.isApplied) {
                            filterItem.isApplied = false
                            positionsToUpdate.add(idx)
                            removeFilterKey(key)
                        }
                    }
                }
            }
            idx += 1
        }
        positionsToUpdate.forEach {
            interaction?.onSuggestionSelected(it)
        }

        // Cached responses are keyed by the first applied filter. A cached entry is used here only
        // when it has entities. Otherwise the current suggestions are cleared.
        val pillMapKey = getCurrentlyAppliedFilters()?.firstOrNull()
        if (pillMapKey != null) {
            val cachedResponse = cacheFilteredResponsesMap[pillMapKey]
            if (cachedResponse != null && cachedResponse.entities != null) {
                handleCachedResponse(cachedResponse)
            } else {
                interaction?.clearSuggestions()
            }
        } else {
            interaction?.clearSuggestions()
        }

    }

    fun processCustomActionParams(actionItemData: ActionItemData?) {
        customQueryParamsMap = HomeListPrefetchHelper.parsePostBody(actionItemData?.actionData as? OpenTabActionData)
        setCustomQueryParams(customQueryParamsMap)
    }

    // Removes the section that starts at the given title and ends at the last snippet carrying the title's id
    fun removeItemFromBlankState(titleData: TitleRvData) {
        getBlankStateDataProvider().value?.data?.let {
            var startCollapseIdx = -1
            var endCollapseIdx = -1

            for (i in 0 until it.size) {
                val data = it[i]
                val text = (data as? TitleRvData)?.titleData?.text
                if (text != null && text == titleData.titleData?.text) {
                    startCollapseIdx = i
                    break
                }
            }

            for (i in it.indices.reversed()) {
                val data = it[i]
                val id = (data as? BaseSnippetData)?.identificationData?.id
                if (id != null && id == titleData.id) {
                    endCollapseIdx = i
                    break
                }
            }

            // The cast does not copy, so the removals change the list already held by the
            // blank-state LiveData in place.
            val list = it as ArrayList<UniversalRvData>
            if (startCollapseIdx != -1 && endCollapseIdx != -1) {
                // Removes the inclusive range between the two indices: one removal plus one per
                // step of the loop, all at the same index. With start 2 and end 5, indices 2 to 5
                // go, which is four items.
                if (endCollapseIdx > startCollapseIdx) {
                    list.removeAt(startCollapseIdx)
                    for (i in startCollapseIdx until endCollapseIdx) {
                        list.removeAt(startCollapseIdx)
                    }
                }
                else {
                    // Also covers equal indices: with start and end both 3, only index 3 is
                    // removed.
                    list.removeAt(endCollapseIdx)
                    for (i in endCollapseIdx until startCollapseIdx) {
                        list.removeAt(endCollapseIdx)
                    }
                }
            }
            else if (startCollapseIdx != -1) {
                // When no snippet carries the title's id, the title and the single item after it
                // are removed.
                list.removeAt(startCollapseIdx)
                list.removeAt(startCollapseIdx)
            }

            // The changed list is published again so that observers get the changed blank state.
            getBlankStateDataProvider().value = Resource.loading(list)
        }

    }

    fun resetSearchQuery() {
        // Restores the pills saved for the blank state, which may be null.
        _pillsDataProvider.value = blankStatePills
        searchQuery = ""
    }

    fun setAutoCorrectPostBodyMapValue(autoCorrectPostBodyParamsMap: HashMap<String, String>?) {
        this.autoCorrectPostBodyParamsMap = autoCorrectPostBodyParamsMap
    }

    fun setUpPiggyBackedData(dataItem: AutoSuggestionStateProviderData?) {
        _autoSuggestionDataProvider = dataItem
    }

    override fun titleButtonClicked(item: TitleRvData) {
        // A postback is sent for every secondary action that carries API-call data, before any
        // removal event.
        item.buttonData?.secondaryClickActions?.forEach {
            if (it.actionData is ApiCallActionData) {
                PostbackSender.sendPostback((it.actionData as ApiCallActionData).url, (it.actionData as ApiCallActionData).postParams)
            }
        }

        // The removal event carries the title together with the current search source, which is
        // null when there is no interaction provider.
        if (item.buttonData?.clickAction?.actionType == "remove_snippet")
            EventBus.post(EventMessage(AppEvents.REMOVE_SNIPPET_EVENT, Pair(item, interaction?.getSearchSource())))
    }

    fun triggerAutoSuggestionFetch(query: String, enableAutoComplete: Boolean?) {
        // The pending request is cancelled first so that its response cannot replace the results
        // for the new query.
        cancelPreviousCall()
        autoSuggestionRequestType = RequestType.INITIAL

        // Cached filter responses belong to one query, so a new query empties the cache. Repeating
        // the same query keeps it.
        if (searchQuery != query) {
            cacheFilteredResponsesMap.clear()
            searchQuery = query
        }

        val pillMapKey = getCurrentlyAppliedFilters()?.firstOrNull()
        if (pillMapKey != null) {
            val cachedResponse = cacheFilteredResponsesMap[pillMapKey]
            // The cache is bypassed while auto-correct post-body params are set, so those params
            // always reach a fresh fetch.
            if (cachedResponse != null && autoCorrectPostBodyParamsMap == null) {
                handleCachedResponse(cachedResponse)
            } else {
                fetchAutoSuggestions(enableAutoComplete)
            }
        } else {
            fetchAutoSuggestions(enableAutoComplete)
        }
    }
}
