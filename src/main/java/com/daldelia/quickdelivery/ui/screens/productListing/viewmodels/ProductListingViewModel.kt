/*
 * Drives a product listing screen: it loads a category list for the left section, then widget
 * listings for a chosen category, and pages through further listing results, publishing each
 * result through LiveData. fetchProductCategoriesData replaces the repository cache, shows loading
 * states and posts the categories response. selectCategory edits that posted response in place and
 * re-emits it. fetchPlpListingWidgetData cancels any running listing and page jobs before
 * starting, and stores the pagination that fetchPaginatedListingWidgetData follows through
 * nextUrl. onErrorMain turns an error for a DEFAULT or PAGINATED request into an error overlay
 * whose retry repeats the matching fetch.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.utils.LruCache2
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingResponseModal
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingWidgetsResponse
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingActivity
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository defaults to a new ProductListingRepository, and another can be passed in through
 * the constructor.
 */
class ProductListingViewModel(private val apiFetcher: ProductListingRepository = ProductListingRepository()) : BaseViewModel() {
    /**
     * Holds the filtered params from the latest fetchPlpListingWidgetData call, with entries whose
     * values are empty removed.
     */
    internal var queryParams: HashMap<String, String>? = null
    /**
     * Kept so the DEFAULT error retry in onErrorMain can repeat the category fetch with the same
     * model.
     */
    internal var productListingModel: ProductListingActivity.ProductListingModel? = null
    /**
     * Both jobs are cancelled when a new listing fetch starts, so an older listing or page cannot
     * post after a newer request.
     */
    private var plpJob: Job? = null
    private var paginatedJob: Job? = null
    /**
     * Replaced by every listing and page response; a null nextUrl here makes
     * fetchPaginatedListingWidgetData return at once.
     */
    var pagination: Pagination? = null
    /**
     * Set to true once a categories response has been handled; nothing in this class sets it back
     * to false.
     */
    var categoriesFetched: Boolean = false
    var widgetPair: Pair<WidgetModel<BType166Data>?, WidgetModel<BType166Data>?> =
        Pair(null, null)
    val productListingResponse: MutableLiveData<ProductListingResponseModal> = MutableLiveData()
    val categoriesLoadingState: MutableLiveData<LoadingErrorOverlayDataType> = MutableLiveData()

    val widgetsResponse: MutableLiveData<ProductListingWidgetsResponse> = MutableLiveData()
    val pageActions: MutableLiveData<List<CalvizoGenericActionData?>?> = MutableLiveData()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    val pdpData: MutableLiveData<VariantChangeModel> = MutableLiveData()
    val isLoadingMore: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Id of the active category, or an empty string when the response has no active category.
     */
    var selectedCategoryId = ""
    val actionItem: MutableLiveData<ActionItemData> = MutableLiveData()


    fun fetchProductCategoriesData(queryParams: ProductListingActivity.ProductListingModel?) {
        // Each category load replaces the repository cache with a new LruCache2(20).
        apiFetcher.cache = LruCache2(20)
        // Both overlays are set with value before the coroutine starts, so the shimmer shows right
        // away on the calling thread.
        categoriesLoadingState.value =
            LoadingErrorOverlayDataType.loading(
                ScreenType.PRODUCT_LISTING,
                R.layout.qd_plp_category_shimmer
            )
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.loading(ScreenType.PRODUCT_LISTING, null, null)
        this.productListingModel = queryParams
        viewModelScope.launch(apiCoroutineContext) {
            val response = apiFetcher.fetchPlpCategoriesData(queryParams)
            // A non-empty left section clears the category overlay, and an empty or missing one
            // shows its empty state; the page overlay is cleared in both cases.
            if (response.page.leftSection?.objects?.isNotEmpty() == true) {
                categoriesLoadingState.postValue(LoadingErrorOverlayDataType.none(ScreenType.PRODUCT_LISTING))
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.none(
                        ScreenType.PRODUCT_LISTING
                    )
                )
            } else {
                categoriesLoadingState.postValue(LoadingErrorOverlayDataType.empty(ScreenType.PRODUCT_LISTING))
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.none(
                        ScreenType.PRODUCT_LISTING
                    )
                )
            }
            categoriesFetched = true
            // Picks the first category whose active flag is true, falling back to an empty string
            // when none is active.
            selectedCategoryId = response.page.leftSection?.objects?.firstOrNull {
                it.data?.active == true
            }?.data?.id ?: ""
            // That same first active category gets SCALE_IN before the response is posted, so it
            // animates in on first display.
            response.page.leftSection?.objects?.firstOrNull {
                it.data?.active == true
            }?.data?.animation_type = AnimationType.SCALE_IN
            pageActions.postValue(response.page.pageActions)
            productListingResponse.postValue(response)
            _pageTrackingMetaLd.postValue(response.pageMeta)
        }
    }

    fun selectCategory(categoryId: String) {
        // An empty id, or the id that is already selected, leaves everything unchanged.
        if (categoryId.isNotEmpty() && categoryId != selectedCategoryId) {
            productListingResponse.value?.apply {
                // Example: with "a" selected and "b" tapped, b gets SCALE_IN, a gets SCALE_OUT,
                // every other category gets NONE, and active becomes true only for b.
                page.leftSection?.objects?.forEach { model ->
                    if (model.data?.id == categoryId) {
                        model.data?.animation_type = AnimationType.SCALE_IN
                    } else if (model.data?.id == selectedCategoryId) {
                        model.data?.animation_type = AnimationType.SCALE_OUT
                    } else {
                        model.data?.animation_type = AnimationType.NONE
                    }
                    model.data?.active = categoryId == (model.data?.id ?: "")
                }
            }
            // The response was changed in place, so assigning the same object again makes
            // observers run; this uses value, so the call must run on the main thread.
            productListingResponse.value = productListingResponse.value
            // Updated only after the loop, because the loop needs the previous id to pick the
            // category that scales out.
            selectedCategoryId = categoryId
        }
    }

    fun callBackendActionApi(fetchApiData: QdFetchApiActionData) {
        // Runs on Dispatchers.IO with exceptionHandlerForLogger and posts the result to
        // fetchApiMutableLiveData.
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            val response = apiFetcher.callBackendActionFetchApi(fetchApiData)
            fetchApiMutableLiveData.postValue(response)
        }
    }

    fun fetchPlpListingWidgetData(queryParams: HashMap<String, String>) {
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.loading(
                ScreenType.PRODUCT_LISTING,
                R.layout.shimmer_qd_plp
            )
        // Example: {"a"="1", "b"=""} becomes {"a"="1"}; the filtered copy is both stored and sent.
        val updatedQueryParams = HashMap(queryParams.filter {
            !it.value.isNullOrEmpty()
        })
        this.queryParams = updatedQueryParams
        // The running page job is cancelled too, because its pagination belongs to the listing
        // being replaced.
        plpJob?.cancel()
        paginatedJob?.cancel()
        plpJob = viewModelScope.launch(apiCoroutineContext) {
            val response = apiFetcher.fetchPlpListingWidgetData(updatedQueryParams)
            // DEFAULT marks a fresh listing, while page responses are marked PAGINATED; both go to
            // widgetsResponse.
            response.responseType = ApiRequestType.DEFAULT
            pagination = response.pagination
            // The listing counts as empty when it has no widgets or holds a type 147 widget
            if (response.objects.isEmpty() || response.objects.firstOrNull { it.type == 147 } != null) {
                _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.empty(ScreenType.PRODUCT_LISTING))
            } else {
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.none(
                        ScreenType.PRODUCT_LISTING
                    )
                )
            }
            pageActions.postValue(response.pageActions)
            widgetsResponse.postValue(response)
        }
    }

    fun fetchPaginatedListingWidgetData() {
        // Stops when no next page is known, so no loading overlay is shown for a request that will
        // not be made.
        if (pagination?.nextUrl == null) return
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.loadingPaginated(ScreenType.PRODUCT_LISTING)
        paginatedJob = viewModelScope.launch(paginatedApiCoroutineContext) {
            // Reads pagination again inside the coroutine, because it may have changed after the
            // check above.
            val nextUrl = pagination?.nextUrl ?: return@launch
            // Fetches the next page through the repository's service by full URL rather than
            // through a repository method.
            val response = apiFetcher.service.getProductListingWidgetsByUrl(
                nextUrl
            )
            response.responseType = ApiRequestType.PAGINATED
            pagination = response.pagination
            // An empty page shows the paginated empty state, while the pagination read from it
            // still replaces the stored one.
            if (response.objects.isEmpty())
                _loadingErrorOverlayDataType.postValue(LoadingErrorOverlayDataType.emptyPaginated(ScreenType.PRODUCT_LISTING))
            else
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.nonePaginated(
                        ScreenType.PRODUCT_LISTING
                    )
                )
            widgetsResponse.postValue(response)
        }
    }

    /**
     * Sets the overlay with value, so this must run on the main thread.
     */
    override fun onErrorMain(apiRequestType: ApiRequestType, error: Throwable?) {
        _loadingErrorOverlayDataType.value =
            when (apiRequestType) {
            ApiRequestType.DEFAULT ->
                LoadingErrorOverlayDataType.error(
                    screenType = ScreenType.PRODUCT_LISTING,
                    clickListener = RefreshClickListener {
                        // Retry repeats only the category fetch, and does nothing when
                        // productListingModel has not been set.
                        productListingModel?.let { productListingModel ->
                            fetchProductCategoriesData(
                                queryParams = productListingModel
                            )
                        }
                    },
                    message = error?.message,
                    loadingErrorOverlaySizeType = null
                )
            ApiRequestType.PAGINATED ->
                LoadingErrorOverlayDataType.errorPaginated(
                    screenType = ScreenType.PRODUCT_LISTING,
                    clickListener = RefreshClickListener {
                        // Retry requests the page for the stored nextUrl again.
                        fetchPaginatedListingWidgetData()
                    },
                    message = error?.message
                )
            else ->
                LoadingErrorOverlayDataType.none(ScreenType.PRODUCT_LISTING)
        }
    }
}
