package com.daldelia.quickdelivery.ui.screens.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.feed.utils.HistoryPillsTabsInserter
import com.daldelia.quickdelivery.ui.screens.feed.utils.HistoryPillsTabsRemover
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.transformers.BType1GridTransformer
import com.daldelia.quickdelivery.ui.transformers.BType221Transformer
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.BType221Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the feed page. The repository fills both base constructor slots, the request
 * comes from the hosting fragment, and snippet interactions go to the given provider except the
 * collapsible grid button, which the feed expands and collapses itself.
 */
class FeedViewModel(
    private val repository: FeedRepository,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val pageDataProvider: PageDataProvider
) : BaseRvDataHolderImpl<FeedResponse>(repository, repository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /** The latest first-page (initial or refreshed) response. */
    val firstFeedResponseData = MutableLiveData<FeedResponse?>()
    val placedOrdersDetail =
        MutableLiveData<List<FeedResponse.LayoutLevelComponentsV2.StickyBottom.Meta.OrderDetails?>?>()
    val expandCollapseEventLd = MutableLiveData<String?>()
    val promiseTimeSnippetData = MutableLiveData<WidgetModel<out BaseWidgetData>?>()

    /** Snippet identifiers of the grids now shown in full. */
    private val expandedGrids = mutableSetOf<String>()

    override val initialApiRequestData: ApiParams?
        get() = pageDataProvider.getPageData()

    override val screenType: ScreenType
        get() = ScreenType.FEED

    override suspend fun doOnSuccess(data: FeedResponse, apiRequestType: ApiRequestType) {
        super.doOnSuccess(data, apiRequestType)
        if (apiRequestType != ApiRequestType.PAGINATED) {
            // A new first page brings every grid back collapsed.
            expandedGrids.clear()
            firstFeedResponseData.postValue(data)
            // Orders of every sticky bottom component, in order; null when there are none.
            placedOrdersDetail.postValue(
                data.layoutLevelComponentsV2?.stickyBottom
                    ?.flatMap { it.meta?.ordersDetail.orEmpty() }
                    ?.takeIf { it.isNotEmpty() }
            )
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        expandCollapseEventLd.value = data?.clickAction?.snippetIdentifier
    }

    fun isExpanded(snippetIdentifier: String): Boolean = snippetIdentifier in expandedGrids

    /** The grid cards hidden behind the button, which the fragment inserts; marks the grid expanded. */
    fun getExpandedData(snippetIdentifier: String): List<UniversalRvData>? =
        getHiddenGridItems(snippetIdentifier)?.also { expandedGrids.add(snippetIdentifier) }

    /** The same cards, which the fragment removes again; marks the grid collapsed. */
    fun getCollapsedData(snippetIdentifier: String): List<UniversalRvData>? =
        getHiddenGridItems(snippetIdentifier)?.also { expandedGrids.remove(snippetIdentifier) }

    /**
     * The categories past initialRows rows of the expandable grid whose tracking id is
     * snippetIdentifier, built as BType1GridTransformer builds the visible ones. Null when the
     * grid is not in the first page or hides nothing.
     */
    private fun getHiddenGridItems(snippetIdentifier: String): List<UniversalRvData>? {
        val model = firstFeedResponseData.value?.objects?.firstOrNull {
            it.data is BType1Data && it.tracking?.widgetMeta?.id == snippetIdentifier
        } ?: return null
        val data = model.data as BType1Data
        val categories = data.categories ?: return null
        val span = data.columnCount ?: 1
        val shownCount = minOf((data.initialRows ?: (categories.size / span)) * span, categories.size)
        if (shownCount >= categories.size) return null
        return BType1GridTransformer().buildGridItems(
            span, categories, model.layoutConfig?.aspectRatio, selectedElement = shownCount, taperEdge = true
        )
    }

    /**
     * Fetches the promise-time widget of the first page again and hands it to the fragment, which
     * binds its texts into the shown snippet.
     */
    fun refreshPTWidget() {
        val feed = firstFeedResponseData.value ?: return
        val widgetId = feed.objects?.firstOrNull { it.data is BType144Data }?.tracking?.widgetMeta?.id ?: return
        val layoutId = feed.layoutName ?: return
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            promiseTimeSnippetData.postValue(repository.service.getLayoutWidget(layoutId, widgetId, 9))
        }
    }

    /**
     * Rebuilds the search history pills of the first page's tabs widget from the stored recent
     * searches (newest first), or removes them when no history is left.
     */
    fun onSearchHistoryStringsChange(recentSearches: List<RecentSearches>?) {
        val historyPills = firstFeedResponseData.value?.objects
            ?.mapNotNull { it.data as? BType221Data }
            ?.flatMap { it.tabs.orEmpty() }
            ?.mapNotNull { it.searchPillsData }
            ?.firstOrNull { it.type == SearchType.HISTORY.value } ?: return
        val searches = recentSearches.orEmpty()
            .sortedByDescending { it.timestamp ?: 0L }
            .mapNotNull { it.displayName ?: it.keyword }
        val item = BType221Transformer.createSearchPillsData(historyPills.copy(searches = searches))
        universalListUpdateEvent.value = if (item != null) HistoryPillsTabsInserter(item) else HistoryPillsTabsRemover()
    }

    fun callBackendActionApi(fetchApiData: QdFetchApiActionData) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            fetchApiMutableLiveData.postValue(repository.callBackendActionFetchApi(fetchApiData))
        }
    }
}
