/*
 * Joins the map, bottom sheet and data contracts into the full crystal page view model interface.
 * It adds order tracking: header, status, timeline, ETA, rider, tips, polling, MQTT, shimmer,
 * footer, PIP state, ads, invoice download and app update checks. getPageId from
 * CrystalMapContract and getBackgroundColor, declared in both CrystalBottomSheetContract and
 * CrystalDataContract, are redeclared here as abstract overrides. handleRvAction, present in two
 * parents with the same types, is left as one method for the implementation.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import kotlin.Pair

interface CrystalViewModelContract :
    CrystalMapContract,
    CrystalBottomSheetContract,
    CrystalDataContract {

    fun getAdsLiveData(): MutableLiveData<*>
    override fun getPageId(): String
    /**
     * Paired with attachDownloadInvoiceHelper; both the returned and the attached helper are
     * nullable.
     */
    fun downloadInvoiceHelper(): DownloadInvoiceHelper?

    fun attachDownloadInvoiceHelper(helper: DownloadInvoiceHelper?)
    fun refreshOrderStatus()

    fun getNetworkStateLiveData(): MutableLiveData<*>

    fun getHeaderLiveData(): MutableLiveData<*>

    fun getHeaderData(): HeaderData?

    fun getOrderStatusLiveData(): MutableLiveData<*>

    fun getAlertLiveData(): MutableLiveData<*>

    fun getDoneLiveData(): MutableLiveData<*>

    fun getOfflineLiveData(): MutableLiveData<*>

    fun getTimelineLiveData(): MutableLiveData<*>

    fun getEtaLiveData(): MutableLiveData<*>

    /**
     * Typed as Event-wrapped ZLatLng, so observers need no cast here.
     */
    fun getLocationLiveData(): MutableLiveData<Event<ZLatLng>>

    fun getDeliveryLiveData(): MutableLiveData<*>

    fun getCtaLiveData(): MutableLiveData<*>

    fun getSnippetLiveData(): MutableLiveData<*>

    fun getRiderLiveData(): MutableLiveData<*>

    fun getTipLiveData(): MutableLiveData<*>

    fun getTipsLiveData(): MutableLiveData<*>

    fun getRefreshLiveData(): MutableLiveData<*>

    fun getOrderTimelineLiveData(): MutableLiveData<*>

    fun showOrderStatusDialog()

    fun getToolbarLiveData(): MutableLiveData<*>

    fun getErrorLiveData(): MutableLiveData<*>

    fun resetBottomSheet()

    /**
     * Void payload: the emission alone signals a close; getAppUpdateEventFlow below works the same
     * way for app updates.
     */
    fun getCloseEventFlow(): SingleEventLiveData<Void>

    fun getAppUpdateEventFlow(): SingleEventLiveData<Void>

    fun onTimelineClicked(id: String?)

    fun getBannerLiveData(): MutableLiveData<*>

    fun clearTimeline()

    fun reloadPage()

    fun getSupportLiveData(): MutableLiveData<*>

    fun getSwitchOrderLiveData(): MutableLiveData<*>

    /**
     * Takes a possibly null Play Core AppUpdateInfo, returns a Boolean, and may throw
     * InitializationException.
     */
    @Throws(InitializationException::class)
    fun checkAppUpdate(appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateInfo?): Boolean
    fun setAdapter()
    fun getPageTitleLiveData(): MutableLiveData<*>
    fun hideLoader()
    fun scrollToTop()
    fun setBottomPadding(padding: Int)
    fun setRefreshing(isRefreshing: Boolean)
    fun hideShimmer()

    fun showActiveOrder(activeOrder: ActiveOrder?)

    fun handleBackPress()

    fun dismissDialogs()

    fun clearCache()

    fun startPolling()

    /**
     * Takes the refresh url, the delay as a Long and a flag that can block the refresh.
     */
    fun scheduleAutoRefresh(url: String?, delay: Long, blockRefresh: Boolean)
    /**
     * These three return MediatorLiveData, which can merge other LiveData sources; the sources are
     * chosen by the implementation.
     */
    fun observeOrderUpdates(): MediatorLiveData<*>
    fun observeSnippets(): MediatorLiveData<*>
    fun observeRefreshEvents(): MediatorLiveData<*>
    /**
     * Polling is queried here, set through setPollingEnabled and observed through
     * getShouldEnablePollingLD.
     */
    fun isPollingEnabled(): Boolean
    fun isOrderTrackingEnabled(): Boolean
    fun getPollingLiveData(): MutableLiveData<*>
    fun setSwipeRefreshEnabled(isEnabled: Boolean?)
    fun getMqttLiveData(): MutableLiveData<*>

    fun blockRefresh(shouldBlock: Boolean)

    fun updateType5Snippet(snippet: ExpandableSnippet?, slideOffset: Boolean?)
    fun getMapPaddingLiveData(): MutableLiveData<*>
    fun handleInstructionAction(
        actionItem: ActionItemData?,
        text: String?,
        listener: ApiCallActionListener?,
    )

    fun getShimmerVisibilityLiveData(): MutableLiveData<*>
    fun isShimmerShowing(): Boolean
    fun getAnchorHeightLiveData(): MutableLiveData<*>

    /**
     * Declared to throw InitializationException; the icon data may be null.
     */
    @Throws(InitializationException::class)
    fun updateIcon(data: IconData?, isActive: Boolean)

    fun getPipStateLiveData(): MutableLiveData<*>

    /**
     * Takes the PIPState type nested in CrystalActivityV2.
     */
    fun setPIPState(pipState: CrystalActivityV2.PIPState)

    fun isMapVisible():Boolean

    fun setMapInteractive(value: Boolean)

    fun getFooterLiveData(): MutableLiveData<*>

    fun getOrderDetailsLiveData(): MutableLiveData<*>

    /**
     * A null show value is allowed by the signature.
     */
    fun setShowShimmer(show: Boolean?)

    fun setPollingEnabled(isEnabled: Boolean)

    /** The polls scheduled so far, for the rider movement report. */
    fun getSavedItemIds(): List<com.zomato.crystal.util.PollDataTrackingDTO>

    /**
     * Takes a nullable name and value with a time in milliseconds.
     */
    fun logTimeEvent(name: String?, timeInMillis: Long, value: String?)

    fun getActiveOrders(): ArrayList<*>

    override fun getBackgroundColor(): Int?

    fun getCloseCrystalEventLiveData(): LiveData<Event<Boolean>>

    fun getCrystalResponseLiveData(): LiveData<CrystalResponseV2>

    /**
     * Emits a pair of Booleans wrapped in Event.
     */
    fun getNonMapAndImageStateEvent(): LiveData<Event<Pair<Boolean, Boolean>>>

    fun getOrderStatusContainerLiveData(): LiveData<HeaderData>

    fun getOrderStatusTimelineRvLiveData(): LiveData<List<UniversalRvData>>

    fun getShouldEnablePollingLD(): LiveData<Boolean>

    fun getShowShimmerLiveData(): LiveData<Boolean>

    fun getShowToolbarShimmerLiveData(): LiveData<Boolean>

    fun handleBottomSheetDrag()

    fun handleIfAnchorHeightHasChanged(height: Int)

    fun updateBaseFragmentContainerheight(height: Int)

    fun updateBottomSheetState(state: Int)

    /**
     * Both top and bottom padding are nullable.
     */
    fun updateGoogleMapPadding(top: Int?, bottom: Int?)
}
