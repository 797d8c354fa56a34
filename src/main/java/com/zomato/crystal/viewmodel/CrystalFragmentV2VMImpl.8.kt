package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.login.v2.LoginHelper
import com.application.zomato.newRestaurant.obp.ObpResultMapper
import com.application.zomato.newRestaurant.viewmodel.ResourceMapper2
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.communicator.CrystalEventLogger
import com.zomato.crystal.data.CrystalActionObject
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.crystal.data.CrystalInstructionsEvent
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalOrderUpdateEvent
import com.zomato.crystal.data.CrystalPageRefreshEvent
import com.zomato.crystal.data.CrystalRatingEvent
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.CrystalSnippetUpdateEvent
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.PIPData
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.data.TimelineDataV2
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.crystal.util.mqtt.MqttEventKey
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow

class CrystalFragmentV2VMImpl(
    var tabID: String,
    val repository: CrystalRepository,
    val curator: CrystalInstructionMapper,
    var mqttClient: ZMqttClient,
    var interactionSource: String,
    var sectionHelper: BlockerCheck?,
    var extraParams: Map<String, String>?,
    var pendingTabId: String?,
    val fragmentRef: HostActivityProvider?
) : ViewModel(), CrystalViewModelContract {

    var currentBottomSheetHeight = 0
    var isExpanded: Boolean = false
    var selectedTabId: String? = null
    var isExpanded2: Boolean? = null
    var isInteractionBlocked: Boolean = false
    var mapHeight = 0
    var headerTitleData: TextData? = null
    var headerSubtitleData: TextData? = null
    var mapNotLoadedCallback: (() -> Unit)? = null
    var mapLoaded: Boolean = false
    var isToggled: Boolean = false
    var lastFetchTime: Long = 0

    /**
     * This is the share of mapHeight covered by the bottom sheet at peek, from 0.5 until
     * updateDeliveryBgOverlay computes a new value.
     */
    var peekRatio = 0.5
    val userKey: String = "AEROBAR_APP_RATING_SHOWN_TIMESTAMP"
    val trackedEvents: HashSet<String> = HashSet()
    val collapsedSectionIds: HashSet<String> = HashSet()
    val visibilityThreshold: Long = 60000

    val refreshDelayMillis: Long = 1200

    /**
     * This sets LiveData values directly, so it must run on the main thread, for example when
     * posted through crystalGlobalHandler.
     */
    val refreshPagesRunnable: () -> Unit = {
        val value = false
        isVisibleLiveData.value = value
        ncvVisibleLiveData.value = value
    }

    val pendingCallbacks = HashMap<String, () -> Unit>()

    // Drops the shared MQTT client and subscribes again with a fresh one for the current response
    val reconnectMqttClientRunnable: () -> Unit = {
        if (crystalResponse.value != null) {
            CrystalEventLogger.logEvent(OrderTrackingSDK.getOrderTracking(), "CRYSTAL_RECONNECT_CLIENT")
            val activity = fragmentRef?.getHostActivityRef()?.get()
            // With no live host activity nothing happens: the current client is kept and no new
            // subscription is made.
            if (activity != null) {
                // The disconnect and the clearing run under the companion lock, so code that locks
                // the same object never sees the old client still set after it has been
                // disconnected.
                synchronized(MqttClientProvider.Companion) {
                    MqttClientProvider.client?.disconnect("CRYSTAL")
                    MqttClientProvider.client = null
                }
                mqttClient = MqttClientProvider.getInstance(activity)
                // The current response is applied again so that its subscriptions are made on the
                // new client.
                applyCrystalResponse(this, crystalResponse.value)
            }
        }
    }

    /**
     * Insertion order is kept, and the map is emptied on every full refresh.
     */
    val cachedItems = LinkedHashMap<String, Any?>()
    val visibilityThresholdF = 50f
    var cachedItems2 = LinkedHashMap<String, Int>()
    val tabIdValue = "RATED_RES"
    val resRating = "RES_RATING"
    val previousOrderResRating = "PREVIOUS_ORDER_RES_RATING"
    var lastUpdateTime: Long? = 0L
    val explorerActionType = "refresh_aerobar"
    val riderRating = "RIDER_RATING"
    val riderRated = "RIDER_RATED"
    /**
     * The handler is created on first use and always posts to the main looper.
     */
    val crystalGlobalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var cachedItemsList: ArrayList<Any> = ArrayList<Any>()
    val switchStates = LinkedHashMap<String, Any?>()
    var currentBottomSheetState = 4

    val itemsLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val universalItemLiveData: MutableLiveData<UniversalRvData> = MutableLiveData()
    val imageLiveData: MutableLiveData<ImageData> = MutableLiveData()
    val timelineLiveData2: MutableLiveData<TimelineDataType1> = MutableLiveData()
    val locationLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val integerLiveData: MutableLiveData<Event<ZLatLng>> = MutableLiveData()
    val contentVisibilityLiveData = MutableLiveData<Boolean>()
    val snippetType6LiveData = MutableLiveData<CrystalSnippetDataType6>()
    val overlayData = MutableLiveData<Triple<Int?, DeliveryBgData2?, Int>>()
    val crystalMap = MutableLiveData<MapData>()
    val mapDataAndPadding = MutableLiveData<Pair<MapData?, ArrayList<Int>>>()
    val timelineLiveData3 = MutableLiveData<TimelineDataV2>()
    val shouldShowMap = MutableLiveData<Boolean>()
    val mapActionEvent = MutableLiveData<Event<MapActionData>>()

    init {
        MutableLiveData<Any>()
    }

    val rvItemsWithVisibility = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()
    val openTipCartEvent = MutableLiveData<Event<OpenTipCartAction>>()

    init {
        MutableLiveData<Any>()
    }

    val instructionsEvent = MutableLiveData<Event<InstructionsDataWrapper>>()
    val bottomSheetAction = MutableLiveData<ActionItemData>()
    val headerTextPair = MutableLiveData<Pair<TextData?, TextData?>>()
    val headerLiveData: MutableLiveData<HeaderData> = MutableLiveData()
    val buttonLiveData = MutableLiveData<ButtonData>()
    val secondaryHeaderLiveData: MutableLiveData<HeaderData> = MutableLiveData()
    val alertEvent = MutableLiveData<Event<AlertData>>()
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val notifyItemChange = MutableLiveData<Event<UniversalRvData>>()
    val overlayData2 = MutableLiveData<NitroOverlayData>()
    val explorerVisible: MutableLiveData<NitroOverlayData> = MutableLiveData()
    val showShimmer = MutableLiveData<Boolean>()
    val carouselLiveData = MutableLiveData<Boolean>()
    val isVisible = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val boolEventLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

    val ofseActionEvent = MutableLiveData<Event<OFSEAction>>()
    val closeCrystalEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val ratingSubmittedEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val pairEventLiveData: MutableLiveData<Event<Pair<Boolean, Boolean>>> = MutableLiveData()
    val alertActionEvent: MutableLiveData<Event<AlertActionData>> = MutableLiveData()
    val dismissEvent = SingleEventLiveData<Void>()
    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData>> = MutableLiveData()
    val mapMarkerEvent = MutableLiveData<Event<Boolean>>()
    val tooltipLiveData = MutableLiveData<Event<TooltipData>>()
    val tabIdEvent = MutableLiveData<Event<String>>()
    val boolEventThreeLiveData = MutableLiveData<Event<Boolean>>()
    val actionObjectEvent = MutableLiveData<Event<CrystalActionObject>>()
    val dataLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val clipboardEvent = MutableLiveData<Event<CopyToClipboardData>>()
    val animationEvent = MutableLiveData<Event<AnimationData>>()
    val bottomSheetTopGradientData = MutableLiveData<GradientColorData>()
    val updateGradientHeightWithSlideOffset = MutableLiveData<Float>()
    val bottomSheetDragEvent = SingleEventLiveData<Boolean>()

    init {
        MutableLiveData<Any>()
    }

    val pipLiveData = MutableLiveData<PIPData>()
    val rvListEvent = SingleEventLiveData<List<UniversalRvData>>()
    val responseLiveData = SingleEventLiveData<CrystalResponseV2>()
    val derivedActionLiveData = MutableLiveData<CrystalDerivedPageActionData>()
    val isVisibleLiveData = MutableLiveData<Boolean>()
    val ncvVisibleLiveData = MutableLiveData<Boolean>()
    val dialogEventLiveData = MutableLiveData<Event<Boolean>>()
    val scrollToPositionLiveData = MutableLiveData<Int>()

    init {
        peekOffsetLiveData = MutableLiveData()
        expandTriggerLiveData = MutableLiveData()
    }

    val deliveryBg = MutableLiveData<DeliveryBgData2>()
    val doubleLiveData = MutableLiveData<Double>()

    init {
        tooltipViewEvent = MutableLiveData()
    }

    val itemPositionLiveData = MutableLiveData<Int>()

    init {
        secondaryActionLiveData = MutableLiveData()
    }

    val carouselAutoScrollLiveData = MutableLiveData<ActionItemData>()

    init {
        sectionStateLiveData = MutableLiveData()
    }

    val offersLiveData = MutableLiveData<CrystalOffersData>()

    init {
        footerLiveData = MutableLiveData()
        stickyHeaderLiveData = MutableLiveData()
        bannerLiveData = MutableLiveData()
        scrollEvent = SingleEventLiveData()
    }

    val offersData = MutableLiveData<CrystalOffersData>()
    val timerVisibilityLiveData = MutableLiveData<Int>()

    init {
        snackbarEvent = SingleEventLiveData()
        popupLiveData = MutableLiveData()
        mapLoadedLiveData = MutableLiveData()
        // The callback runs at most once because it is cleared after the call, but the tracking
        // event is sent on every run.
        runnableMapNotLoaded = {
            mapNotLoadedCallback?.invoke()
            OrderTrackingSDK.getOrderTracking()
                .trackScreenEvent("CRYSTAL_SCREEN_RESPONSIVE", tabID, "MAP_NOT_LOADED_WITHIN_TIME_LIMIT")
            mapNotLoadedCallback = null
        }
        MutableSharedFlow<Any>()
        pendingPayloads = ArrayList()
    }

    var orderUpdateObserver: CrystalEventObserver = CrystalEventObserver(this, 0)

    init {
        pageRefreshObserver = CrystalDataObserver(this, 0)
    }

    val snippetUpdateObserver: CrystalEventObserver = CrystalEventObserver(this, 1)

    init {
        ratingObserver = EventDispatcher(this, 29)
        instructionsObserver = LiveDataObserver(this, 27)
        mqttMessageObserver = SwitchingObserver(this, 16)
        pageResultObserver = TaggedObserver(this, 16)
        // observeForever is not tied to any lifecycle, so these observers stay registered until
        // they are removed explicitly.
        repository.getPageResultLiveData().observeForever(pageResultObserver)
        pageStatusObserver = CrystalDataObserver(this, 1)
        repository.getPageStatusLiveData().observeForever(pageStatusObserver)
    }

    var mapLoadTimeoutAction: MqttListener? = MqttListener()

    init {
        // The event bus holds these observers from construction onward, so events can reach this
        // view model as soon as init finishes.
        EventBus.subscribe(CrystalPageRefreshEvent, pageRefreshObserver)
        EventBus.subscribe(CrystalSnippetUpdateEvent, snippetUpdateObserver)
        EventBus.subscribe(CrystalOrderUpdateEvent, orderUpdateObserver)
        EventBus.subscribe(CrystalInstructionsEvent, instructionsObserver)
        EventBus.subscribe(CrystalRatingEvent, ratingObserver)
        EventBus.subscribe(MqttEventKey.MessageReceived, mqttMessageObserver)
        viewState = ViewState()
        loaderState = LoginHelper.transform(13, repository.getLoaderLiveData())
        mqttPayloadLiveData = MutableLiveData()
        snippetState = LiveDataUtils.map(repository.getSnippetLiveData(), androidx.camera.core.n0(11))
        derivedDataState = LiveDataUtils.map(repository.getDerivedDataLiveData(), ResourceMapper2(this, 8))
        crystalResponse = LiveDataUtils.map(repository.getCrystalResponseLiveData(), ObpResultMapper(this, 6))
        errorState = LiveDataUtils.map(repository.getErrorLiveData(), androidx.camera.camera2.internal.f(this, 9))
        pageState = LiveDataUtils.map(repository.getPageStateLiveData(), androidx.camera.view.k(this, 8))
        exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
    }

    override fun timerVisibilityLiveData(): MutableLiveData<Int> = timerVisibilityLiveData

    /**
     * Both the section helper and every callback and message posted to the main-thread handler are
     * dropped; the null token matches everything. Reading the lazy handler here creates it if it
     * was never used.
     */
    override fun clearPendingCallbacksAndMessages() {
        sectionHelper = null
        crystalGlobalHandler.removeCallbacksAndMessages(null)
    }

    override fun observeOrderUpdates(): MutableLiveData<Boolean> {
        return refreshLiveData
    }

    override fun imageLiveData(): MutableLiveData<ImageData> = imageLiveData

    override fun deliveryBgLiveData(): MutableLiveData<DeliveryBgData2> = deliveryBg

    override fun getHeaderData(): HeaderData? {
        return headerLiveData.value
    }

    override fun carouselAutoScrollLiveData(): MutableLiveData<ActionItemData> = carouselAutoScrollLiveData

    override fun pipData(): MutableLiveData<PIPData> {
        return pipLiveData
    }

    override fun setBottomSheetHeight(height: Int) {
        currentBottomSheetHeight = height
    }

    override fun timelineLiveData3(): MutableLiveData<TimelineDataV2> = timelineLiveData3

    override fun getActionItemLiveData(): MutableLiveData<ActionItemData> {
        return bottomSheetAction
    }

    /**
     * The listener is copied to a local so the null check still holds for the mutable property.
     * Nothing is unsubscribed when it is null.
     */
    override fun resetMapPadding() {
        val listener = mapLoadTimeoutAction
        if (listener != null) {
            mqttClient.unsubscribe(listener)
        }
    }

    override fun actionObjectEvent(): MutableLiveData<Event<CrystalActionObject>> = actionObjectEvent

    override fun clipboardEvent(): MutableLiveData<Event<CopyToClipboardData>> = clipboardEvent

    override fun buttonLiveData(): MutableLiveData<ButtonData> = buttonLiveData

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        carouselAutoScrollLiveData.value = data
    }

    override fun trackAudioViewClickEvent(trackingValue: String?) {
        OrderTrackingSDK.getOrderTracking()
        val addressId = LocationController.instance.getAddressId().toString()
        // The user id falls back to 0 when it is not in shared preferences.
        InstructionsTracker.trackAudioViewClick(SharedPrefs.getInt("uid", 0).toString(), addressId, trackingValue)
    }

    /**
     * This toggles, and only while a secondary header exists. Both flags get the negation of the
     * state before the flip. Example: with isToggled false both become true and isToggled turns
     * true; on the next call both become false, the saved header texts are restored, and isToggled
     * turns false.
     */
    override fun scrollToTop() {
        if (secondaryHeaderLiveData.value == null) return
        isVisible.value = !isToggled
        refreshLiveData.value = !isToggled
        if (isToggled) {
            headerTextPair.value = Pair(headerTitleData, headerSubtitleData)
        }
        isToggled = !isToggled
    }

    /**
     * A partial refresh blocks interaction, and only a full refresh drops cachedItems.
     */
    override fun refreshPage(isFullRefresh: Boolean, data: RefreshCrystalPageData?) {
        isInteractionBlocked = !isFullRefresh
        if (isFullRefresh) cachedItems.clear()
        lastFetchTime = System.currentTimeMillis()
        OrderTrackingSDK.getOrderTracking()
        val activity = fragmentRef?.getHostActivityRef()?.get()
        repository.callApiAction(
            tabID, AppCommunicator.actionListener?.hasPermission(activity) == true, interactionSource, data, extraParams, pendingTabId
        )
        // pendingTabId and extraParams are sent with one request only, so later refreshes go out
        // without them.
        pendingTabId = null
        extraParams = null
    }

    override fun updateBaseFragmentContainerheight(height: Int) {
        mapHeight = height
    }

    override fun updateBottomSheetState(state: Int) {
        currentBottomSheetState = state
    }

    /**
     * Only an explicit false is recorded; true and null leave the selection untouched, so
     * isExpanded2 is false after any recorded update.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, value: Boolean?) {
        if (value != false) return
        selectedTabId = itemId
        isExpanded2 = value
    }

    /**
     * Padding is left alone while expanded.
     */
    override fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?) {
        if (isExpanded) return
        // The array is left, top, right, bottom. When bottomPadding is null, the bottom is the
        // part of the map not covered at peek. Example: peekRatio 0.5 and mapHeight 2000 give
        // 1000; peekRatio 0.3 and mapHeight 1800 give 1260.
        val padding = intArrayOf(0, topPadding ?: 0, 0, bottomPadding ?: ((1 - peekRatio) * mapHeight).toInt())
        mapDataAndPadding.value = Pair(crystalMap.value, ArrayList(padding.toList()))
    }

    /**
     * The peek ratio is the part of mapHeight the bottom sheet covers, taken from the height left
     * once the background image, scaled to the screen width, is removed. Example: screen 2400
     * high, topOffset 200, bottomOffset 100, so 2100 is left; width 1080 at aspect 1.8 gives an
     * image 600 high; with mapHeight 2000, peekRatio = 1 - (2100 - 600 + 100) / 2000 = 0.2.
     */
    override fun updateDeliveryBgOverlay(topOffset: Int?, bgData: DeliveryBgData2?, bottomOffset: Int?) {
        if (getAspectRatio(bgData) != null) {
            // Height left on screen once the image, scaled to the screen width, is taken out
            val availableHeight =
                (ViewUtils.getScreenHeight() - (if (topOffset != null) topOffset + (bottomOffset ?: 0) else 0)).toFloat()
            val screenWidth = ViewUtils.getScreenWidth().toFloat()
            val aspectRatio = getAspectRatio(bgData)
            // mapHeight must already be set through updateBaseFragmentContainerheight; with 0 the
            // double division gives an infinite or NaN ratio. A null topOffset also drops
            // bottomOffset from availableHeight, but bottomOffset is still added back here.
            peekRatio = 1 - (availableHeight - screenWidth / (aspectRatio ?: 1.0f) + (bottomOffset ?: 0)).toDouble() / mapHeight
            doubleLiveData.value = calculatePeekHeight().toDouble()
        }
        // This is published even when no aspect ratio is found; peekRatio then keeps its earlier
        // value.
        overlayData.value = Triple(topOffset, bgData, calculatePeekHeight())
    }

    override fun cachedItemsList(): ArrayList<Any> = cachedItemsList

    override fun saveItemPosition(position: Int, itemId: String?) {
        // Null ids are ignored, and a later position for the same id replaces the earlier one.
        if (itemId != null) {
            cachedItems2[itemId] = position
        }
    }

    override fun animationEvent(): MutableLiveData<Event<AnimationData>> = animationEvent

    override fun ncvVisibleLiveData(): MutableLiveData<Boolean> = ncvVisibleLiveData

    override fun itemPositionLiveData(): MutableLiveData<Int> = itemPositionLiveData

    override fun locationLiveData(): MutableLiveData<Event<Boolean>> = locationLiveData

    override fun getCurrentTabId(): String = tabID

    override fun offersLiveData(): MutableLiveData<CrystalOffersData> = offersLiveData

    override fun contentVisibilityLiveData(): MutableLiveData<Boolean> = contentVisibilityLiveData

    override fun scrollToPositionLiveData(): MutableLiveData<Int> = scrollToPositionLiveData
}
