package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.x
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.RateDishAction
import com.zomato.crystal.data.TimelineDataV2
import com.zomato.crystal.data.TimelineStatesData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.parseJsonToHashMap
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Holds state for a single tabId. The explorer end time and gold plan keys are suffixed with it,
 * and the carousel set records it.
 */
class CrystalFragmentV2VMImpl : ViewModel(), CrystalFragmentV2VM {

    private var isExpanded: Boolean = false
    private var isEmptyStateShown: Boolean = false
    private var isExplorerActive: Boolean = false
    private var fallbackRetryCount: Int = 0
    private var tabId: String
    val repository: CrystalRepository
    val fragmentRef: HostActivityProvider?

    private val defaultAction: () -> Unit

    /**
     * The Handler is created on first access, which happens through mainHandlerValue.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    private val snippetType6LiveData = MutableLiveData<CrystalSnippetDataType6>()
    private val mapDataAndPadding = MutableLiveData<Pair<MapData, ArrayList<Int>>>()
    private val timelineLiveData = MutableLiveData<TimelineDataV2?>()
    private val openTipCartEvent = MutableLiveData<Event<OpenTipCartAction>>()
    private val buttonLiveData = MutableLiveData<ButtonData?>()
    private val overlayData = MutableLiveData<NitroOverlayData>()
    private val isVisible = MutableLiveData<Boolean>()
    private val boolEventLiveData = MutableLiveData<Event<Boolean>>()
    private val ofseActionEvent = MutableLiveData<Event<OFSEAction>?>()
    private val pairEventLiveData = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    private val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>?>()
    private val animateMapScale = MutableLiveData<Event<Boolean>>()
    private val tooltipLiveData = MutableLiveData<Event<TooltipData>>()
    private val boolEventThreeLiveData = MutableLiveData<Event<Boolean>>()
    private val eligibilityLiveData = SingleEventLiveData<Boolean>()
    private val ncvVisibleLiveData = MutableLiveData<Boolean>()
    private val integerLiveData = MutableLiveData<Int>()
    private val expandOnLoadLiveData = MutableLiveData<Unit>()
    private val doubleLiveData = MutableLiveData<Double>()
    private val actionItemLiveData = MutableLiveData<ActionItemData>()
    private val offersLiveData = MutableLiveData<CrystalOffersData>()
    private val rvDataLiveData = MutableLiveData<List<UniversalRvData>>()
    private val timelineEvent = MutableLiveData<Pair<TimelineStatesData, String?>>()
    private val timerVisibilityLiveData = MutableLiveData<Pair<Boolean, String?>>()
    private val refreshEvent = SingleEventLiveData<Void?>()
    private val offersData = MutableLiveData<CrystalOffersData>()
    private val bottomSheetHeightLiveData = MutableLiveData<Int?>()
    private val bottomSheetDragEvent = SingleEventLiveData<Void?>()
    private val emptyItems = ArrayList<BlockerItemData>()
    private val fallbackLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    private val crystalResponseLiveData: x<CrystalResponseV2>

    override fun onTimelineClicked(data: String?) {
        val postbackParamsMap = parseJsonToHashMap(data)

        // The same host check picks both the store read here and the one written below, so merged
        // params go back to the store they came from.
        val map = if (fragmentRef?.isHostAttached() == true) {
            parseJsonToHashMap(repository.getPostbackParams())
        } else {
            parseJsonToHashMap(repository.getRequestParams())
        }

        // Added after the stored params, so keys from the clicked timeline win over stored keys of
        // the same name.
        map.putAll(postbackParamsMap)
        val postbackParams = OrderTrackingSDK.getGson().toJson(map)

        if (fragmentRef?.isHostAttached() == true) {
            repository.setPostbackParams(postbackParams)
        } else {
            repository.setRequestParams(postbackParams)
        }
    }

    override val errorLiveData: MutableLiveData<NitroOverlayData>
        get() = overlayData

    override fun setSwipeRefreshEnabled(enabled: Boolean?) {
        // A null value clears the offers, and true re-emits offers from the current response.
        // False changes nothing.
        enabled?.let {
            if (it) {
                bottomSheetDragEvent.value = null
                val offersData =
                    (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData
                offersLiveData.value = offersData
            }
        } ?: run {
            offersLiveData.value = null
        }
    }

    override val refreshLiveData: MutableLiveData<Pair<Boolean, String?>>
        get() = timerVisibilityLiveData

    override fun setBottomSheetDraggable(enabled: Boolean?) {
        // A null enabled is sent as not draggable. postValue lets this be called off the main
        // thread.
        openTipCartEvent.postValue(
            Event(
                OpenTipCartAction(
                    resId = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.resId,
                    pageType = tabId,
                    isDraggable = enabled ?: false
                )
            )
        )
    }

    override fun setMapScrollable(enabled: Boolean) {
        updatePip(crystalResponseLiveData.value as CrystalResponseV2?)

        // Header data is re-applied only when scrolling is turned off.
        if (!enabled) {
            (crystalResponseLiveData.value as? CrystalResponseV2)?.headerData?.let { setHeaderData(it) }
        }
    }

    override fun showOrderStatusDialog() {
        val savedTabIds: Set<String> = SharedPrefs.getStringSet("orrder_id_where_user_carousel_snippet_shown", emptySet())
        // Works on a copy, so the set returned by SharedPrefs is never changed in place. The key
        // must stay exactly as written to match the one read in shouldShowCarouselSnippet.
        val updatedSet = savedTabIds.toMutableSet()
        updatedSet.add(tabId)
        SharedPrefs.putStringSet("orrder_id_where_user_carousel_snippet_shown", updatedSet)
    }

    // Does nothing while the disable_crystal_fallback remote config flag is on.
    override fun scheduleAutoRefresh(refreshTag: String?, s: Long, shouldShowVisually: Boolean) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_crystal_fallback")) return

        isExplorerActive = true
        // Each new schedule starts the retry count from zero, whatever an earlier schedule
        // reached.
        fallbackRetryCount = 0
        fallbackLiveData.postValue(Pair(false, shouldShowVisually))
        scheduleFallbackPoll(refreshTag, s)
    }

    override fun getExpandOnLoadLiveData(): MutableLiveData<Unit> {
        return expandOnLoadLiveData
    }

    override fun getPageTitleLiveData() = timelineEvent

    override fun getMapScaleLiveData(): MutableLiveData<ActionItemData> {
        return actionItemLiveData
    }

    fun updateExplorerTimer() {
        val explorerEndTimeForCurrentOrder = SharedPrefs.getLong("explorer_end_time" + tabId, 0L)
        // 0 is the default when no end time is stored for this tab, so there is no timer to
        // update.
        if(explorerEndTimeForCurrentOrder==0L)
            return

        val crystalResponseSnippetList = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData
        // Only the first item of the first timeline snippet is considered. Any other shape leaves
        // the timer untouched.
        val crystalResponseSnippetData = crystalResponseSnippetList?.getItemAt(0) as? SnippetResponseData

        val snippetData = crystalResponseSnippetData?.snippetData as? SnippetItemListResponse
        val v2ImageTextSnippetType79Data =
            snippetData?.itemList?.getItemAt(0) as? V2ImageTextSnippetType79Data

        if (v2ImageTextSnippetType79Data != null) {

            // Remaining time in whole seconds. Integer division truncates, so an end time 90,500
            // ms away gives 90, and a past end time gives zero or less.
            val timeLeft = (SharedPrefs.getLong("explorer_end_time" + tabId, 0L) - System.currentTimeMillis()) / 1000

            if (timeLeft > 0) {

                val timelineStatesList = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.timelineStatesData

                // Picks the first state whose window holds timeLeft. The windows count down, so
                // triggerTimeStart is the upper bound. For example, start 120 and end 60 match a
                // timeLeft of 90, and both bounds are inclusive. If no state matches, the snippet
                // is left as it was.
                val timelinestate = timelineStatesList?.firstOrNull {
                    it.stateData?.triggerTimeStart != null &&
                            it.stateData.triggerTimeEnd != null &&
                            it.stateData.triggerTimeEnd <= timeLeft &&
                            it.stateData.triggerTimeStart >= timeLeft
                }

                timelinestate?.let { timelineStatesData ->
                    v2ImageTextSnippetType79Data.titleData = timelineStatesData.stateData?.titleData
                    v2ImageTextSnippetType79Data.rightContainer?.timerData?.currentTimerStateId =
                        timelineStatesData.id
                }
            }
        }
    }

    fun shouldShowCarouselSnippet(): Boolean {
        val isCrossButtonClicked = SharedPrefs.getBoolean("is_user_carousel_snippet_coss_icon_clicked", false)
        val savedTabIds = SharedPrefs.getStringSet("orrder_id_where_user_carousel_snippet_shown", emptySet())

        val isCurrentTabIdInPrefs = savedTabIds.contains(tabId)
        val shouldShow =
            !isCrossButtonClicked && (isCurrentTabIdInPrefs || savedTabIds.size < 3)
        return shouldShow
    }


    override fun showDishRatingDialog(snippet: DishRatingSnippetData) {
        val dishId = (snippet?.clickAction?.actionData as? RateDishAction)?.itemId ?: 0
        val orderStatus = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.status?.name
        val resId = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.resId
        val rating = snippet?.rating?.value ?: 0

        // The map holds non-null values only. A missing status or restaurant id goes in as "", and
        // a missing dish id or rating goes in as 0.
        val map = hashMapOf<String, Any>(
            "Order_Status" to (orderStatus ?: ""),
            "TAB_ID" to tabId,
            "Restaurant_ID" to (resId ?: ""),
            "Dish_ID" to dishId,
            "Food_Rating" to rating,
            "Page" to "Crystal"
        )

        val sdk = OrderTrackingSDK.getOrderTracking()
        sdk.sendCleverTapEvent("Crystal_Food_Rating_Tapped", map)
    }

    override fun updateExplorerTimeline(action: UpdateExplorerTimelineStatesActionData) {
        action.timelineStatesData?.let { timelineStatesData ->
            (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.timelineStatesData?.apply {
                // Replaces the contents of the response's own list in place, so anything holding
                // that list sees the new states.
                clear()
                addAll(timelineStatesData)
                // The title event fires only when the new list has a first state and the action
                // carries a snippetId.
                this.firstOrNull()?.let {
                    action.snippetId?.let { it1 ->
                        timelineEvent.value = Pair(it, it1)
                    }
                }
            }
        }
        val crystalResponseSnippetList =
            (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData
        val crystalResponseSnippetData = crystalResponseSnippetList?.getItemAt(0) as? SnippetResponseData

        val snippetData = crystalResponseSnippetData?.snippetData as? SnippetItemListResponse
        snippetData?.itemList?.firstOrNull {
            it is V2ImageTextSnippetType79Data && it.id == action.snippetId
        }?.let {
            val v2ImageTextSnippetType79Data = it as? V2ImageTextSnippetType79Data
            v2ImageTextSnippetType79Data?.rightContainer?.timerData?.shouldShowTimer =
                action.shouldHideTimer != true
        }
        action.snippetId?.let {
            timerVisibilityLiveData.value = Pair(
                action.shouldHideTimer != true,
                it
            )
        }
        // Re-emits the same timeline object. setValue notifies observers even when the reference
        // is unchanged, so views redraw after the in-place edits above.
        timelineLiveData.value = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2
    }

    override fun getMapStateLiveData(): MutableLiveData<CrystalOffersData> {
        return offersData
    }

    override fun getHeaderLiveData(): MutableLiveData<Event<OFSEAction>?> {
        return ofseActionEvent
    }

    val mainHandlerValue by mainHandler

    @Throws(InitializationException::class)
    override fun updateIcon(iconData: IconData, isExpanding: Boolean) {

        if (!iconData.disableClickTracking()) {
            // Throws InitializationException when the order tracking SDK is not set up.
            OrderTrackingSDK.getOrderTracking()

            val commonPayload = iconData.trackingDataList?.firstOrNull()?.commonPayload

            // A payload that does not parse ends the method without logging an event.
            val map = GsonHelper.fromJson(
                commonPayload,
                HashMap<String, Any>().javaClass,
                "Zomato"
            ) ?: return

            TrackingPayloads.mergeJsonInto(
                iconData.trackingDataList?.firstOrNull()?.eventNames?.tapPayload,
                map
            )

            // Set after the merge, so this value wins over any var6 that came from the tap
            // payload.
            map["var6"] = if (isExpanding) "expand" else "collapse"

            val event = UIKitDataTrackerProviderImpl.buildEvent(map)

            JumboLogger.logEvent(event)
        }
    }

    override fun resetMapView() {
        refreshEvent.value = null
    }

    override fun isBottomSheetExpanded(): Boolean {
        return isExpanded
    }

    fun createNitroOverlayData(): NitroOverlayData {
        val data = NitroOverlayData()
        // Both branches attach the same retry listener. Only ncvType depends on connectivity.
        if (NetworkUtils.isNetworkConnected()) {
            data.ncvType = 1
            data.setNcvRefreshClickListener {
                onError()
            }
        } else {
            data.ncvType = 0
            data.setNcvRefreshClickListener {
                onError()
            }
        }
        data.sizeType = 5
        data.overlayType = 1
        return data
    }

    override fun getRouteLiveData() = tooltipLiveData

    override fun getCtaLiveData(): MutableLiveData<CrystalSnippetDataType6> {
        return snippetType6LiveData
    }

    override fun getSwitchOrderLiveData() = rvDataLiveData

    /**
     * Per-tab key. For example, tabId "42" gives "GoldPlanTimerStartTimestamp-42".
     */
    val goldPlanTimerKey: String
        get() = "GoldPlanTimerStartTimestamp-" + tabId

    override fun collapseBottomSheet() {
        isEmptyStateShown = true
        blockerItemsLiveData.setValue(this.emptyItems)
    }

    override fun getNudgeLiveData(): MutableLiveData<Int> {
        return integerLiveData
    }

    override fun getTipLiveData(): MutableLiveData<Double> {
        return doubleLiveData
    }

    fun updateEligibility() {
        // Throws when the order tracking SDK is not set up.
        OrderTrackingSDK.getOrderTracking()
        // True only when enable mode is on and no shimmer is showing.
        eligibilityLiveData.value =
            OrderSDK.getInstance().actionImpl.getEnableMode() && !isShimmerShowing()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Each call emits a new NitroOverlayData rather than changing the one emitted before.
        if (!isRefreshing) {
            val overlayData = NitroOverlayData()
            overlayData.sizeType = 1
            overlayData.overlayType = 2
            overlayData.progressBarType = 0
            overlayData.let {
                this.overlayData.value = it
            }
        } else {
            val overlayData = NitroOverlayData()
            overlayData.overlayType = 0
            overlayData.let {
                this.overlayData.value = it
            }
        }
    }
}
