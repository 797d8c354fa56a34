/*
 * Holds the state of an order-tracking screen and turns each page resource from CrystalRepository
 * into LiveData that the views observe. A successful response has its timer snippet adjusted, is
 * written to the cache, and waits up to 1.5 seconds for the map before it is applied; it also sets
 * the polling, PIP and eligibility state. Between full loads, a self-rescheduling poll in
 * reloadPage and fallback polls on the main-thread handler both end in refreshPage, while MQTT
 * messages go to the repository and cancel pending fallback polls. Row taps come through
 * handleRvAction, which edits the current response in place and rebuilds the bottom-sheet or
 * timeline list through CrystalInstructionMapper, using this view model's expansion, section and
 * switch state. The init blocks register observers on the repository and the event bus, and
 * onCleared removes them, cancels queued handler work and sweeps old timer entries from shared
 * preferences.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.StringUtils
import com.zomato.crystal.data.OrderStatus
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.util.CrystalActionHandler2
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.GoldSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.RateDishAction
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.crystal.data.CrystalSectionVisibility
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getScreenHeight
import kotlin.Pair
import kotlin.collections.emptyList
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.ExploreCrystalOffers
import com.zomato.crystal.data.PostOrderCartActionData
import com.zomato.crystal.data.UpdateCrystalSnippetActionData
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.data.RatingAlertAction
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddressIdSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenAppRatingAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.data.AppUiHelper
import com.zomato.crystal.data.ButtonColorStateFactory
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.ProtoTextEscaper
import com.zomato.crystal.data.ViewResources
import com.zomato.crystal.util.UtilHolder
import com.zomato.crystal.util.mqtt.MqttEventLogger
import com.zomato.crystal.view.CrystalActivityV2.PIPState
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.application.zomato.login.v2.LoginHelper
import com.application.zomato.newRestaurant.obp.ObpResultMapper
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.ui.atomiclib.utils.getScreenWidth
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.ViewModelProvider
import com.zomato.mqtt.MqttSubscriber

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
    var userKey: String?,
    val fragmentRef: HostActivityProvider? = null
) : ViewModel(), CrystalViewModelContract {

    /**
     * Set from each successful response's orderDetails.pollingData, and set to null when the
     * response has none. reloadPage takes its pollingTime in seconds, and onCleared drops it.
     */
    var pollingData: PollingData? = null
    var retryCount: Int = 0
    var isPaused: Boolean = false
    var isResumed: Boolean = false
    var lastStatus: String? = null
    var stateTracker: CrystalStateTracker? = null
    /**
     * Set by the first ERROR resource and not reset anywhere in this class, so at most one
     * API-failure event is logged per view model, however many requests fail.
     */
    var hasLoggedApiError: Boolean = false
    var lastStateId: String? = null
    var isPipEnabled: Boolean = false
    var lastEventName: String? = null
    var isOrderActive: Boolean? = null
    /**
     * True while a partial refresh (refreshPage(false, …)) is in flight, or a triggerApiCall made
     * with allowInteraction false. The LOADING branch of handleCrystalResource then skips the
     * shimmer and the overlays, so background polls leave the content on screen.
     */
    var isInteractionBlocked: Boolean = false
    /** Blocker data sent with the next page request only (refreshPage clears it). */
    var pendingTabId: String? = null
    var scrollPosition: Int = 0
    var titleText: TextData? = null
    var subtitleText: TextData? = null
    /**
     * Holds the work that applies the latest successful response until the map is ready.
     * onMapLoadedCallBackReceived or mapLoadTimeoutAction runs it and then sets it to null, so
     * each response is applied once.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Set by the first map-loaded callback and not cleared here. Once the map has loaded, later
     * responses are applied at once, without the 1.5-second wait.
     */
    var mapLoaded: Boolean = false
    var isMqttSubscribed: Boolean = false
    var isScreenVisible: Boolean = false
    var isRefreshPending: Boolean = false
    /**
     * Stamped by refreshPage and zeroed after a successful response. The seconds between this time
     * and the response's arrival are what handleCrystalResource subtracts from the timer snippet.
     */
    var requestStartTime: Long = 0L
    var isTimerRunning: Boolean = false
    var pollCount: Int = 0
    var isPollingScheduled: Boolean = false
    var isFirstLoad: Boolean = false
    var isDataLoaded: Boolean = false
    var mqttRetryCount: Int = 0
    var lastKnownDistance: Double = 0.0
    var pageSource: String? = null
    /**
     * Event names already sent from this view model. onSlideOffsetChanged adds the gold-snippet
     * impression here, so that event is sent at most once.
     */
    val trackedEvents: HashSet<String> = HashSet()
    val shownTooltips: HashSet<String> = HashSet()
    var pollIntervalMillis: Long? = null
    var mqttTimeoutMillis: Long? = null
    var refreshAction: (() -> Unit)? = null
    val scheduledActions: HashMap<String, () -> Unit> = HashMap()
    var pollAction: (() -> Unit)? = null
    val snippetMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    var mapZoom: Float? = null
    var snippetPositions: LinkedHashMap<Any?, Any?>? = null
    var pollingTag: String? = null
    var timerTag: String? = null
    var tooltipTag: String? = null
    var lastUpdateTime: Long? = null
    var refreshTag: String? = null
    var animationTag: String? = null
    var offersTag: String? = null
    var lazyDelegate: Lazy<*>? = null
    var timelineItems: ArrayList<Any?>? = null
    val timerMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    var headerHeight: Int = 0
    /**
     * Carries the explorer timeline list built by handleRvAction. refreshMap sets it to null, and
     * setAdapter re-sets its current value.
     */
    val rvDataLiveData = MutableLiveData<List<UniversalRvData>>()
    val topSnippetLiveData: MutableLiveData<UniversalRvData> = MutableLiveData()
    val bgImageLiveData: MutableLiveData<ImageData> = MutableLiveData()
    @get:JvmName("getTimelineLiveDataValue")
    val timelineLiveData: MutableLiveData<TimelineDataType1> = MutableLiveData()
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val moveCameraEvent: MutableLiveData<Event<ZLatLng>> = MutableLiveData()
    val mapVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val crystalSnippetType6LiveData: MutableLiveData<CrystalSnippetDataType6> = MutableLiveData()
    /**
     * A getter over deliveryBg, which is declared further down; a stored initializer here would
     * read that field before it is assigned.
     */
    override val deliveryBgLiveData: LiveData<Triple<Int?, DeliveryBgData2?, Int?>> get() = deliveryBg
    val mapDataLiveData: MutableLiveData<MapData> = MutableLiveData()
    val mapDataWithPadding: MutableLiveData<Pair<MapData, ArrayList<Int>>> = MutableLiveData()
    val timelineV2LiveData: MutableLiveData<TimelineDataV2> = MutableLiveData()
    val timelineVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val mapActionEvent = MutableLiveData<Event<MapActionData>>()
    val bottomSheetItems: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> = MutableLiveData()
    val openTipCartEvent = MutableLiveData<Event<OpenTipCartAction>>()
    @get:JvmName("getOpenInstructionsEventValue")
    val openInstructionsEvent: MutableLiveData<Event<InstructionsDataWrapper>> = MutableLiveData()
    val toolbarActionLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    val headerTextPair: MutableLiveData<Pair<TextData?, TextData?>> =
        MutableLiveData<Pair<TextData?, TextData?>>()
    val headerDataLiveData: MutableLiveData<HeaderData> = MutableLiveData()
    val bottomButtonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    val collapsedHeaderLiveData: MutableLiveData<HeaderData> = MutableLiveData()
    val showAlertEvent: MutableLiveData<Event<AlertData>> = MutableLiveData()
    val closeScreenEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val snippetUpdateEvent: MutableLiveData<Event<UniversalRvData>> = MutableLiveData()
    /**
     * Takes the error and loading overlays once header text exists. overlayData2 takes the same
     * overlays before any header text has been set.
     */
    val overlayData = MutableLiveData<NitroOverlayData>()
    val overlayData2 = MutableLiveData<NitroOverlayData>()
    /**
     * Set to true while a page loads and to false on an error. isShimmerShowing reads it, and
     * updateEligibility treats a showing shimmer as not eligible.
     */
    val showShimmer = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val showToolbar: MutableLiveData<Boolean> = MutableLiveData()
    val showBottomContainer: MutableLiveData<Boolean> = MutableLiveData()
    val showMap: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives Event(true) on every LOADING resource that is not interaction-blocked.
     * isOrderTrackingEnabled reads the content of the latest event.
     */
    val boolEventLiveData = MutableLiveData<Event<Boolean>>()
    val ofseActionEvent = MutableLiveData<Event<OFSEAction>>()
    val emptyResponseEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val scrollToTopEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val pipStateEvent: MutableLiveData<Event<Pair<Boolean, Boolean>>> = MutableLiveData()
    val alertActionEvent: MutableLiveData<Event<AlertActionData>> = MutableLiveData()
    val dismissEvent = SingleEventLiveData<Void>()
    private val blockerItems: MutableLiveData<List<BlockerItemData>> = MutableLiveData()
    val hideKeyboardEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val tooltipEvent: MutableLiveData<Event<TooltipData>> = MutableLiveData()
    val toastEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val reloadEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val crystalActionEvent: MutableLiveData<Event<CrystalActionObject>> = MutableLiveData()
    val showPipButton: MutableLiveData<Boolean> = MutableLiveData()
    @get:JvmName("getCopyToClipboardEventValue")
    val copyToClipboardEvent: MutableLiveData<Event<CopyToClipboardData>> = MutableLiveData()
    val animationEvent = MutableLiveData<Event<AnimationData>>()
    val bgGradientLiveData: MutableLiveData<GradientColorData> = MutableLiveData()
    val mapAlphaLiveData: MutableLiveData<Float> = MutableLiveData()
    val pipModeEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val pipDataLiveData: MutableLiveData<PIPData> = MutableLiveData()
    val updateItemsEvent: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()
    val crystalResponseEvent: SingleEventLiveData<CrystalResponseV2> = SingleEventLiveData()
    val derivedPageActionLiveData: MutableLiveData<CrystalDerivedPageActionData> = MutableLiveData()
    val showSwipeRefresh: MutableLiveData<Int> = MutableLiveData()
    val isMapExpanded: MutableLiveData<Boolean> = MutableLiveData()
    val collapseMapEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val bottomSheetState: MutableLiveData<Int> = MutableLiveData()
    @get:JvmName("getPeekHeightLiveDataValue")
    val peekHeightLiveData: MutableLiveData<Int> = MutableLiveData()
    val mapReadyLiveData: MutableLiveData<Unit> = MutableLiveData()
    val deliveryBgDataLiveData: MutableLiveData<DeliveryBgData2> = MutableLiveData()
    val etaProgress: MutableLiveData<Double> = MutableLiveData()
    val tooltipViewEvent: MutableLiveData<Event<TooltipViewData>>
    val statusBarColor: MutableLiveData<Int> = MutableLiveData()
    val pageActionLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    val backActionLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
    val showOffers: MutableLiveData<Boolean> = MutableLiveData()
    val offersLiveData = MutableLiveData<CrystalOffersData>()
    val offerItems: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val timelineStatesLiveData: MutableLiveData<Pair<TimelineStatesData, String>> = MutableLiveData()
    val loaderTextLiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val offersDismissEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    val expandedOffersLiveData: MutableLiveData<CrystalOffersData> = MutableLiveData()
    val offersScrollPosition: MutableLiveData<Int> = MutableLiveData()
    val mapRecenterEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    val showRecenterButton: MutableLiveData<Boolean> = MutableLiveData()
    val showLoader: MutableLiveData<Boolean> = MutableLiveData()
    // The map did not load within the wait after a response: the response is shown without it.
    val mapLoadTimeoutAction: Runnable = Runnable {
        pendingCallback?.invoke()
        // Clearing it means that a map-loaded callback arriving after the timeout finds nothing to
        // run, so the response is not applied a second time.
        pendingCallback = null
    }
    val pendingItems: ArrayList<Any?> = ArrayList()
    var currentTask: ViewModelTask? = null
    var mainCallback: ViewModelCallback? = null
    var pollingTask: ViewModelTask? = null
    var eventDispatcher: EventDispatcher? = null
    var liveDataObserver: LiveDataObserver? = null
    var switchingObserver: SwitchingObserver? = null
    var taggedObserver: TaggedObserver? = null
    var activeCallback: ViewModelCallback? = null
    var mqttCallback: MqttListener? = null
    var observerHolder: CrystalMqttListener? = null
    val rvItemsSource: MediatorLiveData<*> = MediatorLiveData<Any?>()
    val pipVisibility: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()
    val headerSource: MediatorLiveData<*> = MediatorLiveData<Any?>()
    val mapSource: MediatorLiveData<*> = MediatorLiveData<Any?>()
    /**
     * Fed in init with the repository's page resources, passed through handleCrystalResource.
     * Almost every method here reads the current order from its value, and several edit that value
     * in place.
     */
    val crystalResponseLiveData: MediatorLiveData<CrystalResponseV2> = MediatorLiveData<CrystalResponseV2>()
    val timelineSource: MediatorLiveData<*> = MediatorLiveData<Any?>()
    val pipSource: MediatorLiveData<*> = MediatorLiveData<Any?>()
    var pageStateCallback: PageStateCallback? = null

    /**
     * The page-resource mapping as a mapper function: what crystalResponseLiveData takes for
     * [resource].
     */
    @Suppress("UNCHECKED_CAST")
    fun mapResource(resource: Resource<*>): CrystalResponseV2? =
        handleCrystalResource(this, resource as Resource<CrystalResponseV2>)

    /**
     * The helpers take the view model as an explicit argument and set its LiveData through value,
     * so they must be called on the main thread.
     */
    companion object {

        /**
         * Updates the screen state for the latest API [resource] and returns its response data.
         */
        private fun handleCrystalResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<CrystalResponseV2>): CrystalResponseV2? {
            // Each status sets different screen state. Any other status changes nothing, and
            // resource.data is returned in every case.
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Reduce the timer snippet's remaining seconds by the time elapsed since the request started.
                    val apiResponse = resource.data
                    // TimeUnit truncates toward zero, so a request that started 3,400 ms ago
                    // counts as 3 seconds. A response with no request start (a fallback poll or
                    // the same response dispatched again) counts 0.
                    val crystalTimesliceInSeconds = if (viewModel.requestStartTime == 0L) 0 else TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() - viewModel.requestStartTime
                    ).toInt()


                    // Only a non-empty item list is searched, and only the first
                    // TimerSnippetDataType2 found in it is adjusted.
                    apiResponse?.items?.takeIf { it.isNotEmpty() }?.let { items ->
                        // Check for timer snippets that need dynamic adjustment
                        val timerSnippetData = items
                            .firstOrNull { item -> item.snippetData is TimerSnippetDataType2 }
                            ?.snippetData as? TimerSnippetDataType2

                        timerSnippetData?.timerData?.let { timerData ->
                            val initialTimerValue = timerData.title?.text
                            val maxLimit = timerData.maxTime ?: 0
                            // For example, a title of "120" with 3 seconds elapsed and a maxTime
                            // of 100 gives 117, capped to 100, so the title becomes "100". With a
                            // maxTime of 200 it stays 117.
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
                    // runs on the IO dispatcher rather than on the caller's thread.
                    successfulResponse?.orderDetails?.tabId?.let { tabId ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The timer text has already been adjusted above, so the cached
                            // response carries the reduced value.
                            viewModel.updateCacheData(successfulResponse, tabId)
                        }
                    }
                    viewModel.requestStartTime = 0L

                    // Remember the server timestamp of this response.
                    viewModel.lastUpdateTime = resource.data?.serverTimestamp

                    // CrystalResponseHandler wraps the view model and this resource. Whichever
                    // comes first, the map-load callback or mapLoadTimeoutAction, runs it, and
                    // both clear it afterwards.
                    viewModel.pendingCallback = CrystalResponseHandler(viewModel, resource)

                    // With content in the response, run the callback now if the map is loaded, else schedule the map-load timeout.
                    if (resource.data?.orderDetails != null || resource.data?.mapData != null || resource.data?.items?.size ?: 0 >= 1) {
                        // With the map already drawn there is nothing to wait for, so the response
                        // is applied straight away and the screen is logged as responsive.
                        if (viewModel.mapLoaded) {
                            viewModel.pendingCallback?.invoke()
                            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_SCREEN_RESPONSIVE", viewModel.tabId, "MAP_ALREADY_LOADED")
                            viewModel.pendingCallback = null
                        } else {
                            // The same Runnable object is posted each time, so a single
                            // removeCallbacks in onMapLoadedCallBackReceived cancels every pending
                            // copy. If the map loads within 1,500 ms, the timeout never fires.
                            viewModel.mainHandlerValue.postDelayed(
                                viewModel.mapLoadTimeoutAction,
                                1500L
                            )
                        }
                    } else {
                        // Response carries no order details, map data or items.
                        viewModel.emptyResponseEvent.value = Event(true)
                    }

                    // Cache the polling configuration of the order.
                    val pollingData = resource.data?.orderDetails?.pollingData
                    // Overwritten on every success, so a response without polling data leaves
                    // reloadPage nothing to schedule next time.
                    viewModel.pollingData = pollingData
                    // Runs after the response is handled, so eligibility reflects whether the
                    // shimmer is still showing at this point.
                    viewModel.updateEligibility()
                    // Passes the whole response, so the PIP LiveData and RecentTasksUtils.pending
                    // follow the latest order.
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
                        // The event name follows the business type of the response currently held
                        // in crystalResponseLiveData, not of this resource.
                        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                            OrderTrackingSDK.orderTracking,
                            if (viewModel.crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalAPIFailure" else "O2CrystalAPIFailure",
                            viewModel.tabId,
                            viewModel.crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                            viewModel.crystalResponseLiveData.value?.orderDetails?.status?.name
                                ?: ""
                        )
                        viewModel.hasLoggedApiError = true
                    }

                    // In picture-in-picture mode, as recorded in the shared preference, no error
                    // overlay is shown and the shimmer is left as it is.
                    if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
                        // Which overlay is used depends on whether header text exists yet,
                        // matching handleErrorState.
                        if (viewModel.headerTextPair.value == null) {
                            viewModel.overlayData2.value = (viewModel.createNitroOverlayData())


                        } else {
                            viewModel.overlayData.value = viewModel.createNitroOverlayData()
                        }
                        viewModel.showShimmer.value = false
                    }
                }
                // When loading starts, both overlays are reset to type 0, the shimmer and the
                // toolbar shimmer are shown, and a polling event is posted.
                Resource.Status.LOADING -> {

                    // Skipped for partial refreshes, so a background poll leaves the current
                    // content on screen.
                    if (!viewModel.isInteractionBlocked) {
                        viewModel.boolEventLiveData.value = Event(true)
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
            // The data goes to crystalResponseLiveData for every status, so a LOADING or ERROR
            // resource without data replaces the current response with null.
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
            // subscriberChannel.name holds the topic list. Each topic becomes one TopicRequest
            // carrying the channel's qos and time.
            val subscriberChannel = data?.orderDetails?.mqttData?.subscriberChannel
            val topics = subscriberChannel?.name
            val listener = viewModel.mqttCallback
            // Without a channel, topics or a listener, any existing subscription of mqttCallback
            // is dropped. When the listener itself is missing, there is nothing to unsubscribe
            // either.
            if (subscriberChannel == null || topics == null || listener == null) {
                viewModel.mqttCallback?.let { callback ->
                    viewModel.mqttClient.unsubscribe(callback)
                }
                return
            }
            // An invalid client returns before any unsubscribe, so the current subscriptions stay
            // as they are.
            if (!subscriberChannel.isClientValid) return

            val topicRequests = topics.map { topic ->
                TopicRequest(topic, subscriberChannel.qos, subscriberChannel.time)
            }
            val client = subscriberChannel.client
            // A client without a username, password or keep-alive interval throws
            // IllegalStateException here, before diffSubscribe is called.
            val creds = MqttCredentials(
                client?.username ?: throw IllegalStateException("Required value was null."),
                client?.password ?: throw IllegalStateException("Required value was null."),
                (client?.keepAliveInterval ?: throw IllegalStateException("Required value was null.")).toInt()
            )

            // bgToFgThreshold is in seconds: 30 becomes 30,000 ms, and a missing threshold passes
            // null.
            val bgToFgMillis = data
                ?.stateConfigData
                ?.mqttConfig
                ?.bgToFgThreshold
                ?.let { (it * 1000).toLong() }

            // The topic list, listener, credentials, threshold and observerHolder all go to
            // diffSubscribe in one call.
            viewModel.mqttClient.diffSubscribe(
                ArrayList(topicRequests),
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
        internal fun resolveAspectRatio(deliveryBg: DeliveryBgData2?): Float? =
            deliveryBg?.image?.aspectRatio ?: deliveryBg?.bgImage?.aspectRatio

        // Updates the text of a timeline item, creating the text holder when it is missing
        @JvmStatic
        fun setTimelineItemText(item: SnippetResponseData?, text: String?) {
            // Null items are ignored, and snippet data that is neither TextData nor TagData is
            // left unchanged.
            if (item == null) return
            when (item.snippetData) {
                is TextData -> {
                    val data = item.snippetData as? TextData
                    if (data != null) {
                        data.text = text
                    } else {
                        item.snippetData = TextData(text)
                    }
                }

                is TagData -> {
                    // For TagData, an existing tagText is edited in place, and a missing one is
                    // replaced by a new TextData holding the text.
                    val tagText = (item.snippetData as TagData).tagText
                    if (tagText != null) {
                        tagText.text = text
                    } else {
                        (item.snippetData as TagData).tagText = TextData(text)
                    }
                }
            }
        }
    }

    /**
     * Whether the map is interactive, as set by setMapInteractive. While it is true,
     * updateGoogleMapPadding returns early; the flag is also passed to every list mapping.
     */
    var isExpanded: Boolean = false

    /**
     * Set by updateBaseFragmentContainerheight. It is the base for calculatePeekHeight,
     * deliveryBgDataBottomPadding and the peekRatio computed in updateDeliveryBgOverlay.
     */
    private var mapHeight: Int = 0

    var themeVersion: String? = null

    /**
     * Passed to the bottom-sheet and timeline mappings. clearPendingCallbacksAndMessages sets it
     * to null.
     */
    internal var sectionHelper: BlockerCheck? = null

    /**
     * Maps a section identifier to its hide flag. sectionVisibilityUpdate fills it for sections
     * cached locally, and it is passed to every list mapping.
     */
    val itemStates = LinkedHashMap<String, Boolean>()

    // Map to store switch states
    val switchStates = LinkedHashMap<String, Boolean?>()

    /**
     * Together with isExpanded2, written by updateCarousalGalleryCurrentItemId and passed to every
     * list mapping.
     */
    var selectedTabId: String? = null

    val collapsedSectionIds = HashSet<String>()

    var isExpanded2: Boolean? = false

    val imageLiveData: MutableLiveData<ImageData> = MutableLiveData()

    val timelineLiveData2: MutableLiveData<TimelineDataType1> = MutableLiveData()

    private val locationLiveData: MutableLiveData<Event<ZLatLng>> = MutableLiveData()

    private val refreshLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val rvItemsWithVisibility: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> =
        MutableLiveData()

    private val instructionsEvent: MutableLiveData<Event<InstructionsDataWrapper>> = MutableLiveData()

    private val headerData: MutableLiveData<HeaderData> = MutableLiveData()

    val buttonLiveData: MutableLiveData<ButtonData> = MutableLiveData()

    private val secondaryHeaderLiveData: MutableLiveData<HeaderData> = MutableLiveData()

    private val alertEvent: MutableLiveData<Event<AlertData>> = MutableLiveData()

    val notifyItemChange: MutableLiveData<Event<UniversalRvData>> = MutableLiveData()

    internal val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * setHeaderData does not show the child-order tooltip while this is true.
     */
    internal var isPolling: Boolean = false

    private val ratingSubmittedEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * handleIfAnchorHeightHasChanged posts Pair(false, true) here only when the previous event's
     * first value was false.
     */
    internal val pairEventLiveData: MutableLiveData<Event<Pair<Boolean, Boolean>>> = MutableLiveData()

    val boolEventThreeLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val rvListEvent: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()

    private val derivedActionLiveData: MutableLiveData<CrystalDerivedPageActionData?> =
        MutableLiveData()

    private val mapLiveData: MutableLiveData<Event<Boolean>?> = MutableLiveData()

    internal val tooltipEventLiveData: MutableLiveData<Event<TooltipViewData>> = MutableLiveData()

    internal val visibilityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val offersRefreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val offersData: MutableLiveData<CrystalOffersData> = MutableLiveData()

    private val bottomSheetHeightLiveData: MutableLiveData<Int> = MutableLiveData()

    private val bottomSheetDragEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    /**
     * True while the explorer timeline is shown. hideMap sets it to false, then back to true after
     * refreshDelayMillis.
     */
    private val explorerVisible: MutableLiveData<Boolean> = MutableLiveData()

    // For delay handling
    private val pendingCallbacks = HashMap<String, () -> Unit>()

    /**
     * The delay in hideMap before the explorer and refresh flags are set back to true.
     */
    private val refreshDelayMillis = 500L

    /**
     * Runs handleBackPress, which rebuilds the bottom-sheet list from the current response.
     */
    internal val defaultAction: () -> Unit = {
        handleBackPress()
    }

    /**
     * Cleared by startPolling, by a full refreshPage and by onCleared.
     */
    private var cachedItems: ArrayList<Any?> = ArrayList()

    /**
     * Maps an item identifier to its last reported position; it is written by updateItemStatus and
     * passed to the bottom-sheet mappings. For a duplicate id, the last position wins.
     */
    val cachedItems2: LinkedHashMap<String, Int> = LinkedHashMap()

    private val carouselLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Passed as the blocker list to the mappers and to convertSnippets, and set on
     * blockerItemsLiveData by collapseBottomSheet.
     */
    val emptyItems: ArrayList<BlockerItemData> = arrayListOf()

    /**
     * Subscribed to the event bus under ButtonColorStateFactory in init, and unsubscribed in
     * onCleared with the same instance.
     */
    val handlerFactory = CrystalEventObserver(this, 1)

    /**
     * The gate for scheduleFallbackPoll. scheduleAutoRefresh sets it, and resetBottomSheet clears
     * it; every MQTT message and timeout calls resetBottomSheet.
     */
    var isExplorerActive: Boolean = false

    /**
     * onSlideOffsetChanged counts a slide offset of 1.0 or more as fully shown.
     */
    private val visibilityThreshold = 1.0f

    // Makes sure mark_widget_shown is fired only once
    private var hasMarkedShown: Boolean = false

    /**
     * Delegates to scrollToTop, which toggles header visibility only when a secondary header
     * exists.
     */
    override fun hideLoader() {
        scrollToTop()
    }

    /**
     * True once a loading resource has posted Event(true) on boolEventLiveData. A true result also
     * makes isMapVisible return false.
     */
    override fun isOrderTrackingEnabled(): Boolean {
        return boolEventLiveData.value?.content == true
    }

    /**
     * Also sets refreshLiveData, so observers read the new value.
     */
    override fun setMapInteractive(value: Boolean) {
        isExpanded = value
        refreshLiveData.value = true
    }

    /**
     * The preference key is not per order, so after this call shouldShowCarouselSnippet returns
     * false for every order.
     */
    override fun refreshOrderStatus() {
        SharedPrefs.putBoolean("is_user_carousel_snippet_coss_icon_clicked", true)
    }

    override fun getShowAlertDialogEvent(): MutableLiveData<Event<AlertData>> {
        return alertEvent
    }

    override fun getPollingLiveData(): MutableLiveData<Event<Boolean>> {
        return boolEventLiveData
    }

    /**
     * False when there is no current response; true only for the four listed statuses.
     */
    override fun isPollingEnabled(): Boolean {
        val orderStatus = crystalResponseLiveData.value?.orderDetails?.status
        return orderStatus != null && listOf(
            OrderStatus.ON_THE_WAY,
            OrderStatus.IN_KITCHEN_RIDER_ASSIGNED,
            OrderStatus.IN_KITCHEN_RIDER_ARRIVED,
            OrderStatus.RUNNR_PLACING_ORDER,
        ).contains(orderStatus)
    }

    override fun getPlaybackSpeedLiveData(): MutableLiveData<Event<Boolean>> {
        return ratingSubmittedEvent
    }

    /** A submitted app rating also closes the rating prompt. */
    override fun getDismissAppRatingEvent(): LiveData<Event<Boolean>> = ratingSubmittedEvent

    /** Observed with an empty body, which keeps this mediator active. */
    override fun getStatusLD(): LiveData<Any> = crystalStatusLiveData

    /**
     * The message is logged with the tab id, the restaurant id, the status text and the current
     * time in milliseconds.
     */
    override fun showErrorMessage(message: String?) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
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

    override fun getOpenInstructionsEvent(): MutableLiveData<Event<InstructionsDataWrapper>> {
        return instructionsEvent
    }

    fun fetchType5Data(): MutableLiveData<CrystalDerivedPageActionData?> {
        return derivedActionLiveData
    }

    override fun getSheetPeekLiveData(): MutableLiveData<Event<TooltipViewData>> {
        return tooltipEventLiveData
    }

    /**
     * Snippets that are not Identifiable, or that have no id, are ignored. A null state is stored
     * as false.
     */
    override fun updateType5Snippet(type5: ExpandableSnippet?, updatedState: Boolean?) {
        if (type5 is Identifiable) {
            type5.id?.let { id ->
                switchStates[id] = updatedState ?: false
            }
        }
    }

    fun getMapLiveData(): MutableLiveData<Event<Boolean>?> {
        return mapLiveData
    }

    override fun getToolbarLiveData(): MutableLiveData<Boolean> {
        return visibilityLiveData
    }

    /**
     * Requires a status outside the three listed, PIP data in the response, and no loading event
     * according to isOrderTrackingEnabled.
     */
    override fun isMapVisible(): Boolean {
        val orderStatus = crystalResponseLiveData.value?.orderDetails?.status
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

    /**
     * The comparison is case sensitive, so only "v17" exactly picks the indigo color. A null or
     * any other version gives grey.
     */
    override fun getBackgroundColor(): Int? {
        return if (themeVersion.equals("v17", ignoreCase = false)) {
            ResourceHelper.getColor(com.application.zomato.R.color.sushi_indigo_050)
        } else {
            ResourceHelper.getColor(com.application.zomato.R.color.sushi_grey_100)
        }
    }

    override fun handleBackPress() {
        // With no current items, nothing is emitted. Otherwise the whole bottom-sheet list is
        // rebuilt from the response items and the current expansion, section, switch and position
        // state.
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
            // The first value, true, goes with every list built here.
            rvItemsWithVisibility.value = Pair(second = displayList, first = true)
        }
    }

    /**
     * Only clears cachedItems; nothing is scheduled.
     */
    override fun startPolling() {
        cachedItems.clear()
    }

    override fun resetBottomSheet() {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "CRYSTAL_STOP_FALLBACK",
        )
        // Each cached callback was the token passed to postAtTime, so this removes every fallback
        // poll still queued. The cache entries themselves stay for reuse.
        for ((_, callback) in pendingCallbacks) {
            mainHandlerValue.removeCallbacksAndMessages(callback)
        }
        // Later scheduleFallbackPoll calls return early until scheduleAutoRefresh sets this flag
        // again.
        isExplorerActive = false
    }

    override fun hideShimmer() {
        // The per-tab "play" preference suppresses this. Otherwise the drag event fires and the
        // current offers data is posted.
        if (!SharedPrefs.getBoolean(tabId + "play", false)) {
            bottomSheetDragEvent.value = null
            offersData.value = crystalResponseLiveData.value?.mapData?.offersData
        }
    }

    override fun hideMap() {
        explorerVisible.value = false
        // The offers data and the directions button are cleared on the current response object
        // itself, so later readers see them gone without a new response.
        crystalResponseLiveData.value?.mapData?.offersData = null
        crystalResponseLiveData.value?.mapData?.directionsButton = null
        repository.setExplorerEnded()
        // The repository is told that the explorer ended, then refreshes the response. The
        // explorer and refresh flags come back after refreshDelayMillis.
        repository.refreshCrystalResponse()
        mainHandlerValue.postDelayed(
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
        listener: ApiCallActionListener?,
    ) {
        // Only PostBodyProvider actions are merged; any other action goes to handleMapAction
        // unchanged.
        if (data?.actionData is PostBodyProvider) {
            val existingBody =
                CrystalActionHandler2.parseJsonToHashMap((data?.actionData as? PostBodyProvider)?.postBody)
            // Keys from metaDataInJson win: a body of {"a":1} merged with {"a":2,"b":3} becomes
            // {"a":2,"b":3}.
            val providedBody = CrystalActionHandler2.parseJsonToHashMap(metaDataInJson)
            (data?.actionData as? PostBodyProvider)?.apply {
                existingBody.putAll(providedBody)
                postBody = OrderTrackingSDK.gson.toJson(existingBody)
            }
        }

        // The action is not run here. handleMapAction wraps it into a CrystalActionObject event
        // for the observer.
        handleMapAction(data, null, listener)
    }

    override fun mapSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData> {
        data?.let {
            // A null snippet, or a null conversion result, gives an empty list.
            crystalDataHelper.convertSnippets(it, emptyItems)?.let { list ->
                return list
            }
        }
        return emptyList()
    }

    override fun trackCarouselItems(carouselId: String?, updatedItems: ArrayList<*>?, position: Int) {
        // The carousel position is reported as the driver rating in the analytics event.
        val rating = position
        val status = crystalResponseLiveData.value?.orderDetails?.status?.name
        val resId = crystalResponseLiveData.value?.orderDetails?.resId
        val map = HashMap<String, Any?>()
        map["Order_Status"] = status ?: ""
        map["TAB_ID"] = tabId
        map["Restaurant_ID"] = resId ?: ""
        map["Driver_Rating"] = rating
        map["Page"] = "Crystal"
        OrderTrackingSDK.orderTracking.sendCleverTapEvent("Crystal_Driver_Rating_Tapped", map)
    }

    override fun onSlideOffsetChanged(
        item: UniversalRvData?,
        slideOffset: Float,
    ) {
        // The gold snippet and the view-pager snippet share hasMarkedShown, so only the first of
        // them to be fully shown is marked and tracked.
        if (item is GoldSnippetDataType1) {
            if (!hasMarkedShown && slideOffset >= visibilityThreshold) {
                val snippet = item as? GoldSnippetDataType1
                // The tab-data request uses the snippet's actionType when that is not blank, and
                // "mark_widget_shown" otherwise.
                repository.fetchTabData(
                    tabID = tabId,
                    tabScope = if (!snippet?.actionType.isNullOrBlank()) {
                        StringUtils.getNonNullString(snippet?.actionType)
                    } else {
                        "mark_widget_shown"
                    },
                )
                hasMarkedShown = true
                // Once it is seen, we save the time
                if (!SharedPrefs.prefs.contains(goldPlanTimerKey)) {
                    // The first-seen time per tab is kept, not overwritten. onCleared removes it
                    // while the snippet is waiting, or once it is older than three days.
                    SharedPrefs.putLong(goldPlanTimerKey, System.currentTimeMillis())
                }

                // Asks the adapter to rebind this item now that it has been seen.
                notifyItemChange.value = Event(item)

                if (snippet?.fallbackState != null) {
                    snippet.currentState?.header?.timer
                }

                val currentState = snippet?.currentState
                val resId = crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                val status = crystalResponseLiveData.value?.orderDetails?.status?.name
                val timerPresent = currentState?.header?.timer != null
                // A present timer makes ctaEnabled false, which is reported as "running" with "1"
                // as the timer flag. Without a timer, ctaEnabled is null, which is reported as an
                // empty string with "0".
                val ctaEnabled: Boolean? = if (currentState?.header?.timer != null) false else null

                when ("impression") {
                    "click" -> {
                        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                            OrderTrackingSDK.orderTracking,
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
                        // trackedEvents limits the impression event to one send per view model.
                        if ("impression" == "impression" &&
                            "O2CrystalGoldSnippetViewed" !in trackedEvents
                        ) {
                            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                                OrderTrackingSDK.orderTracking,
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
                    tabID = tabId,
                    tabScope = if (!snippet?.actionType.isNullOrBlank()) {
                        StringUtils.getNonNullString(snippet?.actionType)
                    } else {
                        "mark_widget_shown"
                    },
                )
                hasMarkedShown = true
                // The view-pager snippet gets an impression from the tracking provider instead of
                // the gold event.
                ResourceHelper.logger?.getTrackingProvider()
                    ?.trackImpression(item as AtomicTrackingInteraction)
            }
        }
    }

    var isEmptyStateShown: Boolean = false

    var pageViewTracked: Boolean = false

    var fallbackRetryCount: Int = 0

    /**
     * Every delay posted in this class goes through this handler, so reloadPage and onCleared can
     * cancel all of them with one call.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    val snippetType6LiveData = MutableLiveData<CrystalSnippetDataType6>()

    /** The timeline footer of the last response; created in init. */
    @get:JvmName("getFooterLiveDataValue")
    val footerLiveData: MutableLiveData<CrystalSnippetDataType1>

    override fun getFooterLiveData(): MutableLiveData<CrystalSnippetDataType1> = footerLiveData

    /** Logs uncaught exceptions of the VM's background coroutines (see ExceptionHandler). */
    var exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)

    // The same LiveData the map fragment observes (mapDataAndPaddingLiveData).
    val mapDataAndPadding get() = mapDataAndPaddingLiveData

    private val isVisible = MutableLiveData<Boolean>()

    val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>?>()

    val animateMapScale = MutableLiveData<Event<Boolean>>()

    private val tooltipLiveData = MutableLiveData<Event<TooltipData>>()

    private val eligibilityLiveData = SingleEventLiveData<Boolean>()

    internal val ncvVisibleLiveData = MutableLiveData<Boolean>()

    internal val integerLiveData = MutableLiveData<Int>()

    private val expandOnLoadLiveData = MutableLiveData<Unit>()

    private val doubleLiveData = MutableLiveData<Double>()

    private val actionItemLiveData = MutableLiveData<ActionItemData>()

    private val timelineEvent = MutableLiveData<Pair<TimelineStatesData, String?>>()

    private val timerVisibilityLiveData = MutableLiveData<Pair<Boolean, String?>>()

    private val fallbackLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * The tapped data is merged over the stored parameters, with its keys winning, and the result
     * is written back to the same field it was read from.
     */
    override fun onTimelineClicked(data: String?) {
        val postbackParamsMap = CrystalActionHandler2.parseJsonToHashMap(data)

        // With a host attached, the postback parameters are edited; otherwise the request
        // parameters are.
        val map = if (fragmentRef?.isHostAttached == true) {
            CrystalActionHandler2.parseJsonToHashMap(repository.postbackParams)
        } else {
            CrystalActionHandler2.parseJsonToHashMap(repository.requestParams)
        }.toMutableMap()

        map.putAll(postbackParamsMap)
        val postbackParams = OrderTrackingSDK.gson.toJson(map)

        if (fragmentRef?.isHostAttached == true) {
            repository.postbackParams = postbackParams
        } else {
            repository.requestParams = postbackParams
        }
    }

    override fun getErrorLiveData(): MutableLiveData<NitroOverlayData> = overlayData

    /**
     * true posts the drag event and the current offers, false changes nothing, and null clears
     * offersLiveData.
     */
    override fun setSwipeRefreshEnabled(enabled: Boolean?) {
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

    /**
     * postValue lets this run off the main thread. A null flag is sent as not draggable, and a
     * missing restaurant id as 0.
     */
    override fun setBottomSheetDraggable(enabled: Boolean?) {
        openTipCartEvent.postValue(
            Event(
                OpenTipCartAction(
                    resId = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.resId ?: 0,
                    pageType = tabId,
                    isDraggable = enabled ?: false
                )
            )
        )
    }

    /**
     * PIP data is refreshed first. The header data is reapplied only when scrolling is being
     * disabled.
     */
    fun setMapScrollable(enabled: Boolean) {
        updatePip(crystalResponseLiveData.value as CrystalResponseV2?)

        if (!enabled) {
            (crystalResponseLiveData.value as? CrystalResponseV2)?.headerData?.let { setHeaderData(it) }
        }
    }

    /**
     * Records that the carousel snippet was shown for this tab; shouldShowCarouselSnippet counts
     * this set against its limit of three.
     */
    override fun showOrderStatusDialog() {
        val savedTabIds: Set<String> = SharedPrefs.getStringSet("orrder_id_where_user_carousel_snippet_shown", emptySet())
        val updatedSet = savedTabIds.toMutableSet()
        updatedSet.add(tabId)
        SharedPrefs.putStringSet("orrder_id_where_user_carousel_snippet_shown", updatedSet)
    }

    // Does nothing while the disable_crystal_fallback remote config flag is on.
    override fun scheduleAutoRefresh(refreshTag: String?, delay: Long, shouldShowVisually: Boolean) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_crystal_fallback")) return

        // Marks fallback as active and restarts the retry count, so the new schedule gets the full
        // limit. It then posts Pair(false, shouldShowVisually) on the network-state LiveData.
        isExplorerActive = true
        fallbackRetryCount = 0
        fallbackLiveData.postValue(Pair(false, shouldShowVisually))
        scheduleFallbackPoll(refreshTag, delay)
    }

    override fun getExpandOnLoadLiveData(): MutableLiveData<Unit> {
        return expandOnLoadLiveData
    }

    override fun getPageTitleLiveData() = timelineEvent

    fun getMapScaleLiveData(): MutableLiveData<ActionItemData> {
        return actionItemLiveData
    }

    fun updateExplorerTimer() {
        // A stored end time of 0 means there is no explorer session for this tab, and nothing
        // changes.
        val explorerEndTimeForCurrentOrder = SharedPrefs.getLong("explorer_end_time" + tabId, 0L)
        if(explorerEndTimeForCurrentOrder==0L)
            return

        val crystalResponseSnippetList = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData
        val crystalResponseSnippetData = crystalResponseSnippetList?.getItemAt(0) as? SnippetResponseData

        val snippetData = crystalResponseSnippetData?.snippetData as? SnippetItemListResponse<*>
        val v2ImageTextSnippetType79Data =
            snippetData?.itemList?.getItemAt(0) as? V2ImageTextSnippetType79Data

        if (v2ImageTextSnippetType79Data != null) {

            // The whole seconds left until the stored end time. When this is zero or negative, no
            // state is chosen.
            val timeLeft = (SharedPrefs.getLong("explorer_end_time" + tabId, 0L) - System.currentTimeMillis()) / 1000

            if (timeLeft > 0) {

                val timelineStatesList = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.timelineStatesData

                // States count down, so a state matches when triggerTimeEnd ≤ timeLeft ≤
                // triggerTimeStart. With 40 seconds left, a state spanning 60 to 30 matches; the
                // first match in list order wins.
                val timelinestate = timelineStatesList?.firstOrNull {
                    it.stateData?.triggerTimeStart != null &&
                            it.stateData.triggerTimeEnd != null &&
                            it.stateData.triggerTimeEnd <= timeLeft &&
                            it.stateData.triggerTimeStart >= timeLeft
                }

                // The chosen state's title and id are written onto the first type-79 snippet of
                // the first timeline row.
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
        // Hidden once the cross icon has been tapped. Otherwise it is shown for tabs already in
        // the set, or for any tab while fewer than three tabs are recorded. With three other tabs
        // recorded, a fourth tab does not show it.
        val shouldShow =
            !isCrossButtonClicked && (isCurrentTabIdInPrefs || savedTabIds.size < 3)
        return shouldShow
    }

    /**
     * Only sends the analytics event. A missing dish id or rating is sent as 0.
     */
    override fun showDishRatingDialog(snippet: DishRatingSnippetData) {
        val dishId = (snippet?.clickAction?.actionData as? RateDishAction)?.itemId ?: 0
        val orderStatus = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.status?.name
        val resId = (crystalResponseLiveData.value as? CrystalResponseV2)?.orderDetails?.resId
        val rating = snippet?.rating?.value ?: 0

        val map = hashMapOf<String, Any?>(
            "Order_Status" to (orderStatus ?: ""),
            "TAB_ID" to tabId,
            "Restaurant_ID" to (resId ?: ""),
            "Dish_ID" to dishId,
            "Food_Rating" to rating,
            "Page" to "Crystal"
        )

        val sdk = OrderTrackingSDK.orderTracking
        sdk.sendCleverTapEvent("Crystal_Food_Rating_Tapped", map)
    }

    override fun updateExplorerTimeline(action: UpdateExplorerTimelineStatesActionData) {
        action.timelineStatesData?.let { timelineStatesData ->
            (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.timelineStatesData?.apply {
                // The state list is replaced in place on the current response, so
                // updateExplorerTimer and logTimeEvent read the new states.
                clear()
                addAll(timelineStatesData)
                // The first new state is emitted only when the action names a snippet.
                this.firstOrNull()?.let { firstState ->
                    action.snippetId?.let { snippetId ->
                        timelineEvent.value = Pair(firstState, snippetId)
                    }
                }
            }
        }
        val crystalResponseSnippetList =
            (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData
        val crystalResponseSnippetData = crystalResponseSnippetList?.getItemAt(0) as? SnippetResponseData

        val snippetData = crystalResponseSnippetData?.snippetData as? SnippetItemListResponse<*>
        // Only the first type-79 item whose id equals the action's snippetId has its timer
        // visibility changed. A null shouldHideTimer counts as false, so the timer shows.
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
        // Re-emits the edited timeline object so that observers rebind.
        timelineV2LiveData.value = (crystalResponseLiveData.value as? CrystalResponseV2)?.mapData?.offersData?.timelineDataV2
    }

    override fun getMapStateLiveData(): MutableLiveData<CrystalOffersData> {
        return offersData
    }

    override fun getHeaderLiveData(): MutableLiveData<Event<OFSEAction>> {
        return ofseActionEvent
    }

    /**
     * Delegates to the lazy mainHandler, so the Handler is created on first use rather than during
     * construction.
     */
    val mainHandlerValue by mainHandler

    @Throws(InitializationException::class)
    override fun updateIcon(iconData: IconData?, isExpanding: Boolean) {

        // No event is logged when the icon data is null or its click tracking is disabled.
        if (iconData != null && !iconData.disableClickTracking()) {
            // Throws InitializationException when the order tracking SDK is not set up.
            OrderTrackingSDK.orderTracking

            val commonPayload = iconData.trackingDataList?.firstOrNull()?.commonPayload

            // A payload that does not parse into a map ends the method without logging.
            val map = GsonHelper.fromJson(
                commonPayload,
                HashMap<String, Any>().javaClass,
                "Zomato"
            ) ?: return

            // The click event names are merged into the common payload map before var6 is set, so
            // var6 ends up holding the expand or collapse value.
            TrackingPayloads.mergeJsonInto(
                iconData.trackingDataList?.firstOrNull()?.eventNames?.click,
                map
            )

            map["var6"] = if (isExpanding) "expand" else "collapse"

            val event = UIKitDataTrackerProviderImpl.buildEvent(map)

            JumboLogger.logEvent(event)
        }
    }

    /**
     * Setting null delivers a null value to the observers of getShowFailureToast.
     */
    override fun resetMapView() {
        refreshEvent.value = null
    }

    override fun isBottomSheetExpanded(): Boolean {
        return isExpanded
    }

    /**
     * A result that carries no response gets the same retry overlay as a failed request: on
     * overlayData2 before any header text exists, else on overlayData.
     */
    fun handleErrorState(data: CrystalResponseV2?) {
        if (data != null) return
        if (headerTextPair.value == null) {
            overlayData2.value = createNitroOverlayData()
        } else {
            overlayData.value = createNitroOverlayData()
        }
    }

    /**
     * Builds a retry overlay of size type 5 and overlay type 1, whose refresh button triggers a
     * full page refresh.
     */
    fun createNitroOverlayData(): NitroOverlayData {
        val data = NitroOverlayData()
        // Both branches retry with a full refresh; only ncvType differs, 1 when connected and 0
        // when offline.
        if (NetworkUtils.isNetworkConnected()) {
            data.ncvType = 1
            data.setNcvRefreshClickListener {
                refreshPage(true, null)
            }
        } else {
            data.ncvType = 0
            data.setNcvRefreshClickListener {
                refreshPage(true, null)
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
     * A per-tab key. onCleared finds these entries by the "GoldPlanTimerStartTimestamp" prefix.
     */
    val goldPlanTimerKey: String
        get() = "GoldPlanTimerStartTimestamp-" + tabId

    /**
     * Marks the empty state and posts the shared emptyItems list as the blockers.
     */
    override fun collapseBottomSheet() {
        isEmptyStateShown = true
        blockerItemsLiveData.setValue(this.emptyItems)
    }

    override fun getNudgeLiveData(): MutableLiveData<Int> {
        return integerLiveData
    }

    override fun getAccentColorLD(): LiveData<Int> = integerLiveData

    override fun getRefreshBackgroundColorLD(): LiveData<Int> = integerLiveData

    override fun getPayloadUsedLD(): LiveData<Void> = bottomSheetDragEvent

    override fun getTipLiveData(): MutableLiveData<Double> {
        return doubleLiveData
    }

    fun updateEligibility() {
        // Throws when the order tracking SDK is not set up.
        OrderTrackingSDK.orderTracking
        // True only for a gold user while no shimmer is showing. A null ordering host counts as
        // false.
        eligibilityLiveData.value =
            OrderSDK.getInstance().orderingHost?.isGoldUser() == true && !isShimmerShowing()
    }

    /**
     * Stopping shows a type 2 overlay with size type 1 and progress bar type 0; starting resets
     * the overlay to type 0.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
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

    val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val pipLiveData: MutableLiveData<PIPData?> = MutableLiveData<PIPData?>()

    @get:JvmName("getDeliveryLiveDataValue")
    val deliveryLiveData: MutableLiveData<UniversalRvData?> =
        MutableLiveData<UniversalRvData?>()

    var headerTitle: TextData? = null

    var headerSubtitle: TextData? = null

    var bottomSheetListener: DownloadInvoiceHelper? = null

    var refreshBlocked = false

    var isChildOrderTooltipShown: Boolean = false

    /**
     * Replaces snippets by identifier in the current data, and rebuilds a list only when at least
     * one replacement matched.
     */
    fun updateSnippets(data: List<SnippetResponseData>?) {
        var shouldUpdate = false
        // With a host attached, the support-page list goes to rvListEvent. Otherwise the
        // bottom-sheet list is rebuilt by handleBackPress.
        if (fragmentRef?.isHostAttached == true) {
            val currentData = this.timelineLiveData.value as? CrystalResponseV2
            val snippetList = currentData?.items

            // Each new item replaces the first current item with the same identifier. New items
            // that match none are dropped, and a null identifier on either side never matches.
            data?.forEach { newItem ->
                if (snippetList != null) {
                    for ((index, item) in snippetList.withIndex()) {
                        // Match on the snippet identifier
                        val isUpdate = item.snippetConfig?.identifier?.equals(newItem.snippetConfig?.identifier) ?: false
                        if (isUpdate) {
                            // Modify the item in place using index
                            (currentData?.items as? MutableList<SnippetResponseData>)?.set(index, newItem)
                            shouldUpdate = true
                            break
                        }
                    }
                }
            }

            // If updates were made, update the list
            if (shouldUpdate) {
                // Assign the modified list back to the latest response
                (this.timelineLiveData.value as? CrystalResponseV2)?.items = currentData?.items

                // Convert the updated snippets to UI models
                (this.timelineLiveData.value as? CrystalResponseV2)?.items?.let { items ->
                    rvListEvent.value = crystalDataHelper.createSnippetList(
                        items,
                        collapsedSectionIds,
                        blockerCheck,
                        itemStates,
                        isExpanded2,
                        selectedTabId,
                        isExpanded,
                        RVType.CRYSTAL_SUPPORT_PAGE_RV,
                        shouldShowCarouselSnippet(),
                        cachedItems2,
                        emptyItems,
                        tabId,
                        switchStates
                    )
                }
            }

        } else {
            // The same replacement as above, applied to the items of the current response.
            val currentData = this.crystalResponseLiveData.value as? CrystalResponseV2
            val snippetList = currentData?.items

            data?.forEach { newItem ->
                if (snippetList != null) {
                    for ((index, item) in snippetList.withIndex()) {
                        // Match on the snippet identifier
                        val isUpdate = item.snippetConfig?.identifier?.equals(newItem.snippetConfig?.identifier) ?: false
                        if (isUpdate) {
                            // Modify the item in place using index
                            (currentData?.items as? MutableList<SnippetResponseData>)?.set(index, newItem)
                            shouldUpdate = true
                            break
                        }
                    }
                }
            }

            // If updates were made, update the list
            if (shouldUpdate) {
                // Assign the modified list back to the latest response
                (this.crystalResponseLiveData.value as? CrystalResponseV2)?.items = currentData?.items
                // Rebuilds and emits the bottom-sheet list from the edited items.
                handleBackPress()
            }
        }
    }

    /**
     * A full refresh, so the loading overlays show.
     */
    override fun clearTimeline() {
        refreshPage(true, null)
    }

    /**
     * Schedules one partial refresh after delayMs, within the retry limit from the response's MQTT
     * config.
     */
    fun scheduleFallbackPoll(mqttError: String?, delayMs: Long) {
        try {
            // Returns before counting while fallback is inactive, so calls between
            // resetBottomSheet and the next scheduleAutoRefresh schedule nothing.
            if (!isExplorerActive) return
            // Without a configured threshold the limit is 0, so nothing is scheduled and the limit
            // event is logged. With a threshold of 3, the first three calls schedule a poll and
            // the fourth logs the limit.
            val maxRetries = (this.crystalResponseLiveData.value as? CrystalResponseV2)?.stateConfigData?.mqttConfig?.retryCountThreshold ?: 0
            if (this.fallbackRetryCount >= maxRetries) {
                TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                    OrderTrackingSDK.orderTracking,
                    "CRYSTAL_FALLBACK_REQUEST_LIMIT_REACHED",
                    delayMs.toString(),
                    this.fallbackRetryCount.toString(),
                    "true"
                )
                return
            }
            // Only scheduleAutoRefresh resets this count.
            this.fallbackRetryCount++
            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.orderTracking,
                "CRYSTAL_FALLBACK_SCHEDULE",
                delayMs.toString(),
                fallbackRetryCount.toString()
            )
            val handler = mainHandlerValue
            // One polling callback is cached per MQTT error key
            val pollingRunnable = this.pendingCallbacks.getOrPut(mqttError ?: "MQTT_DEFAULT") { { refreshPage(false, null) } }
            // The cached lambda is the token, so resetBottomSheet can cancel a key's polls
            // together. Each poll is a partial refresh, and a null key shares the "MQTT_DEFAULT"
            // entry.
            handler.postAtTime(Runnable { pollingRunnable.invoke() }, pollingRunnable, SystemClock.uptimeMillis() + delayMs)
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    override fun getDeliveryLiveData(): MutableLiveData<UniversalRvData?> {
        return this.deliveryLiveData
    }

    /**
     * Stores the title and subtitle, then posts the header, its right button and, for more than
     * one active order, the switch-order header.
     */
    fun setHeaderData(headerData: HeaderData) {
        this.headerTitle = headerData.title
        this.headerSubtitle = headerData.subtitle
        // A right button without a color gets white when the status-bar text is light, and black
        // otherwise. A missing right button stays missing.
        if (headerData.rightButton?.color == null) {
            if (headerData.isStatusBarTextColorLight == true) {
                headerData.rightButton?.color = ColorData("white")
            } else {
                headerData.rightButton?.color = ColorData("black")
            }

        }
        // Posts rather than sets, so a call from a background thread still reaches observers on
        // the main thread.
        this.buttonLiveData.postValue(headerData.rightButton)
        this.headerData.postValue(headerData)
        // The switch-order header and tooltip need more than one active order; otherwise the
        // secondary header is cleared to null.
        if (headerData.switchOrderData?.activeOrders?.isNotEmpty() == true && (headerData.switchOrderData?.activeOrders?.size ?: 0) > 1) {
            this.secondaryHeaderLiveData.postValue(headerData)
            headerData.switchOrderData?.tooltipData?.let { tooltipData ->
                // Child orders use their own tooltip flag
                var orderDetails: Boolean? = (this.repository.crystalResponseLiveData.value as?
                        Resource<CrystalResponseV2?>?)?.data?.orderDetails?.isChildOrder

                // The child-order tooltip is also held back while isPolling is true. Each flag is
                // stored when its tooltip shows, so each kind shows once while the preference
                // lasts.
                if (orderDetails == true) {
                    if (!SharedPrefs.getBoolean("tour_switch_child_order", false) && !this.isPolling) {
                        this.tooltipLiveData.postValue(Event(tooltipData))
                        SharedPrefs.putBoolean("tour_switch_child_order", true)
                        this.isChildOrderTooltipShown = true

                    }
                }
                if (orderDetails != true) {
                    if (!SharedPrefs.getBoolean("tour_switch_order", false)) {
                        this.tooltipLiveData.postValue(Event(tooltipData))
                        SharedPrefs.putBoolean("tour_switch_order", true)
                    }
                }

            }

        } else {
            this.secondaryHeaderLiveData.postValue(null)
        }

    }

    override fun getOfflineLiveData(): MutableLiveData<Pair<TextData?, TextData?>> {
        return this.headerTextPair
    }

    /**
     * A null response changes nothing, not even RecentTasksUtils.pending.
     */
    fun updatePip(response: CrystalResponseV2?) {
        if (response == null) return
        val pipData: PIPData?
        if (SharedPrefs.getBoolean("current_pip_mode", false)) {
            // In PIP mode, a response without PIP data posts nothing, so the previous PIP data
            // stays.
            pipData = response.pipData
            if (pipData != null) {
                this.pipLiveData.postValue(pipData)
            }
        } else {
            // Outside PIP mode, observers receive null.
            this.pipLiveData.postValue(null)
        }
        // Set from the response regardless of the PIP mode.
        RecentTasksUtils.pending = response.pipData != null
    }

    /**
     * Reads the blocker from the repository's resource, not from crystalResponseLiveData, and
     * posts it after its delay.
     */
    override fun expandBottomSheet() {
        val blockerData = (this.repository.crystalResponseLiveData.value as?
                Resource<CrystalResponseV2?>?)?.data?.blockerData
        blockerData?.let {
            val handler = this.mainHandlerValue
            val runnable = SwitchedActionRunnable(it, 7, this)
            // The blocker's delay is in seconds: 3 becomes 3,000 ms, and a missing delay becomes
            // 0.
            val delay = TimeUnit.SECONDS.toMillis(it.delay?.toLong() ?: 0L)
            handler.postDelayed(runnable, delay)
        }
    }

    override fun getMapTitle(): String =
        (this.crystalResponseLiveData.value as? CrystalResponseV2)?.status ?: ""

    override fun downloadInvoiceHelper(): DownloadInvoiceHelper? {
        return this.bottomSheetListener
    }

    override fun blockRefresh(block: Boolean) {
        this.refreshBlocked = block
    }

    val itemsLiveData = MutableLiveData<List<UniversalRvData>>()

    val tabIdEvent = MutableLiveData<Event<String>>()

    @get:JvmName("getResponseLiveDataValue")
    val responseLiveData = SingleEventLiveData<CrystalResponseV2>()

    val isVisibleLiveData = MutableLiveData<Boolean>()

    val dialogEventLiveData = MutableLiveData<Event<Boolean>>()

    var peekRatio = 0.0

    val dataLiveData = MediatorLiveData<Any>()

    /**
     * Applies visibility and radius changes to the current response in place, then rebuilds
     * whichever list holds the tapped data.
     */
    fun sectionVisibilityUpdate(action: UpdateSectionVisibilityAction?, data: UniversalRvData?) {
        var sectionsToHide: ArrayList<String?>? = arrayListOf()

        val sectionsToShow = arrayListOf<String?>()
        val sectionsToUpdate = mutableListOf<CrystalSectionVisibility>()


        // The first pass caches the changes. Local caching writes itemStates and takes precedence.
        // Global caching adds tabId + identifier to a preference set, and only for sections being
        // hidden; for tab "42" and identifier "promo", the stored entry is "42promo".
        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldCacheVisibilityLocally == true && visibility.identifier.isNullOrBlank().not()) {
                visibility.identifier?.let {
                    itemStates[it] = visibility.shouldHide ?: false
                }
            } else if(visibility.shouldCacheVisibilityGlobally == true && visibility.identifier.isNullOrBlank().not() && visibility.shouldHide == true) {
                //Extracting unique section identifier for storing into shared preferences
                val identifier = tabId + visibility.identifier

                //Storing the section ids marked as shouldHide true as a set
                val hiddenSectionIds = HashSet(SharedPrefs.getStringSet("crystal_section_visibility_map", HashSet()))
                hiddenSectionIds.add(identifier)
                SharedPrefs.putStringSet("crystal_section_visibility_map", hiddenSectionIds)
            }
        }

        // The second pass sorts entries: those with shouldHide false go to sectionsToHide, and all
        // others (true or null) go to sectionsToShow. Either way, an entry with a radius is also
        // queued for the radius update.
        action?.sectionVisibilityList?.forEach { visibility ->

            if (visibility.shouldHide == false) {
                sectionsToHide?.add(visibility.identifier)
            } else {
                sectionsToShow.add(visibility.identifier)
            }


            if (visibility.topRadius != null || visibility.bottomRadius != null) {
                sectionsToUpdate.add(visibility)
            }

        }

        var targetList : SnippetResponseData? = null
        val response = crystalResponseLiveData.value
        val items = response?.timelineData?.orderStatusTimelineData

        // The list to edit is chosen by where the tapped data sits: the timeline rows of the
        // current response if it is found there, and the bottom-sheet items otherwise.
        targetList = items?.firstOrNull { it.snippetData == data}

        val crystalRvType : RVType = if (targetList != null) RVType.CRYSTAL_TIMELINE_RV else RVType.CRYSTAL_BOTTOMSHEET_RV

        // An empty list becomes null, which skips the next block.
        if(sectionsToHide?.isEmpty() == true) sectionsToHide = null

        sectionsToHide?.let { hideList ->

            val response = crystalResponseLiveData.value


            val itemCollectionsToHide = when(crystalRvType){
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                else -> null
            }
            // Matching snippets get shouldHide set to false.
            for (hide in hideList) {
                itemCollectionsToHide?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == hide && snippet.snippetConfig?.shouldHide != false) {
                        snippet.snippetConfig?.shouldHide = false
                    }
                }
            }
        }

        // The radii are copied onto every snippet with the same identifier, null values included.
        if (sectionsToUpdate.isNotEmpty()) {

            val response = crystalResponseLiveData.value
            val timelineSnippetsToCheck = when(crystalRvType){
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                else -> null
            }


            sectionsToUpdate.forEach { visibility ->
                timelineSnippetsToCheck?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == visibility.identifier) {
                        snippet.snippetConfig?.topRadius = visibility.topRadius
                        snippet.snippetConfig?.bottomradius = visibility.bottomRadius
                    }
                }
            }
        }

        // Matching snippets get shouldHide set to true.
        if (sectionsToShow.isNotEmpty()) {
            val response = crystalResponseLiveData.value
            val itemCollectionsToHide = when(crystalRvType){
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                else -> null
            }
            sectionsToShow.forEach { show ->
                itemCollectionsToHide?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == show) {
                        snippet.snippetConfig?.shouldHide = true
                    }
                }
            }
        }

        // The edited list is rebuilt. The bottom sheet goes through handleBackPress; the timeline
        // refreshes the explorer timer and remaps its rows, or gets an empty list when there are
        // none.
        when(crystalRvType){
            RVType.CRYSTAL_BOTTOMSHEET_RV -> handleBackPress()
            RVType.CRYSTAL_TIMELINE_RV -> {
                updateExplorerTimer()
                crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData?.let {
                    itemsLiveData.value = CrystalInstructionMapper.mapSnippets(
                            crystalDataHelper,
                            it,
                            collapsedSectionIds,
                            sectionHelper,
                            itemStates,
                            isExpanded2,
                            selectedTabId,
                            isExpanded,
                            RVType.CRYSTAL_TIMELINE_RV,
                            shouldShowCarouselSnippet(),
                            tabId
                    )
                } ?: kotlin.run {
                    itemsLiveData.value = emptyList()
                }
            }
            else -> {}
        }

        // Posted after every update, whichever list was edited.
        dialogEventLiveData.value = Event(true)
    }

    /**
     * For example, a peekRatio of 0.25 and a mapHeight of 2000 give 1500; the result is truncated
     * to an Int.
     */
    override fun calculatePeekHeight(): Int {
        return ((1 - peekRatio) * mapHeight).toInt()
    }

    override fun getNewBlockersLD(): LiveData<List<BlockerItemData>> = blockerItems

    override fun getBlockerItemsLD(): LiveData<List<BlockerItemData>?> = blockerItemsLiveData

    override fun getAutoScrollLiveData(): MutableLiveData<List<BlockerItemData>?> {
        return blockerItemsLiveData
    }

    override fun observeOrderUpdates(): MediatorLiveData<Any> {
        return dataLiveData
    }

    override fun getResponseLiveData(): SingleEventLiveData<CrystalResponseV2> {
        return responseLiveData
    }

    override fun clearCache() {
        val response = crystalResponseLiveData.value
        // One partial refresh is triggered per item with the purchase widget identifier, so two
        // such items trigger two refreshes.
        response?.items?.forEach { item ->
            if (item.snippetConfig?.identifier == "purchase_widget_snippet_1") {
                refreshPage(false, null)
            }
        }
    }

    override fun getDoneLiveData(): MutableLiveData<Event<String>> {
        return tabIdEvent
    }

    /**
     * For example, a screen height of 2400, a peek height of 1500 and a padding of 100 give 800.
     */
    override fun setBottomPadding(bottomPadding: Int) {
        bottomSheetHeightLiveData.value = getScreenHeight() - calculatePeekHeight() - bottomPadding
    }

    override fun refreshMap() {
        rvDataLiveData.value = null
        explorerVisible.value = false
        // The type-79 timer's state id is cleared, so updateExplorerTimer picks a state afresh.
        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData?.let { snippetData ->
            (snippetData as? SnippetItemListResponse<*>)?.itemList?.let { getItemAt(0, it) }?.let {
                (it as? V2ImageTextSnippetType79Data)?.rightContainer?.timerData?.currentTimerStateId = null
            }
        }
        repository.refreshCrystalResponse()
    }

    /**
     * A blocked interaction makes the next LOADING resource skip its overlays.
     */
    override fun triggerApiCall(allowInteraction: Boolean, data: ApiCallActionData?) {
        isInteractionBlocked = !allowInteraction
        repository.postApiCallData(data)
    }

    override fun getMqttLiveData(): MutableLiveData<Boolean> {
        return isVisibleLiveData
    }

    override fun getAdsLiveData(): MutableLiveData<HeaderData> {
        return secondaryHeaderLiveData
    }

    val bottomSheetAction = MutableLiveData<ActionItemData>()

    val textPairLiveData = MutableLiveData<Pair<TextData, TextData>>()

    @get:JvmName("getHeaderLiveDataValue")
    val headerLiveData = MutableLiveData<HeaderData>()

    val secondHeaderLiveData = MutableLiveData<HeaderData>()

    val overlayLiveData = MutableLiveData<NitroOverlayData>()

    val booleanPairEvent = MutableLiveData<Event<Pair<Boolean, Boolean>>>()

    val booleanEvent = MutableLiveData<Event<Boolean>>()

    val clipboardEvent = MutableLiveData<Event<CopyToClipboardData>>()

    val itemList = ArrayList<Any?>()

    var callTapped = false

    var chatTapped = false

    /**
     * Takes an ActionItemData and processes it including all static actions
     *
     * @param rvActionItemData         ActionItemData to be processed
     * @param data                     Universal Rv Data for context
     * @param rvType                   Type of recycler view
     * @param apiCallActionListener    ApiCallActionListener to handle any api calls
     * @return                         True if action has been handled, False if owner needs to handle the action
     */
    override fun handleRvAction(
        rvActionItemData: ActionItemData?, data: UniversalRvData?,
        rvType: RVType?, apiCallActionListener: ApiCallActionListener?
    ): Boolean {
        // returns true if handled by the method, false if the owner of the method needs to handle it
        var retType = true
        // The branches are checked in order, and the first matching action type wins. retType
        // stays true unless a branch hands the action back.
        if (rvActionItemData?.actionData is UpdateSectionVisibilityAction) {
            sectionVisibilityUpdate(
                rvActionItemData?.actionData as? UpdateSectionVisibilityAction,
                data
            )
        } else if (rvActionItemData?.actionData is AddDeliveryInstructionAction) {
            (rvActionItemData?.actionData as? AddDeliveryInstructionAction)?.let {
                instructionsEvent.value = Event(crystalDataHelper.mapDeliveryInstruction(it))
            }
        } else if (rvActionItemData?.actionData is AddCookingInstructionAction) {
            (rvActionItemData?.actionData as? AddCookingInstructionAction)?.let {
                instructionsEvent.value = Event(crystalDataHelper.mapCookingInstruction(it))
            }
        } else if (rvActionItemData?.actionData is OpenAppRatingAction) {
            val topSuccessAction =
                (rvActionItemData?.actionData as OpenAppRatingAction).updateSectionAction

            sectionVisibilityUpdate(
                topSuccessAction?.actionData as? UpdateSectionVisibilityAction,
                data
            )
            // Emits the rating-submitted event after the nested section update.
            ratingSubmittedEvent.value = Event(true)
            // Refresh the aerobar and store the update time for matching secondary actions.
            val action =
                rvActionItemData?.actionData as? OpenAppRatingAction
            action?.secondarySuccessActions?.let {
                for (secondarySuccessAction in it) {
                    // Only secondary actions of type "refresh_aerobar" refresh the bar. For those,
                    // lastUpdateTime, the server timestamp of the last response, is stored under
                    // userKey.
                    if (secondarySuccessAction.actionType == explorerActionType) {
                        AeroBarHelper.refreshAeroBar("CRYSTAL")
                        lastUpdateTime?.let {
                           SharedPrefs.putLong(userKey,it)
                        }
                    }
                }
            }
        } else if (rvActionItemData?.actionData is AlertActionData) {
            alertActionEvent.value = Event(rvActionItemData.actionData as AlertActionData)
        } else if (rvActionItemData?.actionData is DeeplinkActionData) {
            // Only a CHAT_SUPPORT item holding this exact data logs the chat tap, along with
            // whether a call was tapped before.
            crystalResponseLiveData.value?.items?.forEach { item ->
                if (item.snippetConfig?.identifier == "CHAT_SUPPORT" && item.snippetData == data) {
                    chatTapped = true
                    TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, 
                        if (crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalChatButtonTapped" else "O2CrystalChatButtonTapped",
                        tabId,
                        crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                        callTapped.toString(),
                        crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    )
                }
            }
            // Returned as unhandled, so the owner opens the deeplink.
            retType = false
        } else if (rvActionItemData?.actionData is CallAction) {
            val snippetData1 = data as? CrystalSnippetDataType1
            if (snippetData1 != null) {
                val response = crystalResponseLiveData.value
                var callType: String? = null

                // RIDER_INFO gives "RIDER" and RES_INFO gives "MERCHANT". The loop runs to the
                // end, so a later match overrides an earlier one, and nothing is logged when
                // neither matches.
                response?.items?.forEach { snippet ->
                    when {
                        snippet.snippetConfig?.identifier == "RIDER_INFO"
                                && snippet.snippetData is CrystalSnippetDataType1
                                && snippet.snippetData == snippetData1 -> {
                            callType = "RIDER"
                        }
                        snippet.snippetConfig?.identifier == "RES_INFO"
                                && snippet.snippetData is CrystalSnippetDataType1
                                && snippet.snippetData == snippetData1 -> {
                            callType = "MERCHANT"
                        }
                    }
                }

                callType?.let {
                    callTapped = true
                    TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, 
                        if (crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalCallButtonTapped" else "O2CrystalCallButtonTapped",
                        tabId,
                        crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                        chatTapped.toString(),
                        crystalResponseLiveData.value?.orderDetails?.status?.name ?: "",
                        it
                    )
                    val map = HashMap<String, Any?>()
                    map["Restaurant_ID"] = crystalResponseLiveData.value?.orderDetails?.resId ?: ""
                    map["Order_Status"] = crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    map["Page"] = "Crystal"
                    OrderTrackingSDK.orderTracking.sendCleverTapEvent("Crystal_Restaurant_Call_Tapped", map)
                }
            }
            // The owner places the call whether or not a call type was found.
            retType = false
        } else if (rvActionItemData?.actionData is CrystalActionApiData) {
            // The listener passed in receives the result of the repository call.
            repository.callApiAction(rvActionItemData.actionData as CrystalActionApiData, apiCallActionListener)
        } else if (rvActionItemData?.actionData is UpdateCrystalSnippetActionData) {
            val updateCrystalSnippetActionData = rvActionItemData?.actionData as? UpdateCrystalSnippetActionData
            // Replaces matching snippets by identifier through updateSnippets.
            updateSnippets(updateCrystalSnippetActionData?.items)
        } else if (rvActionItemData?.actionData is RatingAlertAction) {
            OrderTrackingSDK.orderTracking.resolveActionItemData(
                rvActionItemData,
                fragmentRef?.hostActivityRef?.get(), null, null
            )
        } else if (rvActionItemData?.actionData is AlertData) {
            alertEvent.value = Event(rvActionItemData.actionData as AlertData)
        } else if (rvActionItemData?.actionData is DeliveryInstructionAction) {
            CrystalActionHandler2.handleActionClick(fragmentRef?.hostActivityRef, rvActionItemData)
        } else if (rvActionItemData?.actionData is GenericBottomSheetData) {
            bottomSheetAction.value = rvActionItemData
        } else if (rvActionItemData?.actionData is MapActionData) {
            // Returned as unhandled, so the owner also acts on it after the event is posted.
            mapActionEvent.value = Event(rvActionItemData.actionData as MapActionData)
            retType = false
        } else if (rvActionItemData?.actionData is PostOrderReviewActionData) {
            CrystalActionHandler2.handleActionClick(
                fragmentRef?.hostActivityRef,
                rvActionItemData,
                data
            )
        } else if (rvActionItemData?.actionData is CopyToClipboardData) {
            clipboardEvent.value = Event(rvActionItemData.actionData as CopyToClipboardData)
        } else if (rvActionItemData?.actionData is AnimationData) {
            val animationData = rvActionItemData.actionData as? AnimationData
            if (animationData != null) {
                animationEvent.value = Event(animationData)
            } else {
                retType = false
            }
        } else if (rvActionItemData?.actionData is OFSEAction) {
            val ofseAction = rvActionItemData.actionData as OFSEAction
            // The order id, restaurant id, source and postback parameters are filled in before the
            // event is posted.
            ofseAction?.orderId = tabId
            if (ofseAction != null) {
                ofseAction.resId = crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                ofseAction.source = "O2_CRYSTAL"
                ofseAction.postbackParams = crystalResponseLiveData.value?.orderDetails?.postbackParams
            }
            ofseActionEvent.value = Event(ofseAction)
        } else if (rvActionItemData?.actionData is AddressIdSetter) {
            val addressData =
                rvActionItemData?.actionData as? AddressIdSetter
            addressData?.setAddressId(crystalResponseLiveData.value?.orderDetails?.crystalAddressId)
            CrystalActionHandler2.handleActionClick(fragmentRef?.hostActivityRef, rvActionItemData)
        } else if (rvActionItemData?.actionData is PostOrderCartActionData) {

            val actionData: PostOrderCartActionData? =
                rvActionItemData.actionData as? PostOrderCartActionData
            if (actionData != null) {
                actionData.tabId = tabId
                actionData.resId = getResId()
                actionData.oldAddressId = crystalResponseLiveData.value?.orderDetails?.crystalAddressId
            }
            // The new ActionItemData carries only the filled-in action data, none of the
            // original's other fields.
            CrystalActionHandler2.handleActionClick(
                fragmentRef?.hostActivityRef,
                ActionItemData(actionData = actionData)
            )
        } else if (rvActionItemData?.actionData is OpenTipCartAction) {
            val actionData: OpenTipCartAction = rvActionItemData.actionData as OpenTipCartAction
            val mostTippedAmount = data as? ZTipPillViewData
            if (actionData != null) {
                actionData.resId =
                    crystalResponseLiveData.value?.orderDetails?.resId
                actionData.orderID = this.tabId
                actionData.orderStatus =
                    crystalResponseLiveData.value?.orderDetails?.status?.toString()
                actionData.mostTippedAmount = mostTippedAmount?.mostTippedAmount
                // The tip counts as most tipped when the tapped tip pill has a bottom container.
                actionData.isMostTippedAmount = mostTippedAmount?.bottomContainer != null
            }
            // Posted with postValue and returned as unhandled.
            openTipCartEvent.postValue(Event(actionData))
            retType = false
        } else if (rvActionItemData?.actionData is CrystalDerivedPageActionData) {
            // The postback parameters are cleared before the derived page opens.
            repository.postbackParams = null
            derivedActionLiveData.postValue(rvActionItemData.actionData as? CrystalDerivedPageActionData)
            retType = false
        } else if (rvActionItemData?.actionData is OpenGalleryActionData) {
            CrystalActionHandler2.handleActionClick(
                fragmentRef?.hostActivityRef,
                rvActionItemData,
                data
            )
        }else if (rvActionItemData?.actionData is ExploreCrystalOffers) {
            // The explorer timer is refreshed only while the per-tab "explorer_played" flag is
            // unset.
            if (!SharedPrefs.getBoolean("explorer_played$tabId", false)) {
                updateExplorerTimer()
            }
            val timelineData = crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2
            // Nothing is shown when the response has no explorer timeline rows.
            if (timelineData != null && timelineData.orderStatusTimelineData != null) {
                // explore offers rv needs to change
                ResourceHelper.logger
                    ?.getTrackingProvider()
                    ?.trackClick(rvActionItemData.actionData as? ExploreCrystalOffers)
                explorerVisible.value = true
                carouselLiveData.value = true
                rvDataLiveData.value =
                    CrystalInstructionMapper.mapSnippets(crystalDataHelper,
                        timelineData.orderStatusTimelineData,
                        collapsedSectionIds,
                        sectionHelper,
                        itemStates,
                        isExpanded2,
                        selectedTabId,
                        isExpanded,
                        RVType.CRYSTAL_TIMELINE_RV,
                        shouldShowCarouselSnippet(),
                        tabId
                    )
            }

        } else if (rvActionItemData?.actionData is List<*>) {
            // A list is handled only when its first element is an ActionItemData. Each
            // ActionItemData element is then handled in order, other elements are skipped, and
            // true is returned whatever the nested results.
            if ((rvActionItemData.actionData as? List<*>)?.let { getItemAt(0, it) } is ActionItemData) {
                (rvActionItemData.actionData as? List<*>)?.forEach { action ->
                    if (action is ActionItemData) {
                        // Each nested action goes through this same method with the same context.
                        handleRvAction(action, data, rvType, apiCallActionListener)
                    }
                }
            } else {
                retType = false
            }
        } else {
            retType = false
        }
        // Unhandled actions get a second chance by their actionType; unknown types stay unhandled.
        if (!retType) {
            when (rvActionItemData?.actionType) {
                "enter_crystal_explorer" -> {
                    updateExplorerTimer()
                    // If the explorer has not been played yet, it opens and its trigger event is
                    // logged.
                    if(!SharedPrefs.getBoolean("explorer_played$tabId", false)) {
                        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.let { timelineData ->
                            if (timelineData.orderStatusTimelineData != null) {
                                explorerVisible.value = true
                                carouselLiveData.value = true
                                val type = getResId()
                                val orderType = getMapTitle()
                                TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, 
                                    "O2CrystalExplorerTriggerEvent",
                                    tabId,
                                    type,
                                    orderType
                                )
                                rvDataLiveData.value =
                                    CrystalInstructionMapper.mapSnippets(crystalDataHelper,
                                        timelineData.orderStatusTimelineData,
                                        collapsedSectionIds,
                                        sectionHelper,
                                        itemStates,
                                        isExpanded2,
                                        selectedTabId,
                                        isExpanded,
                                        RVType.CRYSTAL_TIMELINE_RV,
                                        shouldShowCarouselSnippet(),
                                        tabId
                                    )
                            }
                        }
                    } else if((SharedPrefs.getLong("explorer_end_time$tabId", 0L) - System.currentTimeMillis()) / 1000 > 5) {
                        // If it has been played, it reopens only with more than 5 whole seconds
                        // left: 12 s qualifies, but 5,900 ms truncates to 5 and does not. The
                        // timer's lastCurrentTime gets those seconds.
                        if(SharedPrefs.getLong("explorer_end_time$tabId", 0L)!=0L)
                        {
                            val data=crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData as? SnippetItemListResponse<*>
                          data?.itemList?.let { getItemAt(0, it) }.let {
                              (it as? V2ImageTextSnippetType79Data)?.rightContainer?.timerData?.lastCurrentTime= (SharedPrefs.getLong("explorer_end_time$tabId", 0L)-System.currentTimeMillis())/1000
                          }
                        }
                       crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.let { timelineData ->
                            if (timelineData.orderStatusTimelineData != null) {
                                explorerVisible.value = true
                                carouselLiveData.value = true
                                rvDataLiveData.value =
                                    CrystalInstructionMapper.mapSnippets(crystalDataHelper,
                                        timelineData.orderStatusTimelineData,
                                        collapsedSectionIds,
                                        sectionHelper,
                                        itemStates,
                                        isExpanded2,
                                        selectedTabId,
                                        isExpanded,
                                        RVType.CRYSTAL_TIMELINE_RV,
                                        shouldShowCarouselSnippet(),
                                        tabId
                                    )
                            }
                        }
                    }
                }
                "claim_otof" -> {
                    // Claim and donate send different scopes to the repository, and both count as
                    // handled.
                    repository.claimOtofReward(this.tabId, "claim_otof")
                    retType = true
                }
                "donate_otof" -> {
                    repository.claimOtofReward(this.tabId, "donate_otof")
                    retType = true
                }
                "mark_order_delivered" -> {
                    // The tab id replaces requestParams for later requests.
                    repository.requestParams = this.tabId
                    retType = true
                }
                "dismiss_page" -> {
                    actionItemLiveData.value = rvActionItemData
                    retType = true
                }
                "next_page_data_select_payment_method" -> {
                    // Handled with a communicator bound to this view model. The pay-online
                    // impression carries the amount from the payment action, which interpolates as
                    // "null" when absent.
                    CrystalActionHandler2.handleActionClick(fragmentRef?.hostActivityRef,  rvActionItemData, communicator = CrystalNoOpCommunicator(this))
                    val orderId = this.tabId
                    val resId=crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                    val orderStatus= crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                        OrderTrackingSDK.orderTracking,
                        "O2CrystalPayOnlineImpression",
                        orderId,
                        "${resId}",
                        orderStatus,
                        "${(rvActionItemData?.actionData as? NextPageDataSelectPaymentMethod)?.amount}"
                    )
                    retType = true
                }
            }
        }
        // enter_crystal_explorer leaves retType false, so the owner also sees that action.
        return retType
    }

    override val crystalMapLiveData: LiveData<MapData> get() = crystalMap

    /**
     * updateDeliveryBackground writes it with postValue, and updateDeliveryBgOverlay with
     * setValue.
     */
    private val deliveryBg = MutableLiveData<Triple<Int?, DeliveryBgData2?, Int?>>()

    val crystalMap = MutableLiveData<MapData>()

    override val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int>>>()

    override fun getOrderStatusTimelineRvLiveData(): LiveData<List<UniversalRvData>> = itemsLiveData

    override fun getCalculateRvChildVisibilityPercentEvent(): LiveData<Void> = calculateRvChildVisibility

    private val calculateRvChildVisibility = SingleEventLiveData<Void>()

    override fun getOrderStatusContainerLiveData(): LiveData<HeaderData> = headerData

    private val headerTitleSubtitle = MutableLiveData<Pair<TextData, TextData>>()

    override val openGoogleMapsEvent: LiveData<Event<MapActionData>> get() = mapActionEvent

    override fun getNonMapAndImageStateEvent(): LiveData<Event<Pair<Boolean, Boolean>>> = pairEventLiveData

    override fun getNotifyItemChangeOnAdapter(): LiveData<Event<UniversalRvData>> = notifyItemChange

    override fun getShowToolbarShimmerLiveData(): LiveData<Boolean> = isRefreshing

    override fun getShowShimmerLiveData(): LiveData<Boolean> = showShimmer

    override fun getShowFailureToast(): LiveData<Event<Boolean>> = refreshEvent

    override val resetMapLiveData: LiveData<Event<Boolean>> get() = boolEventLiveData

    override fun getNativeAlertDialogEventLiveData(): LiveData<Event<AlertActionData>> = alertActionEvent

    /**
     * The same formula as calculatePeekHeight.
     */
    override val deliveryBgDataBottomPadding: Int
        get() = (mapHeight * (1 - peekRatio)).toInt()

    override fun getCloseCrystalEventLiveData(): LiveData<Event<Boolean>> = closeCrystalEvent

    private val actionObjectEvent = MutableLiveData<Event<CrystalActionObject>>()

    private val closeCrystalEvent = MutableLiveData<Event<Boolean>>()

    override fun getTipRiderEvent(): LiveData<Event<OpenTipCartAction>> = openTipCartEvent

    override fun getUpdateGradientHeightWithSlideOffsetLD(): MutableLiveData<Float> = updateGradientHeightWithSlideOffset

    private val updateGradientHeightWithSlideOffset = MutableLiveData<Float>()

    private val shouldShowMap = MutableLiveData<Boolean>()

    private val modifyBottomSheetHeight = MutableLiveData<Boolean>()

    private val sharedPipLiveData = MediatorLiveData<Any>()

    private val crystalStatusLiveData = MediatorLiveData<Any>()

    private val bottomSheetTopGradientData = MutableLiveData<GradientColorData?>()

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

    override fun observeSnippets(): MediatorLiveData<*> = timelineSource

    override fun getPeekHeightLiveData(): MutableLiveData<*> = rvItemsWithVisibility

    override val animateMapScale2xTo1x: LiveData<Event<Boolean>>
        get() = animateMapScale

    override fun getCurrentBottomsheetState(): Int = currentBottomSheetState

    override fun getAppUpdateEventFlow(): SingleEventLiveData<Void> = bottomSheetDragEvent

    override fun getBottomSheetTopGradientData(): MutableLiveData<GradientColorData?> = bottomSheetTopGradientData

    override fun getShouldEnablePollingLD(): SingleEventLiveData<Boolean> = eligibilityLiveData

    override fun getNetworkStateLiveData(): MutableLiveData<Pair<Boolean, Boolean>> = fallbackLiveData

    /**
     * "0" when there is no response or no restaurant id.
     */
    override fun getResId(): String =
        crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"

    /** One record per scheduled poll, sent with the rider movement tracking. */
    private val pollDataList = ArrayList<PollDataTrackingDTO>()

    override fun getSavedItemIds(): List<PollDataTrackingDTO> = pollDataList

    override fun reloadPage() {
            // Removes every task pending on the main handler, including fallback polls, the
            // map-load timeout and delayed blockers, before the new poll is set up.
            mainHandlerValue.removeCallbacksAndMessages(null)
            // A missing or non-positive pollingTime schedules nothing, which leaves polling
            // stopped.
            pollingData?.pollingTime?.let { pollingTime ->
                if (pollingTime.toLong() > 0)
                    pollingTime.toLong().let {
                        val delay = TimeUnit.SECONDS.toMillis(it)
                        // pollingTime is in seconds, so 10 gives a 10,000 ms interval. A record is
                        // added when the first poll is scheduled and on each run.
                        pollDataList.add(PollDataTrackingDTO(System.currentTimeMillis(), it))
                        // Each poll is a partial refresh that schedules the next one at the same interval.
                        mainHandlerValue.postDelayed(object : Runnable {
                            override fun run() {
                                refreshPage(false, null)
                                pollDataList.add(PollDataTrackingDTO(System.currentTimeMillis(), it))
                                // The Runnable reposts itself, so polling runs until reloadPage or
                                // onCleared clears the handler.
                                mainHandlerValue.postDelayed(this, delay)
                            }
                        }, delay)
                    }
            }
    }

    fun isMqttConnected(): Boolean = mqttClient.isConnected()

    override fun attachDownloadInvoiceHelper(helper: DownloadInvoiceHelper?) {
        bottomSheetListener = helper
    }

    /** The page is the order's tab. */
    override fun getPageId(): String = tabId

    /** Posts the background with its top and bottom padding (first and third of the Triple). */
    override fun updateDeliveryBackground(resBgId: Int?, data: DeliveryBgData2, infoVisibility: Int?) {
        deliveryBg.postValue(Triple(resBgId ?: 0, data, infoVisibility ?: 0))
    }

    var currentBottomSheetState = 0

    private var bottomSheetHeight = 0

    /**
     * The tracking call, which throws InitializationException without an initialised SDK, comes
     * after the pending response has been applied.
     */
    @Throws(InitializationException::class)
    override fun onMapLoadedCallBackReceived(loaded: Boolean) {
        // Cancels the 1.5-second fallback first, so the response is not applied twice.
        mainHandlerValue.removeCallbacks(mapLoadTimeoutAction)
        mapLoaded = true
        pendingCallback?.invoke()
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_SCREEN_RESPONSIVE", tabId, "MAP_LOADED_AFTER_RESPONSE")
        this.pendingCallback = null
    }

    override fun openMapIntent(mapTag: String, mapTitle: String) {
        val businessType = getCrystalResponseLiveData()?.value?.orderDetails?.businessType
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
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
        calculateRvChildVisibility.value = null
    }

    override fun handleIfAnchorHeightHasChanged(anchorHeight: Int) {
        // Fires only when the anchor differs from the computed peek height and the last event's
        // first value is false.
        if (anchorHeight != calculatePeekHeight() && pairEventLiveData.value?.content?.first == false) {
            pairEventLiveData.value = Event(Pair(false, true))
        }
    }

    /**
     * Every action routed here reaches the observer as one CrystalActionObject event, together
     * with the status model and the listener.
     */
    override fun handleMapAction(actionItemData: ActionItemData?, orderStatusModel: UniversalRvData?, listener: ApiCallActionListener?) {
        actionObjectEvent.value = Event(CrystalActionObject(actionItemData, orderStatusModel, listener))
    }

    override fun setPIPState(pipState: PIPState) {
        pipState?.run {
            var eventAction: String? = "tap"
            val map = mutableMapOf<String, Any?>()
            var trackingData: TrackingData? = null

            // CLOSED and CANCELLED are logged as taps; VISIBLE, RESTRICTED and ALLOWED as
            // impressions. The permission states add var4, false or true.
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
                    // Nothing is logged without a table name, or without a payload for the event
                    // action.
                    if (it.tableName.isNullOrEmpty().not()) {
                        val payload = it.eventNames?.getPayload(eventAction.orEmpty())
                        if (payload.isNullOrEmpty().not()) {
                            val eventData = HashMap<String, Any>()
                            TrackingPayloads.mergeJsonInto(it.commonPayload, eventData)
                            TrackingPayloads.mergeJsonInto(payload, eventData)
                            // The common payload is merged first, then the event payload, then the
                            // var4 entry through putNonEmptyEntries.
                            TrackingPayloads.putNonEmptyEntries(eventData, map)

                            JumboLogger.logMapEvent(it.tableName, null, eventData)
                        }
                    }
                }
            }
        }
    }

    override fun updateCarouselItems(carouselType: String?, items: ArrayList<*>) {
        // Cooking instructions submit the whole list as the tab selection, delivery instructions
        // submit the first item, and any other type is ignored.
        if (carouselType == InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value) {
            repository.submitTabSelection(tabId, items)
        } else if (carouselType == InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET.value) {
            (getItemAt(0, items) as InstructionData?)?.run {
                repository.submitInstructionData(tabId, this)
            }
        }
    }

    /**
     * Another order's tab id is posted on tabIdEvent; the same tab, or a missing one, calls
     * scrollToTop instead.
     */
    override fun showActiveOrder(orderDetails: ActiveOrder?) {
        val tabId = orderDetails?.orderDetails?.tabId

        (tabId?.takeIf { it != this.tabId } ?: run{
            scrollToTop()
            null
        })?.run {
            tabIdEvent.value = Event(this)
        }
    }

    var newPromosListener: LiveDataObserver? = null

    var instructionsListener: EventDispatcher? = null

    var giftingListener: TaggedObserver? = null

    var mqttListener: SwitchingObserver? = null

    var walletListener: CrystalRefreshObserver? = null

    var activeState: CrystalEventObserver? = null

    /**
     * Assigned in an init block before the event-bus subscription uses it; onCleared relies on it
     * having been set.
     */
    lateinit var crystalEventListener: CrystalRefreshObserver

    @Throws(InitializationException::class)
    override fun checkAppUpdate(updateInfo: AppUpdateInfo?): Boolean =
        (updateInfo?.takeIf {
            // True only when a flexible update is available and the ordering host reports an
            // active trial. Anything else, including a null update info or a null host, gives
            // false.
            it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        }?.let {
            // requires an initialised tracking SDK
            OrderTrackingSDK.orderTracking
            OrderSDK.getInstance().orderingHost?.isTrialActive() == true
        } ?: false)

    override fun logTimeEvent(event: String?, millis: Long, id: String?) {
        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.timelineStatesData?.let { timelineStateData ->
            val seconds = millis / 1000
            // The same countdown match as in updateExplorerTimer, with milliseconds truncated to
            // seconds: 45,900 ms becomes 45.
            timelineStateData.find { currentIt ->
                val startTimer = currentIt.stateData?.triggerTimeStart
                val endTimer = currentIt.stateData?.triggerTimeEnd
                // The matched state is emitted unless id equals that state's id, so repeat calls
                // for the current state emit nothing. A null or empty id always emits.
                startTimer != null && endTimer != null && endTimer <= seconds && startTimer >= seconds
            }?.takeIf { !id.equals(it.id) || id.isNullOrEmpty() }?.let { state ->
                timelineEvent.value = Pair(state, event)
            }
        }
    }

    /**
     * Cancels the handler work first, then detaches the repository and event-bus observers, and
     * finally sweeps the timer preferences.
     */
    override fun onCleared() {
        this.observerHolder = null
        // Stops the self-rescheduling page poll (see reloadPage) with the view model.
        mainHandlerValue.removeCallbacksAndMessages(null)
        // The observers added with observeForever in init are removed here; hasObservers is
        // checked first.
        if (repository.orderStatusLiveData.hasObservers()) giftingListener?.let {
            repository.orderStatusLiveData.removeObserver(it)
        }
        if (repository.mqttPayloadLiveData.hasObservers()) walletListener?.let {
            repository.mqttPayloadLiveData.removeObserver(it)
        }
        // Each event-bus subscription made in init is removed with the same instance it was added
        // with.
        EventBus.unsubscribe(ProtoTextEscaper.EVENT_INSTANCE, crystalEventListener.asEventObserver())
        EventBus.unsubscribe(ButtonColorStateFactory, handlerFactory)
        activeState?.let { EventBus.unsubscribe(AppUiHelper.INSTANCE, it) }
        newPromosListener?.let { EventBus.unsubscribe(ViewResources, it.asEventObserver()) }
        instructionsListener?.let { EventBus.unsubscribe(ChatDataMapper, it.asEventObserver()) }
        mqttListener?.let { EventBus.unsubscribe(MqttEventLogger.MqttEventKey, it.asEventObserver()) }

        pollingData = null
        cachedItems.clear()
        super.onCleared()

        // True only when the bottom-sheet list holds a gold snippet in the "waiting" state.
        val shouldResetTimer = rvItemsWithVisibility.value?.second?.find { it is GoldSnippetDataType1 }?.let {
            val data = it as GoldSnippetDataType1
            data.currentState?.state == "waiting"
        }?: false

        // The current timer key is dropped only while the gold snippet is waiting. After that, only
        // other timer keys older than three days are swept.
        if (shouldResetTimer) SharedPrefs.remove(goldPlanTimerKey)
        val keysToRemove = mutableListOf<String>()
        val allPrefs = SharedPrefs.prefs.all
        if (allPrefs != null) {
            for (key in allPrefs.keys) {
                // 72 hours is 259,200,000 ms. Entries for any tab older than that are removed.
                if (key.startsWith("GoldPlanTimerStartTimestamp") && (System.currentTimeMillis() - SharedPrefs.getLong(key, 0L) > 72 * 60 * 60 * 1000)) {
                    keysToRemove.add(key)
                }
            }
        }
        // Removal happens after the scan, so the map returned by prefs.all is not edited while it
        // is being read.
        if (!keysToRemove.isNullOrEmpty()) {
            for (key in keysToRemove) {
                SharedPrefs.remove(key)
            }
        }
    }

    var currentBottomSheetHeight = 0

    var headerTitleData: TextData? = null

    var headerSubtitleData: TextData? = null

    var mapNotLoadedCallback: (() -> Unit)? = null

    var isToggled: Boolean = false

    var lastFetchTime: Long = 0

    /**
     * Sets both visibility LiveData to false through setValue, so it must run on the main thread.
     */
    val refreshPagesRunnable: () -> Unit = {
        val value = false
        isVisibleLiveData.value = value
        ncvVisibleLiveData.value = value
    }

    // Drops the shared MQTT client and subscribes again with a fresh one for the current response
    val reconnectMqttClientRunnable: () -> Unit = {
        if (crystalResponseLiveData.value != null) {
            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_RECONNECT_CLIENT")
            val activity = fragmentRef?.hostActivityRef?.get()
            if (activity != null) {
                // The shared instance is disconnected and cleared under the companion's lock
                // before a new one is obtained.
                synchronized(MqttClientProvider.Companion) {
                    MqttClientProvider.instance?.disconnectWithReason("CRYSTAL")
                    MqttClientProvider.instance = null
                }
                // The new client is obtained from the host activity; without an attached activity,
                // nothing is reconnected.
                mqttClient = MqttClientProvider.getInstance(activity)
                // Resubscribes with the current response's channels and credentials.
                subscribeMqttChannels(this, crystalResponseLiveData.value)
            }
        }
    }

    val visibilityThresholdF = 50f

    val tabIdValue = "RATED_RES"

    val resRating = "RES_RATING"

    val previousOrderResRating = "PREVIOUS_ORDER_RES_RATING"

    /**
     * handleRvAction matches the secondary success actions of an app rating against this type.
     */
    val explorerActionType = "refresh_aerobar"

    val riderRating = "RIDER_RATING"

    val riderRated = "RIDER_RATED"

    /**
     * clearPendingCallbacksAndMessages removes everything queued on this handler; mainHandlerValue
     * is a separate handler.
     */
    val crystalGlobalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var cachedItemsList: ArrayList<Any> = ArrayList<Any>()

    val universalItemLiveData: MutableLiveData<UniversalRvData> = MutableLiveData()

    val contentVisibilityLiveData = MutableLiveData<Boolean>()

    val timelineLiveData3 = MutableLiveData<TimelineDataV2>()

    init {
        MutableLiveData<Any>()
    }

    val mapMarkerEvent = MutableLiveData<Event<Boolean>>()

    val scrollToPositionLiveData = MutableLiveData<Int>()

    init {
        // tooltipViewEvent is a val without an initializer, so this block assigns it. Property
        // initializers and init blocks run in declaration order.
        tooltipViewEvent = MutableLiveData()
    }

    val itemPositionLiveData = MutableLiveData<Int>()

    val carouselAutoScrollLiveData = MutableLiveData<ActionItemData>()

    init {
        // footerLiveData is likewise assigned here, before any method can read it.
        footerLiveData = MutableLiveData()
    }

    init {
        // Created before the event-bus init below, which subscribes it.
        activeState = CrystalEventObserver(this, 0)
    }

    init {
        crystalEventListener = CrystalRefreshObserver(this, 0)
    }

    /**
     * The two observeForever registrations stay attached regardless of any lifecycle, so onCleared
     * has to remove them.
     */
    init {
        instructionsListener = EventDispatcher(this, 29)
        newPromosListener = LiveDataObserver(this, 27)
        mqttListener = SwitchingObserver(this, 16)
        giftingListener = TaggedObserver(this, 16)
        repository.orderStatusLiveData.observeForever(giftingListener!!)
        walletListener = CrystalRefreshObserver(this, 1)
        repository.mqttPayloadLiveData.observeForever(walletListener!!)
    }

    init {
        // Runs after the listeners above exist; the !! operators rely on those blocks having run
        // first.
        EventBus.subscribe(ProtoTextEscaper.EVENT_INSTANCE, crystalEventListener.asEventObserver())
        EventBus.subscribe(ButtonColorStateFactory, handlerFactory)
        EventBus.subscribe(AppUiHelper.INSTANCE, activeState!!)
        EventBus.subscribe(ViewResources, newPromosListener!!.asEventObserver())
        EventBus.subscribe(ChatDataMapper, instructionsListener!!.asEventObserver())
        EventBus.subscribe(MqttEventLogger.MqttEventKey, mqttListener!!.asEventObserver())
        // Each page resource from the repository updates the screen state, and its data (for any
        // status) becomes the current response.
        crystalResponseLiveData.addSource(repository.crystalResponseLiveData) {
            crystalResponseLiveData.value = handleCrystalResource(this, it)
        }
        exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
    }

    fun timerVisibilityLiveData(): MutableLiveData<Pair<Boolean, String?>> = timerVisibilityLiveData

    override fun isShimmerShowing(): Boolean = showShimmer.value == true

    override fun setShowShimmer(show: Boolean?) {
        showShimmer.value = show
    }

    override fun getMapZoomLiveData(): MutableLiveData<TimelineDataV2> = timelineV2LiveData

    override fun getMapPaddingLiveData(): MutableLiveData<*> = mapDataWithPadding

    override fun getLoaderLiveData(): MutableLiveData<*> = showLoader

    override fun getAlertLiveData(): MutableLiveData<*> = showAlertEvent

    override fun getEtaLiveData(): MutableLiveData<*> = etaProgress

    override fun getShowMapLiveData(): MutableLiveData<Boolean> = showMap

    override fun getScrollToTopLiveData(): MutableLiveData<*> = scrollToTopEvent

    override fun getScrollPositionLiveData(): MutableLiveData<*> = scrollToPositionLiveData

    override fun getSwipeLiveData(): MutableLiveData<Int> = showSwipeRefresh

    override fun getPipStateLiveData(): MutableLiveData<*> = pipStateEvent

    override fun getSnackbarLiveData(): MutableLiveData<*> = toastEvent

    override fun getBottomSheetVisibilityLiveData(): MutableLiveData<*> = showBottomContainer

    override fun getBottomSheetHeightLiveData(): MutableLiveData<*> = peekHeightLiveData

    override fun getRefreshLiveData(): MutableLiveData<*> = refreshLiveData

    /**
     * Drops the section helper passed to the mappers and empties crystalGlobalHandler's queue;
     * mainHandlerValue is not touched.
     */
    fun clearPendingCallbacksAndMessages() {
        sectionHelper = null
        crystalGlobalHandler.removeCallbacksAndMessages(null)
    }

    fun imageLiveData(): MutableLiveData<ImageData> = imageLiveData

    override fun getHeaderData(): HeaderData? {
        return headerData.value
    }

    override fun getToggleCarouselAutoScrollLD(): MutableLiveData<ActionItemData> = carouselAutoScrollLiveData

    override fun getOpenBottomSheetLD(): MutableLiveData<ActionItemData> = bottomSheetAction

    fun pipData(): MutableLiveData<PIPData?> {
        return pipLiveData
    }

    override fun setBottomSheetHeight(height: Int) {
        currentBottomSheetHeight = height
    }

    fun timelineLiveData3(): MutableLiveData<TimelineDataV2> = timelineLiveData3

    /**
     * Unsubscribes the MQTT listener when one is set; no padding state changes here.
     */
    fun resetMapPadding() {
        val listener = mqttCallback
        if (listener != null) {
            mqttClient.unsubscribe(listener)
        }
    }

    fun actionObjectEvent(): MutableLiveData<Event<CrystalActionObject>> = actionObjectEvent

    override fun getCopyToClipboardEvent(): MutableLiveData<Event<CopyToClipboardData>> = clipboardEvent

    fun buttonLiveData(): MutableLiveData<ButtonData> = buttonLiveData

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        carouselAutoScrollLiveData.value = data
    }

    /**
     * Throws InitializationException when the tracking SDK is not set up. The user id comes from
     * the "uid" preference, and is 0 when absent.
     */
    override fun trackAudioViewClickEvent(trackingValue: String?) {
        OrderTrackingSDK.orderTracking
        val addressId = LocationController.getAddressId().toString()
        InstructionsTracker.trackClick(SharedPrefs.getInt("uid", 0).toString(), addressId, trackingValue)
    }

    override fun scrollToTop() {
        // No secondary header means no toggle.
        if (secondaryHeaderLiveData.value == null) return
        // On the first call isToggled is false, so visibility and refresh become true and the flag
        // flips. The next call sets them to false and restores the saved header texts.
        isVisible.value = !isToggled
        refreshLiveData.value = !isToggled
        if (isToggled) {
            headerTextPair.value = Pair(headerTitleData, headerSubtitleData)
        }
        isToggled = !isToggled
    }

    override fun refreshPage(isFullRefresh: Boolean, data: RefreshCrystalPageData?) {
        // Full refreshes show the loading overlays; partial refreshes keep the screen as it is.
        isInteractionBlocked = !isFullRefresh
        if (isFullRefresh) cachedItems.clear()
        lastFetchTime = System.currentTimeMillis()
        // handleCrystalResource subtracts the seconds since this time from the timer snippet.
        requestStartTime = lastFetchTime
        OrderTrackingSDK.orderTracking
        val activity = fragmentRef?.hostActivityRef?.get()
        // The permission flag is false when the host or the activity is missing.
        repository.fetchCrystalPage(
            tabId, OrderSDK.getInstance().orderingHost?.hasPermission(activity) == true, interactionSource, data, headerParams, pendingTabId
        )
        // pendingTabId and headerParams travel with this one request only.
        pendingTabId = null
        headerParams = null
    }

    /**
     * Also emits the height to observers of mapMarkerLiveData.
     */
    override fun updateBaseFragmentContainerheight(height: Int) {
        mapHeight = height
        mapMarkerLiveData.value = height
    }

    /** The map container height; the radar and offer snippets are sized and offset from it. */
    private val mapMarkerLiveData = MutableLiveData<Int>()

    override fun getMapMarkerLiveData(): MutableLiveData<Int> = mapMarkerLiveData

    override fun getMapCenterLiveData(): SingleEventLiveData<Void> = mapRecenterEvent

    override fun getOrderStatusLiveData(): MutableLiveData<Boolean> = repository.orderStatusLiveData

    override fun getOrderDetailsLiveData(): SingleEventLiveData<CrystalResponseV2> = crystalResponseEvent

    override fun getOrderTimelineLiveData() = timelineStatesLiveData

    override fun getRiderLiveData() = mapDataLiveData

    override fun getTipsLiveData() = openTipCartEvent

    override fun getBannerLiveData() = topSnippetLiveData

    override fun getSupportLiveData() = toolbarActionLiveData

    override fun getGradientVisibilityLiveData(): MutableLiveData<Boolean> = visibilityFlag

    /** The switch-order list of the current response, empty when there is none. */
    override fun getActiveOrders(): ArrayList<*> =
        crystalResponseLiveData.value?.headerData?.switchOrderData?.activeOrders ?: ArrayList<ActiveOrder>()

    override fun dismissDialogs() {
        dismissEvent.value = null
    }

    /** Re-posts the current list so a newly attached adapter receives it. */
    override fun setAdapter() {
        rvDataLiveData.value = rvDataLiveData.value
    }

    override fun setPollingEnabled(isEnabled: Boolean) {
        eligibilityLiveData.value = isEnabled
    }

    override fun updateBottomSheetState(state: Int) {
        currentBottomSheetState = state
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, value: Boolean?) {
        // Only false proceeds; true and null return early, so isExpanded2 can only be set to false
        // here.
        if (value != false) return
        selectedTabId = itemId
        isExpanded2 = value
    }

    override fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?) {
        // No padding update while the map is interactive.
        if (isExpanded) return
        // The order is 0, top, 0, bottom. A missing bottom padding uses the peek height: 1500 for
        // a peekRatio of 0.25 and a mapHeight of 2000.
        val padding = intArrayOf(0, topPadding ?: 0, 0, bottomPadding ?: ((1 - peekRatio) * mapHeight).toInt())
        mapDataAndPadding.value = Pair(crystalMap.value, ArrayList(padding.toList()))
    }

    fun updateDeliveryBgOverlay(topOffset: Int?, bgData: DeliveryBgData2?, bottomOffset: Int?) {
        // peekRatio changes only when an aspect ratio is known; the triple below is set either
        // way.
        if (resolveAspectRatio(bgData) != null) {
            // Height left on screen once the image, scaled to the screen width, is taken out
            val availableHeight =
                (getScreenHeight() - (if (topOffset != null) topOffset + (bottomOffset ?: 0) else 0)).toFloat()
            val screenWidth = getScreenWidth().toFloat()
            val aspectRatio = resolveAspectRatio(bgData)
            // Example: a 2400 × 1080 screen, top 200, bottom 100, aspect ratio 1.5 and mapHeight
            // 2000 give an available height of 2100 and an image height of 720. Then (2100 − 720 +
            // 100) / 2000 = 0.74, so peekRatio is 0.26 and the peek height 1480. With a null
            // topOffset, nothing is subtracted from the screen height.
            peekRatio = 1 - (availableHeight - screenWidth / (aspectRatio ?: 1.0f) + (bottomOffset ?: 0)).toDouble() / mapHeight
            doubleLiveData.value = calculatePeekHeight().toDouble()
        }
        // The third value is the peek height, not bottomOffset.
        deliveryBg.value = Triple(topOffset, bgData, calculatePeekHeight())
    }

    fun cachedItemsList(): ArrayList<Any> = cachedItemsList

    /**
     * A null id is ignored.
     */
    override fun updateItemStatus(position: Int, itemId: String?) {
        if (itemId != null) {
            cachedItems2[itemId] = position
        }
    }

    fun animationEvent(): MutableLiveData<Event<AnimationData>> = animationEvent

    fun ncvVisibleLiveData(): MutableLiveData<Boolean> = ncvVisibleLiveData

    fun itemPositionLiveData(): MutableLiveData<Int> = itemPositionLiveData

    fun locationLiveData(): MutableLiveData<Event<ZLatLng>> = locationLiveData

    fun getCurrentTabId(): String = tabId

    fun offersLiveData(): MutableLiveData<CrystalOffersData> = offersLiveData

    fun contentVisibilityLiveData(): MutableLiveData<Boolean> = contentVisibilityLiveData

    fun scrollToPositionLiveData(): MutableLiveData<Int> = scrollToPositionLiveData

    internal var version: Int = 0

    private val carousel: MutableLiveData<Boolean> = MutableLiveData()

    private val fallbackState: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()

    val refreshEventLiveData: LiveData<Event<Boolean>>
        get() = refreshEvent

    val overlayDataLiveData: LiveData<NitroOverlayData>
        get() = overlayData

    val isRefreshingLiveData: LiveData<Boolean>
        get() = isRefreshing

    val shadowEventLiveData: LiveData<Event<Pair<Boolean, Boolean>>>
        get() = pairEventLiveData

    /*************************************************************************************
     * MQTT Subscriber
     */
    inner class MqttListener : MqttSubscriber {
        override fun onMessage(topic: String?, message: String?) {
            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "CRYSTAL_MESSAGE_RECEIVED", topic)
            // A live message cancels the queued fallback polls and disables new ones until the
            // next scheduleAutoRefresh.
            resetBottomSheet()
            fallbackState.postValue(Pair(first = true, second = false))
            topic?.let {
                // Messages without a topic are logged but not forwarded to the repository.
                repository.handleRealtimeEvent(it, message, tabId)
            }
        }

        override fun onTopicsRemoved(topic: Array<String>) {}
        override fun onTimeout(timeout: Long) {
            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking,
                "CRYSTAL_FALLBACK_BG_TO_FG_CALLED",
                timeout.toString(),
                fallbackRetryCount.toString(),
                "true",
                FirebaseRemoteConfig.getInstance().getBoolean("disable_crystal_fallback").toString()
            )


            // A non-positive timeout waits 0 ms. Otherwise the wait is bgToFgWaitThreshold seconds
            // (5 becomes 5,000 ms), or 0 when that is not configured.
            val threshold = if (timeout > 0) crystalResponseLiveData.value?.stateConfigData?.mqttConfig?.bgToFgWaitThreshold else null

            // Threshold is configured in seconds
            var waitValue = 0

            if (threshold != null) {
                waitValue = threshold * 1000

            }
            // Cancels what is queued. scheduleAutoRefresh then re-enables fallback with a fresh
            // retry count, unless the remote flag disables it.
            resetBottomSheet()
            scheduleAutoRefresh("MQTT_BG_FG", waitValue.toLong(), false)
        }
    }

    /*************************************************************************************
     * ViewModel Factory
     */
    class ViewModelFactory(
        private val tabId: String,
        private val repository: CrystalRepository,
        private val curator: CrystalInstructionMapper,
        private val mqttClient: ZMqttClient,
        private val interactionSource: String,
        private val appInstallationChecker: BlockerCheck,
        private val extraParams: Map<String, String>? = null,
        private val fallbackTag: String?,
        private val callbackListener: HostActivityProvider? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CrystalFragmentV2VMImpl::class.java))
                // The arguments are positional, so extraParams becomes headerParams and
                // fallbackTag becomes userKey.
                return CrystalFragmentV2VMImpl(tabId, repository, curator, mqttClient, interactionSource, appInstallationChecker, extraParams, fallbackTag, callbackListener) as T
            // Any other class is rejected with IllegalArgumentException.
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}

/**
 * The shared observers are typed Observer<Any?>, and the event bus takes Observer<Event>. The bus
 * hands each observer its events unchanged, and removal compares the same instance.
 */
@Suppress("UNCHECKED_CAST")
private fun androidx.lifecycle.Observer<*>.asEventObserver(): androidx.lifecycle.Observer<com.zomato.commons.events.Event> =
    this as androidx.lifecycle.Observer<com.zomato.commons.events.Event>
