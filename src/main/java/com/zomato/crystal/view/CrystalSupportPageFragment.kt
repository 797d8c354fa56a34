/*
 * A dialog fragment that shows a server-driven page of snippets in a RecyclerView, either as a
 * hideable bottom sheet peeking at part of the screen or as a full-height sheet, depending on the
 * init model in its arguments. onViewCreated binds the views, reads that model, builds the view
 * models, the adapter and its decorations, registers app bar listeners and LiveData observers, and
 * then requests the page with a shimmer. The view model's swipe stream swaps overlay states, its
 * response stream fills the toolbar and sticky header and picks status bar styles, and its list
 * stream replaces the adapter items. App bar state changes fade the header title and switch the
 * status bar icons. onDestroyView removes the listeners and the EventBus subscription that
 * onViewCreated added.
 */
package com.zomato.crystal.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.utils.CoroutineUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.crystal.data.LayoutResources
import com.zomato.crystal.data.ProtoTextEscaper
import com.zomato.crystal.repository.CrystalService
import com.zomato.crystal.util.CrystalBottomSheetSpacingConfigurationProvider
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.SnippetRendererFactory
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.crystal.viewmodel.AudioRecordingViewModel
import com.zomato.crystal.viewmodel.CrystalDataContract
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.tab.SearchBarAppBarListener
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import com.zomato.ui.lib.utils.BottomSheetStyler
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioInstructionsViewRenderer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

/**
 * Also a CoroutineScope whose context is built once per instance, so anything launched on it runs
 * on the main dispatcher.
 */
class CrystalSupportPageFragment : BaseBottomSheetProviderFragment(), ActionItemListener,
    CoroutineScope {

    /**
     * Both audio view models are assigned in onViewCreated and read by the audio instructions
     * renderer and its observer registry; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioPlayerViewModel: SeekBarViewModel
    lateinit var audioRecordingViewModel: TitleViewModel

    /**
     * View references stay null until onViewCreated binds them, so every use goes through safe
     * calls.
     */
    var toolbar: Toolbar? = null
    var appBarLayout: AppBarLayout? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var headerTitle: ZTextView? = null

    var stickyHeaderContainer: ConstraintLayout? = null
    var stickyHeaderBgImage: ZRoundedImageView? = null
    var stickyHeaderTitle: ZTextView? = null
    var stickyHeaderSubtitle1: ZTextView? = null
    var stickyHeaderSubtitle2: ZTextView? = null

    var toolbarBottomShadow: View? = null
    var stickyHeaderContainerOverlay: View? = null
    var root: CoordinatorLayout? = null
    var closeButtonContainer: View? = null
    /**
     * Overlay that holds the loading, shimmer and retry states; handleBottomSheetStyle resizes it
     * for each display mode.
     */
    var diyOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Set from the "init_model" argument in onViewCreated; if that argument is absent or of
     * another type, the first read throws.
     */
    lateinit var initModel: CrystalDerivedPageActionData

    /**
     * Built in onViewCreated before the lazy app bar listener is first read, because that listener
     * needs it.
     */
    var adapter: UniversalAdapter? = null
    var fragmentViewModel: CrystalDataContract? = null

    val rgbEvaluator by lazy { ColorAnimator() }
    /**
     * The colour values are resolved when the fragment instance is created, not when the view is
     * created.
     */
    var transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    var whiteColor = ResourceHelper.getColor(R.color.sushi_white)
    /**
     * Style applied when the app bar collapses; the response observer overwrites it from the
     * header data.
     */
    var lightStatusBar = CurrentStatusBar.LIGHT
    /**
     * Style applied when the app bar is expanded; the response observer overwrites it from the
     * sticky header data.
     */
    var darkStatusBar = CurrentStatusBar.DARK
    /**
     * Read by onAppBarStateChanged; it starts as EXPANDED, so a call before any change fades the
     * title out and applies darkStatusBar.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED
    /**
     * Fraction of screen height used as the bottom sheet peek height, e.g. a 2000 px screen gives
     * 0.45 × 2000 = 900 px.
     */
    val dimRatio = 0.45
    /**
     * Added in onViewCreated and removed in onDestroyView with this same instance.
     */
    var appBarStateListener = AppBarOffsetListener(this)

    /**
     * First evaluated when onViewCreated adds it, after adapter and toolbarBottomShadow are set;
     * if either were null at that moment, the lazy would keep null for the fragment's lifetime.
     * Both callbacks passed in do nothing.
     */
    val appBarLayoutStateChangeListener: SearchBarAppBarListener? by lazy {
        adapter?.let { adapter ->
            toolbarBottomShadow?.let {
                SearchBarAppBarListener(
                    it, adapter,
                    {}, {}
                )
            }
        }
    }

    /**
     * One instance is kept so that the listener that is subscribed is the same one that is
     * unsubscribed in onDestroyView.
     */
    val eventListener = EventObserver(CrystalFragmentLiveDataObserver2(this, 2)::onChanged)

    override val coroutineContext: CoroutineContext =
        CoroutineUtils.createCoroutineJob() + Dispatchers.Main

    /**
     * COLLAPSED fades the toolbar title in over 300 ms and applies lightStatusBar; EXPANDED fades
     * it out over 50 ms and applies darkStatusBar. Other states change nothing. The response
     * observer also calls this after refreshing both style fields.
     */
    override fun onAppBarStateChanged() {
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                headerTitle?.let { ViewAnimations.FACTORY.fadeIn(it, 300).start() }
                updateStatusBarStyle(lightStatusBar)
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                headerTitle?.let { ViewAnimations.FACTORY.fadeOut(it, 50).start() }
                updateStatusBarStyle(darkStatusBar)
            }
            else -> {}
        }
    }

    /**
     * Needs initModel to be set. Called at the end of onViewCreated with a shimmer, from the retry
     * overlay, and with each value of the show-map stream.
     */
    fun requestPageData(shouldShowShimmer: Boolean) {
        fragmentViewModel?.triggerApiCall(shouldShowShimmer, initModel.apiData)
    }

    /**
     * Runs from the dialog's show listener. In bottom sheet mode, it peeks at 45% of the screen,
     * can be hidden, gives the overlay a fixed height, wraps the list and shows the close button.
     * In full-screen mode, it peeks at full height, cannot be hidden, pads the overlay below the
     * status bar, stretches the views to screen height and hides the close button.
     */
    fun handleBottomSheetStyle(dialogView: View, isBottomSheet: Boolean) {
        if (isBottomSheet) {
            // Bottom sheet
            configureBottomSheetBehavior(
                view = dialogView,
                peekHeight = getScreenHeight() * dimRatio,
                hideable = true
            )

            // The overlay has no padding and a fixed size_250 height, so loading and retry states
            // take a short area inside the sheet.
            diyOverlay?.apply {
                setPadding(0, 0, 0, 0)
                layoutParams = layoutParams.apply {
                    height = resources.getDimensionPixelOffset(R.dimen.size_250)
                }
            }
            // Only the vertical padding is cleared; the start and end padding are kept.
            recyclerView?.apply {
                setPadding(paddingStart, 0, paddingEnd, 0)
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            closeButtonContainer?.visibility = View.VISIBLE
            // BottomSheetStyler gets the dialog, the root and the close button, and its callback
            // dismisses through the attachment guard.
            BottomSheetStyler.styleBottomSheet(
                dialog,
                root,
                closeButtonContainer,
                closeButtonContainer?.findViewById<ZIconFontTextView>(R.id.closeButton)
            ) { dismissIfAttached() }
        } else {
            // Full screen
            val screenHeight = getScreenHeight()
            configureBottomSheetBehavior(
                view = dialogView,
                peekHeight = screenHeight.toDouble(),
                hideable = false
            )

            diyOverlay?.apply {
                // Stays -1 if the lookup throws; getIdentifier itself returns 0 when the name is
                // not found. The > 0 check below turns both cases into zero top padding.
                var statusBarResId = -1
                try {
                    statusBarResId = ResourceHelper.context.resources.getIdentifier("status_bar_height", "dimen", "android")
                } catch (e: Exception) {
                    // no status bar padding when the resource can't be looked up
                }
                setPadding(0, if (statusBarResId > 0) ResourceHelper.getDimensionPixelSize(statusBarResId) else 0, 0, 0)
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            recyclerView?.apply {
                // Bottom padding of size_100 keeps the last items clear of the sheet's lower edge
                // in full-screen mode.
                setPadding(paddingStart, 0, paddingEnd, resources.getDimensionPixelOffset(R.dimen.size_100))
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            closeButtonContainer?.visibility = View.GONE
            val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
            setBottomRoundOutline(root, cornerRadius)

            // Layout params are reassigned only when the height differs, because setting
            // layoutParams requests a new layout pass.
            dialogView.layoutParams?.let { params ->
                if (params.height != screenHeight) {
                    params.height = screenHeight
                    dialogView.layoutParams = params
                }
            }

            diyOverlay?.let { overlay ->
                overlay.layoutParams?.let { params ->
                    if (params.height != screenHeight) {
                        params.height = screenHeight
                        overlay.layoutParams = params
                    }
                }
            }
            activity?.window?.statusBarColor = resources.getColor(R.color.status_bar_color)
        }
    }

    fun updateStatusBarStyle(statusBar: CurrentStatusBar) {
        // The status bar flags are skipped while the activity is finishing or destroyed; the arrow
        // tint below is still updated.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (statusBar == CurrentStatusBar.LIGHT) {
                // LIGHT sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status bar icons,
                // on API 23 and above; older versions have no such flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // ANDing with the inverted flag clears only the light-status-bar bit and
                    // leaves the other system UI flags unchanged.
                    activity.window.decorView.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
        // The back arrow follows the status bar style: white over the DARK style, black otherwise.
        if (statusBar == CurrentStatusBar.DARK) {
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        } else {
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        }
    }

    /**
     * The behaviour is taken from the parent of the given view, which is the sheet container.
     * Nothing happens if that parent is not a View. The double peek height is truncated, e.g.
     * 900.6 becomes 900.
     */
    fun configureBottomSheetBehavior(view: View, peekHeight: Double, hideable: Boolean) {
        (view.parent as? View)?.let {
            BottomSheetBehavior.from(it).apply {
                this.peekHeight = peekHeight.toInt()
                this.isHideable = hideable
                // A new callback is added on every call. Reaching STATE_HIDDEN, which only a
                // hideable sheet can do, dismisses the dialog through the attachment guard.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismissIfAttached()
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * A parent fragment that implements this interface is told when the dialog is dismissed.
     */
    interface SupportPageListener {
        fun onSupportPageDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a ContextThemeWrapper makes the layout resolve its theme attributes
        // against AppTheme, whatever theme the activity uses.
        return View.inflate(
            ContextThemeWrapper(
                activity, R.style.AppTheme
            ),
            R.layout.layout_crystal_support_page_fragment,
            container
        )
    }

    override fun onDestroyView() {
        // Each removal mirrors an add in onViewCreated. Reading the lazy listener here computes it
        // if it was never read before.
        appBarLayout?.removeOnOffsetChangedListener(appBarStateListener)
        appBarLayout?.removeOnOffsetChangedListener(appBarLayoutStateChangeListener)
        EventBus.unsubscribe(ProtoTextEscaper.EVENT_INSTANCE, eventListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? SupportPageListener)?.onSupportPageDismissed()
    }

    /**
     * Every dismiss path in this class goes through here: the back arrow, the close button and the
     * hidden sheet state. Skipping the call while detached or while the activity is closing avoids
     * dismissing without a host, and allowing state loss lets it run after the state has been
     * saved.
     */
    fun dismissIfAttached() {
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<LinearLayout>(R.id.bottomsheet_behaviour_view)
        root =view.findViewById<CoordinatorLayout>(R.id.root)
        closeButtonContainer = view.findViewById(R.id.closeButtonContainer)
        diyOverlay=view.findViewById(R.id.diy_overlay)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        toolbarArrowBack = view.findViewById(R.id.toolbarArrowBack)
        recyclerView = view.findViewById(R.id.recyclerView)
        headerTitle = view.findViewById(R.id.headerTitle)
        stickyHeaderContainer = view.findViewById(R.id.stickyHeaderContainer)
        stickyHeaderBgImage = view.findViewById(R.id.stickyHeaderBgImage)
        stickyHeaderTitle = view.findViewById(R.id.stickyHeaderTitle)
        stickyHeaderSubtitle1 = view.findViewById(R.id.stickyHeaderSubtitle1)
        stickyHeaderSubtitle2 = view.findViewById(R.id.stickyHeaderSubtitle2)
        toolbarBottomShadow = view.findViewById(R.id.toolbarBottomShadow)
        stickyHeaderContainerOverlay = view.findViewById(R.id.stickyHeaderContainerOverlay)
        view.findViewById<FrameLayout>(R.id.stickyHeaderTitleContainer)
        // Reads the page model; both the show listener and the request at the end of this method
        // depend on it.
        arguments?.getSerializable("init_model")?.let {
            (it as? CrystalDerivedPageActionData)?.let {
                initModel = it
            }
        }

        fragmentViewModel =
            get(CrystalDataContract::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)

        // externalCacheDir is null when external storage is not available, so the factory may
        // receive a null directory.
        val cacheDir = context?.externalCacheDir?.absolutePath
        audioRecordingViewModel =
            ViewModelProvider(viewModelStore,
                AudioRecordingViewModel.Factory(
                    cacheDir,
                    RetrofitHelper.createRetrofitService(
                        CrystalService::class.java,
                        "Zomato"), "upload_audio"
                )).get(
                AudioRecordingViewModel::class.java
            )

        // Styling waits until the dialog is shown, when the view's sheet container parent is in
        // place. A null shouldOpenAsBottomSheet is treated as full screen.
        dialog?.setOnShowListener {
            handleBottomSheetStyle(view, initModel.shouldOpenAsBottomSheet == true)
        }

        toolbarArrowBack?.setOnClickListener {
            dismissIfAttached()
        }

        // The `as` cast throws ClassCastException if the view model is any other
        // CrystalDataContract implementation.
        val snippetInteractionProvider = CrystalSnippetInteractionProviderV2Impl(
            activity,
            fragmentViewModel as CrystalFragmentV2VMImpl
        )

        val renderers = SnippetRendererFactory.createFullRenderers(
            snippetInteractionProvider,
            viewLifecycleOwner,
            null,
            null
        )
        // The audio instructions renderer is appended to the full set, so the adapter can also
        // bind audio instruction items.
        renderers.addAll(
            listOf(
                AudioInstructionsViewRenderer(
                    audioRecordingViewModel,
                    audioPlayerViewModel,
                    viewLifecycleOwner,
                    SupportPageInstructionsCallback(this),
                    snippetInteractionProvider,
                    object : AudioObserverRegistry {

                        override fun observeMaxAudioTimeLD(
                            owner: WeakReference<LifecycleOwner>,
                            callback: (Int) -> Unit
                        ) {
                            // The owner is held weakly; if it has already been collected, no
                            // observer is registered and the callback never fires.
                            owner.get()?.let {
                                audioPlayerViewModel.valueStream.observe(it, Observer { value -> callback(value) })
                            }
                        }

                        override fun observeUploadUrlLD(
                            owner: WeakReference<LifecycleOwner>,
                            callback: (String?) -> Unit
                        ) {
                            owner.get()?.let {
                                audioRecordingViewModel.getMessageStream()?.observe(it, Observer { value -> callback(value) })
                            }
                        }

                    }
                )
            )
        )
        // The unchecked cast only adapts the list's element type for UniversalAdapter's
        // constructor.
        @Suppress("UNCHECKED_CAST")
        val universalAdapter = UniversalAdapter(renderers as List<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer<out com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, *>?>)
        adapter = universalAdapter

        // Offsets from all item decorations add up, so this base spacing combines with the
        // SupportPageSpacingProvider spacing added below.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                CrystalBottomSheetSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    universalAdapter
                )
            )
        )

        // The span of each item comes from SupportPageSpanItemProvider, so different snippets can
        // take different column widths.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(),
            itemLookup = SupportPageSpanItemProvider(this))

        recyclerView?.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    SupportPageSpacingProvider(this@CrystalSupportPageFragment)
                )
            )
            addItemDecoration(
                GradientDividerDecoration(
                    SupportPageSnippetHelper(this@CrystalSupportPageFragment),
                    fallbackColor = fragmentViewModel?.getBackgroundColor(),
                    context = this@CrystalSupportPageFragment.context
                )
            )
            // Qualified with the fragment's name because inside apply a bare `adapter` would
            // resolve to the RecyclerView's own property.
            adapter = this@CrystalSupportPageFragment.adapter
            // Additions and removals appear at once, while moves animate over 150 ms.
            itemAnimator = DefaultItemAnimator()
            itemAnimator?.addDuration = 0
            itemAnimator?.removeDuration = 0
            itemAnimator?.moveDuration = 150
        }

        appBarLayout?.addOnOffsetChangedListener(appBarStateListener)
        appBarLayout?.addOnOffsetChangedListener(appBarLayoutStateChangeListener)

        // Value 0 shows the data from DineUtils.getNitroOverlayData, 3 shows the
        // shimmer_home_order shimmer, and 1 shows a retry overlay whose action requests the page
        // again with a shimmer. Any other value leaves the overlay as it is. For 0 and 1, sizeType
        // depends on the display mode.
        fragmentViewModel?.getSwipeLiveData()?.observe(viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    diyOverlay?.setItem(
                        DineUtils.getNitroOverlayData().apply {
                            sizeType = if (initModel.shouldOpenAsBottomSheet == true) 2 else 1
                        }
                    )
                }
                3 -> {
                    diyOverlay?.setItem(
                        when (LayoutResources.SHIMMER_HOME) {
                            LayoutResources.SHIMMER_HOME -> R.layout.shimmer_home_order
                            else                         -> null
                        }?.let { layoutId ->
                            DineUtils.createShimmerOverlayData(layoutId)
                        }
                    )
                }
                1 -> {
                    diyOverlay?.setItem(DineUtils.createRetryOverlayData {
                        requestPageData(true)
                    }.apply {
                            sizeType = if (initModel.shouldOpenAsBottomSheet == true) 2 else 1
                        })
                }
                else -> {}
            }
        })

        fragmentViewModel?.getNudgeLiveData()?.observe(viewLifecycleOwner,
            ObserverDispatcher2(this, 22)
        )

        // Null responses are ignored. In full-screen mode (false, not null), the dim behind the
        // dialog is cleared. The app bar is hidden only when both the header and the sticky header
        // are missing.
        fragmentViewModel?.getResponseLiveData()?.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                if (initModel.shouldOpenAsBottomSheet == false) {
                    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Header
                if (it.headerData == null && it.stickyHeaderData == null) {
                    appBarLayout?.visibility = View.GONE
                } else {
                    appBarLayout?.visibility = View.VISIBLE
                }

                // Toolbar
                val tempHeaderData = it.headerData
                if (tempHeaderData == null) {
                    toolbar?.visibility = View.GONE
                } else {
                    toolbar?.visibility = View.VISIBLE
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(tempHeaderData)
                    headerTitle?.setMarkdownTextDataWithDefaults(ZTextData.create(type = 21, textData = tempHeaderData.title, textColorRes = R.color.sushi_grey_400))
                    // A header that asks for light status bar text maps to the DARK style, which
                    // clears the light flag and tints the arrow white; otherwise, or when the
                    // value is null, the style is LIGHT.
                    lightStatusBar = if (tempHeaderData.isStatusBarTextColorLight == true)
                        CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                }

                // Sticky header
                val tempStickyHeaderData = it.stickyHeaderData
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(tempStickyHeaderData)

                val stickyContainer = stickyHeaderContainer!!

                tempStickyHeaderData?.also {
                    val imageData = it.bgImage
                    // Without an image ratio, 1.8 is used, so on a 1080 px wide screen the
                    // container is 1080 / 1.8 = 600 px tall.
                    val aspectRatio = imageData?.aspectRatio ?: 1.8f
                    stickyHeaderBgImage?.loadZImageAndToggleVisibility(
                        ZImageData.create(imageData),
                        aspectRatio
                    )
                    stickyHeaderContainer?.layoutParams?.apply {
                        height = (getScreenWidth() / aspectRatio).toInt()
                    }
                    stickyHeaderTitle?.setMarkdownTextDataWithDefaults(ZTextData.create(type = 25, textData = it.title, textColorRes = R.color.sushi_black))
                    stickyHeaderSubtitle1?.setMarkdownTextDataWithDefaults(ZTextData.create(type = 46, textData = it.subtitle, textColorRes = R.color.sushi_black))
                    stickyHeaderSubtitle2?.setMarkdownTextDataWithDefaults(ZTextData.create(type = 22, textData = it.subtitle2, textColorRes = R.color.sushi_black))
                    // The same mapping applies to the expanded state: light text from the sticky
                    // header gives the DARK style.
                    darkStatusBar = if (it.isStatusBarTextColorLight == true)
                        CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                }

                stickyContainer.visibility =
                    if (tempStickyHeaderData != null) View.VISIBLE else View.GONE
                // Reapplies the title and status bar for the current app bar state, using the
                // style fields just refreshed.
                onAppBarStateChanged()

                val crystalType = it.stateConfigData?.crystalType
                // The indigo list background is applied only to type "v17" pages shown full
                // screen; other pages keep the recycler's existing background.
                if (crystalType == "v17") {
                    if (initModel.shouldOpenAsBottomSheet == false) {
                        context?.resources?.getColor(R.color.sushi_indigo_050)?.let { color ->
                            recyclerView?.setBackgroundColor(color)
                        }
                    }
                }
            }
        })

        fragmentViewModel?.fetchRvData()?.observe(viewLifecycleOwner,
            Observer {
                // Each emitted list replaces all of the adapter's items.
                adapter?.replaceItems(it)
            }
        )

        // The stream's boolean is passed as the shimmer flag of a new page request.
        fragmentViewModel?.getShowMapLiveData()?.observe(viewLifecycleOwner,
            Observer { t -> requestPageData(t) }
        )

        // This subscription is paired with the unsubscribe in onDestroyView. The first request
        // runs last, after initModel is read and every observer is attached.
        EventBus.subscribe(ProtoTextEscaper.EVENT_INSTANCE, eventListener)
        requestPageData(true)
    }

    companion object
}
