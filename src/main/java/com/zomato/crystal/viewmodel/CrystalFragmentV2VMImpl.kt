package com.zomato.crystal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.utils.getViewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.CrystalActionObject
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.PIPData
import com.zomato.crystal.data.PollingData
import com.zomato.crystal.data.TimelineDataV2
import com.zomato.crystal.data.TimelineStatesData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.CrystalStateTracker
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.TopicRequest
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0

/**
 * ViewModel for the Crystal order-tracking screen.
 */
class CrystalFragmentV2VMImpl(
    var tabId: String,
    val repository: CrystalRepository,
    val crystalDataHelper: CrystalInstructionMapper,
    var mqttClient: ZMqttClient,
    var interactionSource: String,
    var blockerCheck: BlockerCheck,
    var headerParams: Map<String, String>? = null,
    var userKey: String,
    val fragmentRef: HostActivityProvider? = null
) : ViewModel(), CrystalViewModelContract {

    var pollingData: PollingData? = null
    var retryCount: Int = 0
    var isPaused: Boolean = false
    var isResumed: Boolean = false
    var lastStatus: String? = null
    var stateTracker: CrystalStateTracker? = null
    var hasLoggedApiError: Boolean = false
    var lastStateId: String? = null
    var isPipEnabled: Boolean = false
    var lastEventName: String? = null
    var isOrderActive: Boolean? = null
    var isInteractionBlocked: Boolean = false
    var scrollPosition: Int = 0
    var titleText: TextData? = null
    var subtitleText: TextData? = null
    var pendingCallback: (() -> Unit)? = null
    var mapLoaded: Boolean = false
    var isMqttSubscribed: Boolean = false
    var isScreenVisible: Boolean = false
    var isRefreshPending: Boolean = false
    var requestStartTime: Long = 0L
    var isTimerRunning: Boolean = false
    var pollCount: Int = 0
    var isPollingScheduled: Boolean = false
    var isFirstLoad: Boolean = false
    var isDataLoaded: Boolean = false
    var mqttRetryCount: Int = 0
    var lastKnownDistance: Double = 0.0
    val pageSource: String
    val trackedEvents: HashSet<String>
    val shownTooltips: HashSet<String>
    val pollIntervalMillis: Long
    val mqttTimeoutMillis: Long
    val refreshAction: () -> Unit
    val scheduledActions: HashMap<String, () -> Unit>
    val pollAction: () -> Unit
    val snippetMap: LinkedHashMap<Any?, Any?>
    val mapZoom: Float
    var snippetPositions: LinkedHashMap<Any?, Any?>? = null
    val pollingTag: String
    val timerTag: String
    val tooltipTag: String
    var lastUpdateTime: Long? = null
    val refreshTag: String
    val animationTag: String
    val offersTag: String
    val lazyDelegate: Lazy<*>
    var timelineItems: ArrayList<Any?>? = null
    val timerMap: LinkedHashMap<Any?, Any?>
    var headerHeight: Int = 0
    val rvDataLiveData: z<List<UniversalRvData>>
    val topSnippetLiveData: z<UniversalRvData>
    val bgImageLiveData: z<ImageData>
    val timelineLiveData: z<TimelineDataType1>
    val refreshEvent: z<Event<Boolean>>
    val moveCameraEvent: z<Event<ZLatLng>>
    val mapVisibility: z<Boolean>
    val crystalSnippetType6LiveData: z<CrystalSnippetDataType6>
    val deliveryBgLiveData: z<Triple<Int, DeliveryBgData2, Int>>
    val mapDataLiveData: z<MapData>
    val mapDataWithPadding: z<Pair<MapData, ArrayList<Int>>>
    val timelineV2LiveData: z<TimelineDataV2>
    val timelineVisibility: z<Boolean>
    val mapActionEvent: z<Event<MapActionData>>
    val bottomSheetItems: z<Pair<Boolean, List<UniversalRvData>>>
    val openTipCartEvent: z<Event<OpenTipCartAction>>
    val openInstructionsEvent: z<Event<InstructionsDataWrapper>>
    val toolbarActionLiveData: z<ActionItemData>
    val headerTextPair: z<Pair<TextData, TextData>>
    val headerDataLiveData: z<HeaderData>
    val bottomButtonLiveData: z<ButtonData>
    val collapsedHeaderLiveData: z<HeaderData>
    val showAlertEvent: z<Event<AlertData>>
    val closeScreenEvent: z<Event<Boolean>>
    val snippetUpdateEvent: z<Event<UniversalRvData>>
    val overlayData: z<NitroOverlayData>
    val overlayData2: z<NitroOverlayData>
    val showShimmer: z<Boolean>
    val isRefreshing: z<Boolean>
    val showToolbar: z<Boolean>
    val showBottomContainer: z<Boolean>
    val showMap: z<Boolean>
    val boolEventLiveData: z<Event<Boolean>>
    val ofseActionEvent: z<Event<OFSEAction>>
    val emptyResponseEvent: z<Event<Boolean>>
    val scrollToTopEvent: z<Event<Boolean>>
    val pipStateEvent: z<Event<Pair<Boolean, Boolean>>>
    val alertActionEvent: z<Event<AlertActionData>>
    val dismissEvent: SingleEventLiveData<Void>
    val blockerItems: z<List<BlockerItemData>>
    val hideKeyboardEvent: z<Event<Boolean>>
    val tooltipEvent: z<Event<TooltipData>>
    val toastEvent: z<Event<String>>
    val reloadEvent: z<Event<Boolean>>
    val crystalActionEvent: z<Event<CrystalActionObject>>
    val showPipButton: z<Boolean>
    val copyToClipboardEvent: z<Event<CopyToClipboardData>>
    val animationEvent: z<Event<AnimationData>>
    val bgGradientLiveData: z<GradientColorData>
    val mapAlphaLiveData: z<Float>
    val pipModeEvent: SingleEventLiveData<Boolean>
    val pipDataLiveData: z<PIPData>
    val updateItemsEvent: SingleEventLiveData<List<UniversalRvData>>
    val crystalResponseEvent: SingleEventLiveData<CrystalResponseV2>
    val derivedPageActionLiveData: z<CrystalDerivedPageActionData>
    val showSwipeRefresh: z<Boolean>
    val isMapExpanded: z<Boolean>
    val collapseMapEvent: z<Event<Boolean>>
    val bottomSheetState: z<Int>
    val peekHeightLiveData: z<Int>
    val mapReadyLiveData: z<Unit>
    val deliveryBgDataLiveData: z<DeliveryBgData2>
    val etaProgress: z<Double>
    val tooltipViewEvent: z<Event<TooltipViewData>>
    val statusBarColor: z<Int>
    val pageActionLiveData: z<ActionItemData>
    val backActionLiveData: z<ActionItemData>
    val showOffers: z<Boolean>
    val offersLiveData: z<CrystalOffersData>
    val offerItems: z<List<UniversalRvData>>
    val timelineStatesLiveData: z<Pair<TimelineStatesData, String>>
    val loaderTextLiveData: z<Pair<Boolean, String>>
    val offersDismissEvent: SingleEventLiveData<Void>
    val expandedOffersLiveData: z<CrystalOffersData>
    val offersScrollPosition: z<Int>
    val mapRecenterEvent: SingleEventLiveData<Void>
    val showRecenterButton: z<Boolean>
    val showLoader: z<Boolean>
    val mapLoadTimeoutAction: () -> Unit
    val pendingItems: ArrayList<Any?>
    var currentTask: ViewModelTask? = null
    val mainCallback: ViewModelCallback
    val pollingTask: ViewModelTask
    var eventDispatcher: EventDispatcher? = null
    var liveDataObserver: LiveDataObserver? = null
    var switchingObserver: SwitchingObserver? = null
    var taggedObserver: TaggedObserver? = null
    var activeCallback: ViewModelCallback? = null
    var mqttCallback: MqttListener? = null
    var observerHolder: MqttConnectionObserver? = null
    val rvItemsSource: x<*>
    val pipVisibility: z<Pair<Boolean, Boolean>>
    val headerSource: x<*>
    val mapSource: x<*>
    val crystalResponseLiveData: x<CrystalResponseV2>
    val timelineSource: x<*>
    val pipSource: x<*>
    val pageStateCallback: PageStateCallback

    companion object {

        /**
         * Updates the screen state for the latest API [resource] and returns its response data.
         */
        private fun handleCrystalResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<CrystalResponseV2>): CrystalResponseV2? {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Reduce the timer snippet's remaining seconds by the time elapsed since the request started.
                    val apiResponse = resource.data
                    // TimeUnit truncates toward zero, so a request that started 3,400 ms ago
                    // counts as 3 seconds.
                    val crystalTimesliceInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() - viewModel.requestStartTime
                    ).toInt()


                    // Only the first TimerSnippetDataType2 in the list is adjusted. Later timer
                    // snippets keep the server's value.
                    apiResponse?.items?.takeIf { it.isNotEmpty() }?.let { items ->
                        // Check for timer snippets that need dynamic adjustment
                        val timerSnippetData = items
                            .firstOrNull { item -> item.snippetData is TimerSnippetDataType2 }
                            ?.snippetData as? TimerSnippetDataType2

                        // The adjustment changes the title text in place, so it must run before
                        // the response reaches any observer.
                        timerSnippetData?.timerData?.let { timerData ->
                            val initialTimerValue = timerData.title?.text
                            // When maxTime is absent the cap becomes 0, so any adjusted value is
                            // clamped to at most 0.
                            val maxLimit = timerData.maxTime ?: 0
                            // The title text must be a plain integer, because toInt throws
                            // NumberFormatException otherwise. Example: title "120", 3 seconds
                            // elapsed and maxTime 100 give 117, which is capped to 100.
                            val totalRemaining = initialTimerValue
                                ?.toInt()
                                ?.minus(crystalTimesliceInSeconds)
                                ?.coerceAtMost(maxLimit)

                            timerData.title?.text = totalRemaining.toString()
                        }
                    }

                    // Persist the fresh response to the cache.
                    val successfulResponse = resource.data
                    // The cache is written only when the response carries a tabId, and the write
                    // runs on the q0.b dispatcher rather than on the caller's thread.
                    successfulResponse?.orderDetails?.tabId?.let { tabId ->
                        viewModel.getViewModelScope().launch(q0.b) {
                            updateCacheData(successfulResponse, tabId)
                        }
                    }
                    // This is reset only after the elapsed time has been measured for this
                    // response.
                    viewModel.requestStartTime = 0L

                    // Remember the server timestamp of this response.
                    viewModel.lastUpdateTime = resource.data?.serverTimestamp

                    // The callback is stored before the map check so that either branch below can
                    // run it: now, or through the map-load timeout.
                    viewModel.pendingCallback = createResponseCallback(viewModel, resource)

                    // With content in the response, run the callback now if the map is loaded, else schedule the map-load timeout.
                    if (resource.data?.orderDetails != null || resource.data?.mapData != null || resource.data?.items?.size ?: 0 >= 1) {
                        if (viewModel.mapLoaded) {
                            viewModel.pendingCallback?.invoke()
                            OrderTrackingSDK.getOrderTracking().logEvent("CRYSTAL_SCREEN_RESPONSIVE", viewModel.tabId, "MAP_ALREADY_LOADED")
                            // The callback is cleared after running so this branch does not leave
                            // it pending a second time.
                            viewModel.pendingCallback = null
                        } else {
                            // While the map is still loading, the callback stays in
                            // pendingCallback. mapLoadTimeoutAction runs after 1,500 ms on the
                            // main handler.
                            viewModel.getMainHandler().postDelayed(
                                {
                                    viewModel.mapLoadTimeoutAction()
                                },
                                1500L
                            )
                        }
                    } else {
                        // Response carries no order details, map data or items.
                        viewModel.emptyResponseEvent.value = Event(true)
                    }

                    // Cache the polling configuration of the order.
                    val pollingData = resource.data?.orderDetails?.pollingData
                    // This is assigned even when null, so a response without polling data clears
                    // the earlier configuration.
                    viewModel.pollingData = pollingData
                    viewModel.updateEligibility()
                    viewModel.updatePip(resource.data)

                    // Schedule the MQTT polling check after crystalWaitThreshold seconds.
                    resource.data?.stateConfigData?.mqttConfig?.crystalWaitThreshold
                        ?.let { thresholdInSeconds ->
                            viewModel.scheduleFallbackPoll(
                                "MQTT_POLLING",
                                (thresholdInSeconds.toInt() * 1000).toLong()
                            )
                        }
                }
                Resource.Status.ERROR -> {
                    // Log the API failure only once.
                    if (!viewModel.hasLoggedApiError) {
                        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                            OrderTrackingSDK.getOrderTracking(),
                            if (viewModel.crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalAPIFailure" else "O2CrystalAPIFailure",
                            viewModel.tabId,
                            viewModel.crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                            viewModel.crystalResponseLiveData.value?.orderDetails?.status?.name
                                ?: ""
                        )
                        viewModel.hasLoggedApiError = true
                    }

                    // In PIP mode the error overlay and the shimmer change are skipped entirely.
                    if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
                        // Before any header text exists the error goes to overlayData2. Once a
                        // header is showing it goes to overlayData.
                        if (viewModel.headerTextPair.value == null) {
                            viewModel.overlayData2.value = (viewModel.createNitroOverlayData())


                        } else {
                            viewModel.overlayData.value = viewModel.createNitroOverlayData()
                        }
                        viewModel.showShimmer.value = false
                    }
                }
                Resource.Status.LOADING -> {

                    // When interaction is blocked, loading leaves the current overlays, shimmer
                    // and refresh indicator untouched.
                    if (!viewModel.isInteractionBlocked) {
                        viewModel.boolEventLiveData.value = Event(true)
                        // A fresh NitroOverlayData with overlayType 0 replaces whatever error
                        // overlay was shown before.
                        viewModel.overlayData.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        viewModel.overlayData2.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        viewModel.showShimmer.value = true
                        viewModel.isRefreshing.value = true
                    }

                }
                else -> {}
            }
            // The data is returned for every status, including ERROR and LOADING, whenever the
            // resource carries it.
            return resource.data
        }

        /**
         * Subscribe or clear MQTT channels based on the latest response.
         * When [data] carries a subscriber channel with topics and a listener is set, a valid client
         * is subscribed; otherwise the listener is unsubscribed.
         */
        private fun subscribeMqttChannels(
            viewModel: CrystalFragmentV2VMImpl,
            data: CrystalResponseV2?
        ) {
            val subscriberChannel = data?.orderDetails?.mqttData?.subscriberChannel
            val topics = subscriberChannel?.name
            val listener = viewModel.mqttCallback
            // If the channel, its topic names or the listener is missing, the current listener is
            // unsubscribed. When no listener is set, nothing happens.
            if (subscriberChannel == null || topics == null || listener == null) {
                viewModel.mqttCallback?.let { l ->
                    viewModel.mqttClient.unsubscribe(l)
                }
                return
            }
            // An invalid client returns without unsubscribing, so any earlier subscription stays
            // in place.
            if (!subscriberChannel.isClientValid) return

            // Every topic name gets the channel's single qos and time values.
            val topicRequests = topics.map { topic ->
                TopicRequest(topic, subscriberChannel.qos, subscriberChannel.time)
            }
            val client = subscriberChannel.client
            // Username, password and keepAliveInterval are all required. A missing one throws
            // IllegalStateException out of this method after the validity check has passed.
            val creds = MqttCredentials(
                client?.username ?: throw IllegalStateException("Required value was null."),
                client?.password ?: throw IllegalStateException("Required value was null."),
                (client?.keepAliveInterval ?: throw IllegalStateException("Required value was null.")).toInt()
            )

            // The threshold is given in seconds and converted to milliseconds, so 5 becomes 5,000.
            // When it is absent, null is passed through.
            val bgToFgMillis = data
                ?.stateConfigData
                ?.mqttConfig
                ?.bgToFgThreshold
                ?.let { (it * 1000).toLong() }

            viewModel.mqttClient.diffSubscribe(
                topicRequests,
                listener,
                creds,
                bgToFgMillis,
                viewModel.observerHolder
            )
        }

        /**
         * Resolve the aspect ratio, checking [DeliveryBgData2.image] first and falling back to
         * [DeliveryBgData2.bgImage].
         */
        private fun resolveAspectRatio(deliveryBg: DeliveryBgData2?): Float? =
            deliveryBg?.image?.aspectRatio ?: deliveryBg?.bgImage?.aspectRatio
    }
}
