/*
 * Runs a delivery-instructions screen: it builds the instructions view model from the fragment
 * arguments and draws whatever that model's LiveData streams emit. onViewInflated binds the views,
 * creates both view models, sets up the toolbar, button and list adapter, and then calls
 * initializeObservers, which routes each stream to a render method. As the app bar collapses, an
 * overlay fades in over the header image and the toolbar and status-bar colours shift. A finished
 * flow ends the hosting activity with RESULT_OK, carrying either a postback string or an
 * InstructionResponse.
 */
package com.library.zomato.ordering.instructions.view

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.instructions.data.InstructionRepoImpl
import com.library.zomato.ordering.instructions.data.formField.renderer.FormFieldLabelVR
import com.library.zomato.ordering.instructions.utils.InstructionsSpacingConfigurationProvider
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.instructions.viewmodel.InstructionsViewModel
import com.library.zomato.ordering.instructions.viewmodel.curator.DefaultInstructionsCurator
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneSnippetType1Renderer
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneSnippetType1VH
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetListener
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationAudioRenderer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.NitroTextViewRenderer
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippet6Renderer
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Renderer
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SpacerViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType35ViewRenderer
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.abs

/**
 * Of the FormFieldInteraction callbacks, only handleFormField reaches the view model;
 * updateButtonState, handleClickAction and onFocusChange do nothing here.
 */
class InstructionsFragment : TabFragment(), FormFieldInteraction {
    private lateinit var appBarLayout1: AppBarLayout
    /**
     * Typed as SeekBarViewModel but filled with an AudioPlayerViewModel in onViewInflated. It
     * stays null when no context is available, and then the adapter is never built.
     */
    private var audioPlayerViewModel: SeekBarViewModel? = null
    private lateinit var billBoardContainer: FrameLayout
    private lateinit var billBoardLayout: LinearLayout
    private lateinit var billboardImage: AppCompatImageView
    private lateinit var billboardOverlayView: View
    private lateinit var buttonContainer: ZUKButton
    private var collapsingToolbarViewHeight = 0
    /**
     * Stays null unless both view models exist, so setData and the spacing decoration do nothing
     * when it is missing.
     */
    internal var adapter: UniversalAdapter? = null
    private var keyboardUtil: KeyboardPaddingHelper? = null
    private lateinit var overlay: NitroOverlay<NitroOverlayData>
    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerView: ShimmerView
    /**
     * Sits outside the RecyclerView; renderStickySnippet shows it or hides it from the view
     * model's choose-one data.
     */
    private lateinit var stickyChooseOneSnippetType1: ChooseOneSnippetType1VH
    private lateinit var toolbar: Toolbar
    internal var viewModel: InstructionsViewModel? = null
    private var ztoolbar: ZToolBar? = null

    /**
     * Blends toolbar colours from fromColor to toColor by collapse fraction; lazy, so the colours
     * are first read on the first offset change.
     */
    private val rgbEvaluator by lazy { ColorAnimator() }
    private val fromColor by lazy { ResourceHelper.getColor(R.color.sushi_white) }
    private val toColor by lazy { ResourceHelper.getColor(R.color.sushi_black) }

    companion object {
        const val EXTRA_INSTRUCTION_RESPONSE = "instruction_response"
        /**
         * Width-to-height ratio of the header image: its height is the screen width divided by
         * this value.
         */
        const val HEADER_BANNER_ASPECT_RATIO = 2.18

        @JvmStatic
        fun newInstance(bundle: Bundle?): InstructionsFragment {
            val fragment = InstructionsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Used as the bottom button's click handler whenever the rendered ButtonData has no
     * clickAction.
     */
    fun retryLoad() {
        viewModel?.onRetry()
    }

    /**
     * A null value leaves the shimmer as it is; true shows it and starts the animation, and false
     * hides it and stops it.
     */
    internal fun setShimmerVisible(show: Boolean?) {
        if (show != null) {
            if (show) {
                shimmerView.visibility = View.VISIBLE
                shimmerView.startShimmer()
            } else {
                shimmerView.visibility = View.GONE
                shimmerView.stopShimmer()
            }
        }
    }

    fun handleActionItemClick(actionItem: ActionItemData) {
        viewModel?.handleClickAction(actionItem)
    }

    /**
     * Works out how far the app bar has collapsed as a fraction from 0 to 1. With a range of 300
     * and an offset of -150 the fraction is 0.5: the overlay is half opaque and the status bar
     * stays dark because 0.5 is not above 0.5. At -240 the fraction is 0.8 and the status bar
     * turns light.
     */
    fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // A zero scroll range would divide by zero, so it is treated as fully collapsed.
        val fraction = if (totalScrollRange == 0) {
            1f
        } else {
            abs(verticalOffset.toFloat()) / totalScrollRange
        }

        billboardOverlayView.alpha = fraction

        // Toolbar colours only follow the fraction while the header container is visible;
        // otherwise they keep their last value.
        if (billBoardContainer.visibility == View.VISIBLE) {
            val newColor = rgbEvaluator.evaluate(fraction, fromColor, toColor) as Int
            ztoolbar?.apply {
                setToolbarIconsColor(newColor)
                setToolbarTextColor(newColor)
            }
        }

        val statusBarColor = if (fraction > 0.5f) CurrentStatusBar.LIGHT else CurrentStatusBar.DARK
        activity?.apply {
            if (statusBarColor == CurrentStatusBar.LIGHT) StatusBarUtils.setLightStatusBar(this)
            else StatusBarUtils.clearLightStatusBar(this)
        }
    }

    /**
     * A null ImageData or an empty url hides the header, with a delayed transition on the
     * container. Otherwise the header height is screen width / 2.18, so a 1080 px screen gives 495
     * px, and the image loads with a default placeholder.
     */
    internal fun renderBillboard(data: ImageData?) {
        val url = data?.url
        if (data == null || url.isNullOrEmpty()) {
            TransitionManager.beginDelayedTransition(billBoardContainer, null)
            billBoardLayout.visibility = View.GONE
        } else {
            val viewHeight = (ViewUtils.getScreenWidth() / HEADER_BANNER_ASPECT_RATIO).toInt()
            TransitionManager.beginDelayedTransition(billBoardContainer, Fade(1))
            // The height must be set before the layout is made visible so that the transition
            // animates to the final size.
            billboardImage.layoutParams.height = viewHeight

            billBoardLayout.visibility = View.VISIBLE

            ZImageLoader.loadIntoGradient(
                billboardImage,
                data.url,
                createPlaceholderDrawableDefault(null, billboardImage),
            )
        }
    }

    /**
     * Null data keeps the overlay's previous item but still hides it; only overlayType 1 shows it.
     */
    internal fun renderOverlay(data: NitroOverlayData?) {
        data?.let { overlay.setItem(it) }
        if (data?.overlayType == 1) {
            overlay.visibility = View.VISIBLE
        } else {
            overlay.visibility = View.GONE
        }
    }

    private fun enableButton(enabled: Boolean) {
        buttonContainer.isEnabled = enabled
    }

    /**
     * Blank text hides the button, yet the click listener below is still replaced, so a hidden
     * button still has the latest action. Non-blank text also re-enables it.
     */
    private fun renderButton(data: ButtonData) {
        if (data.text.isNullOrBlank()) {
            buttonContainer.visibility = View.GONE
        } else {
            // colorIndexOf's result for the bg colour type is used as-is, except the sentinel
            // value, which falls back to index 2.
            val color = ZUKButton.colorIndexOf(data.bgColor?.type).let {
                if (it == -2147483647) 2 else it
            }
            buttonContainer.apply {
                setButtonPrimaryText(CommonExtensions.orEmpty(data.text))
                setButtonSubText(CommonExtensions.orEmpty(data.subtext))
                setButtonColor(color)
                visibility = View.VISIBLE
                setSubtitleAllCaps(false)
                isEnabled = true
            }
        }

        // This listener replaces the ActionClickListener set in onViewInflated: with a clickAction
        // the click goes to the view model, and without one it retries loading.
        data.clickAction?.let { clickAction ->
            buttonContainer.setOnClickListener { handleActionItemClick(clickAction) }
        } ?: run {
            buttonContainer.setOnClickListener { retryLoad() }
        }
    }

    /**
     * A blank string finishes with RESULT_OK and no data; otherwise the string goes back under the
     * delivery_postback_params key, the same key this screen reads from its arguments.
     */
    private fun sendInstructionToCart(s: String) {
        if (s.isBlank()) {
            activity?.setResult(Activity.RESULT_OK)
        } else {
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("delivery_postback_params", s),
            )
        }

        activity?.finish()
    }

    /**
     * Finishes the host activity with the response under EXTRA_INSTRUCTION_RESPONSE, so the caller
     * reads it from the result Intent.
     */
    private fun sendResultAndFinish(response: InstructionResponse) {
        val intent = Intent()
        intent.putExtra(EXTRA_INSTRUCTION_RESPONSE, response)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun showFailedToast() {
        Toast.makeText(activity, context?.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
    }

    override fun updateButtonState(show: Boolean) {
        // do nothing
    }

    override fun handleFormField(formField: FormFieldData) {
        viewModel?.handleFormField(formField)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        // do nothing
    }

    override fun onFocusChange(hasFocus: Boolean) {
        // do nothing
    }

    /**
     * Must run after the adapter is attached, because the instruction-list stream calls setData,
     * which is skipped while the adapter is null. Every observer uses viewLifecycleOwner, so
     * subscriptions end when the view is destroyed. Streams wrapped in LiveDataEventObserver act
     * on one-off events; the others re-render the latest state.
     */
    fun initializeObservers() {
        viewModel?.getShowShimmerLiveData()?.observe(viewLifecycleOwner, ::setShimmerVisible)
        viewModel?.getSnackbarLiveData()?.observe(viewLifecycleOwner, ::renderOverlay)
        viewModel?.getNavigationLiveData()?.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        viewModel?.getShowFailureToast()?.observe(viewLifecycleOwner, LiveDataEventObserver { showFailedToast() })
        viewModel?.getInstructionResponseLiveData()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { response ->
                sendResultAndFinish(response)
            },
        )
        viewModel?.getLoadingLiveData()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { deliveryInstructionPostback ->
                // A null postback is sent as blank: RESULT_OK without extras.
                sendInstructionToCart(deliveryInstructionPostback.orEmpty())
            },
        )
        // Each stream goes to the renderer of the type it carries: the header image to the
        // billboard, the footer choose-one data to the sticky snippet and the form rows to the list.
        viewModel?.getToastLiveData()?.observe(viewLifecycleOwner, ::renderBillboard)
        // Each button event re-renders text, colour and click target; the form stream on the next
        // line only toggles enabled state.
        viewModel?.getInstructionsLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver(::renderButton))
        viewModel?.getFormLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver(::enableButton))
        // Null hides the sticky choose-one snippet.
        viewModel?.getSubmitStatusLiveData()?.observe(viewLifecycleOwner, ::renderStickySnippet)
        // Null lists are ignored, so the adapter keeps its current items.
        viewModel?.getInstructionEventLiveData()?.observe(viewLifecycleOwner) { rvList -> rvList?.let(::setData) }
        // Puts the bottom button into or out of its loading state for each refresh event.
        viewModel?.getRefreshLiveData()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { state ->
                buttonContainer.setLoading(state)
            },
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // keyboardUtil is null unless assigned, and then no keyboard listener is registered.
        keyboardUtil?.registerListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Returns early unless the request code is 8 and the first result is not a grant. An empty
        // grantResults array with code 8 counts as not granted.
        if (requestCode != 8 || (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            return
        }

        // Shows the permission dialog for the first permission only, using the same request code.
        if (permissions.isNotEmpty()) {
            PermissionDialogHelper.showPermissionDialogForFragment(
                PermissionRequest(permissions[0], activity),
                this,
                requestCode,
                true,
                null,
            )
        }
    }

    /**
     * Binding order matters: views are looked up first, then the view models, the toolbar and
     * button, the adapter, the layout manager and decorations, and the observers come last.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout1 = view.findViewById(R.id.app_bar_layout)
        billBoardLayout = view.findViewById(R.id.billBoardLayout)
        billBoardContainer = view.findViewById(R.id.bill_board_container)
        billboardImage = view.findViewById(R.id.billboard_image)
        billboardOverlayView = view.findViewById(R.id.billboard_overlay_view)
        buttonContainer = view.findViewById(R.id.buttonContainer)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        shimmerView = view.findViewById(R.id.shimmerView)
        stickyChooseOneSnippetType1 = view.findViewById(R.id.sticky_choose_one_snippet_type_1)
        toolbar = view.findViewById(R.id.toolbar)

        // Without a context neither view model is created, so the adapter block below is skipped
        // and observers are never attached, because each call is null-safe on viewModel.
        context?.let {
            // The repository is handed the external cache directory path, or null when that
            // directory is unavailable.
            val repository = InstructionRepoImpl(it.externalCacheDir?.absolutePath)
            val curator = DefaultInstructionsCurator()

            val argumentTabId = arguments?.getString("tab_id")
            val argumentAddressId = arguments?.getString("address_id")
            val argumentSource = arguments?.getString("source")
            val deliveryInstructionPostback =
                arguments?.getString("delivery_postback_params")

            // ViewModelProvider scoped to this fragment returns the same InstructionVMImpl across
            // configuration changes; the factory arguments only matter the first time it is
            // created.
            viewModel = ViewModelProvider(
                this,
                InstructionVMImpl.InstructionVMFactory(
                    repository,
                    curator,
                    argumentTabId,
                    argumentAddressId,
                    argumentSource,
                    deliveryInstructionPostback,
                ),
            ).get(InstructionVMImpl::class.java)

            audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        }

        // Starts with a light status bar; onAppBarOffsetChanged then switches it around the 0.5
        // collapse point.
        activity?.let { StatusBarUtils.setLightStatusBar(it) }
        appBarLayout1.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged))

        ztoolbar = ZToolBar(requireContext(), ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        toolbar.addView(ztoolbar)

        // Toolbar icons start white over the header image, matching fromColor at fraction 0.
        ztoolbar?.apply {
            setLeftIconType(0)
            setOnLeftIconClickListener(Type6ClickListener(this@InstructionsFragment, 23))
            setLeftIconVisible(true)
            setTitleString(getString(R.string.delivery_instructions))
            setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            setCustomToolbarColor(ResourceHelper.getColor(R.color.color_transparent))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
        }
        ztoolbar?.firstActionView?.visibility = View.VISIBLE
        ztoolbar?.secondActionView?.visibility = View.VISIBLE

        buttonContainer.apply {
            // The button stays disabled until the form stream or a rendered ButtonData enables it.
            isEnabled = false
            outlineProvider = CornerRadiusOutlineProvider(this)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            // Only the first click handler; renderButton replaces it once button data arrives.
            setOnClickListener(ActionClickListener(this@InstructionsFragment, 17, this))
        }

        val vm = viewModel
        val apvm = audioPlayerViewModel
        // Both view models are required because several renderers take the audio player model, and
        // the location audio renderer also takes the instructions model.
        if (vm != null && apvm != null) {
            val imageTextType35ClickInteraction = ImageTextType35ClickHandler(this)
            val crystalType6ClickInteraction = InstructionsType6ClickHandler(this)
            val chooseOneInteraction = ChooseSnippetClickHandler(this)
            val audioPlayerInteraction = AudioInstructionsHandler(this)

            // Each renderer handles one item type in the list the view model emits. The
            // AdapterChange entry wraps a second ZImageTextSnippetType35 renderer that has a click
            // handler.
            adapter = UniversalAdapter(
                arrayListOf(
                    NitroTextViewRenderer(),
                    SnippetConfigSeparatorViewRenderer(),
                    CrystalSnippet6Renderer(
                        crystalType6ClickInteraction,
                        apvm,
                        this,
                    ),
                    ZImageTextSnippetType35ViewRenderer(),
                    TextFieldViewRenderer(this),
                    CheckBoxRenderer(this),
                    FormFieldLabelVR(),
                    SpacerViewRenderer(null),
                    ChooseOneSnippetType1Renderer(chooseOneInteraction),
                    AdapterChange(
                        arrayListOf(
                            ZImageTextSnippetType35ViewRenderer(imageTextType35ClickInteraction, 2),
                        ),
                    ),
                    LocationAudioRenderer(vm, apvm, this, audioPlayerInteraction),
                    EmptySnippetViewRenderer(),
                    ZIconTextSnippetType1Renderer(),
                ),
            )
        }

        val itemViewProvider = InstructionsItemProvider(this)
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = itemViewProvider,
        ).apply {
            // Child views are recycled when the RecyclerView detaches from the window.
            recycleChildrenOnDetach = true
        }

        // Spacing uses the base horizontal padding and a bottom padding, and gets the adapter so
        // it can look up items by position; without an adapter no decoration is added.
        adapter?.let {
            val horizontalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            val bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.size_100)

            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    InstructionsSpacingConfigurationProvider(
                        horizontalPadding,
                        it,
                        bottomPadding,
                    ),
                ),
            )
        }

        recyclerView.adapter = adapter

        initializeObservers()
        // Called after the observers are attached, so any state it emits reaches the views.
        viewModel?.clearFormState()
    }

    fun renderStickySnippet(data: ChooseOneSnippetType1Data?) {
        if (data != null) {
            stickyChooseOneSnippetType1.visibility = View.VISIBLE
            // A new listener is set on every non-null emission. Selecting an item first marks it
            // selected in the view model and then runs its clickAction; deselection is ignored.
            stickyChooseOneSnippetType1.setInteraction(
                object : ChooseSnippetListener {
                    override fun onItemSelected(data: ChooseSnippetItemData?) {
                        data ?: return
                        viewModel?.selectChooseSnippetItem(data)
                        viewModel?.handleClickAction(data.clickAction)
                    }
                    override fun onItemDeselected(data: ChooseSnippetItemData?) = Unit
                },
            )
            stickyChooseOneSnippetType1.setData(data)
        } else {
            stickyChooseOneSnippetType1.visibility = View.GONE
        }
    }

    fun setData(rvList: List<UniversalRvData>) {
        // Replaces the whole item list rather than applying a diff from the caller.
        adapter?.replaceItems(rvList)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_instructions
    }
}
