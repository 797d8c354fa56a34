/*
 * Loads a screen's data through a paginated fetcher and turns the outcome into loading, error and
 * empty overlay states plus a swipe-refresh flag for the UI. fetchInitialData shows the loading
 * overlay, fetches on the IO dispatcher and passes the result to handleResponseBase as DEFAULT.
 * fetchRefreshData does the same as REFRESH while the refresh flag is true. handleResponseBase
 * gives non-null data to the subclass's handleResult, then onPostHandleResult settles the overlay
 * or flag on the main thread. onErrorMain maps failures to an error overlay with retry, or just
 * clears the refresh flag.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PaginatedFetcher
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ScreenViewModelContract
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseApiVMImpl<T>(baseApiPageFetcher: PaginatedFetcher<out T>) :
    BaseViewModel(), ScreenViewModelContract<T> {

    /**
     * The unchecked cast lets fetched results be typed as T; the fetcher is only called through
     * fetchWithRequest, which takes ApiParams, so no T value is ever passed into it.
     */
    private val baseApiPageFetcher: PaginatedFetcher<T> = baseApiPageFetcher as PaginatedFetcher<T>

    /* Abstract Methods */
    abstract suspend fun handleResult(responseData: T, type: ApiRequestType)

    /* Open methods **/
    open val loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType?
        get() = null
    /**
     * Null by default; it is passed unchanged to fetchWithRequest for both the initial load and
     * every refresh.
     */
    open val initialApiRequestData: ApiParams?
        get() = null

    /**
     * onPostHandleResult uses this to show the empty overlay for a non-null DEFAULT response; the
     * default of false treats any non-null response as content.
     */
    open fun isEmptyResponse(responseData: T) = false

    /**
     * The error overlay's retry listener calls this, so a retry restarts the whole initial load,
     * loading overlay included.
     */
    open fun onRetry() {
        fetchInitialData()
    }

    /* Exception handlers */
    val refreshExceptionHandler =
        ExceptionHandlerHelper.createHandler { _: CoroutineContext, throwable: Throwable ->
            doOnError(ApiRequestType.REFRESH, throwable)
        }

    /* Mutable Live Data */
    private val _isSwipeRefreshLayoutTriggered = MutableLiveData<Boolean>()

    /* Live Data */
    open fun isSwipeRefreshLayoutTriggered(): LiveData<Boolean> = _isSwipeRefreshLayoutTriggered

    /**
     * Sets the LiveData value directly, so it must be called on the main thread; fetchInitialData
     * calls it before launching the coroutine.
     */
    fun setLoadingOverlayData(dataType: LoadingErrorOverlayDataType) {
        _loadingErrorOverlayDataType.value = dataType
    }

    /* implemented methods */
    override fun fetchInitialData() {

        // initial loading state
        setLoadingOverlayData(
            LoadingErrorOverlayDataType.loading(
                screenType = screenType,
                shimmerResId = shimmerId,
                loadingErrorOverlaySizeType = overlaySizeType
            )
        )

        // Failures here go to defaultExceptionHandler, not refreshExceptionHandler.
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            val responseData = baseApiPageFetcher.fetchWithRequest(initialApiRequestData)
            handleResponseBase(responseData, ApiRequestType.DEFAULT)
        }
    }

    /**
     * For DEFAULT, the error overlay shows the throwable's message, or null if there is none, with
     * a retry listener. For REFRESH, only the spinner stops and the current content stays.
     */
    override fun onErrorMain(apiRequestType: ApiRequestType, throwable: Throwable?) {
        when (apiRequestType) {
            ApiRequestType.DEFAULT -> {
                setLoadingOverlayData(
                    LoadingErrorOverlayDataType.error(
                        screenType = screenType,
                        clickListener = RefreshClickListener { onRetry() },
                        message = throwable?.message,
                        loadingErrorOverlaySizeType = loadingErrorOverlaySizeType
                    )
                )
            }

            ApiRequestType.REFRESH -> {
                _isSwipeRefreshLayoutTriggered.value = false
            }

            // nothing to do for other api types
            else -> {}
        }
    }

    /* Refresh and response handling */
    open fun fetchRefreshData() {
        // Set before launching so the spinner shows at once; both a finished refresh and a REFRESH
        // error set it back to false.
        _isSwipeRefreshLayoutTriggered.value = true
        // refreshExceptionHandler reports failures as REFRESH, so a failed refresh never replaces
        // the screen with the error overlay.
        viewModelScope.launch(Dispatchers.IO + refreshExceptionHandler) {
            val responseData = baseApiPageFetcher.fetchWithRequest(initialApiRequestData)
            handleResponseBase(responseData, ApiRequestType.REFRESH)
        }
    }

    /**
     * handleResult runs in the caller's IO context and is skipped for null data.
     * onPostHandleResult always runs, so the overlay or flag is settled even when the response is
     * null.
     */
    open suspend fun handleResponseBase(responseData: T?, type: ApiRequestType) {

        // handling any data here
        if (responseData != null) {
            handleResult(responseData, type)
        }

        // further common handling based on the api type
        onPostHandleResult(responseData, type)
    }

    open suspend fun onPostHandleResult(responseData: T?, type: ApiRequestType?) {
        // LiveData values are set here, which needs the main thread.
        withContext(Dispatchers.Main) {
            when (type) {
                ApiRequestType.DEFAULT -> {
                    // A null response shows the empty overlay, as does a non-null one for which
                    // isEmptyResponse is true; any other response clears the overlay with none.
                    if (responseData != null && !isEmptyResponse(responseData)) {
                        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.none(screenType)
                    } else {
                        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.empty(screenType)
                    }
                }
                ApiRequestType.REFRESH -> {
                    _isSwipeRefreshLayoutTriggered.value = false
                }
                else -> {
                }
            }
        }
    }

    /* Base View Model Properties */
    override val screenType: ScreenType
        get() = ScreenType.OTHER
    /**
     * The loading overlay built in fetchInitialData uses this and overlaySizeType; both default to
     * null.
     */
    override val shimmerId: Int?
        get() = null
    override val overlaySizeType: LoadingErrorOverlaySizeType?
        get() = null
}
