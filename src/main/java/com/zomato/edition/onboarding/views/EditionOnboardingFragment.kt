/*
 * Shows an onboarding screen built from server-driven snippets in a RecyclerView, with a floating
 * button, an accept footer, a top submit button, a dialog and a loading or error overlay.
 * onViewInflated binds the views, sets up the grid layout, spacing and scroll listener, copies the
 * card type and source from the arguments into the view model, registers observers on its
 * LiveData, and then starts the load. Each list emission replaces the adapter contents and then,
 * after layout, writes a weighted total of the slider values into the first cashback slider item.
 * Toolbar and status updates go to the host activity only if it implements EditionToolbarView.
 */
package com.zomato.edition.onboarding.views

import com.zomato.library.editiontsp.misc.helpers.EditionSliderData
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionDialogHelper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.edition.onboarding.viewmodels.EditionOnboardingViewModel
import com.zomato.edition.onboarding.views.viewrenderers.CashbackSliderRenderer
import com.zomato.edition.onboarding.views.viewrenderers.CashbackValueRenderer
import com.zomato.edition.onboarding.views.viewrenderers.EditionSliderRenderer
import com.zomato.edition.onboarding.views.viewrenderers.FeeSnippetRenderer
import com.zomato.edition.onboarding.views.viewrenderers.ImageTextVerticalType3Renderer
import com.zomato.library.editiontsp.EditionCardType
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.viewrenderers.EditionButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionCardRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionContainerRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionGradientTextRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextCarouselType1Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextCarouselType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextCarouselType3Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType1Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.views.EditionDialogView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getCharFromHexCode
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ComposableRvRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType73ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import kotlin.jvm.internal.Ref

class EditionOnboardingFragment : LazyStubFragment(), TopLevelNavigable {

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_edition_onboarding
    }

    /**
     * These view references are null until onViewInflated looks them up, so every use goes through
     * a safe call.
     */
    internal var acceptButtonText: ZTextView? = null
    internal var acceptButtonLayout: LinearLayout? = null
    internal var recyclerView: RecyclerView? = null
    private var dialogView: EditionDialogView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    internal var submitButtonTop: ZButton? = null
    private var floatingButtonLayout: LinearLayout? = null
    private var floatingButtonIcon: ZIconFontTextView? = null
    private var floatingButtonText: ZTextView? = null
    var separatorView: View? = null
    /**
     * Holds the host activity only when it implements EditionToolbarView. Otherwise it is null,
     * and toolbar and status emissions are dropped.
     */
    private var interactionListener: EditionToolbarView? = null
    /**
     * Kept in a field so that the list observer can replay a scroll and onDetach can drop it.
     */
    var scrollListener: OnboardingScrollListener? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    val viewModel : EditionOnboardingViewModel by lazy { ViewModelProvider(this).get(
        EditionOnboardingViewModel::class.java) }

    /**
     * Built on first read, which captures whatever recyclerView holds at that moment. The first
     * read in onViewInflated comes after the RecyclerView is looked up. HorizontalListRenderer,
     * EditionContainerRenderer and ComposableRvRenderer each get a freshly built list from
     * createViewRenderers, and CashbackSliderRenderer gets two separately built lists. The mixed
     * list is then cast unchecked to the adapter's renderer type.
     */
    val adapter: UniversalAdapter by lazy {
        val interactionListener = EditionOnboardingSnippetInteraction(this,
            viewModel,
            recyclerView,
            OnboardingAdapterProvider(this))
        UniversalAdapter(arrayListOf<ScalableViewRenderer<*, *>>(
            V2ImageTextType73ViewRenderer(),
            ImageTextSnippetType3Renderer(interactionListener),
            EditionImageTextVerticalRenderer(),
            ImageSnippetType1Renderer(),
            ImageTextVerticalType3Renderer(),
            V2ImageTextSnippetType59ViewRenderer(interactionListener),
            ZTextViewItemRenderer(interactionListener),
            ImageTextSnippetType12ViewRenderer(interactionListener),
            EditionImageTextSnippetType1Renderer(),
            ImageTextType43ViewRenderer(interactionListener),
            EditionSpaceRenderer(),
            EditionImageTextVerticalType2Renderer(),
            EditionButtonRenderer(interactionListener),
            EditionGradientTextRenderer(),
            EditionImageTextCarouselType1Renderer(),
            EditionImageTextCarouselType2Renderer(interactionListener),
            EditionImageTextCarouselType3Renderer(),
            EditionImageTextSnippetType2Renderer(),
            CashbackValueRenderer(interactionListener),
            EditionSliderRenderer(interactionListener),
            FeeSnippetRenderer(),
            EditionCardRenderer(interactionListener),
            HorizontalListRenderer(createViewRenderers(interactionListener)),
            CashbackSliderRenderer(createViewRenderers(interactionListener),
                createViewRenderers(interactionListener)),
            EditionContainerRenderer(createViewRenderers(interactionListener)),
            ComposableRvRenderer(createViewRenderers(interactionListener)),
        ) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
    }

    var selectedValue : Int? = null


    companion object {

        /**
         * Stores cardType under "card_type" and source under "source", the same keys that
         * onViewInflated reads. A fragment created without these arguments falls back to
         * EditionCardType.INVALID and a null source.
         */
        fun newInstance(
            cardType: EditionCardType,
            source: String?,
        ): EditionOnboardingFragment {
            val fragment = EditionOnboardingFragment()
            val bundle = Bundle()
            bundle.putSerializable("card_type", cardType)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }

        // Renderers for the nested lists, laid out with a span count of 2
        @JvmStatic
        fun createViewRenderers(interactionListener: EditionOnboardingSnippetInteraction) : ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
            // Every call returns new renderer instances, so each nested list owns its own
            // renderers. The list holds no list-type renderers, so a nested list cannot contain
            // another horizontal, container or composable list. ZTextViewItemRenderer,
            // ImageTextSnippetType12ViewRenderer and several others get no span argument here.
            return arrayListOf<ScalableViewRenderer<*, *>>(
                V2ImageTextType73ViewRenderer(2),
                ImageTextSnippetType3Renderer(interactionListener, 2),
                EditionImageTextVerticalRenderer(2),
                ImageTextVerticalType3Renderer(2),
                V2ImageTextSnippetType59ViewRenderer(interactionListener, 2),
                ZTextViewItemRenderer(interactionListener),
                ImageTextSnippetType12ViewRenderer(interactionListener),
                EditionImageTextSnippetType1Renderer(2),
                ImageTextType43ViewRenderer(interactionListener, 2),
                EditionSpaceRenderer(),
                EditionImageTextVerticalType2Renderer(),
                EditionButtonRenderer(interactionListener),
                EditionGradientTextRenderer(),
                EditionImageTextCarouselType1Renderer(),
                EditionImageTextCarouselType2Renderer(interactionListener),
                EditionImageTextCarouselType3Renderer(),
                EditionImageTextSnippetType2Renderer(2),
                CashbackValueRenderer(interactionListener, 2),
                EditionSliderRenderer(interactionListener),
                FeeSnippetRenderer(),
                EditionCardRenderer(interactionListener),
            ) as ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement EditionToolbarView leaves the listener
        // null instead of throwing.
        interactionListener = context as? EditionToolbarView
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the references taken while attached. Later toolbar or status updates then become
        // no-ops.
        scrollListener = null
        interactionListener = null
    }

    /**
     * The order matters. Views are bound first, then the layout manager, decoration, scroll
     * listener and adapter, then the view model fields, then the observers. The load request comes
     * last.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.rv_edition_onboarding)
        acceptButtonLayout = view.findViewById(R.id.ll_button_accept)
        acceptButtonText = view.findViewById(R.id.tv_btn_accept)
        submitButtonTop = view.findViewById(R.id.btn_submit_top)
        floatingButtonLayout = view.findViewById(R.id.ll_floating_button)
        floatingButtonIcon = view.findViewById(R.id.iftv_floating_button)
        floatingButtonText = view.findViewById(R.id.tv_floating_button)
        separatorView = view.findViewById(R.id.separator_view)
        overlay = view.findViewById(R.id.no_edition_onboarding)
        dialogView = view.findViewById(R.id.dialog_edition_onboarding)
        // Dialog interactions are routed to OnboardingDialogListener, which receives this
        // fragment.
        dialogView?.interaction = OnboardingDialogListener(this)

        // Span sizes come from OnboardingItemProvider, which is given this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(),
            itemLookup = OnboardingItemProvider(this))

        recyclerView?.addItemDecoration(SpacingItemDecoration(
            EditionOnboardingSpacingConfiguration()))

        // Last scroll offset, shared with the scroll listener
        val prevDy = Ref.IntRef()

        // The listener shares prevDy and reaches the fragment's views through this.
        val listener = OnboardingScrollListener(prevDy, this)
        scrollListener = listener
        recyclerView?.addOnScrollListener(listener)

        // This is the first read of the lazy adapter, so the interaction listener inside it
        // receives the RecyclerView that was just looked up.
        recyclerView?.adapter = adapter

        submitButtonTop?.setOnClickListener {
            // The top button calls submitOnboardingFallback, not the submitOnboarding used for the
            // initial load and for retry.
            viewModel.submitOnboardingFallback()
        }
        floatingButtonLayout?.setOnClickListener {
            // The floating button runs its click action, as the snippets' actions do.
            val act = activity
            val action = viewModel.buttonData?.clickAction
            // Does nothing until the floatingButtonData observer has stored buttonData with a
            // click action. It also does nothing when the fragment is detached or when
            // verificationListener is null.
            if (isAdded && act != null && action != null) EditionDialogHelper.verificationListener?.performAction(act, action, true)
        }

        // A missing argument, or one that is not an EditionCardType, becomes INVALID. Both fields
        // are assigned before submitOnboarding is called at the end of this method.
        viewModel.cardType = arguments?.getSerializable("card_type") as? EditionCardType ?: EditionCardType.INVALID
        viewModel.source = arguments?.getString("source")

        // Each emission replaces the whole adapter list. A null emission is ignored in
        // updateAdapterList.
        viewModel.getListSection().observe(viewLifecycleOwner) {
            updateAdapterList(it)
        }

        // The accept footer's button and ribbon text are bound here; without a footer the accept
        // button stays hidden. Scrolling shows it otherwise.
        viewModel.getFooterSection().observe(viewLifecycleOwner, com.library.zomato.ordering.newpromos.view.SwitchingObserver(this, 20))

        // Replays a scroll with zero deltas after new list content arrives. The scroll listener's
        // check therefore runs for the fresh items without waiting for the user to scroll.
        viewModel.getListSection().observe(viewLifecycleOwner)
        {
            recyclerView?.let { rv -> scrollListener?.onScrolled(rv, 0, 0) }
        }

        viewModel.errorCodeLiveData.observe(viewLifecycleOwner){
            // Null codes are ignored. Any other code shows the full-size error overlay.
            showErrorOverlay(it ?: return@observe)
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            // The overlay shows loading only while the status is LOADING. Any other status passes
            // false and clears it.
            setOverlayLoading((it ?: return@observe).status == Resource.Status.LOADING)
        }

        viewModel.floatingButtonData.observe(viewLifecycleOwner) {
            val button = it ?: return@observe
            // Skips the update when the fragment is detached or its activity is finishing or
            // destroyed, because the block below reads resources and colours from the activity.
            if(!isAdded) return@observe
            val activity = activity ?: return@observe
            if (activity.isFinishing || activity.isDestroyed) return@observe
            floatingButtonLayout?.visibility = View.VISIBLE
            val icon = button.iconCode
            // A null icon code clears the icon text instead of leaving a previous glyph.
            floatingButtonIcon?.text = if (icon != null) getCharFromHexCode(icon) else null
            floatingButtonIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat())
            floatingButtonIcon?.setTextColor(ContextCompat.getColor(activity, R.color.sushi_red_500))
            floatingButtonText?.text = button.text
            floatingButtonText?.setTextColor(ContextCompat.getColor(activity, R.color.sushi_red_500))
            // Stored so that the floating button's click handler can read its clickAction.
            viewModel.buttonData = button
            floatingButtonLayout?.apply {
                // Half the layout height gives a fully rounded end; for example, a height of 96 px
                // gives a radius of 48. Before the first layout the height is 0, so the radius
                // falls back to the sushi_spacing_alone dimension.
                val cornerRadius =
                    if (height != 0) (height / 2).toFloat() else activity.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_alone)
                        .toFloat()
                // Eight values, read as x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Only the top-left and bottom-left corners are rounded.
                val borderRadiusArray =
                    floatArrayOf(cornerRadius,
                        cornerRadius,
                        0F,
                        0F,
                        0F,
                        0F,
                        cornerRadius,
                        cornerRadius)
                // Falls back to white when the button colour is missing or cannot be resolved.
                val bgColor =
                    activity.resolveColorData(button.color) ?: ContextCompat.getColor(
                        activity,
                        R.color.color_white)
                // Uses only the first border colour. A null or empty list falls back to
                // sushi_grey_300.
                val borderColor =
                    activity.resolveColorData(button.borderList?.colors?.getOrNull(0))
                        ?: ContextCompat.getColor(activity, R.color.sushi_grey_300)
                setRippleBackground(
                    this,
                    bgColor,
                    borderRadiusArray,
                    borderColor,
                    ContextCompat.getColor(activity, R.color.stepper_feedback),
                    activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            }
        }

        viewModel.toolbarData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, as are emissions when no host listener is attached.
            interactionListener?.setToolbarModel(it ?: return@observe)
        }

        viewModel.statusLiveData.observe(viewLifecycleOwner){
            interactionListener?.setStatus(it ?: return@observe)
        }

        viewModel.overlayData.observe(viewLifecycleOwner) {
            // Unlike the other observers, this one passes null through to the dialog view
            // unchanged.
            dialogView?.setData(it)
        }

        // Starts the first load once every observer is registered.
        viewModel.submitOnboarding()
    }

    /**
     * Passed to the error overlay as its retry action and repeats the initial load request.
     */
    private fun fetchOnboardingDetails() {
        viewModel.submitOnboarding()
    }

    /**
     * A null list leaves the current items unchanged. Otherwise the items are replaced and the
     * slider total is computed once the RecyclerView has laid them out.
     */
    private fun updateAdapterList(list : List<UniversalRvData>?){
        val items = list ?: return
        adapter.clearItems()
        adapter.appendAll(items)
        recyclerView?.runAfterLayout {
            // Sums value times weight over the bottom-section sliders of every cashback slider
            // item, truncating each product separately. For example, 200 × 0.5 adds 100, while 3 ×
            // 0.3 adds 0. A missing value counts as 0 and a missing weight as 0f.
            var totalSlider = 0
            for (cardData in adapter.items) {
                if (cardData is EditionCashbackSliderModel) {
                    cardData.bottomSection?.sectionItems?.forEach {
                        val sliderData = it?.data as? EditionSliderData ?: return@forEach
                        val sliderProperties = sliderData.editionSliderModel?.sliderProperties
                        val sliderValue = sliderProperties?.value ?: 0
                        val sliderWeightage = sliderData.editionSliderModel?.sliderWeight ?: 0f
                        totalSlider += (sliderValue * sliderWeightage).toInt()
                    }
                }
            }

            val itemPosition = adapter.items.indexOfFirst {
                it is EditionCashbackSliderModel
            }

            // Only the first cashback slider item receives the total. The block stops when the
            // item at that position is not a cashback slider.
            val item = adapter.getItem(itemPosition) as? EditionCashbackSliderModel ?: return@runAfterLayout

            item.topSection?.let { generic ->
                generic.sectionItems?.forEachIndexed { index, it ->
                    val sliderValue = it?.data as? EditionGenericListDeserializer.EditionEarningsValueModel ?: return@forEachIndexed
                    val sliderValueData = sliderValue.sliderValue ?: return@forEachIndexed
                    // A missing percentage weight counts as 1, so the item shows the full total.
                    // For example, a weight of 0.25 with a total of 400 shows "400" × 0.25 =
                    // "100".
                    val weightage = sliderValueData.percentageWeight ?: 1f
                    val value = (weightage * totalSlider).toInt()
                    sliderValueData.titleData?.text = value.toString()
                    // Uses a partial payload, so only the top item at this index is rebound, not
                    // the whole slider row.
                    adapter.notifyItemChanged(itemPosition, CashbackSliderRenderer.SliderPayload.TopItemPayload( sliderValueData, index  ))
                    // Leaves the whole block after the first qualifying top item, so later
                    // earnings items in the same section keep their text.
                    return@runAfterLayout
                }
            }


        }
    }

    /**
     * Turns the loading overlay on or off through EditionTSPHelper.
     */
    fun setOverlayLoading(value : Boolean){
        val overlayData = EditionTSPHelper.createLoadingOverlayData(value)
        EditionTSPHelper.setOverlayData(overlay, overlayData, 5)
    }

    /**
     * Fades the footer in over 300 ms only when it is GONE, and hides it only when it is VISIBLE.
     * A footer that is INVISIBLE is left as it is either way, and repeated calls with the same
     * value do nothing.
     */
    fun setAcceptButtonVisible(value : Boolean){
        acceptButtonLayout?.run {
            if(value && visibility == View.GONE){
                ViewAnimations.fadeIn(this, 300L).start()
            }
            else if((!value && visibility == View.VISIBLE)){
                visibility = View.GONE
            }
        }
    }

    /**
     * Returns without showing anything when detached. Otherwise it shows a generic title, a
     * message built from the logged error code, and a retry that calls fetchOnboardingDetails, on
     * a white full-size overlay.
     */
    fun showErrorOverlay(codes: EditionErrorCodes){
        val activity = activity ?: return
        val errorTitle = getString(R.string.something_went_wrong_generic)
        val overlayData = EditionTSPHelper.buildEditionErrorOverlayData(errorTitle,
            EditionErrorCodes.logErrorCode(codes), ::fetchOnboardingDetails)
        overlayData.backgroundColor = ContextCompat.getColor(activity, R.color.color_white)
        EditionTSPHelper.showOverlayFullSize(overlay, overlayData)
    }



    /**
     * Returns the button of the first EditionCardDisplayModel item. The result is null when no
     * such item exists or when its view is not currently laid out on screen.
     */
    fun getEditionCardButton() : ZButton?{
        val position = adapter.items.indexOfFirst {
            it is EditionCardDisplayModel
        }

        return recyclerView?.layoutManager?.findViewByPosition(position)?.findViewById(
            R.id.btn_edition_card)
    }


    override fun goToTopLevel(): Boolean {
        // Delegates to RvScrollHelper with this fragment's RecyclerView and adapter.
        return RvScrollHelper.handleGoToTopLevel(recyclerView, adapter)
    }
}
