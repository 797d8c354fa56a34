/*
 * Shows the gift-card landing page. It inflates the layout, looks up its views and builds a view
 * model whose repository talks to a Retrofit gift-card order service. It then observes LiveData
 * for snippets, header, bottom button, loading and error before starting the page fetch. An
 * app-bar offset listener turns scroll position into EXPANDED, COLLAPSED or IDLE in the shared
 * appBarState. Each change of that state switches between a dark theme (expanded) and a light
 * theme (collapsed); both cancel and replace the shared title animator.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardOrderApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.PurchaseGiftVMImpl
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener.State
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

class GiftCardLandingPageFragment :
    BaseFragment(),
    ActionItemListener,
    IndexInteraction {

    companion object

    /**
     * These views stay null until onViewCreated looks them up, and the code here reaches them only
     * through safe calls, so earlier calls do nothing.
     */
    var topContainer: FrameLayout? = null
    var genericHeader: GenericHeaderSnippet? = null
    var pageTitle: ZTextView? = null
    var progressBar: ProgressBar? = null
    var noContentView: NoContentView? = null
    var toolbarItemContainer: View? = null
    var toolbarButton: ZButton? = null
    var adapter: UniversalAdapter? = null
    var viewModel: PurchaseGiftVMImpl? = null
    /**
     * Holds the title fade that is running, so the next theme switch can cancel it before starting
     * its own.
     */
    var animator: ObjectAnimator? = null
    var bottomButton: ZButton? = null
    var bottomButtonLayout: View? = null
    var appBarLayout: AppBarLayout? = null
    var contentRecyclerView: RecyclerView? = null
    var toolbar: Toolbar? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    /**
     * Starts as IDLE, so the first offset callback at 0 counts as a change to EXPANDED and applies
     * the dark theme.
     */
    var appBarState: State = State.IDLE

    /**
     * Lazy, so the evaluator is built only on first access.
     */
    val rgbEvaluator: ColorAnimator by lazy {
        ColorAnimator()
    }
    var transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    var whiteColor: Int = ResourceHelper.getColor(R.color.sushi_white)

    // Tracks whether the app bar is expanded or collapsed and re-applies the matching theme
    var offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
        val state = when {
            // Example: with totalScrollRange 300, offset 0 gives EXPANDED, -300 gives COLLAPSED
            // and -150 gives IDLE.
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= layout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        // Reacting only when the state actually changes keeps the theme animations from restarting
        // on every scrolled pixel.
        if (appBarState != state) {
            appBarState = state
            onAppBarStateChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_gift_card_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButtonLayout = view.findViewById(R.id.bottom_button_layout)
        genericHeader = view.findViewById(R.id.banner_generic_header_snippet)
        val collapsingToolbarLayout = view.findViewById<CollapsingToolbarLayout>(R.id.collapsingLayout)
        val contentContainerLayout = view.findViewById<FrameLayout>(R.id.content_container_layout)
        contentRecyclerView = view.findViewById(R.id.content_recyclerview)
        toolbar = view.findViewById(R.id.toolbar_landing_page)
        appBarLayout = view.findViewById(R.id.landing_appbar_layout)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        topContainer = view.findViewById(R.id.top_container)
        pageTitle = view.findViewById(R.id.pageTitle)
        val bottomMessageTitle = view.findViewById<ZTextView>(R.id.bottom_title)
        progressBar = view.findViewById(R.id.pb_gift_card_landing)
        toolbarItemContainer = view.findViewById(R.id.toolbar_item_container)
        noContentView = view.findViewById(R.id.ncv_gift_card)
        toolbarButton = view.findViewById(R.id.toolbar_button)
        // The listener is added only here, after appBarLayout is found, so no theme is applied
        // before the views exist.
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
        toolbarArrowBack?.setOnClickListener {
            // Back closes the whole hosting activity instead of popping this fragment.
            activity?.finish()
        }
        // ViewModelProvider keeps one instance per fragment, so the factory and its
        // Retrofit-backed repository are used only when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            PurchaseGiftVMImpl
                .PurchaseGiftVMImplFactory(
                    GiftCardPurchaseRepositoryImpl(
                        RetrofitHelper.createRetrofitService(
                            GiftCardOrderApi::class.java,
                            "Zomato"
                        )
                    ),
                    null
                )
        ).get(PurchaseGiftVMImpl::class.java)

        // If no activity is attached, adapter stays null, and the recycler setup and decorations
        // that depend on it are skipped.
        activity?.let { activity ->
            adapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    snippetInteractionProvider =
                    object : SnippetInteractionProvider(activity, "key_interaction_source_gift_cards") {
                    }
                )
            )
        }
        bottomButton?.setOnClickListener(GiftCartClickListener(this, 2))
        // Span sizes for each row come from LandingPageItemProvider, which is given this fragment.
        contentRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = LandingPageItemProvider(this)
        )
        contentRecyclerView?.adapter = adapter
        // Plays the fall-in layout animation when the list lays out its items.
        AnimationHelper
            .applyLayoutAnimation(
                R.anim.layout_animation_fall,
                contentRecyclerView
            )
        // Both decorations read from the adapter, so they are added only when it exists. Spacing
        // uses the page side margin dimension.
        adapter?.let {
            contentRecyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    GifCardsSpacingConfiguration(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        it
                    )
                )
            )
            contentRecyclerView?.addItemDecoration(
                GradientDividerDecoration(
                    LandingPageSnippetStyleProvider(it, this)
                )
            )
        }

        // Each snippet emission replaces the adapter's whole item list.
        viewModel?.snippetLiveData?.observe(viewLifecycleOwner) { response ->
            adapter?.setItems(response)
        }
        viewModel?.landingPageHeaderLiveData?.observe(viewLifecycleOwner, FragmentHeaderObserver(this, 0))
        viewModel?.bottomButtonLiveData?.observe(viewLifecycleOwner) { buttonData ->
            bottomButton?.setButtonData(buttonData)
        }
        // A null value counts as not loading and hides the spinner.
        viewModel?.loadingState?.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            progressBar?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // A null type hides the no-content view. Any non-null type shows it with that type and a
        // retry button.
        viewModel?.errorState?.observe(viewLifecycleOwner) { noContentViewType: Int? ->
            noContentView?.visibility = if (noContentViewType != null) View.VISIBLE else View.GONE
            noContentView?.let {
                // The -1 fallback is used only when the type is null, and in that case the view
                // has just been hidden.
                it.setNoContentViewType(noContentViewType ?: -1)
                it.setRefreshButton(
                    getString(R.string.retry_generic),
                    LandingPageClickListener(this)
                )
            }
        }

        // The fetch starts only after every observer above is attached, so its results reach the
        // UI.
        viewModel?.repository?.fetchLandingPage()
    }

    /**
     * IDLE leaves the current theme in place, so mid-scroll positions keep whichever theme was
     * applied last.
     */
    override fun onAppBarStateChanged() {
        when (appBarState) {
            State.EXPANDED -> applyDarkTheme()
            State.COLLAPSED -> applyLightTheme()
            else -> {
            }
        }
    }

    /**
     * Collapsed look: the title fades in over 300 ms, the toolbar text turns black, the toolbar
     * gets dimen_10 elevation and the status bar turns light.
     */
    fun applyLightTheme() {
        // Cancelling first stops an unfinished fade-out from fighting the new fade-in over the
        // title's alpha.
        animator?.cancel()
        pageTitle?.run {
            animator = ViewAnimations.FACTORY.fadeIn(this, 300)
            animator?.start()
        }
        toolbarButton?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        toolbarItemContainer?.setElevation(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10).toFloat())
        setStatusBarStyle(CurrentStatusBar.LIGHT)
    }

    /**
     * Expanded look: a quick 50 ms title fade-out, white toolbar text, a dark status bar and zero
     * elevation.
     */
    fun applyDarkTheme() {
        animator?.cancel()
        pageTitle?.run {
            animator = ViewAnimations.FACTORY.fadeOut(this, 50L)
            animator?.start()
        }
        toolbarButton?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        setStatusBarStyle(CurrentStatusBar.DARK)
        toolbarItemContainer?.setElevation(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0).toFloat())
    }

    fun setStatusBarStyle(bar: CurrentStatusBar) {
        // The status bar is touched only while the fragment is added and its activity is neither
        // finishing nor destroyed. The arrow colour below is updated in every case.
        if (isAdded) {
            activity?.run {
                val isActive =
                    !isFinishing &&
                            !isDestroyed

                if (isActive)
                    if (bar === CurrentStatusBar.LIGHT) {
                        StatusBarUtils.setLightStatusBar(this)
                    } else {
                        StatusBarUtils.clearLightStatusBar(this)
                    }
            }
        }

        // The arrow is white on the dark theme so it contrasts with the expanded header, and black
        // on the light toolbar.
        if (bar === CurrentStatusBar.DARK) {
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        } else {
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        }
    }

    /**
     * The selected index becomes the toolbar's top margin; other margins keep their defaults.
     */
    override fun onIndexSelected(index: Int) {
        toolbar?.let {
            it.setMarginsIfChangedWithDefaults(
                top = index
            )
        }
    }
}
