/*
 * Builds the brand referral screen: it inflates a themed layout, binds its views, creates a view
 * model backed by a Retrofit repository, and renders a snippet list plus a header, bottom buttons
 * and a footer from that view model's LiveData streams. onViewCreated must run in order: views are
 * bound first, then the view model is created, and the adapter and observers depend on it. Page
 * content comes from the "page_content" argument when present; otherwise it is fetched. The bottom
 * layout's visibility depends on two streams together, the bottom buttons and the footer label, so
 * both of their observers recompute it.
 */
package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralApi
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralRepoImpl
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.application.zomato.brandreferral.view.SpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.application.zomato.brandreferral.view.ItemStyleProvider
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider

class BrandReferralFragment : BaseFragment() {

    companion object

    /**
     * Every view reference stays null until onViewCreated binds it, so each later use goes through
     * safe calls.
     */
    var bottomButtonLayout: LinearLayout? = null
    var bottomButtonContainer: LinearLayout? = null
    var appBarLayout: AppBarLayout? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var contentContainer: FrameLayout? = null
    var contentRecyclerView: ZTouchInterceptRecyclerView? = null

    var coordinatorLayout: CoordinatorLayout? = null
    var footerLabel: ZTextView? = null
    var image: ZRoundedImageView? = null
    var imageContainer: FrameLayout? = null
    var imageAnimation: ZLottieAnimationView? = null
    var overlayAnimation: ZLottieAnimationView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var subtitle: ZTextView? = null
    var title: ZTextView? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var topContainer: LinearLayout? = null

    var adapter: UniversalAdapter? = null
    /**
     * Assigned only when the fragment has an activity; the adapter and every observer below read
     * it.
     */
    var viewModel: BrandReferralViewModel? = null
    /**
     * Bound to the main looper; any callbacks still pending are cleared in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())

    val size100 = ResourceHelper.getDimensionPixelSize(R.dimen.size_100)
    val halfScreenWidth = ViewUtils.getScreenHeight() / 2

    // Drag callback that keeps the app bar from being dragged
    class DragDisableCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Installed by setAppBarDragEnabled(false) and removed again when that method is passed
         * true.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /**
     * Only the height field of the existing params changes, switching between MATCH_PARENT and 0;
     * if the params are not CoordinatorLayout.LayoutParams, the cast gives null and nothing
     * happens.
     */
    fun setAppBarHeightEnabled(enable: Boolean) {
        val lp = appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        if (enable) {
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            lp?.height = 0
        }
    }

    fun setAppBarDragEnabled(enable: Boolean) {
        val lp = appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams?
        if (lp?.behavior == null) {
            lp?.behavior = AppBarLayout.Behavior()
        }
        val behavior = lp?.behavior as? AppBarLayout.Behavior?
        if (enable) {
            // A null callback brings back the behavior's default dragging.
            behavior?.setDragCallback(null)
        } else {
            behavior?.setDragCallback(DragDisableCallback())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomButtonContainer = view.findViewById(R.id.bottom_button_container)
        bottomButtonLayout = view.findViewById(R.id.bottom_button_layout)
        appBarLayout = view.findViewById(R.id.brand_referral_appbar_layout)
        collapsingToolbar = view.findViewById(R.id.collapsingLayout)
        contentContainer = view.findViewById(R.id.content_container_layout)
        contentRecyclerView = view.findViewById(R.id.content_recyclerview)

        coordinatorLayout = view.findViewById(R.id.coordinatorLayout)
        footerLabel = view.findViewById(R.id.footer_label)
        image = view.findViewById(R.id.image)
        imageContainer = view.findViewById(R.id.imageContainer)
        imageAnimation = view.findViewById(R.id.image_animation)
        overlayAnimation = view.findViewById(R.id.overlay_animation)
        nitroOverlay = view.findViewById(R.id.referral_nitro_overlay)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        topContainer = view.findViewById(R.id.top_container)

        toolbarArrowBack?.setOnClickListener { activity?.onBackPressed() }

        // The repository gets the "Zomato" Retrofit service and the optional "init_model"
        // argument; a missing argument or one of the wrong type becomes null.
        activity?.let {
            val repository = BrandReferralRepoImpl(
                RetrofitHelper.createRetrofitService(BrandReferralApi::class.java, "Zomato"),
                arguments?.getSerializable("init_model") as? BrandReferralInitModel
            )

            val viewModelFactory = BrandReferralViewModelImpl.Factory(
                repository,
                object:SnippetInteractionProvider(it, "key_interaction_source_brand_referral_flow") {}
            )

            // The provider is scoped to this fragment, so the same view model instance is reused
            // while the fragment's ViewModelStore lives.
            viewModel = ViewModelProvider(this, viewModelFactory).get(BrandReferralViewModelImpl::class.java)
        }
        // The renderers are built on the view model, so it must already be assigned here.
        val dataList = SnippetRendererFactory.createSnippetRenderers(viewModel!!)

        adapter = UniversalAdapter(dataList)

        contentRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                // Null for every position means no item gets its own span config, so each takes the full row.
                override fun getItemAtPosition(position: Int): Any? {
                    return null
                }
            }
        )
        contentRecyclerView?.adapter = adapter

        // Three decorations are added, each applied in the order added: per-item spacing,
        // bottom-sheet spacing based on the adapter, then gradient dividers.
        if (adapter != null) {
            // Each item gets its own SpacingConfiguration (this package's SpacingConfigurationProvider).
            contentRecyclerView?.addItemDecoration(SpacingItemDecoration(SpacingConfigurationProvider(this)))
            contentRecyclerView?.addItemDecoration(SpacingItemDecoration(GenericBottomSheetSpacingProvider(adapter = adapter)))
            // Dividers take their colours from this package's ItemStyleProvider.
            contentRecyclerView?.addItemDecoration(GradientDividerDecoration(ItemStyleProvider(this)))
        }

        // The overlay is given R.layout.shimmer_home_order as its shimmer layout along with fixed
        // type and size values.
        nitroOverlay?.apply {
            val nitroOverlayData = NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            setItem(nitroOverlayData)
        }
        // Tapping the overlay starts the fetch again.
        nitroOverlay?.setOverlayClickInterface { viewModel?.fetchData() }

        // The pair's second value holds the items and its first value decides whether a full
        // refresh is needed; (true, list) sets the items and calls notifyDataSetChanged, (false,
        // list) only sets them, and a null list is ignored.
        viewModel?.rvDataList?.observe(viewLifecycleOwner) { uiTypeWrapperPair ->
            uiTypeWrapperPair.second?.let {
                adapter?.setItems(it)
                if(uiTypeWrapperPair.first) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel?.nitroOverlayLD?.observe(viewLifecycleOwner) { type -> nitroOverlay?.manageOverlay(type) }

        // The header is found by the "top_header_layout" tag; null data removes it, the first
        // non-null value inflates and adds it, and later values rebind the view that already
        // exists.
        viewModel?.topContainerDataLD?.observe(viewLifecycleOwner) {
            val child = contentContainer?.findViewWithTag<View?>("top_header_layout")
            if(it == null) {
                contentContainer?.removeView(child)
            } else {
                if(child == null) {
                    val v = it.setInflationView(contentContainer)
                    contentContainer?.addView(v)
                } else {
                    it.setInitializedInflatedView(child)
                }
            }
        }

        // Every emission clears and rebuilds all buttons; with more than one item each gets the
        // mini spacing, otherwise nano, and index 0 gets a sidePadding of 0. Example: with two
        // items, button 1 gets the margins (mini, mini, 0, 0).
        viewModel?.bottomButtonLD?.observe(viewLifecycleOwner) { data ->
            bottomButtonContainer?.removeAllViews()
            data?.items?.apply {
                val padding = ResourceHelper.getDimensionPixelSize(if (size > 1) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_nano)
                forEachIndexed { index, button ->
                    val bottomButton = createButton(button, index, padding, if (index > 0) padding else 0)
                    bottomButton?.let { bottomButtonContainer?.addView(it) }
                }
            }
            // Runs after the rebuild so visibility matches the new button list.
            updateBottomContainerVisibility()
        }

        viewModel?.bottomContainerClipLD?.observe(viewLifecycleOwner) { event ->
            event?.let {
                // Posted so the container has been measured and its height is known. With a height
                // of 200, true animates the clip from 200 to 0, which hides the buttons, and false
                // animates it from 0 to 200 over 300 ms.
                bottomButtonContainer?.post {
                    val height = bottomButtonContainer?.height ?: 0
                    animator = ValueAnimator.ofInt(if (it) height else 0, if (it) 0 else height)
                    animator?.apply {
                        addUpdateListener { valueAnimator ->
                            bottomButtonContainer?.clipBounds = Rect(0, 0, bottomButtonContainer?.width ?: 0, valueAnimator.animatedValue as Int)
                        }
                        duration = 300
                        start()
                    }
                }
            }
        }

        viewModel?.toastMessageLD?.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        // The button is found through its Integer tag, which createButton sets to its data index.
        // showLoader swaps in a ButtonData with only isAnimating set; otherwise the model's
        // buttonData is applied again.
        viewModel?.updateButtonLoaderStatusLD?.observe(viewLifecycleOwner) { model: UpdateButtonActionModel? ->
            if (model == null) {
                return@observe
            }
            (bottomButtonContainer?.findViewWithTag<View>(model.position) as? ZButton)?.updateUI(if (model.showLoader) ButtonData().apply {
                isAnimating = true
            } else model.buttonData)
        }

        viewModel?.footerLabelLD?.observe(viewLifecycleOwner) {
            footerLabel?.text = it?.text
            // The footer text is part of the visibility rule, so visibility is recomputed each
            // time it changes.
            updateBottomContainerVisibility()
        }

        // Only values that are Intents start an activity; the start is posted to the button
        // container's message queue.
        viewModel?.openCollectPageLD?.observe(viewLifecycleOwner) {
            bottomButtonContainer?.post {
                (it as? Intent)?.let { intent -> startActivity(intent) }
            }
        }

        // Signals the page load before the content is processed or fetched.
        viewModel?.onPageLoaded()

        // Use the content passed in the arguments, otherwise load it
        (arguments?.getSerializable("page_content") as? BrandReferralResponse)?.let { response ->
            viewModel?.processPageContent(response)
        } ?: run {
            viewModel?.fetchData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with AppTheme, so the layout's attributes resolve against that
        // theme rather than the activity's.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.fragment_brand_referral, container, false)
    }

    /**
     * Returns null when the container has no context or the text is null, so that item gets no
     * view, while the other buttons keep their own data index as position.
     */
    fun createButton(data: ButtonData, position: Int, topMargin: Int, sidePadding: Int): ZButton? {
        if (bottomButtonContainer?.context == null) {
            return null
        }

        if(data.text == null) {
            return null
        }

        return ZButton(bottomButtonContainer?.context!!).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1F
                // The first button gets no margins; each later one gets sidePadding on the left
                // and topMargin on top.
                if (position > 0) {
                    setMargins(sidePadding, topMargin, 0, 0)
                }
            }

            // The updateButtonLoaderStatusLD observer looks buttons up by this tag.
            tag = position
            setOnClickListener(BrandReferralClickListener(this@BrandReferralFragment, position, data))
            updateUI(data)
        }
    }

    /**
     * Holds only the most recent clip animation so onDestroyView can cancel it.
     */
    var animator: ValueAnimator? = null

    /**
     * The animator and the handler are stopped before super, so no update touches views once they
     * are torn down.
     */
    override fun onDestroyView() {
        animator?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The layout shows when there is at least one button item or a non-empty footer. Example: zero
     * items and footer text "" give GONE, and alpha later becomes 0.
     */
    fun updateBottomContainerVisibility() {
        val hasButtons = (viewModel?.bottomButtonLD?.value?.items?.size ?: 0) > 0
        val hasFooter = viewModel?.footerLabelLD?.value?.text.isNullOrEmpty().not()
        when {
            hasButtons -> bottomButtonLayout?.visibility = View.VISIBLE
            hasFooter -> bottomButtonLayout?.visibility = View.VISIBLE
            else -> bottomButtonLayout?.visibility = View.GONE
        }

        // Alpha is set in a posted step so it follows the visibility decided above, 1 when visible
        // and 0 otherwise.
        bottomButtonLayout?.post {
            val alpha = if (bottomButtonLayout?.visibility == View.VISIBLE) 1f else 0f
            bottomButtonLayout?.alpha = alpha
        }
    }
}
