/*
 * Builds and runs the order tracking page. onCreate builds the view model from the arguments that
 * newInstance packs, and onViewCreated then binds every view field, sets up the two adapters and
 * the bottom sheet, adds the map and sheet child fragments, and finally subscribes the observer
 * classes to the view model's LiveData before the first fetch. Those observers, listeners and
 * runnables read and write the public view fields, flags and handler held here, so a field renamed
 * or left unbound affects them all. Teardown is split: onDestroyView stops update callbacks,
 * queued runnables and sound, while onDestroy cancels the coroutine scope.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.CrystalSnippetMapper
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * The order tracking page: toolbar with the order header, the status timeline, and the bottom sheet
 * with the page's snippets (CrystalBottomSheetFragmentV2) over the map (CrystalTopFragmentV2). The
 * view work is done by the observer and listener classes beside this file; this class holds the
 * views and state they share.
 */
class CrystalFragmentV2 : BaseFragment(), CoroutineScope, HostActivityProvider, InstallStateUpdatedListener {

    companion object {
        @JvmField
        val companion = this

        /**
         * Argument keys are shared by newInstance, which writes them, and onCreate, which reads
         * them back, so both sides must change together.
         */
        private const val ARG_TAB_ID = "tab_id"
        private const val ARG_SOURCE = "source"
        private const val ARG_QUERY_MAP = "query_map"

        /**
         * Null arguments are stored as null; onCreate later turns a null tab id or source into an
         * empty string and a null query map into a null map.
         */
        fun newInstance(tabId: String?, source: String?, queryMap: HashMap<String, String>?): CrystalFragmentV2 =
            CrystalFragmentV2().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAB_ID, tabId)
                    putString(ARG_SOURCE, source)
                    putSerializable(ARG_QUERY_MAP, queryMap)
                }
            }
    }

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings or the scope;
     * onDestroy cancels the whole job.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines launched in this scope run on the main thread unless they switch dispatchers.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    /**
     * Stays null until onCreate; most methods below use safe calls, so they do nothing before
     * then.
     */
    var viewModel: CrystalFragmentV2VMImpl? = null
    var snippetInteractionProvider: CrystalSnippetInteractionProviderV2Impl? = null
    var activityListener: SheetActionListener? = null
    var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper; onDestroyView clears its whole queue, so runnables posted here
     * never run after the view is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Returns the same instance as mainHandler, not a new handler.
     */
    val handler: Handler get() = mainHandler

    /**
     * Both adapters are created empty in onViewCreated, and observers supply their items later.
     */
    var timelineAdapter: UniversalAdapter? = null
    var listAdapter: UniversalAdapter? = null
    /**
     * Set in onViewCreated from the sheet container; updateBottomSheet and updateMapPadding read
     * and write its peek height.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null

    var toolbar: Toolbar? = null
    var headerTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null
    var headerIcon: ZTextView? = null
    var headerSubtitle2: ZTextView? = null
    var headerSubtitle3: ZTextView? = null
    var bgImageView: ZRoundedImageView? = null
    var refreshPillContainer: View? = null
    var refreshButtonContainer: View? = null
    var headerPillContainer: View? = null
    var leftPillView: View? = null
    var leftPillImage: ZRoundedImageView? = null
    var leftPillText: ZTextView? = null
    var pillSeparator: View? = null
    var rightPillView: View? = null
    var rightPillImage: ZRoundedImageView? = null
    var rightPillText: ZTextView? = null

    // The last background Lottie URL loaded, and the last header pill state applied.
    var pendingText: String? = null
    var sourceTag: String? = null
    var orderSwitcherTitle: ZTextView? = null
    var orderSwitcherView: View? = null
    var infoAlertTitle: ZTextView? = null
    var rightButton: TextView? = null
    var refreshButton: ZIconFontTextView? = null
    var timelineContainer: View? = null
    var timelineRecyclerView: RecyclerView? = null
    var headerTimelineSeparator: View? = null
    var timelineDelaySnippet: CrystalSnippetType1? = null
    var blurTimelineImage: ImageView? = null
    var topTracker: View? = null
    var topTrackerContainer: View? = null
    var topTrackerDivider: View? = null
    var topTrackerTitle: ZTextView? = null
    var topTrackerSubtitle: ZTextView? = null
    var topTrackerRightTag: ZTextView? = null
    var shimmerCrystalLayout: View? = null
    var bottomSheetShimmer: ShimmerView? = null
    var toolbarShimmer: ShimmerView? = null
    var parentOverlay: View? = null
    var overlay: View? = null
    var dimOverlay: View? = null
    var pendingView: View? = null
    var baseFragmentContainer: View? = null
    var bottomSheetContainer: FrameLayout? = null
    var fragmentContainerView: View? = null
    var bgLottieView: ZLottieAnimationView? = null
    var centreLottieView: ZLottieAnimationView? = null
    var centreLottieLayout: View? = null
    var centreLottieText: ZTextView? = null
    var centerSecondaryTitle: ZTextView? = null
    var centerSecondarySubtitle: ZTextView? = null
    /** The order-placed sequence: the lottie shrinks while the secondary texts slide in. */
    var animatorSet: AnimatorSet? = null
    private var overlayAnimationView: ZLottieAnimationView? = null
    var pipTopLogo: ImageView? = null
    var pipBottomView: View? = null
    var orderStatusTitle: ZTextView? = null
    var orderStatusSubtitle: ZTextView? = null

    /**
     * Shared flags read and written by the observer and listener classes.
     */
    var isActive = false
    var isAnimating = false
    /**
     * Checked in the rotation end action: while true, each full spin starts another.
     */
    var shouldRestartRotation = false
    var pendingOffset = 0
    /**
     * Set by startRotationAnimation on a first tap only (value from System.currentTimeMillis), so
     * repeat spins keep the first start time.
     */
    var lastAnimationTime = 0L
    /** Top system inset, read when sizing the delivery background. */
    var pendingColor: Int? = null
    var alphaStart: Float = 0f
    var contentHeight = 0

    /**
     * These durations are in milliseconds.
     */
    val shortDuration = 300L
    val shimmerDelay = 300L
    val timeoutDuration = 3000L
    val fadeInDuration = 300L
    val fadeOutDuration = 300L
    val overlayAnimDuration = 300L
    /** Duration (ms) of the order-placed shrink and slide-up. */
    val pipCheckDelay = 500
    /** Scale the order-placed lottie shrinks to. */
    val dimAlpha = 0.75f
    /**
     * Fades dimOverlay from 0.75 to 0 alpha; built once in onViewCreated and left null when the
     * layout has no dim overlay.
     */
    var overlayHideAnimator: Animator? = null
    var spacingSmall = 12f
    var spacingMedium = 14f
    var spacingLarge = 20f

    /** Once the page response is shown, the switcher list holds the page's other active orders. */
    val responseObserver = Observer<CrystalResponseV2?> { response ->
        CrystalFragmentV2Observer(this, 0).onChanged(response?.headerData)
    }

    /**
     * A new WeakReference is built on each read; null when the fragment has no activity.
     */
    override val hostActivityRef: WeakReference<Activity>?
        get() = activity?.let { WeakReference<Activity>(it) }
    /**
     * Needs both isAdded and a non-null activity, so a fragment that is attached but being removed
     * still counts as attached until its activity is gone.
     */
    override val isHostAttached: Boolean
        get() = isAdded && activity != null

    /**
     * JvmName keeps this method from clashing with the property's generated getter; both return
     * the same value.
     */
    @JvmName("getHostActivityRefValue")
    fun getHostActivityRef(): WeakReference<Activity>? = hostActivityRef

    /**
     * The host activity becomes the sheet action listener only if it implements
     * SheetActionListener; otherwise the listener stays null.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        activityListener = context as? SheetActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing query map argument, or one of another type, gives null through the safe cast.
        @Suppress("UNCHECKED_CAST")
        val queryMap = args?.getSerializable(ARG_QUERY_MAP) as? Map<String, String>
        // The blocker check and the MQTT provider use the application context rather than the
        // fragment's own context.
        val appContext = requireContext().applicationContext
        // A blocker is a package name: it blocks only when getPackageInfo throws
        // NameNotFoundException, that is, when no such package is installed. An installed package
        // gives false, and a null blocker never blocks.
        val installedCheck = object : BlockerCheck {
            override fun isBlocked(blocker: String?): Boolean = blocker != null && try {
                appContext.packageManager.getPackageInfo(blocker, 0)
                false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        }
        // The factory arguments are used only when this fragment's store has no view model yet; a
        // recreated fragment gets the existing instance.
        viewModel = ViewModelProvider(
            this,
            CrystalFragmentV2VMImpl.ViewModelFactory(
                args?.getString(ARG_TAB_ID).orEmpty(),
                CrystalRepositoryImpl(CrystalFetcherV2Impl()),
                CrystalSnippetMapper(),
                MqttClientProvider.getInstance(appContext),
                args?.getString(ARG_SOURCE).orEmpty(),
                installedCheck,
                queryMap,
                null,
                this
            )
        )[CrystalFragmentV2VMImpl::class.java]
        // The interaction provider exists only when a view model was made, and it shares that view
        // model.
        viewModel?.let { snippetInteractionProvider = CrystalSnippetInteractionProviderV2Impl(activity, it) }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    /**
     * The child sheets ask their parent for the page's contracts (CrystalBottomSheetContract,
     * CrystalMapContract, ...): the page's view model serves them; other types go up the chain.
     */
    override fun <T> get(clazz: Class<T>): T? =
        viewModel?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) } ?: super.get(clazz)

    /**
     * Views are bound first because the adapters, sheet callback and observers set up below all
     * read these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        headerIcon = view.findViewById(R.id.header_icon)
        headerSubtitle2 = view.findViewById(R.id.header_subtitle2)
        headerSubtitle3 = view.findViewById(R.id.header_subtitle3)
        bgImageView = view.findViewById(R.id.bg_image_view)
        refreshPillContainer = view.findViewById(R.id.refresh_pill_container)
        refreshButtonContainer = view.findViewById(R.id.refresh_button_container)
        headerPillContainer = view.findViewById(R.id.header_pill_container)
        leftPillView = view.findViewById(R.id.left_pill_view)
        leftPillImage = view.findViewById(R.id.left_pill_image)
        leftPillText = view.findViewById(R.id.left_pill_text)
        pillSeparator = view.findViewById(R.id.pill_separator)
        rightPillView = view.findViewById(R.id.right_pill_view)
        rightPillImage = view.findViewById(R.id.right_pill_image)
        rightPillText = view.findViewById(R.id.right_pill_text)
        orderSwitcherView = view.findViewById(R.id.order_switcher_view)
        orderSwitcherTitle = view.findViewById(R.id.order_switcher_title)
        infoAlertTitle = view.findViewById(R.id.info_alert_title)
        rightButton = view.findViewById(R.id.right_button)
        refreshButton = view.findViewById(R.id.refresh_button)
        timelineContainer = view.findViewById(R.id.timeline_container)
        timelineRecyclerView = view.findViewById(R.id.timeline_recycler_view)
        headerTimelineSeparator = view.findViewById(R.id.header_timeline_separator)
        timelineDelaySnippet = view.findViewById(R.id.timeline_delay_snippet)
        blurTimelineImage = view.findViewById(R.id.blur_timeline_image)
        topTracker = view.findViewById(R.id.top_tracker)
        topTrackerContainer = view.findViewById(R.id.top_tracker_container)
        topTrackerDivider = view.findViewById(R.id.top_tracker_divider)
        topTrackerTitle = view.findViewById(R.id.top_tracker_title)
        topTrackerSubtitle = view.findViewById(R.id.top_tracker_subtitle)
        topTrackerRightTag = view.findViewById(R.id.top_tracker_right_tag)
        shimmerCrystalLayout = view.findViewById(R.id.shimmer_crystal_layout)
        bottomSheetShimmer = view.findViewById(R.id.shimmer_view_bottom_sheet)
        toolbarShimmer = view.findViewById(R.id.toolbar_shimmer_view)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        overlay = view.findViewById(R.id.overlay)
        dimOverlay = view.findViewById(R.id.dim_overlay)
        pendingView = view.findViewById(R.id.pending_view)
        baseFragmentContainer = view.findViewById(R.id.base_fragment_container)
        bottomSheetContainer = view.findViewById(R.id.bottom_sheet_fragment_container)
        fragmentContainerView = view.findViewById(R.id.fragment_container_view)
        bgLottieView = view.findViewById(R.id.bg_lottie_view)
        centreLottieView = view.findViewById(R.id.centre_lottie_view)
        centreLottieLayout = view.findViewById(R.id.centre_lottie_layout)
        centreLottieText = view.findViewById(R.id.centre_lottie_text)
        centerSecondaryTitle = view.findViewById(R.id.center_secondary_title)
        centerSecondarySubtitle = view.findViewById(R.id.center_secondary_subtitle)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)
        pipTopLogo = view.findViewById(R.id.pip_top_logo)
        pipBottomView = view.findViewById(R.id.pip_bottom_view)
        orderStatusTitle = view.findViewById(R.id.order_status_title)
        orderStatusSubtitle = view.findViewById(R.id.order_status_subtitle)
        // Full screen height in pixels, not the fragment's own measured height.
        contentHeight = resources.displayMetrics.heightPixels

        timelineAdapter = UniversalAdapter(emptyList())
        timelineRecyclerView?.layoutManager = LinearLayoutManager(context)
        timelineRecyclerView?.adapter = timelineAdapter
        listAdapter = UniversalAdapter(emptyList())
        // If the layout has no order switcher list, listAdapter is created but attached to
        // nothing.
        view.findViewById<RecyclerView>(R.id.order_switcher_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = listAdapter
        }
        // BottomSheetBehavior.from throws when the container's layout params carry no
        // BottomSheetBehavior, so the layout must declare one on this container.
        bottomSheetContainer?.let { container ->
            val behavior = BottomSheetBehavior.from<ViewGroup>(container)
            bottomSheetBehavior = behavior
            behavior.addBottomSheetCallback(CrystalBottomSheetCallback(this, container, behavior))
        }
        // Built up front so the same animator can be started again each time the dim overlay
        // hides.
        dimOverlay?.let { overlayHideAnimator = createAlphaAnimator(it, 0.75f, 0f, overlayAnimDuration, null) }
        // FragmentClickListener kind 0 handles the refresh button and kind 1 handles toolbar
        // navigation.
        refreshButton?.setOnClickListener(FragmentClickListener(this, 0))
        toolbar?.setNavigationOnClickListener(FragmentClickListener(this, 1))

        // After a recreation the fragment manager restores the children itself, so they are added
        // only when the sheet tag is absent; commitNow attaches them before the observers and
        // fetch below run.
        if (childFragmentManager.findFragmentByTag(CrystalBottomSheetFragmentV2::class.java.simpleName) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.base_fragment_container, CrystalTopFragmentV2(), CrystalTopFragmentV2::class.java.simpleName)
                .replace(R.id.bottom_sheet_fragment_container, CrystalBottomSheetFragmentV2(), CrystalBottomSheetFragmentV2::class.java.simpleName)
                .commitNow()
        }

        // Without a view model nothing is observed and no data is fetched.
        val vm = viewModel ?: return
        // Observers are tied to the view lifecycle, so they are removed in onDestroyView and never
        // touch stale view fields.
        val owner = viewLifecycleOwner
        vm.getShowShimmerLiveData().observe(owner, CrystalFragmentLiveDataObserver(this, 0))
        vm.getShowToolbarShimmerLiveData().observe(owner, CrystalFragmentObserver(this, 0))
        vm.getOrderStatusTimelineRvLiveData().observe(owner, CrystalFragmentLiveDataObserver2(this, 0))
        vm.getOrderStatusContainerLiveData().observe(owner, HeaderObserver(this))
        // getContentIfNotHandled hands each close event out once, so re-observing after a view
        // recreation does not close the page again.
        vm.getCloseCrystalEventLiveData().observe(owner) { event ->
            event.getContentIfNotHandled()?.let(SheetDismissOnBoolean(this))
        }
        vm.headerTextPair.observe(owner, CrystalFragmentObserver2(this, 1))
        vm.buttonLiveData().observe(owner, CrystalObserver(this, 0))
        vm.getShouldEnablePollingLD().observe(owner, ObserveLiveData47(this))
        vm.pipDataLiveData.observe(owner, PipDataHandler(this))
        // Null background data is skipped rather than passed on.
        vm.deliveryBgDataLiveData.observe(owner) { it?.let(DataPostDelayed(this)) }
        vm.etaProgress.observe(owner, ObserveLiveData40(this))
        vm.tooltipViewEvent.observe(owner, ObserveLiveData41(this))
        vm.pageActionLiveData.observe(owner, ObserveLiveData42(this))
        vm.timelineStatesLiveData.observe(owner, ObserveLiveData5(this))
        vm.loaderTextLiveData.observe(owner, ObserveLiveData6(this))
        // Subscribing to the response before fetching ensures the first response reaches
        // responseObserver.
        observeCrystalResponse()
        fetchData()
    }

    /**
     * viewLifecycleOwner throws when there is no view, so this returns early instead.
     */
    fun observeCrystalResponse() {
        if (view == null) return
        viewModel?.getCrystalResponseLiveData()?.observe(viewLifecycleOwner, responseObserver)
    }

    /**
     * Returns new relayout callbacks bound to this fragment for the caller to run on a
     * RecyclerView.
     */
    fun observeLiveDataCallback3(): (RecyclerView) -> Unit = ObserveLiveData4Relayout(this)

    fun observeLiveDataCallback47(): (RecyclerView) -> Unit = ObserveLiveData47Relayout(this)

    /**
     * The third handleAction argument is always passed as null from here.
     */
    fun handleSnippetAction(actionItemData: ActionItemData?, rvData: UniversalRvData?, apiCallActionListener: ApiCallActionListener?) {
        snippetInteractionProvider?.handleAction(actionItemData, rvData, null, apiCallActionListener)
    }

    fun onSwitchOrderClicked(headerData: HeaderData?) {
        // Each tap shows the order switcher when hidden and hides it when shown.
        if (headerData?.switchOrderData?.activeOrders.isNullOrEmpty()) return
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the tap passes
        // true and shows the switcher.
        CrystalFragmentObserver2(this, 2).onChanged(orderSwitcherView?.visibility != View.VISIBLE)
    }

    fun animateHeaderChange(headerData: HeaderData?) {
        HeaderObserver(this).invoke(headerData)
    }

    /**
     * A null source falls back to CRYSTAL_FUNNEL_REFRESH, and the refresh is scheduled with a zero
     * delay.
     */
    fun sendFunnelAndRefresh(source: String?, isFunnelLinkClicked: Boolean) {
        viewModel?.scheduleAutoRefresh(source ?: "CRYSTAL_FUNNEL_REFRESH", 0L, isFunnelLinkClicked)
    }

    /**
     * The loader flag is set before the refresh calls so it is already on when they start; false
     * leaves the current refreshing state as it is.
     */
    fun requestPageData(shouldShowLoader: Boolean) {
        if (shouldShowLoader) viewModel?.setRefreshing(true)
        viewModel?.refreshPage(true, null)
        viewModel?.reloadPage()
    }

    /**
     * The first fetch always shows the loader.
     */
    fun fetchData() {
        requestPageData(true)
    }

    fun setBackground(data: DeliveryBgData2) {
        // Measured heights are 0 before layout. For example, toolbar 168 plus timeline 300 minus
        // an inset of 72 gives 396 px; a null inset subtracts nothing.
        val height = (toolbar?.measuredHeight ?: 0) + (timelineContainer?.measuredHeight ?: 0) - (pendingColor ?: 0)
        viewModel?.updateDeliveryBackground(height, data, pendingColor)
    }

    /**
     * Peek height is set before state, so a collapse request already uses the new peek.
     */
    fun updateBottomSheet(state: Int, peekHeight: Int) {
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.state = state
    }

    /** The map is padded by what the toolbar and timeline cover at the top and the sheet's peek at the bottom. */
    fun updateMapPadding() {
        // The timeline counts only while VISIBLE: toolbar 168 plus timeline 300 gives a top of
        // 468, or 168 with the timeline hidden. Without a sheet behavior the bottom passed is
        // null.
        val top = (toolbar?.measuredHeight ?: 0) + (timelineContainer?.takeIf { it.visibility == View.VISIBLE }?.measuredHeight ?: 0)
        viewModel?.updateGoogleMapPadding(top, bottomSheetBehavior?.peekHeight)
    }

    fun updateTimelineDelayVisibility() {
        // The delay snippet and the top tracker are never shown together; with no top tracker view
        // the snippet is shown.
        val snippet = timelineDelaySnippet ?: return
        snippet.visibility = if (topTracker?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun startRotationAnimation(shouldStart: Boolean, isRepeatTap: Boolean) {
        val button = refreshButton ?: return
        // Stopping cancels the spin in progress and snaps the button back to 0 degrees.
        if (!shouldStart) {
            button.animate().cancel()
            button.rotation = 0f
            return
        }
        if (!isRepeatTap) lastAnimationTime = System.currentTimeMillis()
        // Each spin turns the button by 360 degrees over 600 ms. The end action runs only when a
        // spin ends normally, so a cancel also breaks the restart chain.
        button.animate().rotationBy(360f).setDuration(600L).withEndAction {
            if (shouldRestartRotation) startRotationAnimation(true, true)
        }.start()
    }

    fun showRefreshAlert(show: Boolean) {
        // Hidden uses GONE, so the alert takes no space in the layout.
        infoAlertTitle?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The style the header last applied to the status bar. */
    var statusBarStyle: CurrentStatusBar = CurrentStatusBar.LIGHT

    fun setStatusBarColor(color: Int) {
        // Does nothing when the fragment has no activity.
        activity?.window?.statusBarColor = color
    }

    /** Tints the toolbar's navigation icon when the header has a left icon. */
    fun applyIconColor(iconData: IconData?, color: Int) {
        // mutate keeps the tint from reaching other views that share the same drawable.
        if (iconData != null) toolbar?.navigationIcon?.mutate()?.setTint(color)
    }

    /** The new header may change the toolbar height: map padding is updated after the next layout pass. */
    fun refreshWithDelay(data: HeaderData?) {
        // The runnable is queued behind messages already pending, and it is dropped if the view is
        // destroyed first.
        mainHandler.post(FragmentRunnable(this, 0))
    }

    fun applyStatusBarStyle(style: CurrentStatusBar) {
        val window = activity?.window ?: return
        val decor = window.decorView
        // LIGHT sets the light status bar flag; any other style clears only that flag. Other
        // system UI flags are kept by the or and and masks.
        decor.systemUiVisibility = if (style == CurrentStatusBar.LIGHT) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun createAlphaAnimator(view: View, from: Float, to: Float, duration: Long, interpolator: TimeInterpolator?): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            this.duration = duration
            // A null interpolator keeps ObjectAnimator's default interpolator.
            interpolator?.let { this.interpolator = it }
        }

    fun getOverlayAnimationView(): ZLottieAnimationView? = overlayAnimationView

    fun handlePipEntered() {
        // Entering picture-in-picture turns off the refreshing state.
        viewModel?.setRefreshing(false)
    }

    /** A flexible update that finished downloading is installed right away. */
    override fun onStateUpdate(state: InstallState) {
        // Install states other than DOWNLOADED are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager?.completeUpdate()
    }

    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        // Clearing the reference after release makes a second call a no-op and keeps a released
        // player from being used again.
        mediaPlayer = null
    }

    override fun onDestroyView() {
        // Update callbacks, queued runnables and sound are stopped before super destroys the view,
        // so none of them reaches the view fields afterwards.
        appUpdateManager?.unregisterListener(this)
        mainHandler.removeCallbacksAndMessages(null)
        releaseMediaPlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // CoroutineScope.cancel cancels the job, and with it every coroutine launched in this
        // fragment's scope.
        cancel()
        super.onDestroy()
    }
}
