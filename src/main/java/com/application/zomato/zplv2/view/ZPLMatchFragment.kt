/*
 * Hosts a match screen whose content comes entirely from ZPLMatchVM through LiveData. onAttach
 * reads the init model from the arguments; onViewCreated builds the view model, binds the views,
 * sets up the recycler with snippet renderers, registers one observer per LiveData, subscribes to
 * the EventBus and only then asks the view model for data. The header observer drives the
 * collapsing background, the Lottie animation, the titles and the info container layout, while
 * other observers replace list items, show overlays and alerts, and run actions or API calls.
 * Lobby polling runs between onResume and onStop, and onDestroyView detaches every listener and
 * pending callback set up earlier.
 */
package com.application.zomato.zplv2.view

import com.airbnb.lottie.LottieListener

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.r
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartCallbackDispatcher
import com.application.zomato.feedingindia.cartPage.domain.CartCallbackObserver
import com.application.zomato.feedingindia.cartPage.domain.CartFlowObserver
import com.application.zomato.feedingindia.cartPage.domain.LoginFlowObserver
import com.application.zomato.newRestaurant.view.AppBarOffsetListener2
import com.application.zomato.tabbed.home.WindowInsetsHandler
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SnippetRendererFactory
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.ApiHelpers
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.SpannableTextUtils.isLegacySessionActive
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.snippets.ButterflyCustomView
import com.zomato.ui.lib.snippets.TextSwitcherCustomView
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.toggleRescardButton
import com.zomato.ui.lib.utils.toggleViewPagerButton
import kotlin.jvm.internal.Ref
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Fragment that also serves as the view model's interaction callback, so bookmark changes reported
 * by ZPLMatchVM land in onBookmarkStateChanged and are applied to the adapter held here.
 */
class ZPLMatchFragment : BaseFragment(), ZPLMatchVM.ZPLFragmentInteraction {

    /** The interaction provider the view model delegates snippet interactions to. */
    fun getSnippetInteractionProvider(activity: FragmentActivity): SnippetInteractionProvider =
        SnippetInteractionProvider(activity, "key_interaction_source_zpl_v2", "")

    companion object {
        // Bundle key under which the serialized ZPLMatchInitModel is expected; it is read back in
        // onAttach.
        private const val ARG_INIT_MODEL = "init_model"
    }

    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var appBarLayout: AppBarLayout? = null
    /**
     * Its height is recomputed by layoutChangeListener whenever butterflyView lays out, so the
     * sticky header tracks the info container's size.
     */
    var stickyHeaderContainer: Toolbar? = null
    private var triviaToolbar: TriviaToolbar? = null
    var headerTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null
    /**
     * Plays the header animation loaded from a URL; its composition and failure listeners are
     * removed in onDestroyView.
     */
    var lottieAnimationView: ZLottieAnimationView? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var butterflyView: ButterflyCustomView? = null
    /**
     * Looked up inside butterflyView rather than the fragment root, and its width is set to match
     * the floating container in the header observer.
     */
    private var middleSpace: Space? = null
    private var customTextSwitcher: TextSwitcherCustomView? = null
    private var floatingViewContainer: FrameLayout? = null
    private var headerImage: ZRoundedImageView? = null
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var lottieOverlayContainer: FrameLayout? = null
    /**
     * Stays null when the fragment has no arguments or the stored value is not a
     * ZPLMatchInitModel.
     */
    var initModel: ZPLMatchInitModel? = null
    /**
     * Main-thread handler used for the delayed Lottie hide runnable;
     * removeCallbacksAndMessages(null) in onDestroyView drops anything still queued.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Null until onViewCreated; every observer and the bookmark walk reach it through safe calls,
     * so they do nothing before then.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Created in onViewCreated through ViewModelFactory; lifecycle callbacks that run earlier see
     * null and skip their work.
     */
    var viewModel: ZPLMatchVM? = null


    /**
     * Keeps the sticky header as tall as the info container plus the space above it, minus an
     * overlap below. For example, with a 300px butterflyView, a 24px status bar, size_70 at 70px
     * and size_50 at 50px, the height becomes 300 + 24 + 70 - 50 = 344px.
     */
    private val layoutChangeListener =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Does nothing once butterflyView is null, which is the case before onViewCreated
                // binds it.
                butterflyView?.let {
                    val lottieHeight: Int = it.getHeight()
                    val statusBarHeight: Int = ViewUtils.statusBarHeightFromApp
                    val aboveSize = statusBarHeight + ResourceHelper.getDimensionPixelSize(R.dimen.size_70)
                    val belowSize = ResourceHelper.getDimensionPixelSize(R.dimen.size_50)
                    // Reapplied on every layout pass, so the title's top margin stays at size_100
                    // even if something else changed it.
                    headerTitle?.setMarginsFromDimensWithDefaults(top = R.dimen.size_100)
                    val params = stickyHeaderContainer?.layoutParams
                    params?.height = lottieHeight + aboveSize - belowSize
                    // Changing layoutParams alone does not trigger a new measure, so the request
                    // is needed for the new height to take effect.
                    stickyHeaderContainer?.requestLayout()
                }
            }
        }

    /**
     * Registered on appBarLayout in onViewCreated; it is created once per fragment instance, so
     * the same listener object is reused if the view is recreated.
     */
    private val appBarOffsetListener = AppBarOffsetListener2(this, 2)

    /**
     * Subscribed to the primary ApiHelpers EventBus instance at the end of onViewCreated and
     * unsubscribed first thing in onDestroyView, so it is only active while a view exists.
     */
    private val eventListener = r(this, 22)

    // Updates the bookmark state of the matching snippets in every section
    override fun onBookmarkStateChanged(resId: String, clickAction: Any?, sourceId: String, isBookmarked: Boolean) {
        // Every section goes through up to four independent checks with no early exit: children of
        // horizontal lists, carousel gallery items, view pager data, and finally the section
        // itself. The bookmarkId is taken only when clickAction is a BookmarkResponseData;
        // otherwise null is passed.
        adapter?.items?.forEachIndexed { sectionIndex, section ->
            val horizontalListData: HorizontalListData? =
                (section as? HorizontalRvData) ?: (section as? HorizontalSnapRvData)
            // Children are addressed by section index and child index, with isChildItem true so
            // the adapter can locate the nested item.
            horizontalListData?.horizontalListItems?.forEachIndexed { snippetIndex, snippet ->
                adapter.toggleRescardButton(
                    data = snippet,
                    isBookmarked = isBookmarked,
                    resId = resId,
                    sectionPosition = sectionIndex,
                    snippetPosition = snippetIndex,
                    isChildItem = true,
                    clickAction = clickAction,
                    sourceId = sourceId,
                    bookmarkId = (clickAction as? BookmarkResponseData)?.bookmarkId
                )
            }
            (section as? ZCarouselGalleryRvData)?.data?.forEachIndexed { snippetIndex, snippet ->
                snippet.itemData?.let { itemData ->
                    adapter.toggleRescardButton(
                        itemData as? UniversalRvData,
                        isBookmarked,
                        resId,
                        sectionIndex,
                        snippetIndex,
                        false,
                        section,
                        clickAction,
                        sourceId,
                        (clickAction as? BookmarkResponseData)?.bookmarkId
                    )
                }
            }
            (section as? BaseViewPagerData)?.let {
                // View pager sections are delegated whole, together with their section index, and
                // the pager helper deals with the pages inside.
                adapter.toggleViewPagerButton(
                    it,
                    isBookmarked,
                    resId,
                    sectionIndex,
                    clickAction,
                    sourceId,
                    (clickAction as? BookmarkResponseData)?.bookmarkId
                )
            }
            // Every section, whatever its type, is also offered as a top-level item, so snippets
            // placed directly in the list are updated too.
            adapter.toggleRescardButton(
                data = section,
                isBookmarked = isBookmarked,
                resId = resId,
                sectionPosition = sectionIndex,
                clickAction = clickAction,
                sourceId = sourceId,
                bookmarkId = (clickAction as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading in onAttach makes initModel available before any view callback runs; a missing
        // bundle gives null rather than an exception.
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? ZPLMatchInitModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_fragment_zpl_match, container, false)
    }

    override fun onDestroyView() {
        // Unsubscribing before super keeps events from reaching the fragment while its views are
        // being torn down.
        EventBus.unsubscribe(ApiHelpers.primaryInstance, eventListener)
        super.onDestroyView()
        // Each removal undoes a registration from onViewCreated, so a recreated view does not
        // collect duplicate listeners on the old views.
        butterflyView?.removeOnLayoutChangeListener(layoutChangeListener)
        lottieAnimationView?.removeAllLottieOnCompositionLoadedListener()
        lottieAnimationView?.setFailureListener(null)
        // Cancels the pending HideLottieRunnable, which would otherwise run up to 2 seconds after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, paired with the stop in onStop, so polling pauses while the
        // screen is in the background. Between onPause and onStop it keeps running.
        viewModel?.startLobbyPolling(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        viewModel?.stopLobbyPolling()
    }

    /**
     * The view model is built first because the snippet provider and every observer below
     * reference it. getData is called last, after all observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ViewModelFactory(this)
        // Scoped to this fragment, so the same ZPLMatchVM instance survives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ZPLMatchVM::class.java)

        // The header is drawn on a dark background, so the status bar icons are switched away from
        // the light style.
        activity?.let { StatusBarUtils.clearLightStatusBar(it) }
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarLayout)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        stickyHeaderContainer = view.findViewById(R.id.stickyHeaderContainer)
        triviaToolbar = view.findViewById(R.id.toolbar)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        lottieAnimationView = view.findViewById(R.id.lottie_animation_view)
        butterflyView = view.findViewById(R.id.butterfly_view)

        floatingViewContainer = view.findViewById(R.id.floating_view_container)
        customTextSwitcher = view.findViewById(R.id.custom_text_switcher)
        headerImage = view.findViewById(R.id.header_image)
        recyclerView = view.findViewById(R.id.recyclerView)
        nitroOverlay = view.findViewById(R.id.overlay)
        val overlayLottie = view.findViewById<ZLottieAnimationView>(R.id.lottie_overlay)
        lottieOverlayContainer = view.findViewById(R.id.lottie_overlay_container)

        // Found inside butterflyView, so it is null whenever the butterfly view is absent from the
        // layout.
        middleSpace = butterflyView?.findViewById<Space>(R.id.space_middle)

        // Removed again in onDestroyView; without that removal the listener would hold on to this
        // fragment through the old view.
        butterflyView?.addOnLayoutChangeListener(layoutChangeListener)

        triviaToolbar?.setInteraction(ZPLMatchTriviaClickListener(this))

        // Removed only together with the view hierarchy, since onDestroyView does not detach it
        // explicitly.
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        // The anonymous provider overrides only two callbacks, and all other snippet interactions
        // fall through to the base SnippetInteractionProvider.
        val snippetRenderers = SnippetRendererFactory.createSnippetRenderers(
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_interaction_source_zpl_v2",
                ""
            ) {
                // super runs first so the base handling always happens. The bookmark check then
                // runs only when a legacy session is active, and otherwise the login flow is
                // started from the host activity with an empty source string.
                override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
                    super.onToggleInteracted(data, sourceId)
                    if (isLegacySessionActive()) {
                        viewModel?.checkAndUpdateBookmarkState(data, sourceId.orEmpty())
                    } else {
                        this@ZPLMatchFragment.activity?.let { OrderSDK.getInstance().startLogin(it, "") }
                    }
                }

                // The button's click action is forwarded together with the response listener, so
                // the view model can report progress back to the snippet.
                override fun onV2ImageTextSnippetType60RightButtonClicked(
                    data: ButtonData?,
                    response: ApiCallActionListener?
                ) {
                    viewModel?.handleActionItemData(data?.clickAction, response)
                }
            }
        )
        adapter = UniversalAdapter(snippetRenderers)
        recyclerView?.adapter = adapter
        // Span sizes are resolved through AdapterItemProvider, which looks items up from this
        // fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = AdapterItemProvider(this))
        // All three decorations are added only when the adapter exists. RecyclerView sums the
        // offsets of every decoration, so both spacing decorations add to each item and the
        // divider is drawn between them.
        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(SpacingConfigurationProvider(this))
            )

            recyclerView?.addItemDecoration(
                GradientDividerDecoration(ZPLMatchSnippetDataProvider(this))
            )

            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            // Uses sushi_spacing_extra as the base spacing and reads the adapter's items to decide
            // spacing per item.
            val config = HomeSpacingConfigV2(spacing, it)
            recyclerView?.addItemDecoration(SpacingItemDecoration(config))
        }

        // Applied to the root view so inset changes reach the header layout through
        // WindowInsetsHandler.
        this.view?.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 1))

        viewModel?.pollingResponse?.observe(
            viewLifecycleOwner,
            CartCallbackObserver({
                // Evaluated left to right: a null response or null pollingData goes straight to
                // stopping. Otherwise startLobbyPolling is called, and stopping happens only if
                // that call yields null, which includes the case where viewModel is null.
                if (it == null || it.pollingData == null || viewModel?.startLobbyPolling(
                        viewLifecycleOwner
                    ) == null
                ) {
                    viewModel?.stopLobbyPolling()
                }
            }, 17))

        viewModel?.updateItemsLD?.observe(
            viewLifecycleOwner,
            CartCallbackDispatcher({ items ->
                items.forEach {
                    // Finds the first current item whose Identifiable id equals the incoming one.
                    // An incoming item that is not Identifiable has a null id and so matches the
                    // first current item with a null id or no Identifiable type. When nothing
                    // matches, indexOf(null) gives -1 unless the list itself holds a null.
                    val index = adapter?.items?.indexOf(adapter?.items?.find { currentItem -> (currentItem as? Identifiable)?.id == (it as? Identifiable)?.id })
                    index?.let {index2 ->
                        if (index2 != -1 && index2 != Int.MIN_VALUE && it != null) {
                            adapter?.setItem(index2, it)
                        }
                    }
                }
            }, 17)
        )
        // A non-null value shows the toolbar with the emitted data, and null hides it completely.
        viewModel?.navigationData?.observe(
            viewLifecycleOwner,
            LoginFlowObserver({
                if (it != null) {
                    triviaToolbar?.visibility = View.VISIBLE
                    triviaToolbar?.let { toolbar ->
                        it.bgColor =
                            context?.let { ctx ->
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.color_transparent
                                )
                            }
                        toolbar.setData(it)
                    }
                } else {
                    triviaToolbar?.visibility = View.GONE
                }
            }, 18)
        )

        viewModel?.headerLD?.observe(
            viewLifecycleOwner,
            CartFlowObserver({
                if (it != null) {
                    context?.let { _ ->
                        collapsingToolbarLayout?.let { toolbarLayout ->
                            toolbarLayout.setGradientOrColorBackground(
                                it.gradientBgData ?: GradientColorData(
                                    listOf(
                                        ColorData("red", "600"),
                                        ColorData("red", "800")
                                    )
                                ),
                                R.color.sushi_red_700
                            )
                        }
                    }

                    val lottieData = it.lottieData
                    // Shared by the failure handler, the delayed hide runnable and the start
                    // listener, so the shimmer is removed through whichever of them calls it.
                    val onComplete: () -> Unit = {
                        viewModel?.removeShimmer()
                    }
                    val lottieUrl = lottieData?.url
                    lottieAnimationView?.let { animationView ->
                        if (!lottieUrl.isNullOrBlank()) {
                            // The composition is fetched from the URL. ViewResultHandler handles
                            // success and LottieResultHandler handles failure.
                            val composition =
                                com.airbnb.lottie.LottieCompositionFactory.fromUrl(animationView.context, lottieData?.url)
                            // The ref is created empty and filled after construction, so the
                            // handler, the hide runnable and the start listener all read the same
                            // failure listener instance through it.
                            val resultHandlerRef = Ref.ObjectRef<LottieListener<Throwable>?>()
                            resultHandlerRef.element =
                                LottieResultHandler(composition, animationView, onComplete, resultHandlerRef)
                            composition.addListener(ViewResultHandler(animationView, 0))
                            composition.addFailureListener(resultHandlerRef.element)
                            // A 2000 ms fallback posted on the main handler; onDestroyView clears
                            // it if the view goes away first.
                            handler.postDelayed(
                                HideLottieRunnable(
                                    this@ZPLMatchFragment,
                                    animationView,
                                    composition,
                                    resultHandlerRef,
                                    onComplete
                                ), 2000L
                            )
                            animationView.addLottieOnCompositionLoadedListener(
                                AnimationStartListener(
                                    this@ZPLMatchFragment,
                                    animationView,
                                    composition,
                                    resultHandlerRef,
                                    lottieData,
                                    onComplete
                                )
                            )
                        } else {
                            // A blank or missing URL hides the animation instead of loading
                            // anything.
                            animationView.visibility = View.GONE
                        }
                    } ?: run {
                        // Runs only when lottieAnimationView itself is null.
                        lottieAnimationView?.visibility = View.GONE
                    }
                    // Title and subtitle are set from the header data on every emission, whichever
                    // branch the animation took.
                    headerTitle?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(38, it.titleData)
                    )
                    headerSubtitle?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(35, it.subtitleData)
                    )

                    // Without info container data the whole butterfly view is hidden, and the
                    // floating container, text switcher and header image keep their previous
                    // state.
                    val infoContainerData = it.infoContainerData
                    if (infoContainerData != null) {
                        butterflyView?.visibility = View.VISIBLE
                        butterflyView?.setData(infoContainerData)
                        floatingViewContainer?.let { floatingViewContainer ->
                            customTextSwitcher?.let { customTextSwitcher ->
                                headerImage?.let { headerImage ->
                                    middleSpace?.let { middleSpace ->
                                        if (it.overlayData != null) {
                                            floatingViewContainer.visibility = View.VISIBLE
                                            customTextSwitcher.visibility = View.VISIBLE
                                            headerImage.visibility = View.GONE
                                            // Overlay data takes priority over middleImage and
                                            // gives each of the three views half the screen width
                                            // minus sushi_spacing_alone. For example, 1080 / 2 -
                                            // 16 = 524px.
                                            val customWidth =
                                                ((getScreenWidth() / 2f) - resources.getDimension(
                                                    R.dimen.sushi_spacing_alone
                                                )).toInt()
                                            floatingViewContainer.layoutParams?.width = customWidth
                                            customTextSwitcher.layoutParams?.width = customWidth
                                            middleSpace.layoutParams?.width = customWidth
                                            floatingViewContainer.requestLayout()
                                            customTextSwitcher.requestLayout()
                                            middleSpace.requestLayout()
                                        } else if (it.middleImage != null) {
                                            floatingViewContainer.visibility = View.VISIBLE
                                            customTextSwitcher.visibility = View.GONE
                                            headerImage.visibility = View.VISIBLE
                                            // With only a middle image the width drops to a third.
                                            // For example, 1080 / 3 - 16 = 344px.
                                            val customWidth =
                                                ((getScreenWidth() / 3f) - resources.getDimension(
                                                    R.dimen.sushi_spacing_alone
                                                )).toInt()
                                            floatingViewContainer.layoutParams?.width = customWidth
                                            headerImage.layoutParams?.width = customWidth
                                            middleSpace.layoutParams?.width = customWidth
                                            floatingViewContainer.requestLayout()
                                            headerImage.requestLayout()
                                            middleSpace.requestLayout()

                                        } else {
                                            floatingViewContainer.visibility = View.GONE
                                            headerImage.visibility = View.GONE
                                            customTextSwitcher.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        butterflyView?.visibility = View.GONE
                    }
                    // Runs regardless of infoContainerData, so the text switcher is shown whenever
                    // overlayData exists, even if the butterfly view was hidden above.
                    val overlayData = it.overlayData
                    if (overlayData != null) {
                        customTextSwitcher?.visibility = View.VISIBLE
                        customTextSwitcher?.setData(overlayData)
                    } else {
                        customTextSwitcher?.visibility = View.GONE
                    }
                    // Loaded on every header emission, independent of which branch chose the
                    // header image's visibility above.
                    headerImage?.let { imageView ->
                        imageView.loadImageAndToggleVisibilityDefault(
                            it.middleImage,
                            null
                        )
                    }
                    // The middle space is kept only when one of the two middle contents exists,
                    // mirroring the branch choice above.
                    if (it.overlayData == null && it.middleImage == null) {
                        middleSpace?.visibility = View.GONE
                    } else {
                        middleSpace?.visibility = View.VISIBLE
                    }
                }
            }, 19)
        )

        viewModel?.overlayLD?.observe(
            viewLifecycleOwner, CartCallbackObserver({
                // Forwards the value as it is, including null, straight to the overlay view.
                nitroOverlay?.setItem(it)
            }, 20)
        )

        viewModel?.itemsLD?.observe(
            viewLifecycleOwner,
            CartCallbackObserver({ items ->
                if (items == null || adapter?.replaceItems(items) == null) {
                    adapter?.clearItems()
                }
            }, 19)
        )

        viewModel?.customAlertLD?.observe(
            viewLifecycleOwner,
            CartCallbackObserver({ alertData ->
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        AlertDialogHelper.showAlertDialog(
                            alertData,
                            context,
                            { button: ButtonData? ->
                                viewModel?.handleActionItemData(button?.clickAction)
                            },
                            null
                        )
                    }
                }
            }, 18)
        )

        viewModel?.actionItemDataLD?.observe(
            viewLifecycleOwner,
            CartCallbackDispatcher({ pair ->
                pair?.first?.let { actionItemData ->
                    if (isAdded) {
                        // Uses the same attached and alive check as the alert, and passes the
                        // pair's second value along unchanged. Nothing happens when orderingHost
                        // is null.
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { context ->
                            OrderingUtils.orderingHost
                                ?.handleItemAction(context, actionItemData, pair.second)
                        }
                    }
                }
            }, 18)
        )

        viewModel?.apiCallActionLD?.observe(
            viewLifecycleOwner,
            LoginFlowObserver({
                // The pair holds the call description and an optional listener. A null description
                // skips everything, so onStarted fires only when a call is made.
                val apiCallActionData = it.first
                val listener = it.second
                apiCallActionData?.let {
                    listener?.onStarted()
                    // ZPLApiCallListener wraps the original listener so results go through this
                    // fragment before reaching the caller.
                    ApiCallHelper.callApi(
                        apiCallActionData,
                        ZPLApiCallListener(this, apiCallActionData, listener),
                        true,
                        null,
                        null,
                        null,
                        true
                    )
                }
            }, 19)
        )

        // Subscribed last, so events arrive only after every observer is in place. The unsubscribe
        // in onDestroyView balances it.
        EventBus.subscribe(ApiHelpers.primaryInstance, eventListener)
        // Requested after all registrations, so the first results find their observers ready.
        viewModel?.getData()

    }

}
