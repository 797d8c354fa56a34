/*
 * Shows a category's products in a grid built from widget responses held by an activity-scoped
 * view model, and lets the user pull past either end of the list to move to the neighbouring
 * category. When the fragment becomes visible it sets up the adapter, layout manager, decorations
 * and touch handling, then observes the view models' LiveData. Loading state toggles either the
 * overlay or the load-more footer. Widget responses replace or extend the list and recompute the
 * previous and next category pair, while cart, variant and notify-me updates patch existing cards.
 * The drag handler reads that category pair and the pagination state, and pausing cancels running
 * animations and scrolling.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Looper
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.pagination.PaginationLoadMoreRenderer
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullTouchListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.LayoutChangeListener
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.VisibleItemsAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingConfigExtProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.rv.updater.CartCountUpdater
import com.daldelia.quickdelivery.base.rv.updater.ProductCardVariantUpdater
import com.daldelia.quickdelivery.base.rv.updater.InsertWidgetUpdater
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.common.helpers.calculateBottomContentHeight
import com.daldelia.quickdelivery.common.helpers.getBottomContentHeightLiveData
import com.daldelia.quickdelivery.databinding.QdFragmentPlpProductsBinding
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.HorizontalSpacingDecoration
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ProductListingFragment : ViewBindingFragment<QdFragmentPlpProductsBinding>() {

    companion object {}

    /**
     * Scoped to the activity, so fragments of the same activity that ask for this class share one
     * instance, and its state outlives this fragment's view.
     */
    val viewModel: ProductListingViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(ProductListingViewModel::class.java) { ProductListingViewModel() }
        ).get(ProductListingViewModel::class.java)
    }

    override fun getVisitTrackMode() = ScreenVisitTrackMode.MANUAL

    /**
     * Null until onFragmentVisible builds it; later uses go through ?. so a callback arriving
     * before then does nothing.
     */
    var adapter: VisibleItemsAdapter? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPlpProductsBinding =
         QdFragmentPlpProductsBinding::inflate

    override fun getViewModel(): BaseViewModel? = viewModel

    /**
     * Shared at activity scope like viewModel; notify-me requests are sent through it and its
     * responses are observed in onFragmentVisible.
     */
    val variantViewModel: VariantViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(VariantViewModel::class.java) { VariantViewModel() }
        ).get(VariantViewModel::class.java)
    }

    /**
     * Emptied by cancelAnimations after each non-null running entry has been cancelled; null
     * entries are skipped.
     */
    val animations = ArrayList<DynamicAnimation<*>?>()

    /**
     * Lazy because its predicates read viewModel; pulling up is allowed whenever a previous
     * category exists, and the threshold comes from a dimension resource.
     */
    val rvDragAndPullHandler: DragAndPullHandler by lazy {
        DragAndPullHandler(
            pullThreshold = ResourceHelper.getDimension(R.dimen.plp_pull_switch_height),
            dragFactor = 1.5f,
            resetDistance = 0.75f,
            shouldMoveUp = { viewModel.widgetPair.first != null },
            // The next category is only offered once all pages of the current one are loaded
            shouldMoveDown = { viewModel.widgetPair.second != null && viewModel.pagination?.nextUrl == null },
        )
    }

    /**
     * Adds two negative offsets: one while a refresh is in progress and one while the information
     * strip rule set is non-empty. With neither, the result is 0f; while only refreshing, it is
     * just the cart offset dimension.
     */
    val getBottomOffset : () -> Float = {
        val isRefreshingOffset = if (viewModel.isRefreshing.value == true) {
            ResourceHelper.getDimension(R.dimen.qd_bottom_cart_plp_negative_offset)
        } else {
            0f
        }
        isRefreshingOffset + (if (!InformationStripRules.ruleSetLiveData.value?.ruleSet.isNullOrEmpty()) {
            ResourceHelper.getDimension(R.dimen.qd_information_strip_negative_offset)
        } else {
            0f
        })
    }

    /**
     * All observers are registered against viewLifecycleOwner, so they end with the view; the
     * adapter is built first because the observers push into it.
     */
    override fun onFragmentVisible() {

        // Keeps the default PLP interaction handling and also sends a notify-me request, with the
        // id parsed to Long (null if it is missing or not numeric).
        val snippetInteractionProvider = object: CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PLP) {
            override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
                super.onTypeBaseProductCardNotifyMeClicked(data)
                variantViewModel.sendNotifyMeRequest(data?.identificationData?.id?.toLongOrNull())
            }
        }
        snippetInteractionProvider.initActivity(requireActivity())
        val rendererFactory = SnippetRendererFactory.buildDefaultRenderers(
            snippetInteractionProvider
        )

        // The load-more renderer calls back into ProductListingPaginationListener, which is given
        // this fragment.
        adapter = VisibleItemsAdapter(rendererFactory).also { adapter ->
            adapter.setLoadMoreListener(PaginationLoadMoreRenderer(ProductListingPaginationListener(this)))
        }

        binding.productsRv.adapter = adapter
        // Span sizes per item come from ProductListingItemProvider; recycleChildrenOnDetach
        // returns child views to the pool when the RecyclerView is detached.
        binding.productsRv.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = ProductListingItemProvider(this)).also {
            it.recycleChildrenOnDetach = true
        }

        binding.productsRv.itemAnimator = ProductListingItemAnimator()
        binding.productsRv.addItemDecoration(GradientDividerDecoration(ProductListingColorProvider(this)))

        // Spacing looks up per-item config through the adapter, so the decoration is only added
        // when the adapter exists, as it does here.
        adapter?.let { adapter ->
            binding.productsRv.addItemDecoration(
                SpacingItemDecoration(SpacingConfigExtProvider(
                    adapter,
                    HorizontalSpacingDecoration(adapter)
                ))
            )
        }

        // DEFAULT requests drive the full-screen overlay, PAGINATED requests drive only the
        // load-more footer, and other request types are ignored.
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            when (it.apiRequestType) {
                ApiRequestType.DEFAULT -> {
                    // A finished first-page load also marks load-more as FINISHED, so the footer
                    // is not left in a started or error state.
                    if (it.state == LoadingErrorState.NONE) {
                        adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    }
                    val overlay = binding.loadingErrorOverlay
                    // The list and the overlay are never both visible: NONE shows the list and
                    // hides the overlay, while any other state hides the list and shows the
                    // overlay.
                    overlay.visibility = when (it.state) {
                        LoadingErrorState.NONE -> {
                            binding.productsRv.visibility = View.VISIBLE
                            View.GONE
                        }

                        else -> {
                            binding.productsRv.visibility = View.GONE
                            View.VISIBLE
                        }
                    }
                    overlay.setData(it)
                }
                ApiRequestType.PAGINATED -> {
                    // LOADING starts the footer, ERROR and EMPTY put it in its error state, and
                    // anything else finishes it; the state object is passed along with it.
                    adapter?.updateLoadMoreState(when (it.state) {
                        LoadingErrorState.LOADING -> {
                            UniversalAdapter.LoadMoreRequestState.STARTED
                        }
                        LoadingErrorState.ERROR,
                        LoadingErrorState.EMPTY -> {
                            UniversalAdapter.LoadMoreRequestState.ERROR
                        }
                        else -> UniversalAdapter.LoadMoreRequestState.FINISHED
                    }, it)
                }

                else -> {}
            }
        }

        // Recomputes the neighbouring categories on every response, then either replaces the list
        // (DEFAULT) or appends a page (PAGINATED).
        viewModel.widgetsResponse.observe(viewLifecycleOwner) {
            val widgetsList = mutableListOf<WidgetModel<*>>()
            widgetsList.addAll(it?.objects ?: emptyList())
            // On a fresh load the first widget of type 122 is not shown in the list
            val headerIndex = if (it?.responseType == ApiRequestType.DEFAULT) {
                widgetsList.indexOfFirst { it.type == 122 }
            } else {
                -1
            }
            // headerIndex stays -1 for paginated responses and when no match exists, so at most
            // one widget is removed.
            if (headerIndex >= 0) {
                widgetsList.removeAt(headerIndex)
            }
            val items = WidgetRvFactory.createItems(widgetsList)
            val data = PagedItems(items)
            // Reset first, so a selected category missing from the left section leaves both
            // neighbours null and pulling is disabled in both directions.
            viewModel.widgetPair = Pair(null, null)
            // Takes the entries before and after the selected category. With 5 widgets and the
            // selection at index 0 the pair is (null, widgets[1]); at index 4 it is (widgets[3],
            // null). If the id appears more than once, the last match wins.
            viewModel.productListingResponse.value?.page?.leftSection?.objects?.let { widgets ->
                widgets.forEachIndexed { index, widgetModel ->
                    if (widgetModel.data?.id == viewModel.selectedCategoryId) {
                        viewModel.widgetPair = Pair(
                            if (index > 0) widgets[index - 1] else null,
                            if (index < widgets.size - 1) widgets[index + 1] else null,
                        )
                    }
                }
            }

            // Missing text or image in the neighbour widget fall back to empty strings.
            viewModel.widgetPair.first?.let {
                binding.previousPullSwitch.setData(AutoSwitchCategoryCardData(
                    title = TextData(
                        it.data?.text ?: "",
                        font = TextSizeData("bold", "400"),
                    ),
                    imageData = ImageData(it.data?.image ?: ""),
                    direction = PullDirection.UP
                ))
            }

            // Same as the previous card, but for the next category and with a downward pull
            // direction.
            viewModel.widgetPair.second?.let {
                binding.nextPullSwitch.setData(AutoSwitchCategoryCardData(
                    title = TextData(
                        it.data?.text ?: "",
                        font = TextSizeData("bold", "400"),
                    ),
                    imageData = ImageData(it.data?.image ?: ""),
                    direction = PullDirection.DOWN
                ))
            }

            when (it.responseType) {
                ApiRequestType.DEFAULT -> {
                    // A fresh load clears existing items before replacing them and scrolls back to
                    // the top.
                    adapter?.clearItems()
                    adapter?.replaceItems(data.itemList)
                    binding.productsRv.scrollToPosition(0)
                }
                ApiRequestType.PAGINATED -> {
                    // A page arrival closes the footer before the new items are appended.
                    adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    adapter?.appendAll(data.itemList)
                }

                else -> {}
            }
        }

        // Any cart change runs a new CartCountUpdater against the adapter; the emitted cart list
        // itself is not read here.
        QuickDeliveryLib.cartDBManager.cartItems.observe(viewLifecycleOwner) {
            adapter?.let { adapter -> CartCountUpdater().setAdapter(adapter) }
        }

        viewModel.pdpData.observe(viewLifecycleOwner) {
            // return@observe skips the update when the adapter has not been built yet.
            ProductCardVariantUpdater(it).setAdapter(adapter ?: return@observe)
        }

        // Bottom padding keeps the last items clear of the bottom content; the PLP cart offset
        // dimension is passed as the height to use when the cart is empty.
        getBottomContentHeightLiveData(null).observe(viewLifecycleOwner) {
            val bottom = calculateBottomContentHeight(it, emptyCartHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.qd_bottom_cart_plp_offset))
            binding.productsRv.setPadding(0, 0, 0, bottom)
        }
        // Both outcomes show a toast, and each uses a default string when the response message is
        // null or empty.
        variantViewModel.notifyMeResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response.state == LoadingErrorState.ERROR) {
                // Revert the product card after a failed notify-me request
                adapter?.let { adapter ->
                    ProductCardVariantUpdater(
                        VariantChangeModel(
                            response.data?.productId?.toInt(),
                            response.data?.productId?.toInt()
                        )
                    ).setAdapter(adapter)
                }

                // context is null once the fragment is detached, in which case no toast is shown.
                context?.let {
                    showToast(
                        0,
                        response.message.let { if (it.isNullOrEmpty()) ResourceHelper.getString(R.string.something_went_wrong) else it },
                        it
                    )
                }
            } else {
                context?.let {
                    showToast(
                        0,
                        response.message.let { if (it.isNullOrEmpty()) ResourceHelper.getString(R.string.qd_notify_me_toast_text) else it },
                        it
                    )
                }
            }
        }
        // Only non-null responses with non-null actions are handed to ActionManager, together with
        // the current activity.
        viewModel.fetchApiLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                it.actions.let {
                    if (it != null) {
                        ActionManager.performActions(activity, it)
                    }
                }
            }
        }

        // fetch_api calls the backend only when the action data is a QdFetchApiActionData.
        // insert_widget hands the item to InsertWidgetUpdater, which scrolls through
        // scrollCallback. Any other type, or null, is ignored.
        viewModel.actionItem.observe(viewLifecycleOwner) { data ->
            when (data?.actionType) {
                "fetch_api" -> {
                    (data?.actionData as? QdFetchApiActionData)?.let { data ->
                        viewModel.callBackendActionApi(data)
                    }
                }

                "insert_widget" -> {
                    adapter?.let { InsertWidgetUpdater(data, scrollCallback).update(it) }
                }
            }
        }

        // Visible-item tracking on the list runs only while more items are loading.
        viewModel.isLoadingMore.observe(viewLifecycleOwner) {
            when(it) {
                true -> {
                    adapter?.let { VisibleItemsAdapter.startTrackingVisibleItems(binding.productsRv) }
                }
                false -> {
                    adapter?.let { VisibleItemsAdapter.stopTrackingVisibleItems(binding.productsRv) }
                }
            }
        }

        // Both neighbour overlays are preset to the PLP shimmer loading state.
        val screenType = ScreenType.PRODUCT_LISTING
        binding.previousOverlay.setData(LoadingErrorOverlayDataType.loading(screenType, R.layout.shimmer_qd_plp))
        binding.nextOverlay.setData(LoadingErrorOverlayDataType.loading(screenType, R.layout.shimmer_qd_plp, null))

        // The same handler receives layout changes and item touches, and its listener is set to
        // ProductListingPullListener for this fragment.
        binding.productsRv.addOnLayoutChangeListener(LayoutChangeListener(rvDragAndPullHandler, LayoutChangeListener.VIEW_HOLDER_TYPE_DRAG_AND_PULL))
        binding.productsRv.addOnItemTouchListener(DragAndPullTouchListener(rvDragAndPullHandler))

        rvDragAndPullHandler.listener = ProductListingPullListener(this)
    }

    /**
     * Must run on the main thread: off it, the first non-null animation throws
     * AndroidRuntimeException before any animation is cancelled. Only running animations are
     * cancelled, then the list is emptied and both pull switches cancel their own.
     */
    fun cancelAnimations() {
        animations.forEach { animation ->
            if (animation != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw AndroidRuntimeException("Animations may only be canceled on the main thread")
                }
                if (animation.isRunning) {
                    animation.cancel()
                }
            }
        }
        animations.clear()
        binding.previousPullSwitch.cancelAnimations()
        binding.nextPullSwitch.cancelAnimations()
    }

    /**
     * Stops animations and any fling so that none continue while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        cancelAnimations()
        binding.productsRv.stopScroll()
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getPageName(): String? {
        return null
    }

    /**
     * Analytics screen type, separate from the commons ScreenType used for the overlays.
     */
    override fun getScreenType(): com.daldelia.blinkitanalytics.screen.ScreenType {
        return com.daldelia.blinkitanalytics.screen.ScreenType.PLP
    }

    /**
     * Passed to InsertWidgetUpdater; it scrolls through the layout manager and does nothing if no
     * layout manager is set.
     */
    val scrollCallback = object : InsertWidgetUpdater.ScrollToPositionListener {
        override fun scrollToPosition(position: Int) {
            binding.productsRv.layoutManager?.scrollToPosition(position)
        }
    }
}
