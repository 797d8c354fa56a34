/*
 * Drives a rewards screen of scratch-card snippets: onViewCreated binds the views, reads the page
 * type from the arguments, builds the repository, a click-handling interaction provider and the
 * view model, wires a grid RecyclerView to a UniversalAdapter, then requests the first page. Two
 * view-model streams feed the screen: responseLiveData sets the loading or error overlay and the
 * list items, while responseData goes to handleResponseData, which styles the collapsing header,
 * toolbar, sticky band, right icon, bottom button and backgrounds. The page type switches
 * behavior, giving NU_REWARDS a scroll-driven toolbar fade and LOYALTY_REWARDS its own detail
 * navigation.
 */
package com.library.zomato.ordering.referralScratchCard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.gamesnippet.GameSnippetType1View
import com.library.zomato.ordering.gamesnippet.GameSnippetType1ViewRenderer
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.SnippetRendererFactory.createSnippetRenderers
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipBackground
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.rv.viewrenderer.StickySnippetType1Renderer
import java.io.ByteArrayOutputStream

/**
 * Implements GameSnippetType1View.GameInteraction so that game snippets drawn by the
 * GameSnippetType1ViewRenderer built with this fragment send their action clicks to onActionClick.
 * Its lateinit views are bound in onViewCreated, so every method that touches them must run after
 * that point.
 */
class ReferralScratchCardFragment : BaseFragment(), GameSnippetType1View.GameInteraction {

    /**
     * Bound in onViewCreated; reading any of these lateinit views earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardTitle: ZTextView
    private lateinit var image: ZRoundedImageView
    private lateinit var headerParent: FrameLayout
    private lateinit var contentRecyclerView: ZTouchInterceptRecyclerView
    private lateinit var restaurantAppBarLayout: AppBarLayout
    private lateinit var restaurantName: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var toolbarRestaurant: Toolbar
    private lateinit var toolbarArrowBack: ZIconFontTextView
    private var coordinatorLayout: CoordinatorLayout? = null
    private var collapsingLayout: CollapsingToolbarLayout? = null
    /**
     * Shows a shimmer, an error state or nothing, depending on the status of each response;
     * tapping it calls hitInitialData again.
     */
    internal lateinit var referralFragmentNitroOverlay: NitroOverlay<NitroOverlayData>
    private var layoutPreferences: ConstraintLayout? = null
    private var bottomButton: ZButton? = null
    private var toolbarContainer: ConstraintLayout? = null
    private var rightIcon: ZIconFontTextView? = null
    /**
     * Set only when a response carries a sticky snippet, and hidden right after it is looked up.
     */
    internal var stickyHeader: View? = null
    /**
     * A ViewStub can be inflated once: inflate() removes it from its parent, so the parent check
     * in handleResponseData keeps a second response from inflating it again.
     */
    private var stickyHeaderStub: ViewStub? = null
    /**
     * Each value posted here makes handleResponseData's observer replace the list's scroll
     * listener with a fresh ReferralScrollListener.
     */
    internal var scrollToTopTrigger: MutableLiveData<Int>? = MutableLiveData()
    /**
     * Read from the "page_type" argument and left null when it is missing; the null case matches
     * neither NU_REWARDS nor LOYALTY_REWARDS in the checks below.
     */
    private var pageType: ReferralScratchCardActivity.PageType? = null
    internal var adapter: UniversalAdapter? = null
    internal var viewModel: ReferralScratchCardVM? = null
    /**
     * Click debounce for type-20 snippets: cleared when a detail screen starts and set again 300
     * ms later on mainHandler. For example, taps at 0 ms and 200 ms start one screen, while a tap
     * at 350 ms starts another.
     */
    internal var canClick: Boolean = true
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the old listener can be removed before a new one is added; without this, each
     * response would stack one more scroll listener.
     */
    private var referralScrollListener: ReferralScrollListener? = null
    /**
     * Kept for the same reason: setupAppBarListener removes it before adding a replacement, so
     * only one offset listener stays on the app bar.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Built on first use, which happens only in the NU_REWARDS offset listener.
     */
    private val rgbEvaluator: ColorAnimator by lazy { ColorAnimator() }
    /**
     * The starting color of the NU_REWARDS toolbar fade, used while the app bar is fully expanded.
     */
    private val transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    /**
     * White until a header bgColor resolves; the NU_REWARDS listener reads it on every offset
     * change, so a later response's color takes effect without a new listener.
     */
    private var toolbarColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    /**
     * Reloads the first page whenever REFERRAL_SCRATCH_CARD_EVENT fires while this observer is
     * subscribed (from onStart to onDestroy).
     */
    private val eventObserver = EventObserver { viewModel?.hitInitialData() }
    /**
     * Starts as "-1".
     */
    internal var selectedCardId: String = "-1"

    companion object {}

    /**
     * Applies a response to everything outside the list. It does nothing for null data. Its steps
     * run in this order: header, title style, sticky band, toolbar colors, right icon, bottom
     * button, scroll trigger and page background.
     */
    private fun handleResponseData(data: ReferralScratchCardData?) {
        data?.let {
            val headerData = it.headerData
            val bgImage = headerData?.bgImage

            // Three cases: headerData with a non-blank bgImage URL gets the full header (image,
            // title, subtitle); otherwise a non-blank collapsibleBgImage shows only that image;
            // otherwise the header is hidden and the toolbar is reset to its white collapsed look.
            if (headerData != null && bgImage != null && !bgImage.url.isNullOrBlank()) {
                // This title text is replaced further down, where the page type picks the style
                // for restaurantName.
                restaurantName.setTextData(ZTextData.create(16, headerData.titleData))
                image.loadImage(ZImageData.create(headerData.bgImage))
                cardTitle.setTextData(ZTextData.create(39, headerData.titleData))
                subtitle.setTextData(ZTextData.create(13, headerData.subtitleData))
                headerParent.visibility = View.VISIBLE
                // Runs on each response that shows a header; the listener it installs replaces any
                // earlier one.
                setupAppBarListener()
            } else {
                if (it.collapsibleBgImage != null && !it.collapsibleBgImage?.url.isNullOrBlank()) {
                    headerParent.visibility = View.VISIBLE
                    setupAppBarListener()
                    image.loadImage(ZImageData.create(it.collapsibleBgImage))
                } else {
                    resetToolbarState()
                    headerParent.visibility = View.GONE
                }
            }

            // NU_REWARDS centers the toolbar title and gives it a size24 top padding. Every other
            // page type, including a null one, only gets a different text style.
            if (pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                restaurantName.setTextData(ZTextData.create(12, headerData?.titleData))
                restaurantName.gravity = Gravity.CENTER_HORIZONTAL
                restaurantName.setPaddingFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.size24,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
            } else {
                restaurantName.setTextData(ZTextData.create(35, headerData?.titleData))
            }

            val stub = stickyHeaderStub
            // Only the first result whose snippetData is a StickySnippetType1Data feeds the band;
            // any later ones are ignored.
            val stickyRenderer =
                it.results?.firstOrNull { item -> item.snippetData is StickySnippetType1Data }
            val stickySnippet = stickyRenderer?.snippetData as? StickySnippetType1Data

            // An already inflated stub (no parent) leaves the sticky header untouched
            if (stickySnippet != null && (stub == null || stub.parent != null)) {
                // With no stub, inflation is skipped but the stickyHeader lookup below still runs.
                if (stub != null) {
                    // layoutResource must be set before inflate() so that the band layout replaces
                    // the stub.
                    stub.layoutResource = R.layout.nu_rewards_sticky_header_band
                    // After this call the stub has no parent, so later responses skip this block.
                    val layout = stub.inflate()
                    layout?.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)

                    val strokeWidth = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                    val strokeColor = ResourceHelper.getColor(R.color.sushi_white)

                    setSolidBackgroundWithRadius(strokeWidth, strokeColor, layout)

                    // container1 fills the first column of the band (title, subtitle and circular
                    // image); a missing container1 leaves those views as they are inflated.
                    stickySnippet.container1?.let { container1 ->
                        val title = layout.findViewById<ZTextView>(R.id.title)
                        title?.setTextData(ZTextData.create(23, container1.title))
                        val subtitle = layout.findViewById<ZTextView>(R.id.subtitle)
                        subtitle?.setTextData(ZTextData.create(45, container1.subtitle))
                        val image = layout.findViewById<ZCircularImageView>(R.id.image)
                        image?.loadImage(ZImageData.create(container1.imageData), true)
                    }

                    // The separator is made visible only here, when a second container exists to
                    // sit beside the first.
                    stickySnippet.container2?.let { container2 ->
                        layout.findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
                        val title2 = layout.findViewById<ZTextView>(R.id.title2)
                        title2?.setTextData(ZTextData.create(23, container2.title))
                        val subtitle2 = layout.findViewById<ZTextView>(R.id.subtitle2)
                        subtitle2?.setTextData(ZTextData.create(45, container2.subtitle))
                        val image2 = layout.findViewById<ZCircularImageView>(R.id.image2)
                        image2?.loadImage(ZImageData.create(container2.imageData), true)
                    }
                }

                // The band is looked up from the fragment's root view and hidden at once.
                stickyHeader = view?.findViewById(R.id.stickyHeader)
                stickyHeader?.visibility = View.GONE
            }

            // When the header bgColor resolves, the toolbar, the collapsing layout and the status
            // bar all take that color, and toolbarColor stores it for the NU_REWARDS fade. Setting
            // systemUiVisibility to 0 clears every system UI flag, the light-status-bar flag
            // included. An unresolved color changes none of these.
            context?.let { context ->
                resolveColorData(context, headerData?.bgColor)?.let { color ->
                    toolbarColor = color
                    toolbarRestaurant.setBackgroundColor(color)
                    collapsingLayout?.setBackgroundColor(color)
                    activity?.window?.decorView?.systemUiVisibility = 0
                    activity?.window?.statusBarColor = color
                }
            }

            // The header text color tints both the back arrow and the title; if the color does not
            // resolve, both keep their current colors.
            context?.let { context ->
                val color = resolveColorData(context, headerData?.textColor)
                color?.let { finalColor ->
                    toolbarArrowBack.setTextColor(finalColor)
                    restaurantName.setTextColor(finalColor)
                }
            }

            // Only the icon at index 0 of rightIcons is used.
            val rightIconData = headerData?.rightIcons?.let { icons ->
                getItemAt(0, icons)
            }

            // The icon's click resolves its own clickAction. If there is no action, the tap does
            // nothing.
            if (rightIconData != null) {
                rightIcon.setIconFontData(rightIconData)
                rightIcon?.setOnClickListener {
                    rightIconData.clickAction?.let { action -> resolveActionItemWithDefaults(action, activity) }
                }
                // clone copies toolbarContainer's current constraints, so applyTo changes only the
                // title's edge. In ConstraintSet, 7 is END and 6 is START, so the title's end is
                // re-anchored to the icon's start.
                val constraintSet = ConstraintSet()
                constraintSet.clone(toolbarContainer)
                constraintSet.clear(R.id.restaurantName, 7)
                constraintSet.connect(R.id.restaurantName, 7, R.id.rightIcon, 6)
                constraintSet.applyTo(toolbarContainer)
            } else {
                // With no right icon, NU_REWARDS pins the title's start (side 6, START) to the
                // container's start. Other page types keep the layout's constraints.
                if (pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(toolbarContainer)
                    constraintSet.clear(R.id.restaurantName, 6)
                    constraintSet.connect(R.id.restaurantName, 6, R.id.toolbar_container, 6)
                    constraintSet.applyTo(toolbarContainer)
                }
            }

            // The button data is passed even when it is null. A click listener is attached only
            // when that data has a clickAction.
            val bottomButtonData = it.bottomButtonData
            bottomButton?.let { button ->
                button.setButtonData(bottomButtonData, R.dimen.dimen_0)
                bottomButtonData?.clickAction?.let { action ->
                    button.setOnClickListener { resolveActionItemWithDefaults(action, activity) }
                }
            }

            // Visibility is read after setButtonData. When the button is not visible, the
            // coordinator layout is stretched to MATCH_PARENT so that the content fills the freed
            // space.
            if (bottomButton?.visibility != View.VISIBLE) {
                coordinatorLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Observers are removed first, so repeated responses leave exactly one observer on the
            // trigger.
            scrollToTopTrigger?.removeObservers(viewLifecycleOwner)
            scrollToTopTrigger?.observe(viewLifecycleOwner) {
                // The previous listener is detached before the new one is attached, so each
                // trigger value leaves only one ReferralScrollListener on the list.
                referralScrollListener?.let { listener -> contentRecyclerView.removeOnScrollListener(listener) }
                val scrollListener = ReferralScrollListener(this)
                referralScrollListener = scrollListener
                contentRecyclerView.addOnScrollListener(scrollListener)
            }

            // The full-screen color paints both the preferences container and the list. If it does
            // not resolve, both keep their current backgrounds.
            val fullScreenColor = it.fullScreenBgColor
            val context = ResourceHelper.getContext()
            val color = resolveColorData(context, fullScreenColor)
            if (color != null) {
                layoutPreferences?.setBackgroundColor(color)
                contentRecyclerView.setBackgroundColor(color)
            }
        }
    }

    /**
     * Installs one app-bar listener whose kind depends on the page type. NU_REWARDS fades the
     * toolbar continuously with the scroll offset, while every other type switches the toolbar
     * look on collapse state changes.
     */
    private fun setupAppBarListener() {
        appBarOffsetListener?.let { restaurantAppBarLayout.removeOnOffsetChangedListener(it) }
        if (pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
            val listener = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(
                    appBarLayout: AppBarLayout?,
                    verticalOffset: Int,
                ) {
                    if (appBarLayout != null) {
                        // The fraction of the scroll range used so far. For example, a
                        // verticalOffset of -150 with a totalScrollRange of 300 gives 0.5.
                        val baseAlpha =
                            Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        // The fraction, transparentColor and the current toolbarColor go to the
                        // evaluator, and its result becomes the toolbar background.
                        val animatedColor =
                            rgbEvaluator.evaluate(baseAlpha, transparentColor, toolbarColor)
                        toolbarRestaurant.setBackgroundColor(animatedColor as Int)
                        // The header fades opposite to the toolbar: a fraction of 0.5 gives it an
                        // alpha of 0.5, and a fully collapsed bar gives 0.
                        headerParent.alpha = 1f - baseAlpha
                    }
                }
            }
            appBarOffsetListener = listener
            restaurantAppBarLayout.addOnOffsetChangedListener(listener)
            toolbarArrowBack.visibility = View.VISIBLE
        } else {
            val listener = object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout,
                    state: AppBarStateChangeListener.State,
                ) {
                    // COLLAPSED restores the white toolbar with its title. Any other state
                    // (expanded or in between) makes the toolbar and status bar transparent, hides
                    // the title and keeps a black back arrow over the header image.
                    when (state) {
                        AppBarStateChangeListener.State.COLLAPSED -> {
                            resetToolbarState()
                        }

                        else -> {
                            toolbarArrowBack.setTextColor(Color.BLACK)
                            toolbarArrowBack.visibility = View.VISIBLE
                            toolbarRestaurant.setBackgroundColor(Color.TRANSPARENT)
                            restaurantName.visibility = View.GONE
                            ViewUtils.setStatusBarColorSafe(activity, R.color.color_transparent)
                            activity?.let { StatusBarUtils.setLightStatusBar(it) }
                        }
                    }
                }
            }
            appBarOffsetListener = listener
            restaurantAppBarLayout.addOnOffsetChangedListener(listener)
        }
    }

    /**
     * Gives the toolbar its white collapsed look with a visible title and a black back arrow. It
     * does nothing once the fragment has no context.
     */
    private fun resetToolbarState() {
        if (context != null) {
            toolbarRestaurant.visibility = View.VISIBLE
            toolbarArrowBack.setTextColor(Color.BLACK)
            restaurantName.visibility = View.VISIBLE
            toolbarArrowBack.visibility = View.VISIBLE
            toolbarRestaurant.setBackgroundColor(Color.WHITE)
            activity?.let { StatusBarUtils.setLightStatusBar(it) }
        }
    }

    /**
     * Game-snippet action entry point. It runs only while the fragment is added and its activity
     * is neither finishing nor destroyed, so the tooltip is never built for a dead window.
     */
    override fun onActionClick(
        data: ActionItemData?,
        anchorView: View,
    ) {
        this.takeIf { this.isAdded }?.apply {
            activity?.takeIf { activity ->
                activity.isFinishing.not() &&
                    activity.isDestroyed.not()
            }?.apply {
                val tooltipActionData = data?.actionData as? TooltipActionData
                // Falls back to the generic action resolver when no tooltip was shown
                val shown = if (tooltipActionData != null && anchorView?.context != null) {
                    // Declared before the builder runs so that the dismiss listeners created
                    // inside it can refer to the tooltip; they read it only on a click, after
                    // build() has assigned it.
                    var tooltip: NitroTooltip? = null
                    tooltip = NitroTooltip.Builder(anchorView.context).apply {
                        anchor = anchorView
                        // The tooltip prefers to open above the anchor, and a tap on it dismisses
                        // it.
                        prefer = Gravity.TOP
                        dismissOnTap = true
                        blurOnDoNothingClick = true
                        transparentBackground = false
                        arrowEnabled = true
                        background = NitroTooltipBackground(ResourceHelper.getColor(R.color.sushi_white), 3)
                        anchorTouchThrough = false
                        anchorMargin = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro_negative)
                        setView(R.layout.layout_game_snippet_tooltip)
                        onAnchorTouchListener =
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    tooltip?.dismiss()
                                }
                            }
                        onCloseButtonTouchListener =
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    tooltip?.dismiss()
                                }
                            }
                    }.build()
                    // A tap anywhere on the popup's root view dismisses the tooltip as well.
                    tooltip?.popupView?.rootView?.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                tooltip?.dismiss()
                            }
                        },
                    )
                    // These views come from layout_game_snippet_tooltip, which setView supplied;
                    // each cast is nullable, so a missing view is skipped.
                    val tooltipHolder = tooltip?.findViewById(R.id.content_container) as? FrameLayout
                    val tooltipTitle = tooltip?.findViewById(R.id.tooltip_title) as? ZTextView
                    val tooltipSubtitle = tooltip?.findViewById(R.id.tooltip_subtitle) as? ZTextView
                    val tooltipImage =
                        tooltip?.findViewById(R.id.tooltip_image) as? ZRoundedImageView
                    val tooltipButton =
                        tooltip?.findViewById(R.id.tooltip_rightButton) as? ZButton
                    setSolidBackgroundWithRadius(
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                        ResourceHelper.getColor(R.color.sushi_white),
                        tooltipHolder,
                    )
                    tooltipTitle?.setTextData(ZTextData.create(17, tooltipActionData.title))
                    tooltipSubtitle?.setTextData(ZTextData.create(15, tooltipActionData.subtitle))
                    tooltipImage.loadImageWithDefaults(tooltipActionData.image)
                    tooltipButton?.setButtonData(
                        tooltipActionData.btn,
                        R.dimen.dimen_0,
                    )
                    // The button resolves its own clickAction against the fragment's activity;
                    // this listener does not dismiss the tooltip.
                    tooltipButton?.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                tooltipActionData.btn?.clickAction?.let {
                                    // The label is needed because, inside the listener object,
                                    // this is the listener itself.
                                    resolveActionItemWithDefaults(it, this@ReferralScratchCardFragment.activity)
                                }
                            }
                        },
                    )
                    tooltip?.show()
                } else {
                    null
                }
                if (shown == null) {
                    // Here this is the host activity from the enclosing apply, so the generic
                    // resolver runs against the activity.
                    resolveActionItem(data, this, null, null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_referral_scratchcard, container, false)
    }

    /**
     * Pairs with the subscribe in onStart, so the reload observer stays registered until the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        EventBus.unsubscribe(OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT, eventObserver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        EventBus.subscribe(OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT, eventObserver)
    }

    /**
     * Order matters here: the views are bound first, the view model is built before the renderers
     * that dereference it, and both observers are attached before hitInitialData so that the first
     * response is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardTitle = view.findViewById(R.id.card_title)
        contentRecyclerView = view.findViewById(R.id.contentRecyclerView)
        headerParent = view.findViewById(R.id.header_parent)
        image = view.findViewById(R.id.image)
        referralFragmentNitroOverlay = view.findViewById(R.id.referralFragmentNitroOverlay)
        restaurantAppBarLayout = view.findViewById(R.id.restaurantAppBarLayout)
        restaurantName = view.findViewById(R.id.restaurantName)
        subtitle = view.findViewById(R.id.subtitle)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        toolbarRestaurant = view.findViewById(R.id.toolbar_restaurant)
        stickyHeaderStub = view.findViewById(R.id.stickyHeaderStub)
        bottomButton = view.findViewById(R.id.bottomBtn)
        layoutPreferences = view.findViewById(R.id.layoutPreferences)
        toolbarContainer = view.findViewById(R.id.toolbar_container)
        rightIcon = view.findViewById(R.id.rightIcon)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scroll_view)
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout)
        collapsingLayout = view.findViewById(R.id.collapsingLayout)

        val bundle = arguments
        pageType =
            bundle?.getSerializable("page_type") as? ReferralScratchCardActivity.PageType
        // The repository, the interaction provider and the view model are built only when an
        // activity is attached; the renderer setup below relies on viewModel being set by then.
        activity?.let { activity ->
            val restRequest = RetrofitHelper.createRetrofitService(ReferralScratchCardApi::class.java, "Zomato")
            val repo = ReferralScratchCardRepoImpl(restRequest)
            val interactionProvider =
                object : SnippetInteractionProvider(activity, "key_interaction_source_referral_flow") {
                    override fun onZV2ImageTextSnippetType20Clicked(
                        view: View,
                        data: V2ImageTextSnippetDataType20?,
                    ) {
                        // The base handling runs first. The shared-element launch follows only for
                        // items with a clickAction, and only when the debounce allows.
                        super.onZV2ImageTextSnippetType20Clicked(view, data)
                        data?.clickAction?.let {
                            if (canClick) {
                                canClick = false
                                mainHandler.postDelayed({ canClick = true }, 300)

                                // The card joins the transition only while it is visible. The
                                // navigation bar background is shared under the platform's
                                // standard name so that it stays put during the transition.
                                val transitionElementCard =
                                    view.findViewById<CardView>(R.id.scratchviewcontainer)
                                val navigationBackground =
                                    activity.findViewById<View>(android.R.id.navigationBarBackground)
                                val sharedElements =
                                    mutableListOf<Pair<View, String>>().apply {
                                        transitionElementCard?.takeIf { it.isVisible }
                                            ?.let { add(Pair(it, it.transitionName)) }
                                        navigationBackground?.let {
                                            add(Pair(it, "android:navigation:background"))
                                        }
                                    }
                                val intent =
                                    Intent(activity, ReferralScratchCardDetailActivity::class.java)
                                intent.putExtra("key_data", data)

                                // Capture overlay container for transition
                                val overlay: View =
                                    transitionElementCard.findViewById(R.id.overlay_container)
                                // The overlay is drawn into a bitmap and sent as JPEG bytes at
                                // quality 100; a 300×200 overlay, for example, yields a 300×200
                                // ARGB_8888 bitmap. A view that is not laid out yet (zero width or
                                // height) sends a null extra instead.
                                val overlayBitmap =
                                    if (overlay.width > 0 && overlay.height > 0) {
                                        val bitmap = Bitmap.createBitmap(
                                            overlay.width,
                                            overlay.height,
                                            Bitmap.Config.ARGB_8888,
                                        )
                                        overlay.draw(Canvas(bitmap))
                                        val stream = ByteArrayOutputStream()
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                        stream.toByteArray()
                                    } else {
                                        null
                                    }
                                intent.putExtra("key_overlay_bitmap", overlayBitmap)

                                // The scene transition carries the zero, one or two shared
                                // elements collected above.
                                startActivity(
                                    intent,
                                    ActivityOptionsCompat
                                        .makeSceneTransitionAnimation(
                                            activity,
                                            *sharedElements.toTypedArray(),
                                        )
                                        .toBundle(),
                                )
                            }
                        }
                    }

                    override fun onZV2ImageTextSnippetType40Clicked(
                        view: View,
                        data: V2ImageTextSnippetDataType40?,
                    ) {
                        // Only LOYALTY_REWARDS routes type-40 clicks to ScratchCardNavigator, and
                        // only while the fragment and its activity are alive; every other page
                        // type uses the base handling.
                        if (pageType == ReferralScratchCardActivity.PageType.LOYALTY_REWARDS) {
                            this@ReferralScratchCardFragment.takeIf { it.isAdded }
                                ?.apply {
                                    this.activity?.takeIf { activity ->
                                        activity.isFinishing.not() &&
                                            activity.isDestroyed.not()
                                    }?.apply {
                                        ScratchCardNavigator.launchDetailedScratchCard(
                                            this,
                                            data?.clickAction,
                                            "loyalty_reward_page",
                                        )
                                    }
                                }
                        } else {
                            super.onZV2ImageTextSnippetType40Clicked(view, data)
                        }
                    }
                }
            // This local value shadows the field: the view model gets GENERIC_REWARDS for a
            // missing type, while the field stays null.
            val pageType = pageType ?: ReferralScratchCardActivity.PageType.GENERIC_REWARDS
            val factory = ReferralScratchCardCurator()
            // The view model is scoped to this fragment, so the factory's arguments take effect
            // only when no instance exists yet.
            viewModel = ViewModelProvider(
                this,
                ReferralScratchCardVM.ReferralScratchCardVMFactory(repo, interactionProvider, pageType, factory),
            ).get(ReferralScratchCardVM::class.java)
            viewModel?.bundle = arguments
        }

        // The renderers share the view model. The sticky-snippet renderer and the game renderer
        // are added, and the game renderer gets this fragment as its GameInteraction.
        fun snippetCurator() = createSnippetRenderers(
            viewModel!!,
            listOf(StickySnippetType1Renderer(), GameSnippetType1ViewRenderer(this)),
        )
        adapter = UniversalAdapter(snippetCurator())
            .apply {
                // Diffing uses the overlay-aware callback below; the load-more and footer hooks
                // drive pagination at the list's end.
                diffHelper = SnippetDiffCallback()
                setLoadMoreListener(PaginationCallback())
                setFooterListener(ReferralHasMoreChecker(this@ReferralScratchCardFragment))
            }
        toolbarArrowBack.setOnClickListener { activity?.onBackPressed() }

        val itemLookup = ReferralItemProvider(this)
        // The grid's span for each item comes from ReferralItemProvider.
        contentRecyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = requireContext(),
            itemLookup = itemLookup,
        )
        contentRecyclerView.adapter = adapter
        // Spacing and gradient dividers are added once, in that order, and only when the adapter
        // exists.
        adapter?.let { adapter ->
            val spacingConfiguration = ReferralSpacingConfigurationProvider(
                betweenSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                adapter = adapter,
            )
            contentRecyclerView.addItemDecoration(
                SpacingItemDecoration(spacingConfiguration),
            )
            contentRecyclerView.addItemDecoration(
                GradientDividerDecoration(ReferralStyleProvider(this)),
            )
        }

        // The shimmer overlay is shown before any response arrives, so the screen opens in a
        // loading state.
        referralFragmentNitroOverlay.setItem(
            NitroOverlayData().apply {
                setOverlayType(3)
                setSizeType(1)
                setShimmerLayoutID(R.layout.shimmer_home_order)
            },
        )
        // Tapping the overlay (for example, in its error state) repeats the first-page request.
        referralFragmentNitroOverlay.setOverlayClickInterface { viewModel?.hitInitialData() }
        // Every status rebuilds the overlay data: LOADING shows the shimmer layout, ERROR uses
        // type 1, and SUCCESS or any other status uses type 0.
        viewModel?.responseLiveData?.observe(viewLifecycleOwner) { resource ->
            referralFragmentNitroOverlay.setItem(
                NitroOverlayData().apply {
                    setSizeType(1)
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            setOverlayType(3)
                            setShimmerLayoutID(R.layout.shimmer_home_order)
                        }

                        Resource.Status.ERROR -> setOverlayType(1)

                        else -> setOverlayType(0)
                    }
                },
            )
            // A success holds the latest page only: a next page is appended, a first page replaces the list.
            if (resource.status == Resource.Status.SUCCESS) resource.data?.let { items ->
                if (viewModel?.getNetworkRequestType() == RequestType.LOAD_MORE) adapter?.addAll(items) else adapter?.setItems(items)
            }
        }
        // Chrome (header, toolbar, buttons) comes from this second stream and never from the list
        // items.
        viewModel?.responseData?.observe(viewLifecycleOwner) { data -> handleResponseData(data) }
        // Starts the first-page request once both observers are in place.
        viewModel?.hitInitialData()
    }

    /**
     * Controls which rows the adapter rebinds. Type-20 and type-40 snippets match by id and count
     * as unchanged only while overlayContainer is present on both or absent on both. For example,
     * an item with id "a" that loses its overlay after a scratch is kept in place but rebound.
     * Items of any other type match by class and are always rebound, since their content never
     * counts as equal.
     */
    inner class SnippetDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun isSameContent(
            oldItem: UniversalRvData,
            newItem: UniversalRvData,
        ) = when {
            oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20 ->
                (oldItem.overlayContainer == null && newItem.overlayContainer == null) ||
                    (oldItem.overlayContainer != null && newItem.overlayContainer != null)

            oldItem is V2ImageTextSnippetDataType40 && newItem is V2ImageTextSnippetDataType40 ->
                (oldItem.overlayContainer == null && newItem.overlayContainer == null) ||
                    (oldItem.overlayContainer != null && newItem.overlayContainer != null)

            else -> false
        }

        override fun isSameItem(
            oldItem: UniversalRvData,
            newItem: UniversalRvData,
        ) = when {
            oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20 -> oldItem.id == newItem.id
            oldItem is V2ImageTextSnippetDataType40 && newItem is V2ImageTextSnippetDataType40 -> oldItem.id == newItem.id
            else -> oldItem::class.java == newItem::class.java
        }
    }

    /**
     * Pagination hooks: load more is offered only while viewModel.hasMore is true, a request calls
     * hitPaginationData, and the footer row uses HomeLoadMoreViewHolder. The resulting LOAD_MORE
     * response is appended by the responseLiveData observer.
     */
    inner class PaginationCallback : OverlayItemProvider() {
        override fun isLoadMoreEnabled() = viewModel?.hasMore ?: false

        override fun onLoadMoreRequested(reference: Any?) {
            viewModel?.hitPaginationData()
        }

        override fun createLoadMoreRenderer(context: Context) = HomeLoadMoreViewHolder(context, this)
    }
}
