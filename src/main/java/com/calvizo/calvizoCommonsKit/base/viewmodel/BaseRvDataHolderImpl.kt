/*
 * Drives a paged list screen that turns fetched T responses into list updates. Results reaching
 * handleResult go to doOnSuccess. There, the RequestFactory builds a PageResponse, its pagination
 * is stored, and a replace or append updater is posted on universalListUpdateEvent from the main
 * thread. Load-more reuses the stored pagination and fetches on the IO dispatcher under
 * paginatedExceptionHandler, so a failure shows a paginated error overlay whose retry fetches
 * again. Page actions from snippetised responses are mapped through ActionRegistry, or
 * CalvizoActionConverter when no mapper is registered, and sent out as an ActionListExecutor.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.calvizo.calvizoCommonsKit.base.action.ActionListExecutor
import com.calvizo.calvizoCommonsKit.base.action.ActionRegistry
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.CalvizoActionConverter
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionItemMapper
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PaginatedFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RequestFactory
import com.calvizo.calvizoCommonsKit.base.rv.updater.AppendItemsUpdater
import com.calvizo.calvizoCommonsKit.base.rv.updater.EtaTextUpdater
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.PageViewModelContract
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * apiPageFetcher is shared with the base class and also used here for load-more, while
 * baseDataTransformer.buildRequest turns each response into the PageResponse that feeds the list.
 */
abstract class BaseRvDataHolderImpl<T>(
    private val apiPageFetcher: PaginatedFetcher<T>,
    private val baseDataTransformer: RequestFactory<T>,
) : BaseApiVMImpl<T>(apiPageFetcher),
    PageViewModelContract<T> {
    private var pageLevelFootersList: List<UniversalRvData>? = null
    private var pageLevelHeadersList: List<UniversalRvData>? = null
    /**
     * Written by doOnSuccess from each transformed response; while null, load-more does nothing
     * and hasMoreData is false.
     */
    private var pagination: Pagination? = null

    override val contextProviderEvent = MutableLiveData<ActionExecutor>()
    val preTransformationData = MutableLiveData<T>()
    override val universalListUpdateEvent = MutableLiveData<AdapterAware?>()
    override val isDataTransformationOrErrorComplete = MutableLiveData(false)
    override val isPageRenderComplete = MutableLiveData(false)

    /**
     * The handler relaunches on viewModelScope, so onErrorMain runs on the main dispatcher rather
     * than on the IO thread where the fetch failed.
     */
    val paginatedExceptionHandler =
        ExceptionHandlerHelper.createHandler { _, throwable ->
            viewModelScope.launch {
                onErrorMain(ApiRequestType.PAGINATED, throwable)
            }
        }

    override fun callLoadMoreRequest() {
        fetchPaginatedData(pagination)
    }

    open fun fetchPaginatedData(pagination: Pagination?) {
        // With no pagination, neither the loader nor a request is started.
        pagination?.let { paginationData ->
            _loadingErrorOverlayDataType.setValue(
                LoadingErrorOverlayDataType.loadingPaginated(
                    screenType,
                ),
            )

            viewModelScope.launch(Dispatchers.IO + paginatedExceptionHandler) {
                handleResponseBase(apiPageFetcher.fetchPage(paginationData), ApiRequestType.PAGINATED)
            }
        }
    }

    /**
     * False before any page has arrived and after a page whose pagination has no nextUrl.
     */
    override val hasMoreData: Boolean get() = pagination?.nextUrl != null

    override val pageLevelFooters: List<UniversalRvData>? get() = pageLevelFootersList

    override val pageLevelHeaders: List<UniversalRvData>? get() = pageLevelHeadersList

    open fun setPageLevelFooters(pageLevelFooters: List<UniversalRvData>?) {
        this.pageLevelFootersList = pageLevelFooters
    }

    open fun setPageLevelHeaders(pageLevelHeaders: List<UniversalRvData>?) {
        this.pageLevelHeadersList = pageLevelHeaders
    }

    open fun handlePageActions(pageActions: List<CalvizoGenericActionData>) {
        val actionItemData = transformActions(pageActions)
        contextProviderEvent.value = ActionListExecutor(actionItemData)
    }

    override fun onAddressChange(locationAndAddress: LocationAndAddress?) {
        fetchInitialData()
    }

    override fun onErrorMain(
        apiRequestType: ApiRequestType,
        error: Throwable?,
    ) {
        when (apiRequestType) {
            ApiRequestType.DEFAULT -> {
                // A failed first load still counts as the end of transformation; the flag is
                // posted only while it is not already true.
                if (isDataTransformationOrErrorComplete.value != true) {
                    isDataTransformationOrErrorComplete.postValue(true)
                }
                super.onErrorMain(apiRequestType, error)
            }
            // Paginated failures skip the base handling and show an inline error instead; the
            // retry lambda reads the pagination field when tapped, so it uses whatever page was
            // stored last.
            ApiRequestType.PAGINATED -> {
                _loadingErrorOverlayDataType.value =
                    LoadingErrorOverlayDataType.errorPaginated(
                        screenType,
                        { fetchPaginatedData(pagination) },
                        error?.message,
                    )
            }
            else -> super.onErrorMain(apiRequestType, error)
        }
    }

    override fun onExpressEtaUpdated() {
        universalListUpdateEvent.value = EtaTextUpdater()
    }

    override fun onPageRenderComplete() {
        isPageRenderComplete.postValue(true)
    }

    open fun onTransformData(rvListHolder: PageResponse) {
        if (isDataTransformationOrErrorComplete.value != true) {
            isDataTransformationOrErrorComplete.postValue(true)
        }
    }

    override fun onUserAccessTokenRefresh() {
        fetchInitialData()
    }

    override fun onUserLogout() {
    }

    open fun processRvListHolder(rvListHolder: PageResponse): PageResponse = rvListHolder

    /**
     * Order is kept and items are dropped silently: with three actions, where one has
     * non-ActionTyped data and one maps to null, the result holds one item.
     */
    open fun transformActions(pageActions: List<CalvizoGenericActionData>): List<ActionItemData> {
        val actionItemData = mutableListOf<ActionItemData>()
        pageActions.forEach {
            (it.data as? ActionTyped)?.let { action ->
                (
                    ActionRegistry.registry[action.type] as ActionItemMapper<ActionTyped>?
                        ?: CalvizoActionConverter()
                ).run {
                    buildActionItem(action)?.let {
                        actionItemData.add(it)
                    }
                }
            }
        }
        return actionItemData
    }

    open suspend fun doOnSuccess(
        data: T,
        apiRequestType: ApiRequestType,
    ) {
        // Posted before transformation, so observers get the raw response even when buildRequest
        // later returns null.
        preTransformationData.postValue(data)
        // Page tracking meta is published only for the first load, not for refreshes or further
        // pages.
        if (apiRequestType == ApiRequestType.DEFAULT &&
            data is BasePageResponse
        ) {
            _pageTrackingMetaLd.postValue(data.pageMeta)
        }
        // A null request ends here: pagination stays as it was, and no list update or
        // onTransformData follows.
        val rvListHolder = processRvListHolder(baseDataTransformer.buildRequest(data) ?: return)
        // Each response overwrites the stored pagination, so a page without pagination ends
        // load-more.
        pagination = rvListHolder.pagination

        withContext(Dispatchers.Main) {
            onTransformData(rvListHolder)
            // DEFAULT and REFRESH replace the whole list. PAGINATED and every other type append,
            // and null items become an empty list.
            if (apiRequestType == ApiRequestType.DEFAULT ||
                apiRequestType == ApiRequestType.REFRESH
            ) {
                universalListUpdateEvent.value = ReplaceItemsUpdater(rvListHolder.items.orEmpty())
            } else {
                universalListUpdateEvent.value = AppendItemsUpdater(rvListHolder.items.orEmpty())
            }
            // Page actions are dispatched after the list update has been set.
            if (data is BaseSnippetisedPageResponse) {
                data.pageActions?.let { handlePageActions(it) }
            }
        }
    }

    override suspend fun handleResult(
        data: T,
        apiRequestType: ApiRequestType,
    ) {
        // The hook runs before doOnSuccess, so an override sees the response before any LiveData
        // is posted.
        onDataFetchSuccessful(data)
        doOnSuccess(data, apiRequestType)
    }

    open fun onDataFetchSuccessful(data: T) {
    }

    override suspend fun onPostHandleResult(
        data: T?,
        apiRequestType: ApiRequestType?,
    ) {
        // A finished page fetch clears the paginated loader that fetchPaginatedData showed, as
        // ProductListingViewModel does; every type then gets the base handling.
        withContext(Dispatchers.Main) {
            if (apiRequestType == ApiRequestType.PAGINATED) {
                _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.nonePaginated(screenType)
            }
        }
        // The base handling runs after the main-thread block has finished, for every request type.
        super.onPostHandleResult(data, apiRequestType)
    }
}
