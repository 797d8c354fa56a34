/*
 * Backs an order page whose content comes from a repository: getData cancels any earlier fetch job
 * and starts a new one, and the repository's LiveData of Resource values is mapped through
 * processCrystalResponse into the many LiveData fields the view observes (map, background image,
 * header, bottom sheet snippets, timeline, shimmers). The mapped crystalResponseLiveData only runs
 * that processing while it has an active observer, so the view must observe it for any other field
 * to update. A success response with a positive refresh interval calls getData again as an instant
 * load, and instant loads skip the shimmer, the map reset and the map scale animation. The peek
 * fraction taken from each response and the container height reported by the view together give
 * the peek height and the default map bottom padding.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.util.DownloadInvoiceHelper
import com.calvizo.calvizoCommonsKit.utils.util.RVType
import com.calvizo.calvizoCommonsKit.utils.util.curator.CrystalSnippetBuilder
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ClickActionHandler
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalPageRepository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Snippet interaction calls are delegated to snippetInteractionProvider. orderId is a var because
 * a success response can fill it in when the given one is missing or zero.
 */
class CrystalFragmentV2VMImpl(
        override val cartId: String,
        var orderId: String,
        private var source: String,
        val repository: CrystalPageRepository,
        private val curator: CrystalSnippetBuilder,
        private val snippetInteractionProvider: CalvizoSnippetInteractionProvider) : BaseViewModel(),
                                                                           CrystalFragmentV2Contract,
                                                                           BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * Holds the latest fetch, and getData cancels it before launching the next one so only one
     * fetch runs at a time; lateinit, so getData checks isInitialized before the first cancel.
     */
    lateinit var job: Job

    /**
     * Set by getData to the inverse of shouldResetCache and read while processing responses: true
     * keeps the current screen during LOADING and skips the map animation on success.
     */
    private var isInstantLoading = false
    /**
     * Run at most once by onMapLoadedCallBackReceived, then cleared.
     */
    private var renderCrystalIfMapLoaded: (() -> Unit)? = null
    /**
     * Becomes true when the map reports loaded or when a success response carries no map data.
     */
    private var isMapLoaded = false
    private var isPageViewed = false
    /**
     * Stays 0 until updateBaseFragmentContainerheight is called, so until then the peek height and
     * the default paddings all compute to 0.
     */
    private var baseFragmentContainerHeight = 0
    override var bottomSheetHeight = 0
    var count = 0
    /**
     * Fraction of the container height, replaced by the anchor height of each success response and
     * 0.5 until then.
     */
    private var bottomSheetPeekHeight = 0.5
    /**
     * Uses the part of the container above the sheet, e.g. peek 0.3 and height 2000 give (0.7 *
     * 2000).toInt() = 1400; toInt truncates any fraction.
     */
    override fun calculatePeekHeight() = (
            (1 - bottomSheetPeekHeight) *
                baseFragmentContainerHeight
            ).toInt()

    /**
     * Cleared on every full reload (getData with shouldResetCache true) and kept across instant
     * loads.
     */
    private val sectionVisibilityCache: MutableMap<String, Boolean> = mutableMapOf()
    override val deliveryBgLiveData = MutableLiveData<DeliveryBgData?>()
    /**
     * Holds whatever state the view last passed to updateBottomSheetState.
     */
    override var currentBottomsheetState = 4
    /**
     * Set at the start of each getData and cleared to 0 on success; a value of 0 makes
     * hasReachedTimeoutTime return true.
     */
    private var crystalRequestTimeStamp = 0L
    override var downloadInvoiceHelper: DownloadInvoiceHelper? = null

    override val crystalMapLiveData = MutableLiveData<MapData?>()
    override val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int>?>?>()
    override val shouldShowMap = MutableLiveData<Boolean>()
    override val openGoogleMapsEvent = MutableLiveData<Event<MapActionData?>>()
    override val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    override val payOnlineEvent = MutableLiveData<Event<ActionItemData?>>()
    override val orderStatusContainerLiveData = MutableLiveData<HeaderData?>()
    override val showFailureToast = MutableLiveData<Event<Boolean>>()
    override val notifyItemChangeOnAdapter = MutableLiveData<Event<UniversalRvData>>()
    override val showShimmerLiveData = MutableLiveData<Boolean>()
    override val showToolbarShimmerLiveData = MutableLiveData<Boolean>()
    override val resetMapLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * The repository's own LiveData is exposed directly, not copied.
     */
    override val showInAppReviewLiveData = repository.showInAppReviewLiveData
    override val closeCrystalEventLiveData = MutableLiveData<Event<Boolean>?>()
    override val nonMapAndImageStateEvent = MutableLiveData<Event<Boolean>?>()
    override val removeSnippetEvent = MutableLiveData<UniversalRvData>()
    override val nativeAlertDialogEventLiveData = MutableLiveData<Event<AlertActionData>?>()
    /**
     * Fired with null by handleBottomSheetDrag so the view recomputes how much of each list child
     * is visible.
     */
    override val calculateRvChildVisibilityPercentEvent = SingleEventLiveData<Void>()
    override val toastEvent = MutableLiveData<Event<String>>()
    override val animateMapScale2xTo1x = MutableLiveData<Event<Boolean>>()
    override val modifyBottomSheetHeight = MutableLiveData<Boolean>()
    override val bottomSheetTopGradientData = MutableLiveData<GradientColorData>()
    override val updateGradientHeightWithSlideOffsetLD = MutableLiveData<Float>()
    /**
     * Same formula as calculatePeekHeight, recomputed on every read so it follows the latest peek
     * fraction and container height.
     */
    override val deliveryBgDataBottomPadding: Int
        get() = (
                (1 - bottomSheetPeekHeight) *
                        baseFragmentContainerHeight
                ).toInt()
    override val shouldEnablePollingLD = SingleEventLiveData<Boolean?>()
    override val contextProviderEvent = MutableLiveData<ActionExecutor>()
    override val tipRiderEvent = MutableLiveData<Event<Bundle>>()
    /**
     * Kept private and exposed only as the read-only sharedFlowEventBus.
     */
    private val eventBus = MutableSharedFlow<AdapterEventData>()
    override val orderStatusTimelineRvLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Cached from the header of each success response, together with the subtitle below.
     */
    private var headerToolbarTitle: TextData? = null
    private var headerToolbarSubTitle: TextData? = null

    /**
     * Each value is the data returned by processCrystalResponse, which can be null for loading or
     * error resources.
     */
    override val crystalResponseLiveData = repository.crystalResponseLiveData.map {
        processCrystalResponse(this, it)
    }

    companion object {
        /**
         * Ten seconds.
         */
        private const val CRYSTAL_REQUEST_TIMEOUT_MS = 10_000L

        // Applies a crystal page response to the view state and returns its data
        fun processCrystalResponse(
            viewModel: CrystalFragmentV2VMImpl,
            it: Resource<CrystalResponseV2?>
        ): CrystalResponseV2? {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Only a missing or zero local id is replaced: a local "" parses to null,
                    // counts as 0, and takes a response id of 12345; a local "77" is kept.
                    val orderId = it.data
                        ?.orderDetails
                        ?.orderId
                        ?.toInt()
                    if (orderId != null &&
                        (
                            viewModel.orderId
                                .toIntOrNull()
                                ?: 0
                            ) == 0 &&
                        orderId != 0
                    ) {
                        viewModel.orderId = orderId.toString()
                    }
                    // Posts the page meta to the base class tracking LiveData.
                    viewModel._pageTrackingMetaLd.postValue(it.data?.pageMeta)
                    // Response actions are wrapped in a ClickActionHandler and posted as the
                    // view's action executor.
                    it.data?.let { crystalReponse ->
                        crystalReponse.actions?.let { action ->
                            viewModel.contextProviderEvent.postValue(ClickActionHandler(action))
                        }
                    }
                    // A positive interval queues the next fetch as an instant load. The checks
                    // below use the loading mode captured before that call, so this response is
                    // handled as the kind of load that requested it.
                    val wasInstantLoading = viewModel.isInstantLoading
                    // E.g. an interval of 30 calls getData(false, 30), which marks an instant
                    // load, cancels the current job and passes 30 to the repository; a missing,
                    // zero or negative interval queues nothing.
                    it.data?.refreshInterval?.toLong()?.takeIf { interval -> interval > 0 }
                        ?.let { interval -> viewModel.getData(false, interval) }
                    // Clearing the time makes the fetch job's later timeout check hide the toolbar
                    // shimmer.
                    viewModel.crystalRequestTimeStamp = 0
                    if (viewModel.isPageViewed) {
                        viewModel.isPageViewed = true
                    }
                    // The map anchor wins, then the background anchor, then 0.5: map present with
                    // no anchor and background anchor 0.4 gives 0.4, and no data at all gives 0.5.
                    val bottomSheetHeight = it.data?.let { responseData ->
                        responseData.mapData?.anchorHeight
                            ?: (
                                responseData
                                    .deliveryBgData
                                    ?.anchorHeight ?: 0.5
                                )
                    } ?: 0.5
                    // True when the anchor moved, e.g. from 0.5 to 0.4, which lets an instant load
                    // also re-emit the map/image state below.
                    val syncMapAndBottomSheetHeight =
                        bottomSheetHeight != viewModel.bottomSheetPeekHeight
                    viewModel.bottomSheetPeekHeight = bottomSheetHeight

                    it.data?.headerData?.let { headerData ->
                        viewModel.headerToolbarTitle = headerData.title
                        viewModel.headerToolbarSubTitle = headerData.subtitle
                        viewModel.orderStatusContainerLiveData.postValue(headerData)
                    }
                    // Full loads always emit; instant loads emit only when the anchor changed. The
                    // event is true when the response has neither map nor background data.
                    if (!wasInstantLoading || syncMapAndBottomSheetHeight) {
                        if (it.data?.mapData == null && it.data?.deliveryBgData == null) {
                            viewModel.nonMapAndImageStateEvent.value = Event(true)
                        } else {
                            viewModel.nonMapAndImageStateEvent.value = Event(false)
                        }
                    }
                    val mapData = it.data?.mapData
                    // With no map there is nothing to wait for, so the map counts as loaded.
                    if (mapData == null) {
                        viewModel.isMapLoaded = true
                    }
                    viewModel.crystalMapLiveData.value = mapData
                    viewModel.shouldShowMap.value = true
                    // The 2x to 1x scale animation plays only on full loads that carry a map.
                    if (mapData != null && !wasInstantLoading) {
                        viewModel.animateMapScale2xTo1x.value = Event(true)
                    }
                    viewModel.bottomSheetTopGradientData.value = mapData?.bottomGradientData
                    val imageData = it.data?.deliveryBgData
                    // Map data takes precedence: the background image is cleared whenever a map is
                    // present.
                    if (it.data?.mapData != null) {
                        viewModel.deliveryBgLiveData.setValue(null)
                    } else {
                        viewModel.deliveryBgLiveData.setValue(imageData)
                    }
                    // When items are null, rvLiveData keeps its previous list.
                    it.data?.let { mCrystalValue ->
                        mCrystalValue.items?.let { mCrystalItems ->
                            viewModel.rvLiveData.setValue(
                                viewModel.curator.buildSnippetList(
                                    mCrystalItems,
                                    RVType.CRYSTAL_BOTTOMSHEET_RV,
                                    mCrystalValue.bannerData,
                                    viewModel.source
                                )
                            )
                        }
                    }

                    // Built with the timeline list type and no banner data.
                    val orderStatusTimelineData =
                        it.data?.timelineData?.orderStatusTimelineData
                    if (orderStatusTimelineData != null) {
                        viewModel.orderStatusTimelineRvLiveData.setValue(
                            viewModel.curator.buildSnippetList(
                                orderStatusTimelineData,
                                RVType.CRYSTAL_TIMELINE_RV,
                                null,
                                viewModel.source
                            )
                        )
                    } else {
                        // An absent timeline empties the list, so an earlier timeline does not
                        // stay on screen.
                        viewModel.orderStatusTimelineRvLiveData.setValue(emptyList())
                    }
                    // Both shimmers are turned off only at the end of a success.
                    viewModel.showShimmerLiveData.value = false
                    viewModel.showToolbarShimmerLiveData.value = false
                }

                Resource.Status.ERROR -> {
                    // Only the main shimmer is hidden; the toolbar shimmer is left to the fetch
                    // timeout check or a later success.
                    viewModel.showShimmerLiveData.value = false
                }

                Resource.Status.LOADING -> {
                    // Full loads reset and hide the map and show both shimmers; instant loads
                    // leave the current screen untouched while fetching.
                    if (!viewModel.isInstantLoading) {
                        viewModel.resetMapLiveData.value = Event(true)
                        viewModel.showShimmerLiveData.value = true
                        viewModel.shouldShowMap.value = false
                        viewModel.showToolbarShimmerLiveData.value = true
                    }
                }

                else -> {}
            }
            // The data is returned for every status, so the mapped value can be non-null during
            // loading or error if the resource carries data.
            return it.data
        }
    }

    /**
     * Read from the latest mapped response, "0" when no response or no resId is present.
     */
    override val resId: String
        get() = crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: "0"

    override val sharedFlowEventBus: SharedFlow<AdapterEventData>
        get() = eventBus

    /**
     * Emits null because the event carries no payload.
     */
    override fun handleBottomSheetDrag() {
        calculateRvChildVisibilityPercentEvent.value = null
    }

    /**
     * E.g. peek 0.5 and container 1600 give 800; an anchor of 700 then re-emits false, but only
     * when the last state event was already false (map or image present).
     */
    override fun handleIfAnchorHeightHasChanged(anchorHeight: Int) {
        if (anchorHeight !=
            calculatePeekHeight()
        ) {
            if (nonMapAndImageStateEvent.value?.content == false) {
                nonMapAndImageStateEvent.value = Event(false)
            }
        }
    }

    /**
     * Null data gives an empty list without calling the curator.
     */
    override fun curateCrystalSnippetResponseData(data: CrystalSnippetItemsData?): List<UniversalRvData> {
        return data?.let {
            curator.buildSnippets(
                source,
                data
            )
        } ?: emptyList()
    }

    /**
     * After the base handling, the error is logged through the SDK callback and a full screen
     * error overlay is posted whose retry runs a full reload with no refresh interval.
     */
    override fun onErrorMain(
        apiRequestType: ApiRequestType,
        error: Throwable?
    ) {
        super.onErrorMain(apiRequestType, error)
        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(error)
        _loadingErrorOverlayDataType.postValue(
            LoadingErrorOverlayDataType.error(
                ScreenType.CART,
                { getData(true, null) },
                error?.message,
                LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS
            )
        )
    }

    /**
     * Marks the map loaded regardless of isLoaded, runs any pending render once, and clears it so
     * it cannot run again.
     */
    override fun onMapLoadedCallBackReceived(isLoaded: Boolean) {
        isMapLoaded = true
        renderCrystalIfMapLoaded?.invoke()
        renderCrystalIfMapLoaded = null
    }

    /**
     * The loading mode and timestamp are set before the launch, so the LOADING resource emitted by
     * this fetch is handled with the new mode.
     */
    override fun getData(shouldResetCache: Boolean, refreshInterval: Long?) {
        isInstantLoading = !shouldResetCache
        if (shouldResetCache) {
            sectionVisibilityCache.clear()
        }
        crystalRequestTimeStamp = System.currentTimeMillis()
        if (::job.isInitialized) {
            job.cancel()
        }
        // Runs on the base class apiCoroutineContext inside viewModelScope.
        job = this.viewModelScope.launch(apiCoroutineContext) {
            repository.fetchCrystalPageData(
                orderId = orderId,
                cartId = cartId,
                refreshInterval = refreshInterval,
                source = source
            )

            // Reads the field after the fetch returns, so the toolbar shimmer is hidden if more
            // than ten seconds passed since the latest getData or a success already cleared the
            // time to 0.
            if (hasReachedTimeoutTime(crystalRequestTimeStamp)) {
                showToolbarShimmerLiveData.postValue(false)
            }
        }
    }

    /**
     * True once more than CRYSTAL_REQUEST_TIMEOUT_MS has passed since the given request time; a
     * cleared time (0) always counts as reached.
     */
    private fun hasReachedTimeoutTime(requestTimeStamp: Long): Boolean =
        System.currentTimeMillis() - requestTimeStamp > CRYSTAL_REQUEST_TIMEOUT_MS

    /**
     * Runs on the main dispatcher with the base class exception handler.
     */
    override fun showInAppReviewPopup() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) { repository.fetchInAppReview() }
    }

    override fun updateBottomSheetState(state: Int) {
        currentBottomsheetState = state
    }

    override fun updateBaseFragmentContainerheight(baseFragmentContainerHeight: Int) {
        this.baseFragmentContainerHeight = baseFragmentContainerHeight
    }

    /**
     * Builds [0, top, 0, bottom]; a null top gives 0 and a null bottom uses the peek formula, e.g.
     * peek 0.4 and container 2000 give [0, 0, 0, 1200].
     */
    override fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?) {
        setGoogleMapPadding(
            intArrayOf(
                0,
                topPadding ?: 0,
                0,
                bottomPadding ?: (
                        (1 - bottomSheetPeekHeight) *
                            baseFragmentContainerHeight
                        ).toInt()
            )
        )
    }

    /**
     * Pairs the current map data with the padding and posts it, so this can be called off the main
     * thread.
     */
    override fun setGoogleMapPadding(padding: IntArray) {
        mapDataAndPaddingLiveData.postValue(
            Pair<MapData?, ArrayList<Int>>(
                crystalMapLiveData.value,
                ArrayList(padding.asList())
            )
        )
    }

    /**
     * Sends the tip model under "extra_data"; the amount is read only when the action data is an
     * OpenTipCartAction, else 0.0, and a null isTipChecked becomes false.
     */
    override fun onTipRiderButtonClicked(item: ActionItemData?, isTipChecked: Boolean?) {
        tipRiderEvent.postValue(
            Event(
                Bundle()
                    .apply {
                        putSerializable(
                            "extra_data",
                            TipsCartInitModel(
                                orderId = orderId,
                                tipAmount = (item?.actionData as? OpenTipCartAction)?.amount ?: 0.0,
                                resId = crystalResponseLiveData.value?.orderDetails?.resId,
                                defaultTipFlag = isTipChecked ?: false,
                                queryParamsMap = null
                            )
                        )
                    }
            )
        )
    }

    /**
     * A drag changes no page state: the map view itself shows its reset button, and the camera is
     * only moved again by the next map data.
     */
    override fun onMapDragged() {
    }

    override fun handleClickActionUsingInteractionHandler(clickAction: ActionItemData?) {

    }

    /**
     * viewModelScope, and with it any running fetch job, is still cancelled by the framework when
     * the ViewModel is cleared.
     */
    public override fun onCleared() {}

    /**
     * setValue, so this must be called on the main thread.
     */
    override fun removeSnippet(snippet: UniversalRvData) {
        removeSnippetEvent.value = snippet
    }

    /**
     * Captures the constructor arguments so the ViewModel can be created through
     * ViewModelProvider.
     */
    class ViewModelFactory constructor(
        private val cartId: String,
        private val orderId: String,
        private val source: String,
        private val repository: CrystalPageRepository,
        private val curator: CrystalSnippetBuilder,
        private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any of its supertypes, such as ViewModel
            // itself; any other class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(
                    CrystalFragmentV2VMImpl::class
                        .java
                )
            ) {
                return CrystalFragmentV2VMImpl(
                    cartId,
                    orderId,
                    source,
                    repository,
                    curator,
                    snippetInteractionProvider
                ) as T
            }
            throw IllegalArgumentException(
                "Unknown Class Name!"
            )
        }
    }
}
