/*
 * Shows a bottom sheet dialog whose content, header and up to two bottom buttons come from a
 * serialized QdGenericBottomSheetData, rendering the content list through a UniversalAdapter
 * inside a grid RecyclerView. onAttach resolves the callback, onCreateView inflates the layout and
 * builds the binding by hand, and onActivityCreated reads the sheet data, creates the view model,
 * wires the adapter, layout manager and decorations, subscribes to the view model's LiveData and
 * then asks it to load content. Each list emission goes through handleListUpdate, which may resize
 * the sheet via fixSheetHeight once layout is done. The binding must exist before
 * onActivityCreated runs, and onDismiss reports the close to the callback and to a SheetListener
 * context.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.gms.ActivityStateUtils
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.util.BottomSheetUtils
import com.daldelia.quickdelivery.databinding.GenericBottomSheetBinding
import com.daldelia.quickdelivery.databinding.TitleSubtitleBinding
import com.daldelia.quickdelivery.databinding.TwoTextBinding
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

class GenericBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Implemented by the hosting context; the sheet casts its context to this type, so a context
     * that does not implement it is skipped.
     */
    interface SheetListener {
        fun onToggleChanged()
        fun onSheetDismissed()
        /**
         * Returning true forces fixSheetHeight after each list update, even when a bottom button
         * exists.
         */
        fun shouldFixSheetHeight(): Boolean
    }
    /**
     * Built in onCreateView from views found by id, so it is only usable from then on; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GenericBottomSheetBinding
    /**
     * Read from the saved state or arguments in onActivityCreated; stays null if neither bundle
     * holds a QdGenericBottomSheetData under "init_model".
     */
    internal var sheetData: QdGenericBottomSheetData? = null
    var adapter: UniversalAdapter? = null

    /**
     * Assigned in onActivityCreated from a ViewModelProvider scoped to this fragment, so the same
     * instance is returned while the fragment's store lives.
     */
    var viewModel: BottomSheetDataSource? = null
    /**
     * Resolved in onAttach; null when neither the parent fragment nor the activity implements
     * BottomSheetCallbacks, in which case every callback call is skipped.
     */
    private var callback: BottomSheetCallbacks? = null

    /**
     * Assigned in onActivityCreated just before the layout manager that uses it is created; a
     * smooth scroll requested before then throws because the property is lateinit.
     */
    private lateinit var smoothScroller: SheetSmoothScroller
    private var formFields: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Dismisses only while ActivityStateUtils reports the activity alive, so the dismiss calls
     * below can run during teardown without acting on a dead activity.
     */
    fun dismissSafely(enableDismiss: Boolean) {
        if (!ActivityStateUtils.isActivityDead(activity)) {
            dismiss()
        }
    }

    /**
     * Share of the screen height the sheet's data container is sized to in fixSheetHeight.
     */
    internal val heightRatio = 0.8
    /**
     * In dp; converted to pixels with the system display density before use.
     */
    val topOffset = 90f
    /**
     * Multiplier on the space left for the list; at 1f the resized container equals the full
     * heightRatio share of the screen.
     */
    val scaleFactor = 1f

    fun fixSheetHeight() {
        // Posted so it runs after the current layout pass, when the header container has a
        // measured height.
        view?.post {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels

            val containerHeight = (screenHeight * heightRatio).toInt()

            val otherHeights =
                (binding.bottomSheetHeader.container.height)
            val topOffsetPx = (topOffset * Resources.getSystem().displayMetrics.density).toInt()

            // Example: screen 2000 px, ratio 0.8 gives 1600; header 200 px; density 2.75 gives 90
            // * 2.75 = 247.5, truncated to 247; list space is (1600 - 200 - 247) * 1 = 1153.
            val newRecyclerViewHeight = (containerHeight - otherHeights - topOffsetPx) * scaleFactor

            // Adds the header and offset back, so in the example newHeight is 1153 + 200 + 247 =
            // 1600, the containerHeight itself.
            val newHeight = newRecyclerViewHeight.toInt() + otherHeights + topOffsetPx

            val params = binding.dataContainer.layoutParams

            // Only a container that already has a fixed pixel height is resized; MATCH_PARENT
            // (-1), WRAP_CONTENT (-2) and 0 are left alone.
            if (params.height > 0) {
                params.height = newHeight
                binding.dataContainer.layoutParams = params
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity != null) {
            // The saved state is read first. When it lacks "init_model", the arguments are used.
            val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments

            // The safe cast yields null for a missing key or a value of another type, which the
            // check below treats like empty data.
            sheetData = bundle?.getSerializable("init_model") as? QdGenericBottomSheetData
            // Sheets with neither inline items nor an API url have nothing to show, so they close
            // before any view model or adapter is created.
            if (sheetData?.items == null && sheetData?.apiData?.url == null) {
                dismissSafely(false)
                return
            }
            // Interaction provider tied to the TRACK_ORDER source and initialised with the host
            // activity; passed to the view model factory together with the sheet data.
            val genericBottomSheetActionProvider =
                CalvizoSnippetInteractionProvider(CalvizoInteractionSources.TRACK_ORDER)
            genericBottomSheetActionProvider.initActivity(requireActivity())

            viewModel =
                ViewModelProvider(
                    this,
                    GenericBottomSheetVMImpl.GenericBottomSheetVMFactory(
                        sheetData,
                        genericBottomSheetActionProvider
                    )
                ).get(
                    GenericBottomSheetVMImpl::class.java
                )
            // setup header
            binding.bottomSheetHeader.titleText.bindTextDataWithDefaults(
                ZTextData.create(26, sheetData?.header?.title, "details")
            )
            binding.bottomSheetHeader.subtitleText.bindTextDataWithDefaults(
                ZTextData.create(
                    13,
                    sheetData?.header?.subtitle,
                    defaultColor = R.color.sushi_green_700
                )
            )
            // Overlay cross closes the sheet; it is only made visible below when
            // shouldShowOverlayCross is true.
            binding.overlayCrossButton.setOnClickListener { dismissSafely(false) }

            if (viewModel != null) {
                val calvizoSnippetInteractionProvider =
                    SnippetRendererFactory.buildDefaultRenderers(viewModel as GenericBottomSheetVMImpl)
                // The factory's list holds only renderers (see BaseRecyclerViewInitializerImpl).
                @Suppress("UNCHECKED_CAST")
                adapter = UniversalAdapter(calvizoSnippetInteractionProvider as List<ScalableViewRenderer<out UniversalRvData, *>?>)

                // Uses the recycler view's context; the layout manager below hands every
                // smooth-scroll request to this instance.
                smoothScroller = SheetSmoothScroller(this, binding.recyclerView?.context)
                val layoutManager = object : SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    itemLookup = ItemAtPositionProvider(this@GenericBottomSheet)
                ) {
                    // Routes smooth scrolling through the sheet's own smooth scroller
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView?,
                        state: RecyclerView.State?,
                        position: Int
                    ) {
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
                // Detached children are recycled when the RecyclerView leaves the window, so their
                // views return to the pool instead of being kept.
                layoutManager.recycleChildrenOnDetach = true
                binding.recyclerView.layoutManager = layoutManager

                // Three decorations are added: spacing from SpacingConfigProvider, spacing from
                // GenericBottomSheetSpacingProvider with the adapter, and gradient dividers from
                // SnippetBackgroundHelper.
                binding.recyclerView?.addItemDecoration(
                    SpacingItemDecoration(
                        SpacingConfigProvider(this)
                    )
                )

                binding.recyclerView?.addItemDecoration(SpacingItemDecoration(
                    GenericBottomSheetSpacingProvider(
                        adapter = adapter
                    )
                ))
                binding.recyclerView?.addItemDecoration(GradientDividerDecoration(SnippetBackgroundHelper(this)))
                binding.recyclerView.adapter = adapter

                // A null type becomes an empty string, which matches none of the listed types and
                // so also gets the minimum height.
                val type = sheetData?.type ?: ""
                if (type != TYPE_OFFER_INFO && type != TYPE_CALL_MASKING && type != TYPE_UNLOCK_PRO_PLUS_INTERSTITIAL && type != TYPE_CUSTOMER_NUMBER_SHARING) {
                    // All types except the four listed get a list at least SHEET_MAX_HEIGHT tall,
                    // for example 600 px on a 2000 px screen.
                    binding.recyclerView.minimumHeight = SHEET_MAX_HEIGHT
                }

                // Styles the dialog around the data container and cross button; its closing lambda
                // checks the fragment is attached and the activity is not finishing or destroyed
                // before dismissing.
                BottomSheetUtils.styleBottomSheet(
                    dialog,
                    binding.dataContainer,
                    binding.crossButtonContainer,
                    binding.crossButton
                ) {
                    if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                        dismissSafely(enableDismiss = true)
                    }
                }
            }
            // Every emitted list replaces the adapter items and may trigger a height fix.
            viewModel?.pageContent?.observe(viewLifecycleOwner) { list -> handleListUpdate(list) }
            // Null button data is ignored, so an existing button keeps its last binding.
            viewModel?.bottomButtonLD?.observe(viewLifecycleOwner) { viewData ->
                viewData?.let {
                    bindButton(binding.bottomButton.root as? LinearLayout, viewData)
                }
            }
            viewModel?.bottomButton2LD?.observe(viewLifecycleOwner) { viewData ->
                viewData?.let {
                    bindButton(binding.bottomButton2.root as? LinearLayout, viewData)
                }
            }
            viewModel?.bottomTextLD?.observe(viewLifecycleOwner) { viewData ->
                viewData?.let {
                    binding.bottomText.bindTextDataWithDefaults(it)
                }
            }

            // Content loading starts only after the adapter, layout manager and observers are in
            // place, so handleListUpdate has an adapter to fill.
            viewModel?.loadBottomSheetContent()

            sheetData?.let {
                val shouldShowOverlayCross = it.shouldShowOverlayCross
                // When the flag is null neither branch runs and the header, overlay cross and
                // separator keep their layout defaults.
                if (shouldShowOverlayCross != null) {
                    if (shouldShowOverlayCross) {
                        binding.bottomSheetHeader.container.visibility = View.GONE
                        binding.overlayCrossButton.visibility = View.VISIBLE
                        binding.separator.visibility = View.VISIBLE
                        (binding.overlayCrossButton as TextView).text =
                            context?.resources?.getString(R.string.icon_font_cross)
                        // With the header hidden, the container's padding is removed entirely.
                        binding.container.setPadding(0, 0, 0, 0)
                    } else {
                        // 8 and 0 are View.GONE and View.VISIBLE; the header is shown only when
                        // the data has a header title.
                        binding.bottomSheetHeader.container.visibility =
                            if (sheetData == null || it.header?.title == null) 8 else 0
                        binding.overlayCrossButton.visibility = View.GONE
                        binding.separator.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements BottomSheetCallbacks is preferred over the activity.
        callback = (parentFragment as? BottomSheetCallbacks)
            ?: (activity as? BottomSheetCallbacks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with AppTheme wrapped around the activity, so the layout's theme attributes
        // resolve from that style whatever the host's theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val root = LayoutInflater.from(contextThemeWrapper)
            .inflate(R.layout.qd_layout_generic_bottomsheet, container, false)
        // Views are bound by hand; a missing one fails with its resource name
        val bottomButtonView = ViewFinder.findChildViewById<View>(R.id.bottom_button, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_button))
        val bottomButton = TitleSubtitleBinding.bind(bottomButtonView)
        val bottomButton2View = ViewFinder.findChildViewById<View>(R.id.bottom_button_2, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_button_2))
        val bottomButton2 = TitleSubtitleBinding.bind(bottomButton2View)
        val headerView = ViewFinder.findChildViewById<View>(R.id.bottom_sheet_header, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_sheet_header))
        // These lookups only check that the views exist; their results are not kept in the
        // binding.
        ViewFinder.findChildViewById<ZIconFontTextView>(R.id.backButton, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.backButton))
        ViewFinder.findChildViewById<ZIconFontTextView>(R.id.closeButton, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.closeButton))
        ViewFinder.findChildViewById<ZSeparator>(R.id.locationHeaderSeperator, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.locationHeaderSeperator))
        val headerLayout = headerView as ConstraintLayout
        val headerSubtitle = ViewFinder.findChildViewById<ZTextView>(R.id.subtitle, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.subtitle))
        val headerTitle = ViewFinder.findChildViewById<ZTextView>(R.id.title, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.title))
        ViewFinder.findChildViewById<LinearLayout>(R.id.titleSubtitleContainer, headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.titleSubtitleContainer))
        // The header layout is passed both as root and container of the binding, with the title
        // and subtitle views found above.
        val header = TwoTextBinding(headerLayout, headerLayout, headerTitle, headerSubtitle)
        val bottomText = ViewFinder.findChildViewById<ZTextView>(R.id.bottom_text, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_text))
        val containerLayout = ViewFinder.findChildViewById<FrameLayout>(R.id.container, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.container))
        val crossButton = ViewFinder.findChildViewById<ZIconFontTextView>(R.id.crossButton, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.crossButton))
        val crossButtonContainer = ViewFinder.findChildViewById<FrameLayout>(R.id.crossButtonContainer, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.crossButtonContainer))
        val dataContainer = ViewFinder.findChildViewById<LinearLayout>(R.id.dataContainer, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dataContainer))
        val separator = ViewFinder.findChildViewById<ZSeparator>(R.id.nitro_seperator_seperator, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nitro_seperator_seperator))
        val overlayCrossButton = ViewFinder.findChildViewById<ZIconFontTextView>(R.id.overlay_cross_button, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.overlay_cross_button))
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(R.id.recycler_view, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view))
        val layout = root as LinearLayout
        binding = GenericBottomSheetBinding(
            layout,
            bottomButton,
            bottomButton2,
            header,
            bottomText,
            containerLayout,
            crossButton,
            crossButtonContainer,
            dataContainer,
            separator,
            overlayCrossButton,
            recyclerView
        )
        // Rounds the bottom corners of the root outline with the base spacing dimension as radius.
        layout.setBottomRoundOutline(ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback is told first, then a SheetListener context, and the system dismissal runs
        // last.
        callback?.onSheetHidden()
        (context as? SheetListener)?.onSheetDismissed()
        var reload = false
        // Any ImageTextSnippetDataType37 in the adapter marks the sheet for reload; other item
        // types do not.
        adapter?.items?.forEach {
            if (it is ImageTextSnippetDataType37) {
                it.toggleButton?.isSelected
                reload = true
            }
        }
        // onToggleChanged is called once however many such items there are, and not at all when
        // there are none or the adapter is null.
        if (reload)
            (context as? SheetListener)?.onToggleChanged()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup can return null, in which case no elevation is set.
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        root?.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private fun bindButton(bottomButton: LinearLayout?, viewData: ButtonData?) {
        // Either argument being null leaves the button view untouched, including its visibility.
        if (bottomButton == null || viewData == null) {
            return
        }
        // A null or blank text hides the button; the rest is still bound.
        bottomButton.visibility = if (viewData.text.isNullOrBlank()) View.GONE else View.VISIBLE
        val title = bottomButton.findViewById<ZTextView>(R.id.title)
        val icon = bottomButton.findViewById<ZIconFontTextView>(R.id.suffixIcon)
        val subtitle = bottomButton.findViewById<ZTextView>(R.id.subtitle)
        // Both styles use themeColor600 resolved under QDBaseTheme, as fill for "solid" and as
        // stroke for "outline".
        val backgroundColor = ThemeUtils.resolveThemeColor(
            R.attr.themeColor600,
            ContextThemeWrapper(bottomButton.context, R.style.QDBaseTheme)
        )
        val borderWidth =
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_corner_radius).toFloat()
        // Types other than "solid" and "outline", including null, leave the button's existing
        // background unchanged.
        when (viewData.type) {
            "solid" -> {
                setSolidBackgroundWithRadius(borderWidth, backgroundColor, bottomButton)
            }

            "outline" -> {
                bottomButton.setRectBackgroundWithDefaults(
                    bgColor = Color.TRANSPARENT,
                    cornerRadius = borderWidth,
                    strokeColor = backgroundColor,
                    strokeWidth =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                )
            }
        }
        // Title and subtitle share the button's color; when it is absent, both fall back to
        // sushi_white.
        val textData = TextData(
            text = viewData.text,
            color = viewData.color
        )
        val subTextData = TextData(
            text = viewData.subtext,
            color = viewData.color
        )
        title?.bindTextDataWithDefaults(
            ZTextData.create(
                25,
                textData,
                defaultColor = R.color.sushi_white
            )
        )
        subtitle?.bindTextDataWithDefaults(
            ZTextData.create(
                12,
                subTextData,
                defaultColor = R.color.sushi_white
            )
        )
        // The suffix icon is drawn in white, whatever the button's text color.
        icon?.setIconDataSimple(
            ZIconData.create(
                viewData.suffixIcon,
                colorRes = R.color.sushi_white
            )
        )
    }

    private fun handleListUpdate(list: List<UniversalRvData>) {
        binding.recyclerView?.visibility = View.VISIBLE

        // Replaces the whole list each time; nothing happens here if the adapter was never
        // created.
        adapter?.replaceItems(list)

        binding.recyclerView?.let { recyclerView ->
            runAfterLayout(recyclerView) {
                // Example: with no SheetListener and bottomButtonExists true, this is false ||
                // false, so the height stays; with neither button it is true.
                val shouldFixHeight = (context as? SheetListener)?.shouldFixSheetHeight() == true ||
                    when {
                        viewModel?.bottomButtonExists == true -> false
                        viewModel?.bottomButton2Exists == true -> false
                        else -> true
                    }

                if (shouldFixHeight) {
                    fixSheetHeight()
                }
            }
        }
    }

    fun handleAction(data: ActionItemData) {
        when {
            // Action types are compared ignoring case, so "DISMISS_PAGE" also matches; unlisted
            // types do nothing.
            data.actionType.equals("dismiss_page", true) -> dismissSafely(enableDismiss = false)

            data.actionType.equals("send_back_result", true) -> {
                val actionData = data.actionData as? ActionItemData
                val formFieldsData: MutableMap<Any?, String?> = mutableMapOf()
                formFields.forEach { (k, v) ->
                    val text: String?
                    if (v is TextFieldData) {
                        text = (v as? TextFieldData)?.text?.text
                    } else if (v is ImageTextSnippetDataType5) {
                        text = (v as? ImageTextSnippetDataType5)?.value
                    } else {
                        text = ""
                    }
                    formFieldsData[k] = text
                }
                // The callback is told the sheet is hidden and then reset, before the sheet is
                // dismissed.
                callback?.onSheetHidden()
                callback?.onSheetReset()
                dismissSafely(enableDismiss = false)
            }
        }
    }


    private fun getItemAtPosition(position: Int) =
        adapter?.items?.getOrNull(position)

    companion object {
        // Computed once, when the class is initialised, as 30% of the system display height in
        // pixels, with integer division.
        private val SHEET_MAX_HEIGHT = Resources.getSystem().displayMetrics.heightPixels * 30 / 100
        // The four types below are exempt from the minimum list height set in onActivityCreated.
        const val TYPE_OFFER_INFO = "offer_info"
        const val TYPE_CALL_MASKING = "call_masking_bottom_sheet"
        const val TYPE_UNLOCK_PRO_PLUS_INTERSTITIAL = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        const val TYPE_CUSTOMER_NUMBER_SHARING = "customer_number_sharing"
    }
}
