package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.a
import com.google.android.play.core.appupdate.c
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.AppUiHelper
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.ButtonColorStateFactory
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.crystal.data.CrystalActionObject
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.PollingData
import com.zomato.crystal.data.ProtoTextEscaper
import com.zomato.crystal.data.TimelineStatesData
import com.zomato.crystal.data.ViewResources
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.util.UtilHolder
import com.zomato.crystal.util.mqtt.MqttEventLogger
import com.zomato.crystal.view.CrystalActivityV2.PIPState
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.crystal.data.GoldSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The public members expose read-only LiveData views of private mutable holders, so only this
 * ViewModel posts values. Order status and MQTT payloads come from the repository.
 */
class CrystalFragmentV2VMImpl(val repository: CrystalRepository) : ViewModel(), CrystalViewModelContract {

    override val crystalMapLiveData: LiveData<MapData> get() = crystalMap

    override val deliveryBgLiveData: LiveData<Triple<Int, DeliveryBgData2, Int>> get() = deliveryBg

    private val deliveryBg = MutableLiveData<Triple<Int, DeliveryBgData2, Int>>()
    private val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private val crystalMap = MutableLiveData<MapData>()
    override val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData, ArrayList<Int>?>>()

    override val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>> get() = itemsLiveData

    override val calculateRvChildVisibilityPercentEvent: LiveData<Void> get() = calculateRvChildVisibility

    private val calculateRvChildVisibility = SingleEventLiveData<Void>()

    override val orderStatusContainerLiveData: LiveData<HeaderData> get() = headerData

    private val headerData = MutableLiveData<HeaderData>()

    private val headerTitleSubtitle = MutableLiveData<Pair<TextData, TextData>>()

    override val openGoogleMapsEvent: LiveData<Event<MapActionData>> get() = mapActionEvent

    private val mapActionEvent = MutableLiveData<Event<MapActionData>>()

    override val nonMapAndImageStateEvent: LiveData<Event<Pair<Boolean, Boolean>>>
        get() = pairEventLiveData

    private val pairEventLiveData = MutableLiveData<Event<Pair<Boolean, Boolean>>>()

    override val notifyItemChangeOnAdapter: LiveData<Event<UniversalRvData>> get() = notifyItemChange

    private val notifyItemChange = MutableLiveData<Event<UniversalRvData>>()

    override val showToolbarShimmerLiveData: LiveData<Boolean> get() = isRefreshing

    private val isRefreshing = MutableLiveData<Boolean>()

    override val showShimmerLiveData: LiveData<Boolean> get() = showShimmer

    private val showShimmer = MutableLiveData<Boolean>()

    private val refreshEvent = MutableLiveData<Event<Boolean>>()
    override val showFailureToast: LiveData<Event<Boolean>> get() = refreshEvent

    override val resetMapLiveData: LiveData<Event<Boolean>> get() = boolEventLiveData

    private val boolEventLiveData = MutableLiveData<Event<Boolean>>()

    override val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>> get() = alertActionEvent

    private val alertActionEvent = MutableLiveData<Event<AlertActionData>>()

    /**
     * This is the share of the map height outside the peek ratio. A mapHeight of 1000 with
     * peekRatio 0.3 gives 700.
     */
    override val deliveryBgDataBottomPadding: Int
        get() = (mapHeight * (1 - peekRatio)).toInt()

    override val closeCrystalEventLiveData: LiveData<Event<Boolean>> get() = closeCrystalEvent

    private val actionObjectEvent = MutableLiveData<Event<CrystalActionObject>>()

    private val closeCrystalEvent = MutableLiveData<Event<Boolean>>()

    override val tipRiderEvent: LiveData<Event<OpenTipCartAction>> get() = openTipCartEvent

    private val openTipCartEvent = MutableLiveData<Event<OpenTipCartAction>>()

    override val updateGradientHeightWithSlideOffsetLD: LiveData<Float> get() = updateGradientHeightWithSlideOffset

    private val updateGradientHeightWithSlideOffset = MutableLiveData<Float>()

    private val shouldShowMap = MutableLiveData<Boolean>()

    private val overlayData = MutableLiveData<NitroOverlayData>()

    private val overlayData2 = MutableLiveData<NitroOverlayData>()

    private val crystalResponseLiveData = MediatorLiveData<CrystalResponseV2>()

    private val actionItemLiveData = MediatorLiveData<ActionItemData>()

    private val modifyBottomSheetHeight = MutableLiveData<Boolean>()

    private val sharedPipLiveData = MediatorLiveData<Any>()

    private val crystalStatusLiveData = MediatorLiveData<Any>()

    private val timelineLiveData = MediatorLiveData<Any>()

    private val rvItemsWithVisibility = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()

    private val animateMapScale = MutableLiveData<Event<Boolean>>()

    private val bottomSheetDragEvent = SingleEventLiveData<Void>()

    private val boolEventThreeLiveData = MutableLiveData<Event<Boolean>>()

    private val bottomSheetTopGradientData = MutableLiveData<GradientColorData>()

    private val eligibilityLiveData = SingleEventLiveData<Boolean>()

    private val fallbackLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    private val timelineEvent = MutableLiveData<Pair<TimelineStatesData, String>>()

    private val visibilityFlag = MutableLiveData<Boolean>()

    private val enabledFlag = MutableLiveData<Boolean>()

    override fun getShouldShowMap(): MutableLiveData<Boolean> = shouldShowMap

    override fun getBottomSheetHeight() = bottomSheetHeight

    override fun getSnippetLiveData(): MutableLiveData<*> = overlayData

    override fun getCrystalResponseLiveData(): LiveData<CrystalResponseV2> = crystalResponseLiveData

    override fun getActionItemLiveData(): LiveData<ActionItemData> = actionItemLiveData

    override fun getModifyBottomSheetHeight(): MutableLiveData<Boolean> = modifyBottomSheetHeight

    override fun observeRefreshEvents(): MediatorLiveData<*> = sharedPipLiveData

    override fun observeBottomSheetEvents(): MediatorLiveData<*> = crystalStatusLiveData

    override fun observeSnippets(): MediatorLiveData<*> = timelineLiveData

    override fun getPeekHeightLiveData(): MutableLiveData<*> = rvItemsWithVisibility

    override val animateMapScale2xTo1x: LiveData<Event<Boolean>>
        get() = animateMapScale

    override val currentBottomsheetState: Int
        get() = currentBottomSheetState

    override fun getAppUpdateEventFlow(): SingleEventLiveData<Void> = bottomSheetDragEvent

    override fun getLocationLiveData(): MutableLiveData<*> = boolEventThreeLiveData

    override fun getBottomSheetTopGradientData(): MutableLiveData<GradientColorData> = bottomSheetTopGradientData

    override val shouldEnablePollingLD: SingleEventLiveData<Boolean>
        get() = eligibilityLiveData

    override fun getNetworkStateLiveData(): MutableLiveData<Pair<Boolean, Boolean>> = fallbackLiveData

    /**
     * Returns "0" when there is no response or no resId.
     */
    override fun getResId(): String =
        crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"

    /**
     * Clearing every pending callback and message on the main handler first means repeated reloads
     * do not stack polling runs. With no pollingData, or a pollingTime of zero or less, polling
     * stays stopped. A pollingTime of 15 is posted with a 15,000 ms delay.
     */
    override fun reloadPage() {
            getMainHandler().removeCallbacksAndMessages(null)
            pollingData?.pollingTime?.let { pollingTime ->
                if (pollingTime.toLong() > 0)
                    pollingTime.toLong().let {
                        val delay = TimeUnit.SECONDS.toMillis(it)
                        getMainHandler().postDelayed(PollingRunnable(it), delay)
                    }
            }
    }

    override fun isMqttConnected(): Boolean = mqttClient.isConnected()

    override fun attachDownloadInvoiceHelper(helper: DownloadInvoiceHelper?) {
        bottomSheetListener = helper
    }

    var isExplorerActive = false

    var currentBottomSheetState = 0

    private var bottomSheetHeight = 0

    /**
     * This must be set before any tracking, carousel submission or active-order comparison reads
     * it.
     */
    lateinit var tabId: String

    lateinit var mqttClient: ZMqttClient

    var pollingData: PollingData? = null

    var cachedItems = ArrayList<Any?>()

    /**
     * The share of the map height visible at peek, used by deliveryBgDataBottomPadding.
     */
    var peekRatio = 0.0

    lateinit var defaultAction: () -> Unit

    lateinit var mapLoadTimeoutAction: () -> Unit

    /**
     * This holds work deferred until the map reports it has loaded.
     */
    var pendingCallback: (() -> Unit)? = null

    var bottomSheetListener: DownloadInvoiceHelper? = null

    var mapHeight = 0

    /**
     * This becomes true on the first load callback and is never reset here.
     */
    var mapLoaded = false

    @Throws(InitializationException::class)
    override fun onMapLoadedCallBackReceived(loaded: Boolean) {
        // Cancelling the timeout first stops mapLoadTimeoutAction from firing after the map has
        // loaded. mapLoadTimeoutAction must be assigned before this runs, or the lateinit access
        // throws.
        getMainHandler().removeCallbacks(mapLoadTimeoutAction)
        mapLoaded = true
        // The deferred callback runs at most once per assignment, because it is set to null after
        // the tracking call.
        pendingCallback?.invoke()
        OrderTrackingSDK.getOrderTracking().trackScreenMetric("CRYSTAL_SCREEN_RESPONSIVE", tabId, "MAP_LOADED_AFTER_RESPONSE")
        this.pendingCallback = null
    }

    override fun openMapIntent(mapTag: String, mapTitle: String?) {
        val businessType = getCrystalResponseLiveData()?.value?.orderDetails?.businessType
        // Takeaway orders use the PU event name, and every other business type uses O2.
        OrderTrackingSDK.getOrderTracking().submitTextPayload(
            if (businessType in listOf(BusinessType.TAKEAWAY)) "PUCrystalMapCurrentLocationTapped"
            else "O2CrystalMapCurrentLocationTapped",
            tabId,
            this.getCrystalResponseLiveData()?.value?.orderDetails?.resId.toString(),
            this.getCrystalResponseLiveData()?.value?.orderDetails?.status?.name ?: "",
            mapTag,
            mapTitle
        )
    }

    override fun handleBottomSheetDrag() {
        // The event carries no value; posting null only tells observers to recompute child
        // visibility.
        calculateRvChildVisibility.value = null
    }

    override fun handleIfAnchorHeightHasChanged(anchorHeight: Int) {
        // A null current event never matches false, so nothing is emitted until a first event
        // exists. It also stays silent while the anchor height equals the peek height.
        if (anchorHeight != calculatePeekHeight() && pairEventLiveData.value?.content?.first == false) {
            pairEventLiveData.value = Event(Pair(false, true))
        }
    }

    override fun handleMapAction(actionItemData: ActionItemData?, orderStatusModel: UniversalRvData?, listener: ApiCallActionListener?) {
        actionObjectEvent.value = Event(CrystalActionObject(actionItemData, orderStatusModel, listener))
    }

    override fun setPipState(pipState: PIPState?) {
        // A null state does nothing.
        pipState?.run {
            var eventAction: String? = "tap"
            val map = mutableMapOf<String, Any?>()
            var trackingData: TrackingData? = null

            when (this) {
                PIPState.CLOSED -> {
                    trackingData = crystalResponseLiveData.value?.pipData?.tracking?.openCrystal
                }
                PIPState.VISIBLE -> {
                    eventAction = "impression"
                    trackingData = crystalResponseLiveData.value?.pipData?.tracking?.impression
                }
                PIPState.CANCELLED -> {
                    trackingData = crystalResponseLiveData.value?.pipData?.tracking?.closeTrackingData
                }
                // RESTRICTED and ALLOWED share the same tracking data and are told apart only by
                // var4.
                PIPState.RESTRICTED -> {
                    eventAction = "impression"
                    trackingData = crystalResponseLiveData.value?.pipData?.tracking?.pipPermission
                    map["var4"] = false
                }
                PIPState.ALLOWED -> {
                    eventAction = "impression"
                    trackingData = crystalResponseLiveData.value?.pipData?.tracking?.pipPermission
                    map["var4"] = true
                }
                else -> {
                    trackingData = null
                    eventAction = null
                }
            }
            UtilHolder.run {
                trackingData?.let {
                    // An event is logged only when there is a table name and the action has a
                    // non-empty payload. Entries are merged in this order: common payload, then
                    // the event payload, then the state extras.
                    if (it.tableName.isNullOrEmpty().not()) {
                        val payload = it.eventNames?.getPayload(eventAction)
                        if (payload.isNullOrEmpty().not()) {
                            val eventData = HashMap<String, Any?>()
                            TrackingPayloads.mergeJsonInto(it.commonPayload, eventData)
                            TrackingPayloads.mergeJsonInto(payload, eventData)
                            TrackingPayloads.putNonEmptyEntries(eventData, map)

                            JumboLogger.logMapEvent(it.tableName, null, eventData)
                        }
                    }
                }
            }
        }
    }

    override fun updateCarouselItems(carouselType: String, items: ArrayList<*>) {
        if (carouselType == InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value) {
            repository.submitTabSelection(tabId, items)
        } else if (carouselType == InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET.value) {
            (getItemAt(0, items) as InstructionData?)?.run {
                repository.submitInstructionData(tabId, this)
            }
        }
    }

    override fun showActiveOrder(orderDetails: ActiveOrder?) {
        val tabId = orderDetails?.orderDetails?.tabId

        (tabId?.takeIf { it != this.tabId } ?: run{
            scrollToTop()
            null
        })?.run {
            tabIdEvent.value = Event(this)
        }
    }

    private val tabIdEvent = MutableLiveData<Event<String>>()

    var newPromosListener: LiveDataObserver? = null

    var instructionsListener: EventDispatcher? = null

    var giftingListener: TaggedObserver? = null

    var mqttListener: SwitchingObserver? = null

    var walletListener: CrystalRefreshObserver? = null

    var observerHolder: CrystalMqttListener? = null

    var activeState: CrystalEventObserver? = null

    lateinit var crystalEventListener: CrystalRefreshObserver

    lateinit var handlerFactory: CrystalEventObserver

    @Throws(InitializationException::class)
    override fun checkAppUpdate(updateInfo: a?): Boolean =
        (updateInfo?.takeIf {
            // updateInfo passes only when both checks hold. The final result is the in-app update
            // flag, and a null or rejected updateInfo gives false.
            it.a == 2 && it.a(
                c.c()
            ) != null
        }?.let {
            // requires an initialised tracking SDK
            OrderTrackingSDK.getOrderTracking()
            OrderSDK.getInstance().communicator.isInAppUpdateEnabled()
        } ?: false)

    /**
     * Millis are cut to whole seconds, so 4,999 ms becomes 4. Only the first state whose trigger
     * window matches is emitted. It is skipped when its id equals the given id, unless that id is
     * null or empty.
     */
    override fun trackEvent(event: String, millis: Long, id: String?) {
        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.timelineStatesData?.let { timelineStateData ->
            val seconds = millis / 1000
            timelineStateData.find { currentIt ->
                val startTimer = currentIt.stateData?.triggerTimeStart
                val endTimer = currentIt.stateData?.triggerTimeEnd
                startTimer != null && endTimer != null && endTimer <= seconds && startTimer >= seconds
            }?.takeIf { !id.equals(it.id) || id.isNullOrEmpty() }?.let { state ->
                timelineEvent.value = Pair(state, event)
            }
        }
    }

    override fun onCleared() {
        this.observerHolder = null
        // An observer is removed only from a source that still has observers, and only when its
        // listener was set.
        if (repository.getOrderStatusLiveData().hasObservers()) giftingListener?.let {
            repository.getOrderStatusLiveData().removeObserver(it)
        }
        if (repository.getMqttPayloadLiveData().hasObservers()) walletListener?.let {
            repository.getMqttPayloadLiveData().removeObserver(it)
        }
        // crystalEventListener and handlerFactory are lateinit, so both must be assigned before
        // the ViewModel is cleared or this throws.
        EventBus.unregister(ProtoTextEscaper, crystalEventListener)
        EventBus.unregister(ButtonColorStateFactory, handlerFactory)
        EventBus.unregister(AppUiHelper, activeState)
        EventBus.unregister(ViewResources, newPromosListener)
        EventBus.unregister(ChatDataMapper, instructionsListener)
        EventBus.unregister(MqttEventLogger.MqttEventKey, mqttListener)

        pollingData = null
        cachedItems.clear()
        super.onCleared()

        val shouldResetTimer = rvItemsWithVisibility.value?.second?.find { it is GoldSnippetDataType1 }?.let {
            val data = it as GoldSnippetDataType1
            data.currentState?.state == "waiting"
        }?: false

        // The current timer key is dropped on every clear. After that, only other timer keys older
        // than three days are swept.
        SharedPrefs.remove(getGoldPlanTimerKey())
        val keysToRemove = mutableListOf<String>()
        val allPrefs = SharedPrefs.prefs.all
        if (allPrefs != null) {
            for (key in allPrefs.keys) {
                // Collected keys are removed only after the loop, so the preference map is never
                // changed while it is being iterated. The age limit is 72 * 60 * 60 * 1000 =
                // 259,200,000 ms (three days), which still fits in an Int.
                if (key.startsWith("GoldPlanTimerStartTimestamp") && (System.currentTimeMillis() - SharedPrefs.getLong(key, 0L) > 72 * 60 * 60 * 1000)) {
                    keysToRemove.add(key)
                }
            }
        }
        if (!keysToRemove.isNullOrEmpty()) {
            for (key in keysToRemove) {
                SharedPrefs.remove(key)
            }
        }
    }
}
