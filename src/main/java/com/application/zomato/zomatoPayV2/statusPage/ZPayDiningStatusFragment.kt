/*
 * Shows a dining payment status page with a collapsing app bar header and a grid of server-driven
 * snippets, and shares a file once a download finishes. onCreate reads the init model from the
 * arguments. onViewCreated then builds the view model, looks up every view, and wires an adapter
 * whose interaction provider sends snippet taps to the view model's onActionClicked or to
 * navigation. After that it subscribes to the event bus, observes the view model's LiveData and
 * sends the first request. Registrations come in lifecycle pairs: the download receiver in
 * onResume and onPause, the event bus in onAttach and onDetach, and in onViewCreated and
 * onDestroy.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.main.DownloadCompleteReceiver
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.application.zomato.zomatoPay.ZomatoPayDiffCallback
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusInitModel
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusViewContract
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.referralScratchCard.ScratchCardNavigator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.NavigationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetViewRenderer

/**
 * Implements DownloadCompleteReceiver.ShareCallback so the receiver below can hand the share
 * intent it builds back to this fragment.
 */
class ZPayDiningStatusFragment : BaseFragment(), DownloadCompleteReceiver.ShareCallback {

    /**
     * The fragment itself is passed as the callback, so the receiver and the fragment refer to
     * each other for the fragment's whole lifetime.
     */
    var downloadReceiver = DownloadCompleteReceiver(this)

    override fun onResume() {
        super.onResume()
        // The receiver only listens while the fragment is resumed, and only for
        // DownloadManager.ACTION_DOWNLOAD_COMPLETE broadcasts; onPause must undo this, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        context?.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(downloadReceiver)
    }

    override fun onShareIntent(intent: Intent) {
        // A broadcast can arrive after the fragment has left its activity or while the activity is
        // closing, so the intent is dropped in those cases instead of being started.
        if (!isAdded) return
        activity?.let { act ->
            if (act.isFinishing || act.isDestroyed) return
            act.startActivity(intent)
        }
    }

    var recyclerView: ZTouchInterceptRecyclerView? = null
    var iconsLayout: LinearLayout? = null
    var toolbarTitleView: ZTextView? = null
    var toolbarSubTitleView: ZTextView? = null
    var toolbarIcon: ZIconFontTextView? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var zTag: ZTag? = null
    var headerAnimation: ZLottieImageView? = null
    var titleView: ZTextView? = null
    var subtitle1View: ZTextView? = null
    var subtitle2View: ZTextView? = null
    var subtitle3View: ZTextView? = null
    var subtitle4View: ZTextView? = null
    var expandedToolbar: LinearLayout? = null
    var bottomButton: ZMultiLineButton? = null
    var snackbar: SnackbarSnippetType3? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var animatedViewContainer: FrameLayout? = null
    var animatedView: ZAnimatedSnippetType1? = null

    var listener: ActionListener? = null
    /**
     * These three observers carry tag 0 and are kept as fields so that the exact instance passed
     * to subscribe can later be passed to unsubscribe; the LiveData observers in onViewCreated are
     * separate instances with tag 1.
     */
    val serviceListener = StatusContentObserver(this, 0)
    val eventListener = RefreshActionObserver(this, 0)
    val itemListener = RefreshDialogObserver(this, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = get(ActionListener::class.java)
        // The serviceListener subscription spans onAttach to onDetach, not the view's lifetime.
        EventBus.subscribe(NavigationHelper, serviceListener)
    }

    override fun onDetach() {
        EventBus.unsubscribe(NavigationHelper, serviceListener)
        super.onDetach()
    }

    override fun onDestroy() {
        // eventListener and itemListener are subscribed in onViewCreated but released only here,
        // once the fragment itself is destroyed.
        EventBus.unsubscribe(OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT, eventListener)
        EventBus.unsubscribe(GeneralHelper.instance, itemListener)
        super.onDestroy()
    }

    var viewModel: ZPayDiningStatusViewContract? = null
    var selectedPosition = -1
    var initModel: ZPayDiningStatusInitModel? = null

    /**
     * Draws the status bar in the colour from the given ColorData; calls made while the fragment
     * is detached or its activity is finishing or destroyed are ignored.
     */
    fun updateStatusBarColor(data: ColorData?) {
        if (!isAdded) return
        activity?.let { act ->
            if (act.isFinishing) return
            if (act.isDestroyed) return
            // The system-bar background flag must be set, or the statusBarColor assignment on the
            // next line has no visible effect.
            act.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // If the fragment has no context, the let block yields null and the Elvis operator
            // falls back to the transparent colour resource.
            act.window.statusBarColor = context?.let { ctx ->
                resolveColorData(ctx, data)
            } ?: ContextCompat.getColor(act, R.color.color_transparent)
        }
    }

    /**
     * Binds the page header: the collapsed toolbar's texts and icon, the expanded header's texts,
     * tag and image, and the texts, image and tag of its bottom container. A null part hides its
     * text views; a null header leaves the views as they are.
     */
    fun setHeaderData(header: ZPayDiningStatusPageHeader?) {
        header ?: return
        toolbarIcon.setIconFontData(header.iconData)
        toolbarTitleView.setTextDataWithDefaults(header.collapsedHeader?.titleData)
        toolbarSubTitleView.setTextDataWithDefaults(header.collapsedHeader?.subtitleData)
        val expanded = header.expandedHeader
        titleView.setTextDataWithDefaults(expanded?.titleData)
        subtitle1View.setTextDataWithDefaults(expanded?.subtitleData)
        subtitle2View.setTextDataWithDefaults(expanded?.subtitle2Data)
        subtitle3View.setTextDataWithDefaults(expanded?.subtitle3Data)
        subtitle4View.setTextDataWithDefaults(expanded?.subtitle4Data)
        zTag?.setTagData(expanded?.tagData)
        // The expanded header image goes to the Lottie view at the top of the app bar, wrapped by
        // ZImageData.create.
        headerAnimation?.setData(ZImageData.create(expanded?.imageData))
        val bottom = expanded?.bottomContainer
        // The bottom container fills the snippet views found under "Snippet Init" in
        // onViewCreated; headerDataLD calls this method only after those lookups have run.
        titleTextView.setTextDataWithDefaults(bottom?.titleData)
        subtitleTextView.setTextDataWithDefaults(bottom?.subtitleData)
        imageView.loadZImageAndToggleVisibility(ZImageData.create(bottom?.image))
        tagView?.setTagData(bottom?.tag)
    }

    /**
     * Runs a click action against the hosting activity; it ignores a null action and any call made
     * while the fragment is detached or its activity is finishing or destroyed.
     */
    fun handleClickAction(data: ActionItemData?) {
        if (data == null) return
        if (!isAdded) return
        activity?.let { act ->
            if (act.isFinishing || act.isDestroyed) return
            // The third argument is passed as null, so only the activity and the action item reach
            // resolveActionItem.
            resolveActionItem(act, data, null)
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves initModel null when the "init_model" argument is missing or has
        // another type, so later reads such as initModel?.source then yield null.
        initModel = arguments?.getSerializable("init_model") as? ZPayDiningStatusInitModel
    }

    var appBar: AppBarLayout? = null
    /**
     * Assigned only inside the activity check in onViewCreated; if that check fails, the adapter
     * is never set, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: UniversalAdapter

    // Snippet UI
    var titleTextView: ZTextView? = null
    var subtitleTextView: ZTextView? = null
    var imageView: ZRoundedImageView? = null
    var bottomSubtitleView: ZTextView? = null
    var prefixImage: ZRoundedImageView? = null
    var tagView: ZTag? = null
    var separator: ZSeparator? = null
    var bottomContainerItem: View? = null
    var bottomContainerFrame: FrameLayout? = null
    var bottomContainer: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zpay_dineout_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the provider is scoped to this fragment, the same view model is returned again
        // when the view is recreated, for example after a configuration change, and the factory is
        // used only the first time.
        viewModel = ViewModelProvider(this, StatusViewModelFactory(this))[ZPayDiningStatusVMImpl::class.java]
        appBar = view.findViewById(R.id.appbar)
        bottomButton = view.findViewById(R.id.button)
        collapsingToolbar = view.findViewById<CollapsingToolbarLayout?>(R.id.collapsingToolbarLayout)
        expandedToolbar = view.findViewById(R.id.expanded_toolbar)
        headerAnimation = view.findViewById(R.id.iv_header)
        nitroOverlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById<ZTouchInterceptRecyclerView?>(R.id.rv)

        subtitle1View = view.findViewById(R.id.subtitle1)
        subtitle2View = view.findViewById(R.id.subtitle2)
        subtitle3View = view.findViewById(R.id.subtitle3)
        subtitle4View = view.findViewById(R.id.subtitle4)
        titleView = view.findViewById(R.id.title)
        toolbarTitleView = view.findViewById(R.id.toolbarTitle)

        toolbarIcon = view.findViewById(R.id.toolbar_icon)
        zTag = view.findViewById(R.id.ztag)
        animatedView = view.findViewById(R.id.animated_view)
        animatedViewContainer = view.findViewById(R.id.animated_view_container)
        iconsLayout = view.findViewById(R.id.ll_icons)
        toolbarSubTitleView = view.findViewById(R.id.toolbarSubTitle)

        snackbar = view.findViewById(R.id.snackbar)

        // Snippet Init
        bottomContainerItem = view.findViewById(R.id.bottom_container_item)
        titleTextView = view.findViewById(R.id.tv_title)
        subtitleTextView = view.findViewById(R.id.tv_subtitle)
        imageView = view.findViewById(R.id.image)
        bottomSubtitleView = view.findViewById(R.id.bottom_subtitle)
        prefixImage = view.findViewById(R.id.prefix_image)
        tagView = view.findViewById(R.id.tag)
        separator = view.findViewById(R.id.z_separator)
        bottomContainerFrame = view.findViewById(R.id.fl_bottom_container)
        bottomContainer = view.findViewById(R.id.bottom_container)

        toolbarIcon?.setOnClickListener (
            MultiTargetClickListener(this, 22)
        )

        // The adapter, the interaction provider and the recycler setup are built only when the
        // fragment is added and its activity is alive; otherwise the list is left unconfigured.
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { activity ->
            val source = "key_interaction_source_zpay_status_page"
            val interactionProvider = object : SnippetInteractionProvider(activity,
                source
            ) {
                // A rating change sends the snippet's click action and its adapter position to the
                // view model, then records a click with the position under "var4".
                override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, position: Int) {
                    viewModel?.onActionClicked(
                        data?.clickAction,
                        position
                    )
                    // The logger and tracking provider are reached through safe calls, so tracking
                    // is skipped silently when either is absent, and the view model call above
                    // still happens.
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                        data,
                        mapOf("var4" to position)

                    )
                }

                override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, position: Int) {
                    viewModel?.onActionClicked(data, position)
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                        type,
                        mapOf("var4" to position)

                    )
                }

                override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, position: Int) {
                    // The review action is wrapped as the actionData of a new ActionItemData, so
                    // that star-bar taps reach the view model through the same onActionClicked
                    // entry as other rating taps.
                    viewModel?.onActionClicked(ActionItemData(actionData = data), position)
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                        type,
                        mapOf("var4" to position)

                    )
                }

                override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
                    // The default handling runs first; the click is then tracked with null extras,
                    // and only for a non-null button.
                    super.onMultilineType2BottomContainerButtonClick(data)
                    data?.let {
                        UIKitDataTrackerProviderImpl.trackClick(it, null, null, null)
                    }
                }

                override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
                    // The qualified this is needed because a bare this here means the anonymous
                    // provider; the call reaches the fragment's handleClickAction with its null
                    // and lifecycle checks.
                    this@ZPayDiningStatusFragment.handleClickAction(data?.clickAction)
                }

                override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
                    // Opens the detailed scratch card with the snippet's click action; the source
                    // comes from initModel and is null when no init model was supplied.
                    activity?.let { ScratchCardNavigator.launchDetailedScratchCard(it, data?.clickAction, initModel?.source) }
                }
            }

            val rendererList = listOf(
                TimerSnippetViewRenderer()
            )

            // Renderers are built from the interaction provider plus the timer renderer listed
            // above, and list updates are diffed with ZomatoPayDiffCallback.
            adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(interactionProvider, rendererList)).apply {
                diffHelper = ZomatoPayDiffCallback()
            }

            recyclerView?.apply {
                setBackgroundColor(ResourceHelper.getColor(R.color.sushi_indigo_050))
                setAdapter(this@ZPayDiningStatusFragment.adapter)
                // Lays items on a five-column grid, and AdapterItemProvider decides how many of
                // those columns each item spans.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    5,
                    itemLookup = AdapterItemProvider(this@ZPayDiningStatusFragment)
                ).apply {
                    isSmoothScrollbarEnabled = true
                }

                // Decorations run in the order they are added: two spacing passes, then the
                // gradient divider, then borders, so later ones draw over earlier ones.
                addItemDecoration(SpacingItemDecoration(ZPayDiningCartSpacingConfiguration(this@ZPayDiningStatusFragment.adapter)))
                addItemDecoration(SpacingItemDecoration(SpacingProvider(this@ZPayDiningStatusFragment)))
                addItemDecoration(
                    GradientDividerDecoration(
                        decorationProvider = CornerStyleProvider(this@ZPayDiningStatusFragment, this),
                        fallbackColor = ResourceHelper.getColor(R.color.sushi_indigo_050), context = this.context
                    )
                )

                addItemDecoration(
                    BorderDecoration(
                        borderLookup = ZPayDiningStatusBorderProvider(this@ZPayDiningStatusFragment, this)
                    )
                )
            }
        }

        // These subscriptions are made each time the view is created, but released only in
        // onDestroy.
        EventBus.subscribe(OrderingEventKeys.REFERRAL_SCRATCH_CARD_EVENT, eventListener)
        EventBus.subscribe(GeneralHelper.instance, itemListener)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and attached again on the next onViewCreated; none of this runs if the view
        // model is null.
        viewModel?.apply {
            nitroOverlayLD.observe(viewLifecycleOwner, OverlayFeedbackObserver(this@ZPayDiningStatusFragment, 0))
            rvItemsLD.observe(viewLifecycleOwner, AnimatedSnippetObserver(this@ZPayDiningStatusFragment, 0))
            // Each header value from the view model is bound through setHeaderData, which ignores
            // null.
            headerDataLD.observe(viewLifecycleOwner) { setHeaderData(it) }
            pollingLD.observe(viewLifecycleOwner, StatusContentObserver(this@ZPayDiningStatusFragment, 1))
            actionItemLD.observe(viewLifecycleOwner, RefreshActionObserver(this@ZPayDiningStatusFragment, 1))
            genericDialogLD.observe(viewLifecycleOwner, RefreshDialogObserver(this@ZPayDiningStatusFragment, 1))
            postReviewActionLD.observe(viewLifecycleOwner, OverlayFeedbackObserver(this@ZPayDiningStatusFragment, 1))
            errorLD.observe(viewLifecycleOwner, AnimatedSnippetObserver(this@ZPayDiningStatusFragment, 1))
        }

        // Sends page_visit as INITIAL; this runs on every onViewCreated, so a recreated view sends
        // INITIAL again.
        viewModel?.setRequestParams(
            mapOf(
                "page_visit" to "INITIAL"
            )
        )

        appBar?.addOnOffsetChangedListener(ScrollOffsetListener(this, 3))
    }

    /**
     * Callback contract looked up in onAttach and held in listener; it declares a single
     * completion method.
     */
    interface ActionListener {
        fun onActionComplete()
    }
}
