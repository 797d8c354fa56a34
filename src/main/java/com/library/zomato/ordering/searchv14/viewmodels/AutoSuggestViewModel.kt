package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestCachedResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchTabData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonListener
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class AutoSuggestViewModel(
    private val autoSuggestRepo: SearchDataSource,
    private val curator: Curator<List<AutoSuggestData.TypeData>>,
    private val interaction: AutoSuggestCallbacks? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val recentSearchesDB: RecentSearchesDB
) :
    BaseFilterViewModel(),
    AutoSuggestActionButtonListener,
    BaseSnippetInteractionProvider,
    ResponseCallback<AutoSuggestAPIResponse> {
    companion object {
        @JvmStatic
        fun mergeBlankStateLists(model: AutoSuggestViewModel, list: List<UniversalRvData>?) {
            // The given list goes first and the latest network blank-state items are appended
            // after it, so both sources show together.
            model.setBlankStateItems(list, model._blankStateNetworkDataProvider.value?.data)
        }
    }

    private var autoSuggestionRequestType: RequestType? = null
    private var _autoSuggestionDataProvider: AutoSuggestionStateProviderData?  = null

    private var searchQuery: String? = null
    private var triggerSource: AutoSuggestionPageSource? = null
    private var autoCorrectPostBodyParamsMap: HashMap<String, String>? = null
    private var autoCompleteEnabled: Boolean? = false
    private val _recentSearchDataProvider = MutableLiveData<List<UniversalRvData>>()
    internal val _blankStateNetworkDataProvider =
        MutableLiveData<Resource<List<UniversalRvData>>>()
    private val _mBlankStateDataProvider = MediatorLiveData<Resource<List<UniversalRvData>>>()
    private val _autoCompleteTextLiveData = MutableLiveData<SearchAutoCompleteData>()
    private val _autoSuggestDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val _pillsDataProvider = MutableLiveData<HorizontalListData>()
    private val _floatingPillDataProvider = MutableLiveData<FloatingPillWidget>()
    private var blankStatePills: HorizontalListData? = null
    private var filterSelectionType: FilterObject.SelectionType? = null
    private var currentTab: String? = null
    private var customQueryParamsMap: HashMap<String, String>? = null
    private var cacheFilteredResponsesMap: Map<String, AutoSuggestCachedResponse>? = null
    private val tabsDataLD = SingleEventLiveData<BaseTabSnippet>()
    private val updateShimmerStatusLD = MutableLiveData<Boolean>()
    private val removeItemFromAutoSuggestAdapter = MutableLiveData<Event<RemoveItemFromAdapterData>>()

    // Returns true when the given recommended searches differ from the ones currently shown
    private fun compareRecentSearchDataItems(list: List<AutoSuggestData.RecommendedSearchDataItem>?): Boolean {
        if (_recentSearchDataProvider.value == null) return true
        val currentItems = _recentSearchDataProvider.value
        // Lists are compared only when the first shown item is a
        // RecommendedSearchViewRenderer.Data. Any other current content counts as unchanged.
        if (!currentItems.isNullOrEmpty() && currentItems[0] is RecommendedSearchViewRenderer.Data) {
            val shownItems = (currentItems[0] as RecommendedSearchViewRenderer.Data).data?.data
            if (shownItems == null || list == null || shownItems.size != list.size) return true
            for (i in shownItems.indices) {
                val shownText = shownItems[i].recentSearchData?.title?.text
                val newText = list[i].recentSearchData?.title?.text
                // The comparison is case-sensitive, and two null titles count as equal.
                if (!shownText.equals(newText, false)) return true
                val shownAction = shownItems[i].clickAction?.actionData as String
                if (shownAction != list[i].clickAction?.actionData as String) return true
            }
        }
        return false
    }

    fun setBlankStateItems(items: List<UniversalRvData>?, customItems: List<UniversalRvData>?) {
        val itemList = mutableListOf<UniversalRvData>()
        if (!items.isNullOrEmpty()) {
            itemList.addAll(items)
        }
        // Each TitleRvData gets a running id ("0", "1", ...). Every following BaseSnippetData is
        // tagged with the id of the nearest title above it. For [Title, A, B, Title, C], A and B
        // get "0" and C gets "1". Snippets before the first title stay untagged. Items from the
        // first list are never renumbered.
        if (!customItems.isNullOrEmpty()) {
            var position = 0
            var titleId: String? = null
            for (uidata in customItems) {
                if (uidata is TitleRvData) {
                    titleId = (position++).toString()
                    uidata.id = titleId
                }
                if (titleId != null && uidata is BaseSnippetData) {
                    uidata.identificationData = IdentificationData(titleId, null)
                }
            }
            itemList.addAll(customItems)
        }

        // Tag layouts from both sources get the same horizontal spacing before the merged list is
        // published.
        itemList.forEach {
            if (it is TagLayoutDataType1) {
                it.setFlowLayoutHorizontalSpacing(R.dimen.dimen_10)
            }
        }
        _mBlankStateDataProvider.value = Resource.success(itemList)
    }

    fun getAutoSuggestData(autoCompleteEnabled: Boolean? = false) {
        // Loading is published before the request. Results come back through this class's
        // ResponseCallback methods.
        _autoSuggestDataProvider.setValue(Resource.loading())
        this.autoCompleteEnabled = autoCompleteEnabled
        autoSuggestRepo.fetchAutoSuggest(
            searchQuery,
            autoCompleteEnabled, createPostBodyMap(), this,
            getSearchApiByType("autosuggestion_api")
        )
    }

    fun getRightIconOfType(type: KClass<*>): NavigationIconData? {
        val index =
            _autoSuggestionDataProvider?.rightIcons?.indexOfFirst { icon ->
                icon.clickAction?.actionData?.let { it::class == type } ?: false
            }
        // index is null when there are no right icons and -1 when none matches. If rightIcons is
        // null, the Int.MIN_VALUE fallback makes the bound check true, so null is returned instead
        // of calling get.
        return if (index == null || index == -1 || index >= (_autoSuggestionDataProvider?.rightIcons?.size
                ?: Int.MIN_VALUE)
        ) null else _autoSuggestionDataProvider?.rightIcons?.get(index)
    }

    fun getSearchApiByType(apiType: String): BaseAPIData? {
        val openSearchData = getRightIconOfType(
            OpenSearchClickActionData::class
        )?.clickAction?.actionData as? OpenSearchClickActionData
        val data = openSearchData?.searchApis
            ?.firstOrNull { it.apiType == apiType }?.data
        // A matching API whose url is null or empty is treated as absent, so callers get null
        // rather than an unusable endpoint.
        return (data as? BaseAPIData).takeIf { ! it?.url.isNullOrEmpty() }
    }

    fun handleCachedResponse(response: AutoSuggestCachedResponse) {
        // Post-back params, hasMore and tab data are applied before the entities check, so they
        // update even when the cached response has no entities.
        updatePostBackParams(response.response?.postBackParams)
        updateHasMore(response.response?.hasMore ?: false)
        response.response?.tabData?.let { updateTabData(it) }
        response.entities
            ?.takeIf { it.isNotEmpty() }
            ?.let { entities ->
                _autoSuggestDataProvider.value = Resource.success(
                    data = curator.curate(
                        entities = entities,
                        additionalInfo = ASAditionalInfo(
                            version = response.response?.version,
                            query = response.response?.query
                        )
                    )
                )
                _floatingPillDataProvider.value = response.response?.floatingPillData
                // Falls back to SINGLE_SELECT when the response gives no rail filter selection
                // type.
                filterSelectionType = response.response?.filterInfo?.railFilterColorConfig?.selectionType
                    ?: FilterObject.SelectionType.SINGLE_SELECT
            }
            ?: run {
                _autoSuggestDataProvider.value = Resource.error()
                _floatingPillDataProvider.value = response.response?.floatingPillData
            }
    }

    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse) {
        // Filter info and pills are taken from the blank state only while no auto-suggest result
        // has been emitted, so a later blank-state response does not overwrite them.
        if (_autoSuggestDataProvider.value == null) {
            setFilterInfo(response.filterInfo)
            setCustomQueryParams(customQueryParamsMap)
            _pillsDataProvider.value = SearchResultCurator.buildFilterPills(response.filterInfo)
            blankStatePills = SearchResultCurator.buildFilterPills(response.filterInfo)
        }
        // Tab data is applied on every blank-state response, unlike the filter setup above.
        updateTabData(response.tabData)
        _blankStateNetworkDataProvider.value =
            Resource.success(SearchResultCurator.curateSnippets(response.results))
    }

    fun updateTabData(tabData: SearchTabData?) {
        // A null tabData clears the tabs. A tabData missing its id or snippet leaves the previous
        // tab and currentTab in place.
        if (tabData == null) {
            tabsDataLD.value = null
        } else if (tabData.resultTabId != null && tabData.tabSnippet != null) {
            // A snippet that is not a BaseTabSnippet is published as null.
            tabsDataLD.value = tabData.tabSnippet.snippetData as? BaseTabSnippet
            currentTab = tabData.resultTabId
        }
    }

    fun addRecentSearchToDB(
        deeplink: String,
        recentSearchData: AutoSuggestData.RecentSearchData
    ) {
        val locationId: Int = LocationController.LocationHelper.getCityId()
        // Nothing is stored without a valid city id. A negative value means no city is known.
        if (locationId < 0) return
        // The user id falls back to 0 when none is stored.
        val userId = SharedPrefs.getInt("uid", 0)
        ChatSdkBridge.getViewModelScope(this).launch {
            val rowCount = recentSearchesDB.recentSearchesDao().addSuggestion(
                text = recentSearchData.title?.text ?: "",
                deeplink = deeplink,
                cityId = locationId,
                userId = userId,
                icon = recentSearchData.title?.prefixIcon?.code ?: "",
                tabledata = recentSearchData.trackingDataList?.firstOrNull()?.tableName ?: "",
                commonPayload = recentSearchData.trackingDataList?.firstOrNull()?.commonPayload ?: "",
            )
            // The recent-search list is reloaded only when the insert reports a non-negative row
            // count.
            if (rowCount >= 0) getRecentSearches()
        }
    }
}
