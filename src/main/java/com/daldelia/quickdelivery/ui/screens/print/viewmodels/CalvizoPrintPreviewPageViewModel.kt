/*
 * Holds the print settings for a preview screen and reloads the preview each time one of them
 * changes. Each click handler updates a setting field and calls fetchRefreshData, which asks the
 * base data holder to reload with the request built in initialApiRequestData, and then sends an
 * analytics event. A successful load reaches onPostHandleResult, which stores the product id,
 * price and page count and posts true to cartRefreshEventLD. A failed refresh posts true to both
 * event LiveData. startPrint sends the print job on a background thread and delivers its result
 * through printFile. Snippet interaction calls that are not overridden here go to the injected
 * provider.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.PrintPreviewRepository
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.zomato.crystal.data.ResourceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel class for Print Preview page
 */
class CalvizoPrintPreviewPageViewModel(
    val printId: Int,
    val secretKey: String,
    val calvizoPrintPreviewPageRepository: PrintPreviewRepository,
    val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<PrintActivityResponse>(
    apiPageFetcher = calvizoPrintPreviewPageRepository,
    baseDataTransformer = calvizoPrintPreviewPageRepository
), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Set from the latest preview response. productId is cleared when the response is null, but
     * currentPrice keeps its old value when the response has no productConfig.
     */
    var productId: Int? = null
    var currentPrice: Int? = null
    var addedToCart = false
    val previewImageUrlLiveData = MutableLiveData<String>()
    val printFile: MutableLiveData<PrintResponse> = MutableLiveData<PrintResponse>()

    /**
     * These settings are read each time initialApiRequestData builds a request, so a change only
     * reaches the server on the next refresh.
     */
    var copies = 1
    var colorSelection: String = COLORED
    var sideSelection: String = SINGLE
    var orientationSelection: String = PORTRAIT
    /**
     * Starts at 1 and is then replaced by the page count from each response, so later requests
     * send back the server's count.
     */
    var pages: Int = 1

    /**
     * Goes false when a refresh starts and true when it succeeds or fails, so observers can tell
     * whether the cart data is up to date.
     */
    val cartRefreshEventLD: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorEventLD: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object {
        const val COLORED = "COLORED"
        const val BLACK_AND_WHITE = "BLACK_AND_WHITE"
        const val SINGLE = "SINGLE"
        const val DOUBLE = "DOUBLE"
        const val PORTRAIT = "PORTRAIT"
        const val LANDSCAPE = "LANDSCAPE"

        // Upper bound on copies; onCopyDecrementClicked uses 1 as the lower bound.
        const val MAX_LIMIT = 100
    }

    /**
     * Posting false before the reload means a true can only come from this reload's result or
     * error.
     */
    override fun fetchRefreshData() {
        cartRefreshEventLD.postValue(false)
        super.fetchRefreshData()
    }

    override fun isLandscapeMode(): Boolean? {
        // Null unless the current context is CalvizoPrintActivity showing the preview fragment.
        val fragment =
            (ResourceHelper.context as? CalvizoPrintActivity)?.currentFragment
        // Null when the preview fragment is not the one currently shown
        return (fragment as? CalvizoPrintPreviewFragment)?.let {
            it.printPreviewPageViewModel.orientationSelection == LANDSCAPE
        }
    }

    override fun onCopyIncrementClicked(): Int? {
        // At 100 copies the count stays at 100, but the refresh and the analytics event still run.
        if (copies != MAX_LIMIT) copies++
        fetchRefreshData()
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.CopyIncremented,
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        return copies
    }

    override fun onCopyDecrementClicked(): Int? {
        // At 1 copy the count stays at 1. The preview is still reloaded and the new count is
        // returned to the snippet.
        if (copies != 1) copies--
        fetchRefreshData()
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.CopyDecremented,
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        return copies
    }

    override fun onSideSettingClicked(side: String?) {
        // A null side keeps the previous selection, while the analytics map still records the null
        // value.
        sideSelection = side ?: sideSelection
        fetchRefreshData()
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PrintConfigClicked,
            "configuration_type" to side
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    override fun onColorSettingClicked(color: String?) {
        // Assigns the given color, keeping the current one on null, and triggers the refresh
        // before the event is tracked.
        toggleColor(color)
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PrintConfigClicked,
            "configuration_type" to color
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    override fun onOrientationSettingClicked(orientation: String?) {
        orientationSelection = orientation ?: orientationSelection
        fetchRefreshData()
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PrintConfigClicked,
            "configuration_type" to orientation
        )
        try {
            val eventName = map["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, map))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    /**
     * Returns null at once. The server's response arrives later through printFile, and failures go
     * to defaultExceptionHandler instead of the caller.
     */
    fun startPrint(printRequest: PrintRequest): PrintResponse? {
        viewModelScope.launch(
            context = Dispatchers.IO + defaultExceptionHandler,
            block = {
                printFile.postValue(calvizoPrintPreviewPageRepository.service.updatePrint(printId, printRequest))
            }
        )

        return null
    }

    fun toggleColor(color: String?) {
        colorSelection = color ?: colorSelection
        fetchRefreshData()
    }

    /**
     * A getter rather than a stored value, so every fetch sends the current copies, selections and
     * pages together with secretKey.
     */
    override val initialApiRequestData: ApiParams get() {
        return ApiParams(
            body = PrintPreviewRequest(
                printId,
                copies,
                colorSelection,
                sideSelection,
                orientationSelection,
                pages,
                secretKey
            )
        )
    }

    /**
     * Only REFRESH failures are handled here, by closing the pending cart refresh and raising the
     * error flag. Other request types fall back to the base handling.
     */
    override fun onErrorMain(apiRequestType: ApiRequestType, throwable: Throwable?) {
        when (apiRequestType) {
            ApiRequestType.REFRESH -> {
                cartRefreshEventLD.postValue(true)
                errorEventLD.postValue(true)
            }
            else -> super.onErrorMain(apiRequestType, throwable)
        }
    }

    /**
     * Returns whatever was last set on the LiveData, or null if nothing has been set.
     */
    override fun getPreviewImageUrl(): String? {
        return previewImageUrlLiveData.value
    }

    /**
     * The order is color, side, then orientation, so callers read the values by position.
     */
    override fun getLatestConfig(): ArrayList<String> {
        return arrayListOf<String>(
            colorSelection,
            sideSelection,
            orientationSelection
        )
    }

    override suspend fun onPostHandleResult(response: PrintActivityResponse?, type: ApiRequestType?) {
        super.onPostHandleResult(response, type)
        productId = response?.productConfig?.productId
        response?.productConfig?.let {
            // The price is copies × pages × per-page price. For example, 2 copies, 3 pages and "5"
            // gives 30. If the per-page price is missing or not an integer, 10 is used, giving 60.
            // A null copy count makes the price null.
            currentPrice = it.numberOfCopies?.times(it.numberOfPages ?: 1)?.times(it.pricePerPage?.toIntOrNull() ?: 10)
            pages = it.numberOfPages ?: 1
        }
        // Posted after the fields are updated, so observers that react to true read the new price
        // and product id.
        cartRefreshEventLD.postValue(true)
    }
}
