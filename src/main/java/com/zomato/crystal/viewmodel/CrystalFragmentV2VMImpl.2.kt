package com.zomato.crystal.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.StringUtils
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.OrderStatus
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalActionHandler2
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.GoldSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class CrystalFragmentV2VMImpl : ViewModel(), CrystalViewModelContract {
    companion object {
        // Updates the text of a timeline item, creating the text holder when it is missing
        @JvmStatic
        fun setTimelineItemText(item: TimelineItem?, text: String?) {
            if (item == null) return
            // Only TextData and TagData items are updated. Any other item type is left unchanged.
            when (item.item) {
                is TextData -> {
                    val data = item.item as? TextData
                    if (data != null) {
                        data.text = text
                    } else {
                        item.item = TextData(text)
                    }
                }

                is TagData -> {
                    val tagText = (item.item as TagData).tagText
                    // A TagData without tag text gets a new TextData so the text is not lost.
                    if (tagText != null) {
                        tagText.text = text
                    } else {
                        (item.item as TagData).tagText = TextData(text)
                    }
                }
            }
        }
    }

    // For Tab
    override var tabId: String = ""

    /**
     * crystalResponseLiveData is this repository's LiveData, so responses the repository publishes
     * reach observers directly.
     */
    private val repository: CrystalRepository = CrystalRepository()
    private var isExpanded: Boolean = false

    private var mapHeight: Int = 0
    var themeVersion: String? = null

    private var sectionHelper: BlockerCheck? = null
    override val crystalResponseLiveData: MediatorLiveData<CrystalResponseV2?> = repository.crystalResponse

    /**
     * Insertion-ordered state per item id, passed to createSnippetList on every rebuild.
     */
    private val itemStates = LinkedHashMap<String, Any?>()

    // Map to store switch states
    val switchStates = LinkedHashMap<String, Boolean>()

    var selectedTabId: String? = null

    /**
     * Section ids currently collapsed, used when building the display list.
     */
    private val collapsedSectionIds = HashSet<String>()

    var isExpanded2: Boolean? = false

    private val imageLiveData: MutableLiveData<ImageData> = MutableLiveData()
    private val timelineLiveData2: MutableLiveData<TimelineDataType1> = MutableLiveData()

    private val locationLiveData: MutableLiveData<Event<ZLatLng>> = MutableLiveData()
    private val refreshLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val rvItemsWithVisibility: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> =
        MutableLiveData()
    private val instructionsEvent: MutableLiveData<Event<InstructionsDataWrapper?>> = MutableLiveData()

    private val headerData: MutableLiveData<HeaderData> = MutableLiveData()
    val buttonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    private val secondaryHeaderLiveData: MutableLiveData<HeaderData> = MutableLiveData()
    private val alertEvent: MutableLiveData<Event<AlertData>> = MutableLiveData()
    private val notifyItemChange: MutableLiveData<Event<UniversalRvData>> = MutableLiveData()
    private val overlayData2: MutableLiveData<NitroOverlayData> = MutableLiveData()
    private val boolEventLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val ofseActionEvent: MutableLiveData<Event<Boolean>?> = MutableLiveData()
    private var isPolling: Boolean = false
    private val ratingSubmittedEvent: MutableLiveData<Event<Boolean>?> = MutableLiveData()
    private val pairEventLiveData: MutableLiveData<Event<Pair<Boolean, Boolean>>> = MutableLiveData()
    private val boolEventThreeLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val rvListEvent: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()
    private val derivedActionLiveData: MutableLiveData<CrystalDerivedPageActionData?> =
        MutableLiveData()
    private val mapLiveData: MutableLiveData<Event<Boolean>?> = MutableLiveData()

    private val tooltipEventLiveData: MutableLiveData<Event<TooltipViewData>> = MutableLiveData()
    private val visibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val crystalDataHelper: CrystalInstructionMapper = CrystalInstructionMapper()


    /**
     * Names of one-shot events already sent by this instance.
     */
    private val trackedEvents = HashSet<String>()

    private val offersRefreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    private val offersData: MutableLiveData<CrystalOffersData> = MutableLiveData()
    private val bottomSheetHeightLiveData: MutableLiveData<Int> = MutableLiveData()
    private val bottomSheetDragEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val explorerVisible: MutableLiveData<Boolean> = MutableLiveData()


    // For delay handling
    private val pendingCallbacks = HashMap<String, () -> Unit>()
    /**
     * Delay used by hideMap before showing the explorer again.
     */
    private val refreshDelayMillis = 500L

    private val defaultAction: () -> Unit = {
        handleBackPress()
    }

    private var cachedItems: ArrayList<Any?> = ArrayList()
    private var cachedItems2: LinkedHashMap<String, Any?>? = null
    private val carouselLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val emptyItems: ArrayList<Any?> = arrayListOf()

    val handlerFactory = CrystalEventObserver(this)

    var eventDispatcher: EventDispatcher? = null

    override var isExplorerActive: Boolean = false

    /**
     * Only a slide offset of at least 1.0 counts as the snippet being shown.
     */
    private val visibilityThreshold = 1.0f

    // Makes sure mark_widget_shown is fired only once
    private var hasMarkedShown: Boolean = false

    override fun hideLoader() {
        scrollToTop()
    }

    override fun isOrderTrackingEnabled(): Boolean {
        // Only an explicit true counts, so an unset value reads as false.
        return boolEventLiveData.value == true
    }

    override fun setMapInteractive(value: Boolean) {
        // The flag is stored first so the refresh that follows sees the new value.
        isExpanded = value
        refreshLiveData.value = true
    }

    override fun refreshOrderStatus() {
        SharedPrefs.putBoolean("is_user_carousel_snippet_coss_icon_clicked", true)
    }

    override fun getAlertEvent(): MutableLiveData<Event<AlertData>> {
        return alertEvent
    }

    override fun getPollingLiveData(): MutableLiveData<Boolean> {
        return boolEventLiveData
    }

    override fun isPollingEnabled(): Boolean {
        // Polling applies only to these statuses. A missing response or status returns false.
        val orderStatus = crystalResponseLiveData.value?.orderDetails?.status
        return orderStatus != null && listOf(
            OrderStatus.ON_THE_WAY,
            OrderStatus.IN_KITCHEN_RIDER_ASSIGNED,
            OrderStatus.IN_KITCHEN_RIDER_ARRIVED,
            OrderStatus.RUNNR_PLACING_ORDER,
        ).contains(orderStatus)
    }



    override fun getPlaybackSpeedLiveData(): MutableLiveData<Event<Boolean>?> {
        return ratingSubmittedEvent
    }

    override fun showErrorMessage(message: String?) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.getOrderTracking(),
            message,
            tabId,
            getResId(),
            getMapTitle(),
            System.currentTimeMillis().toString(),
        )
    }

    override fun fetchRvData(): SingleEventLiveData<List<UniversalRvData>> {
        return rvListEvent
    }

    override fun getInstructionsEvent(): MutableLiveData<Event<InstructionsDataWrapper?>> {
        return instructionsEvent
    }

    override fun fetchType5Data(): MutableLiveData<CrystalDerivedPageActionData?> {
        return derivedActionLiveData
    }

    override fun getSheetPeekLiveData(): MutableLiveData<Event<TooltipViewData>> {
        return tooltipEventLiveData
    }

    override fun updateType5Snippet(type5: ExpandableSnippet?, updatedState: Boolean?) {
        if (type5 is Identifiable) {
            type5.id?.let { id ->
                switchStates[id] = updatedState ?: false
            }
        }
    }

    override fun getMapLiveData(): MutableLiveData<Event<Boolean>?> {
        return mapLiveData
    }

    override fun getToolbarLiveData(): MutableLiveData<Boolean> {
        return visibilityLiveData
    }

    override fun isMapVisible(): Boolean {
        val orderStatus = crystalResponseLiveData.value?.orderDetails?.status
        // The map shows only when the status is known and not one of these terminal ones, pipData
        // is present and the polling live data is not true.
        return orderStatus != null &&
            orderStatus !in listOf(
            OrderStatus.PAYMENT_INCOMPLETE,
            OrderStatus.DELIVERED,
            OrderStatus.REJECTED,
        ) &&
            crystalResponseLiveData.value?.pipData != null && !isOrderTrackingEnabled()
    }

    override fun getMapLoadingLiveData(): MutableLiveData<Boolean> {
        return carouselLiveData
    }

    override fun getTimelineLiveData(): MutableLiveData<TimelineDataType1> {
        return timelineLiveData2
    }

    override fun getLocationLiveData(): MutableLiveData<Event<ZLatLng>> {
        return locationLiveData
    }

    override fun getCloseEventFlow(): SingleEventLiveData<Void> {
        return offersRefreshEvent
    }

    override fun getAnchorHeightLiveData(): MutableLiveData<Boolean> {
        return explorerVisible
    }

    override fun getShimmerVisibilityLiveData(): MutableLiveData<Boolean> {
        return progressLiveData
    }

    override fun getBottomSheetState(): Int? {
        // The comparison is case-sensitive and a null themeVersion never matches, so anything
        // except exactly "v17" gets the grey colour.
        return if (themeVersion.equals("v17", ignoreCase = false)) {
            ResourceUtils.getColor(com.application.zomato.R.color.sushi_indigo_050)
        } else {
            ResourceUtils.getColor(com.application.zomato.R.color.sushi_grey_100)
        }
    }

    override fun handleBackPress() {
        // Nothing is posted when there is no response or it has no items. The list is rebuilt from
        // the full item set using the current collapse, expand, tab and switch state.
        crystalResponseLiveData.value?.items?.let { originalItems ->
            val displayList = crystalDataHelper.createSnippetList(
                originalItems,
                collapsedSectionIds,
                sectionHelper,
                itemStates,
                isExpanded2,
                selectedTabId,
                isExpanded,
                RVType.CRYSTAL_BOTTOMSHEET_RV,
                shouldShowCarouselSnippet(),
                cachedItems2,
                emptyItems,
                tabId,
                switchStates,
            )
            // Named arguments, so first is true and second is the built list.
            rvItemsWithVisibility.value = Pair(second = displayList, first = true)
        }
    }

    override fun startPolling() {
        // Only clears the local cache. No request is started here.
        cachedItems.clear()
    }

    override fun resetBottomSheet() {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.getOrderTracking(),
            "CRYSTAL_STOP_FALLBACK",
        )
        // Cancels every pending main-thread callback. The map entries themselves are kept.
        for ((_, callback) in pendingCallbacks) {
            getMainHandler().removeCallbacks(callback)
        }
        isExplorerActive = false
    }

    override fun hideShimmer() {
        // Per-tab flag keyed by tabId followed by "play". Offers are published only while it is
        // unset or false.
        if (!SharedPrefs.getBoolean(tabId + "play", false)) {
            // The payload is Void, so null serves as the bare signal.
            bottomSheetDragEvent.value = null
            offersData.value = crystalResponseLiveData.value?.mapData?.offersData
        }
    }

    override fun hideMap() {
        // Hides the explorer and clears offers and the directions button on the current response
        // before the explorer is ended and a refresh is requested.
        explorerVisible.value = false
        crystalResponseLiveData.value?.mapData?.offersData = null
        crystalResponseLiveData.value?.mapData?.directionsButton = null
        repository.setExplorerEnded()
        repository.refreshCrystalResponse()
        // After refreshDelayMillis (500 ms) the explorer is shown again and observers are told to
        // refresh.
        getMainHandler().postDelayed(
            {
                explorerVisible.value = true
                refreshLiveData.value = true
            },
            refreshDelayMillis,
        )
    }

    override fun handleInstructionAction(
        data: ActionItemData?,
        metaDataInJson: String?,
        listener: InstructionsView.InteractionListener?,
    ) {
        // Keys from metaDataInJson overwrite matching keys in the existing body, e.g.
        // {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}.
        if (data?.actionData is PostBodyProvider) {
            val existingBody =
                CrystalActionHandler2.parseJsonToHashMap((data?.actionData as? PostBodyProvider)?.postBody)
            val providedBody = CrystalActionHandler2.parseJsonToHashMap(metaDataInJson)
            (data?.actionData as? PostBodyProvider)?.apply {
                existingBody.putAll(providedBody)
                postBody = OrderTrackingSDK.getGson().toJson(existingBody)
            }
        }

        // Runs whether or not a post body was merged.
        handleMapAction(data, null, listener)
    }

    override fun mapSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData> {
        // Null data or a null conversion result both give an empty list, never null.
        data?.let {
            crystalDataHelper.convertSnippets(it, emptyItems)?.let { list ->
                return list
            }
        }
        return emptyList()
    }

    override fun onDriverRatingTapped(text: String?, items: ArrayList<*>?, rating: Int) {
        val status = crystalResponseLiveData.value?.orderDetails?.status?.name
        val resId = crystalResponseLiveData.value?.orderDetails?.resId
        val map = HashMap<String, Any>()
        // Missing status or resId become empty strings because the map holds non-null values only.
        map["Order_Status"] = status ?: ""
        map["TAB_ID"] = tabId
        map["Restaurant_ID"] = resId ?: ""
        map["Driver_Rating"] = rating
        map["Page"] = "Crystal"
        OrderTrackingSDK.getOrderTracking().trackEvent("Crystal_Driver_Rating_Tapped", map)
    }

    override fun onSlideOffsetChanged(
        item: UniversalRvData,
        slideOffset: Float,
    ) {
        if (item is GoldSnippetDataType1) {
            // hasMarkedShown is shared by both snippet types, so whichever snippet first reaches
            // the threshold fires fetchTabData, and neither fires again for the life of this
            // ViewModel.
            if (!hasMarkedShown && slideOffset >= visibilityThreshold) {
                val snippet = item as? GoldSnippetDataType1
                repository.fetchTabData(
                    tabId = tabId,
                    eventType = if (!snippet?.actionType.isNullOrBlank()) {
                        StringUtils.getNonNullString(snippet?.actionType)
                    } else {
                        "mark_widget_shown"
                    },
                )
                hasMarkedShown = true
                // Once it is seen, we save the time
                if (!SharedPrefs.prefs.contains(getGoldPlanTimerKey())) {
                    SharedPrefs.putLong(getGoldPlanTimerKey(), System.currentTimeMillis())
                }

                // Pushes the item so its row is rebound after the state above changed.
                notifyItemChange.value = Event(item)

                if (snippet?.fallbackState != null) {
                    snippet.currentState?.header?.timer
                }

                val currentState = snippet?.currentState
                // A missing resId is sent as "0" rather than dropped.
                val resId = crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                val status = crystalResponseLiveData.value?.orderDetails?.status?.name
                val timerPresent = currentState?.header?.timer != null
                // Null when there is no timer. A timer gives "1" and "running" in the payload
                // below, and no timer gives "0" and an empty string.
                val ctaEnabled: Boolean? = if (currentState?.header?.timer != null) false else null

                when ("impression") {
                    "click" -> {
                        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                            OrderTrackingSDK.getOrderTracking(),
                            when (currentState?.state) {
                                "waiting" -> "O2CrystalGoldBuyTapped"
                                "success" -> "O2CrystalGoldResExplore"
                                "failed" -> "O2CrystalGoldBuyTapped"
                                "failed_transaction" -> "O2CrystalGoldBuyTapped"
                                else -> "O2CrystalGoldBuyTapped"
                            },
                            tabId,
                            resId.toString(),
                            status.orEmpty(),
                            if (timerPresent) "1" else "0",
                            when (ctaEnabled) {
                                true -> "expired"
                                false -> "running"
                                else -> ""
                            },
                            StringUtils.getNonNullString(
                                StringUtils.getNonNullString(currentState?.header?.title?.text),
                            ),
                        )
                    }

                    "impression" -> {
                        // Together with the trackedEvents entry added below, this sends
                        // O2CrystalGoldSnippetViewed at most once per ViewModel instance.
                        if ("impression" == "impression" &&
                            "O2CrystalGoldSnippetViewed" !in trackedEvents
                        ) {
                            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                                OrderTrackingSDK.getOrderTracking(),
                                "O2CrystalGoldSnippetViewed",
                                tabId,
                                resId.toString(),
                                status.orEmpty(),
                                if (timerPresent) "1" else "0",
                                when (ctaEnabled) {
                                    true -> "expired"
                                    false -> "running"
                                    else -> ""
                                },
                            )
                            trackedEvents += "O2CrystalGoldSnippetViewed"
                        }
                    }
                }
            }
        } else if (item is ViewPagerSnippetType6Data) {
            if (!hasMarkedShown && slideOffset >= visibilityThreshold) {
                val snippet = item as? ViewPagerSnippetType6Data
                repository.fetchTabData(
                    tabId = tabId,
                    eventType = if (!snippet?.actionType.isNullOrBlank()) {
                        StringUtils.getNonNullString(snippet?.actionType)
                    } else {
                        "mark_widget_shown"
                    },
                )
                hasMarkedShown = true
                // No impression is tracked when logger is null. The non-null cast throws
                // ClassCastException if the item does not implement AtomicTrackingInteraction.
                ResourceHelper.logger?.getTrackingProvider()
                    ?.trackImpression(item as AtomicTrackingInteraction)
            }
        }
    }
}
