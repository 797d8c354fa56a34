/*
 * Combines the map and bottom-sheet contracts with the crystal page's own state into one
 * view-model surface. That state covers the header, status timeline, raw response, loading/error
 * overlay, shimmers, in-app review, invoice download, alerts, toasts and polling. Observable
 * values go out as LiveData, many of them nullable. One-shot actions, such as closing the page,
 * paying online or showing a native alert, come as Event wrappers. User and layout input comes
 * back in through the functions, such as sheet state, drag, anchor height and map padding.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData

import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.util.DownloadInvoiceHelper
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * An implementer must also provide every member of CrystalMapEvents and CrystalBottomSheetHost, so
 * a single view model serves the map, the sheet and the page.
 */
interface CrystalFragmentV2Contract : CrystalMapEvents, CrystalBottomSheetHost {
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>?>
    val orderStatusContainerLiveData: LiveData<HeaderData?>
    val crystalResponseLiveData: LiveData<CrystalResponseV2?>
    val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType>
    val showShimmerLiveData: LiveData<Boolean>
    val showToolbarShimmerLiveData: LiveData<Boolean>
    /**
     * One of two ways to set map padding: this one takes top and bottom separately, and either may
     * be null, while setGoogleMapPadding takes an IntArray.
     */
    fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?)
    val contextProviderEvent: LiveData<ActionExecutor?>
    val nonMapAndImageStateEvent: LiveData<Event<Boolean>?>
    val showInAppReviewLiveData: LiveData<ShowInAppReviewResponse?>
    fun showInAppReviewPopup()
    fun removeSnippet(snippet: UniversalRvData)
    fun updateBottomSheetState(newState: Int)
    fun updateBaseFragmentContainerheight(heightPx: Int)
    fun handleBottomSheetDrag()
    fun handleIfAnchorHeightHasChanged(newAnchorHeight: Int)
    val cartId: String
    var currentBottomsheetState: Int
    var downloadInvoiceHelper: DownloadInvoiceHelper?
    val crystalMapLiveData: LiveData<MapData?>
    val payOnlineEvent: LiveData<Event<ActionItemData?>>
    val closeCrystalEventLiveData: LiveData<Event<Boolean>?>
    val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>?>
    val toastEvent: LiveData<Event<String>>
    val shouldEnablePollingLD: LiveData<Boolean?>
    val resId: String
    /**
     * Turns a snippet payload into the flat list of rows the adapter shows; the result is non-null
     * even though the input may be null.
     */
    fun curateCrystalSnippetResponseData(data: CrystalSnippetItemsData?): List<UniversalRvData>
    fun setGoogleMapPadding(padding: IntArray)
}
