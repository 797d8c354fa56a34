/*
 * Runs a feedback page whose rows, title, overlays, alerts and actions all come from LiveData on a
 * FeedbackVM. A FeedbackVM2 scoped to the activity carries media picks, back presses and gallery
 * clicks. onCreate reads a FeedbackInitModel from the arguments. onViewCreated then builds the
 * view models from it, binds the views, sets up the list, registers every observer and only after
 * that calls the repository's fetchData. Actions from these streams meet in handleAction, which
 * picks a branch by action type or data class. The small callables in this package keep a fragment
 * reference and reach viewModel and initModel through it.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.feedback.helpers.FeedbackLayoutManager
import com.library.zomato.ordering.feedback.repo.FeedbackApi
import com.library.zomato.ordering.feedback.repo.FeedbackRepositoryImpl
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackCheckboxSnippetRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackItemRateSnippetRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackMediaSnippetRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackPOSectionSnippetRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackRatingSnippetRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackReviewInputRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackReviewInputV2Renderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackReviewTagsRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackSectionButtonRenderer
import com.library.zomato.ordering.feedback.snippets.viewrenderers.FeedbackSectionSeparatorRenderer
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.AppUiHelper
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.crystal.data.ViewResources
import com.zomato.library.mediakit.photos.photos.PhotoGalleryLoader
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.TextBadgeDrawable
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageWithProgress
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.snippets.ZTriangle
import payments.zomato.bindVisibility
import java.lang.ref.WeakReference
import com.appsflyer.R as AppsflyerR

class FeedbackFragment : Fragment() {

    /**
     * These views are lateinit and assigned only in onViewCreated, so reading one earlier throws.
     * They are internal, so other classes in the module that hold this fragment can use them.
     */
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var toolbar: Toolbar
    internal lateinit var submitButton: ZButton
    internal lateinit var loaderContainer: FrameLayout
    /**
     * Null until onViewCreated, and it stays null when initModel is missing. Every use goes
     * through a safe call, so in that case nothing is observed or fetched.
     */
    var viewModel: FeedbackVM? = null
    /**
     * Taken from the activity's ViewModelProvider, so any owner that asks the same activity for
     * FeedbackVM2 gets this same instance.
     */
    internal var sharedViewModel: FeedbackVM2? = null
    /**
     * Set in onCreate from the "init_model" argument. Its rating is the value sent by tracking
     * calls and by EventBus messages.
     */
    var initModel: FeedbackInitModel? = null

    // container
    private lateinit var ratingOverlayContainer: ConstraintLayout
    /**
     * The rating overlay views are shown as a group, and only while the page response carries
     * overlayData.
     */
    private lateinit var ratingOverlayImageView: ZRoundedImageView
    private lateinit var ratingOverlayProgressBar: ProgressBar
    private lateinit var ratingOverlayTitle: ZTextView
    private lateinit var ratingOverlaySubtitle: ZTextView
    internal lateinit var overlayRatingbar: FeedbackRatingBar

    //lottie
    private lateinit var overlayAnimationView: ZLottieAnimationView

    /**
     * Built on first access. The renderers receive viewModel and sharedViewModel as they are at
     * that moment, so the first access, when the RecyclerView gets its adapter, must come after
     * both are assigned. requireActivity throws if the fragment is not attached.
     */
    internal val adapter: UniversalAdapter by lazy {
        val provider = SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_feedbacks_page"
        )
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                provider,
                listOf(
                    FeedbackRatingSnippetRenderer(viewModel),
                    FeedbackPOSectionSnippetRenderer(viewModel),
                    FeedbackItemRateSnippetRenderer(viewModel),
                    FeedbackReviewInputRenderer(viewModel),
                    FeedbackMediaSnippetRenderer(sharedViewModel),
                    UniversalOverlayRenderer(),
                    FeedbackReviewInputV2Renderer(),
                    FeedbackReviewTagsRenderer(viewModel),
                    FeedbackCheckboxSnippetRenderer(viewModel),
                    FeedbackSectionSeparatorRenderer(),
                    FeedbackSectionButtonRenderer(viewModel)
                )
            )
        )
    }
    /**
     * Nullable. Its content comes from overlayLiveData and its visibility from
     * overlayVisibilityLiveData.
     */
    internal var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * A missing argument, or one of another type, becomes null through as?. That finishes the host
     * activity and leaves initModel null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("init_model") as? FeedbackInitModel)?.let {
            initModel = it
        } ?: run {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the inflated view unattached, because the fragment manager adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.feedback_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no initModel the activity is asked to finish, but this method keeps going: views
        // are still bound while viewModel stays null.
        initModel?.let {
            // ViewModelProvider calls the factory only when this fragment has no FeedbackVM yet;
            // an existing instance is returned unchanged.
            viewModel = ViewModelProvider(
                this,
                FeedbackVM.ViewModelFactory(
                    curator = FeedbackSnippetMapperImpl(),
                    repo = FeedbackRepositoryImpl(
                        initModel = it,
                        apiService = RetrofitHelper.createRetrofitService(FeedbackApi::class.java, "Zomato")
                    ),
                    galleryPhotosFetcher = PhotoGalleryLoader(
                        context = WeakReference(
                            requireContext()
                        ),
                        mediaRepository = MediaLoader
                            .getInstance(
                                context,
                                null
                            )
                    ),
                    owner = this
                )
            ).get(FeedbackVM::class.java)

            activity?.let {
                sharedViewModel = ViewModelProvider(it).get(FeedbackVM2::class.java)
            }
        } ?: run {
            activity?.finish()
        }

        toolbar = view.findViewById(R.id.toolbar)
        submitButton = view.findViewById(R.id.submit_button)
        recyclerView = view.findViewById(R.id.rv)
        loaderContainer = view.findViewById(R.id.loader_container)
        ratingOverlayContainer = view.findViewById(R.id.rating_overlay_container)
        ratingOverlayImageView = view.findViewById(R.id.rating_overlay_image_view)
        ratingOverlayProgressBar = view.findViewById(R.id.rating_overlay_progress_bar)
        ratingOverlayTitle = view.findViewById(R.id.rating_overlay_title)
        ratingOverlaySubtitle = view.findViewById(R.id.rating_overlay_subtitle)
        overlayRatingbar = view.findViewById(R.id.overlay_rating_bar)
        overlay = view.findViewById(R.id.overlay)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)

        // Reading adapter on the next line creates the lazy adapter, after both view models have
        // been set above.
        recyclerView.layoutManager = FeedbackLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // RecyclerView calls decorations in the order they were added: background colour, then
        // gradient divider, then spacing. Each asks a provider that holds this fragment.
        recyclerView.addItemDecoration(BackgroundColorDecoration(FeedbackBgColorProvider(this)))
        recyclerView.addItemDecoration(GradientDividerDecoration(FeedbackStyleProvider(this)))
        recyclerView.addItemDecoration(SpacingItemDecoration(FeedbackSpacingProvider(this)))

        // starSize and spacing are dimension resource ids, not pixel values.
        overlayRatingbar.setData(
            FeedbackRatingData(
                starSize = R.dimen.size28,
                spacing = R.dimen.sushi_spacing_loose
            )
        )

        // This makes the same call that the alert's OK button makes through SubmitAction.
        submitButton.setOnClickListener { viewModel?.onSubmit() }

        overlayRatingbar.setOnRatingChangeListener(FeedbackRatingBarListener(this))


        // The built rows replace the adapter's list.
        viewModel?.pageDataLiveData?.observe(viewLifecycleOwner, ListAndDraftObserver(this, 0))

        // (position, item) pairs rebound in place.
        viewModel?.pageItemsEvent?.observe(viewLifecycleOwner,
            Observer { it?.let { snippets -> snippets.forEach { (position, item) -> item?.let { adapter.setItem(position, it) } } } })

        // A null response, or one without overlayData, hides the whole rating overlay. Otherwise
        // the image, title and subtitle are bound, and the rating bar follows shouldShowRatingBar.
        viewModel?.pageResponseLiveData?.observe(viewLifecycleOwner, Observer { response ->
            val data = response?.overlayData
            if (data == null) {
                ratingOverlayContainer.visibility = View.GONE
            } else {
                ratingOverlayContainer.visibility = View.VISIBLE
                // The progress bar and a white placeholder are shown while the image loads.
                ratingOverlayImageView.loadImageWithProgress(
                    ZImageData.create(data.imageData),
                    ratingOverlayProgressBar,
                    placeholderDrawable = ColorData("white").createPlaceholderDrawableDefault(ratingOverlayImageView)
                )
                ratingOverlayTitle.bindTextDataWithDefaults(
                    ZTextData.build(
                        textType = 33,
                        markdownText = data.title
                    )
                )
                ratingOverlaySubtitle.bindTextDataWithDefaults(
                    ZTextData.build(
                        textType = 35,
                        markdownText = data.subtitle
                    )
                )
                overlayRatingbar.bindVisibility(data.shouldShowRatingBar)
            }
        })

        // An alert hides the submit button and shows; any other action is handled by the page.
        viewModel?.pageLoadActionEvent?.observe(viewLifecycleOwner, FeedbackEventObserver(this, 1))

        // A null title keeps the current one, which starts as initModel's title.
        viewModel?.titleLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                toolbar.title = it
            }
        })

        viewModel?.overlayVisibility?.observe(viewLifecycleOwner, Observer {
            // Only true shows the Lottie view; false and null both hide it.
            overlayAnimationView.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // (start, count) of rows whose visibility changed.
        viewModel?.rangeUpdateEventLiveData?.observe(viewLifecycleOwner, ToastObserver(this, 2))

        // Any non-null value shows the generic retry toast; the value itself is not read.
        viewModel?.voidEvent?.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext(), R.string.something_wrong_try_again, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel?.errorMessageLiveData?.observe(viewLifecycleOwner) {
            // A null or empty message falls back to a generic string.
            val message = if (it.isNullOrEmpty()) getString(R.string.oops_something_went_wrong) else it
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            // With no rows in the list there is nothing on screen, so the activity finishes after
            // the toast.
            if (adapter.itemCount == 0) {
                activity?.finish()
            }
        }

        viewModel?.tooltipActionEventLiveData?.observe(viewLifecycleOwner) {
            // The value is a pair of anchor view and action. The tooltip is built only when the
            // anchor has a context and the action data is TooltipActionData.
            val (anchorView, actionData) = it
            if (anchorView == null || anchorView.context == null) {
                return@observe
            }
            val actionItem = actionData?.actionData
            if(actionItem !is TooltipActionData) {
                return@observe
            }
            // Declared before the builder so the click listeners can capture it. It is assigned
            // right after build, so any later click dismisses the built tooltip.
            var tooltip: NitroTooltip? = null
            // The tooltip sits below the anchor, with no arrow, no shadow and a fully transparent
            // overlay, and it closes on outside taps. slideMargin comes from a negative dimension.
            val builder = NitroTooltip.Builder(anchorView.context).apply {
                this.anchorView = anchorView
                gravity = Gravity.BOTTOM
                shadowDisabled = true
                floatingStyle = true
                isDismissOnOutsideClick = true
                overlayDisabled = false
                overlayTransparency = 0f
                showArrow = false
                slideMargin = ResourceHelper.getDimension(R.dimen.negative_ten)
                arrowWidth = 0f
                tooltipStyle(R.layout.layout_feedback_tooltip)
                onOutsideClickListener = object : NitroTooltip.OnOutsideClickListener {
                    override fun onOutsideClick() {
                        tooltip?.dismiss()
                    }
                }
                onTooltipClickListener = object : NitroTooltip.OnTooltipClickListener {
                    override fun onTooltipClick() {
                        tooltip?.dismiss()
                    }
                }
            }
            val builtTooltip = builder.build()
            tooltip = builtTooltip

            // These views are looked up in the custom tooltip layout, and any of them may be null.
            // Only a missing container stops the tooltip.
            val container = builtTooltip.findViewById<LinearLayout>(R.id.container)
            val titleView = builtTooltip.findViewById<ZTextView>(AppsflyerR.id.title)
            val triangleView = builtTooltip.findViewById<ZTriangle>(R.id.triangle_view_bottom)
            val rightIcon = builtTooltip.findViewById<ZIconFontTextView>(AppsflyerR.id.right_icon)
            val imgView = builtTooltip.findViewById<ZRoundedImageView>(R.id.left_image)
            val iconFontTextView = builtTooltip.findViewById<ZIconFontTextView>(R.id.left_icon)

            // handling colors
            val bgColor:Int = (resolveColorData(anchorView.context, actionItem.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_black))

            // A null container returns from the observer before show, so the tooltip is built but
            // never displayed.
            ViewUtils.setBubbleBackground(
                ResourceHelper.getDimension(R.dimen.dimen_12),
                bgColor,
                (resolveColorData(anchorView.context, actionItem.bgColor))
                    ?: ResourceHelper.getColor(R.color.sushi_black),
                container ?: return@observe
            )
            triangleView?.setColor(
                (resolveColorData(anchorView.context, actionItem.bgColor))
                    ?: ResourceHelper.getColor(R.color.sushi_black)
            )
            // Title and link text are white, drawn over the bubble colour.
            titleView?.setMarkdownTextDataWithDefaults(
                ZTextData.build(
                    textType = 11,
                    markdownText = actionItem.title,
                    textColorRes = R.color.sushi_white,
                    linkColorRes = R.color.sushi_white
                )
            )
            imgView?.loadImageAndToggleVisibility(actionItem.image, null)
            // The left icon is shown only when iconData has a code; otherwise it is hidden.
            if (actionItem.iconData?.code != null){
                iconFontTextView?.visibility = View.VISIBLE
                iconFontTextView.setIconDataWithFallback(actionItem.iconData)
            } else {
                iconFontTextView?.visibility = View.GONE
            }
            // The right icon dismisses the tooltip, the same as outside taps and taps on the
            // tooltip.
            rightIcon?.setOnClickListener {
                tooltip?.dismiss()
            }
            // Shown last, once every view in it is bound.
            builtTooltip.show()
        }

        // Each (model, payloads) pair goes to dispatchChange with no holder, so the change is
        // described only by the model and its payloads.
        viewModel?.updateItemsLiveData?.observe(viewLifecycleOwner, Observer {
            it.forEach { (model, payloads) ->
                adapter.dispatchChange(
                    data = model, holder = null,
                    payloads = payloads
                )
            }
        })

        // Null actions are dropped; all others go through handleAction's guards and branches.
        viewModel?.actionEventLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let { action ->
                handleAction(action)
            }
        })

        // OK submits, and Cancel runs NegativeActionLambda, which posts 0, dismisses and tracks
        // the discard. Closing the dialog by back or outside tap only tracks cancel_tapped and
        // leaves the page open.
        viewModel?.alertEventLiveData?.observe(viewLifecycleOwner) {
            // A null alert (back press with nothing to confirm) dismisses the page.
            if (it == null) {
                viewModel?.onDismiss()
                return@observe
            }
            val negativeActionLambda = NegativeActionLambda(this)
            AlertDialog.Builder(requireContext())
                .setMessage(it.message?.text)
                .setPositiveButton(android.R.string.ok) { _, _ -> SubmitAction(this).invoke() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> negativeActionLambda.invoke() }
                .setOnCancelListener { CancelTappedAction(this).invoke() }
                .show()
        }

        // Any emitted value finishes the activity.
        viewModel?.dismissEventLiveData?.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // Media picked through the shared view model are handed to the page view model.
        sharedViewModel?.selectedMedia?.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel?.onMediaSelected(it)
            }
        })

        // Back press: the draft prompt, or a dismiss.
        sharedViewModel?.backPress?.observe(viewLifecycleOwner, ListAndDraftObserver(this, 1))

        // Photo removals are tracked.
        sharedViewModel?.galleryClicks?.observe(viewLifecycleOwner, GalleryObserver(this, 1))

        // Gallery photos loaded by the page view model are offered to the shared one through
        // trySetPhotoList.
        viewModel?.galleryPhotos?.observe(viewLifecycleOwner, Observer {
            sharedViewModel?.trySetPhotoList(it)
        })

        // A null value leaves the overlay content as it was, but the visibility check below still
        // runs.
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner) {
            it?.let { overlayData ->
                overlay?.setItem(overlayData)
            }
            // setItem shows the overlay again; a loaded page keeps it hidden.
            if (viewModel?.overlayVisibilityLiveData?.value == false) overlay?.visibility = View.GONE
        }

        viewModel?.overlayVisibilityLiveData?.observe(viewLifecycleOwner) {
            // Only true shows the overlay; false and null hide it.
            overlay?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Called only after every observer above is registered.
        viewModel?.repo?.fetchData()

        // The first title comes from initModel, or is empty if it has none; titleLiveData may
        // replace it later.
        toolbar.title = initModel?.title ?: ""
        // A tap on the navigation icon takes the activity's back path, the same as a hardware back
        // press.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // The navigation icon is a cross glyph drawn as text on a transparent badge, sized by
        // sushi_spacing_loose. With no context the icon is null.
        val drawable = context?.let { context ->
            val builder = TextBadgeDrawable.Builder(context)
                .bgColor(Color.TRANSPARENT)
                .text(getString(R.string.icon_font_cross))
                .textSize(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose))
            val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon)
            // If the icon typeface can't be loaded, no typeface is set on the builder.
            if (typeface != null) {
                builder.textTypeFace(typeface)
            }
            builder.build()
        }

        toolbar.navigationIcon = drawable
    }

    /**
     * Does nothing once the fragment is detached or its activity is finishing or destroyed.
     * Branches are tried in order, action-type strings before data classes. For example, an
     * action_list holding a refresh_pages item and a play_animation item first dispatches a
     * refresh, then plays the animation.
     */
    fun handleAction(data: ActionItemData?) {
        if (!isAdded || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        } else if (data?.actionType == "dismiss_page") {
            // The nested action is handled first. A nested value that isn't an ActionItemData
            // arrives as null and falls through to the final branch. After that come the refresh
            // broadcast and the reset of the dismiss event.
            handleAction(data?.actionData as? ActionItemData)
            RefreshDispatcher.dispatchRefresh(data, null)
            viewModel?.resetDismissEvent()
        } else if (data?.actionType == "refresh_pages") {
            RefreshDispatcher.dispatchRefresh(data, null)
        } else if (data?.actionType == "action_list") {
            (data?.actionData as? List<*>)?.forEach {
                // Elements that aren't ActionItemData are skipped; nested lists are handled
                // recursively in the same order.
                val actionData = it as? ActionItemData
                if (actionData != null) {
                    handleAction(actionData)
                }
            }
        } else if (data?.actionType == "play_animation") {
            (data?.actionData as? AnimationData)?.let {
                // A null or empty url skips the animation, and a null repeatCount becomes 0.
                if (!it.url.isNullOrEmpty()) {
                    overlayAnimationView.repeatCount = it.repeatCount ?: 0
                    overlayAnimationView.setAnimationFromUrl(it.url)
                    overlayAnimationView.playAnimation()
                }
            }
        } else if (data?.actionData is UpdateSectionVisibilityAction) {
            // Posts the current rating under ViewResources, then the visibility action under
            // AppUiHelper.INSTANCE, then dismisses, in that order.
            val updateActionData = data.actionData as UpdateSectionVisibilityAction
            EventBus.post(
                EventMessage(
                    ViewResources,
                    initModel?.rating
                )
            )
            EventBus.post(
                EventMessage(
                    AppUiHelper.INSTANCE,
                    updateActionData
                )
            )
            viewModel?.onDismiss()
        } else if (data?.actionData is ApiCallActionData) {
            // Passed the fragment's context, which may be null.
            ApiCallHelper.callApi(data?.actionData as? ApiCallActionData, context = context)
        }  else {
            // Everything else, including null data, goes to the generic resolver along with the
            // activity.
            resolveActionItem(data, activity)
        }
    }

    companion object
}
