/*
 * Shows the category column of the product listing screen, using a ProductListingViewModel shared
 * with the hosting activity. When the fragment becomes visible, it builds the adapter, the grid
 * layout manager and the indicator background. It then observes three live data streams tied to
 * the view lifecycle. The categories loading state switches between the list and the loading/error
 * overlay, the listing response refills the list and schedules a scroll to the selected card, and
 * the bottom content height sets the list's bottom padding. resetIndicator moves the selection
 * indicator and acts only while the fragment is at least started.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCardRenderer
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.common.helpers.calculateBottomContentHeight
import com.daldelia.quickdelivery.common.helpers.getBottomContentHeightLiveData
import com.daldelia.quickdelivery.databinding.QdFragmentPlpCategoriesBinding
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.ui.screens.feed.views.MultiCaseObserver
import com.daldelia.quickdelivery.ui.screens.gifting.TaggedCallbackObserver
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class ProductListingCategoriesFragment :
    ViewBindingFragment<QdFragmentPlpCategoriesBinding>() {

    /**
     * Rebuilt on every onFragmentVisible call and null before the first one, so the observers
     * reach it through safe calls.
     */
    var categoriesAdapter: UniversalAdapter? = null
    var selectedIndex: Int = -1
    /**
     * resetIndicator sets this back to null whenever it acts.
     */
    var indicatorAnimator: ViewPropertyAnimator? = null

    /**
     * Created on first access from binding.categoriesRv, so it must not be read before the view
     * binding exists.
     */
    val recyclerAnimationHelper: DeferredUpdateHelper by lazy {
        DeferredUpdateHelper(binding.categoriesRv)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * factory lambda runs only when no instance exists yet.
     */
    val viewModel: ProductListingViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(ProductListingViewModel::class.java) { ProductListingViewModel() },
        ).get(ProductListingViewModel::class.java)
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.MANUAL

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPlpCategoriesBinding =
        QdFragmentPlpCategoriesBinding::inflate

    override fun getViewModel(): BaseViewModel? = viewModel

    /**
     * All list setup and observation happens here; observers are bound to viewLifecycleOwner, so
     * they stop when the fragment's view is destroyed.
     */
    override fun onFragmentVisible() {
        categoriesAdapter = UniversalAdapter(
            listOf(ImageTextSnippetTypeCategoryCardRenderer(ProductCategoryCardListener(this))),
        )
        binding.categoriesRv.adapter = categoriesAdapter

        val layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = CategoriesItemProvider(this),
        )
        // Makes the layout manager recycle its child views when the RecyclerView is detached from
        // the window, returning them to the view pool.
        layoutManager.recycleChildrenOnDetach = true
        binding.categoriesRv.layoutManager = layoutManager
        binding.categoriesRv.itemAnimator = AlwaysChangeItemAnimator()

        // The micro spacing, as a float, becomes the corner radius of the selected indicator.
        val breadth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        // Only the first and last of the four radius pairs get the spacing; the middle two pairs
        // are zero.
        setRoundedBackground(
            ThemeUtils.resolveThemeColor(R.attr.themeColor500, requireContext()),
            binding.selectedIndicator,
            floatArrayOf(breadth, breadth, 0f, 0f, 0f, 0f, breadth, breadth),
        )

        viewModel.categoriesLoadingState.observe(
            viewLifecycleOwner,
            TaggedCallbackObserver({ value ->
                val overlayDataType = value as LoadingErrorOverlayDataType
                // Only DEFAULT requests drive this view; updates for any other request type are
                // ignored.
                when (overlayDataType.apiRequestType) {
                    ApiRequestType.DEFAULT -> {
                        // State NONE ends pagination by marking load-more as finished.
                        if (overlayDataType.state == LoadingErrorState.NONE) {
                            categoriesAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        }
                        val overlayView = binding.loadingErrorOverlay
                        // NONE shows the list and hides the overlay, and any other state does the
                        // reverse, so exactly one of the two is visible.
                        when (overlayDataType.state) {
                            LoadingErrorState.NONE -> {
                                binding.categoriesRv.visibility = View.VISIBLE
                                overlayView.visibility = View.GONE
                            }
                            else -> {
                                binding.categoriesRv.visibility = View.GONE
                                overlayView.visibility = View.VISIBLE
                            }
                        }
                        // The overlay receives the data in every state, including NONE while it is
                        // hidden.
                        overlayView.setData(overlayDataType)
                    }
                    else -> Unit
                }
            }, 3),
        )

        viewModel.productListingResponse.observe(
            viewLifecycleOwner,
            MultiCaseObserver(
                { plpResponse ->
                    val list = ArrayList(plpResponse?.page?.leftSection?.objects ?: listOf())
                    val pagedItems = PagedItems(WidgetRvFactory.createItems(list))
                    categoriesAdapter?.replaceItems(pagedItems.itemList)

                    // figure out what was the selected index and scroll to it
                    val selectedIndex = pagedItems.itemList
                        .indexOfFirst { (it as? ImageTextSnippetDataTypeCategoryCard)?.isSelected == true }

                    // indexOfFirst gives -1 when no card is selected, and then no scroll is
                    // posted; a selected card at position 4 posts a scroll to index 4. This local
                    // shadows the selectedIndex field, which stays unchanged.
                    if (selectedIndex >= 0) {
                        // Posting to the main looper runs the scroll after the current main-thread
                        // message instead of inline during this observer call.
                        Handler(Looper.getMainLooper()).post(
                            CategoriesScrollRunnable(this, selectedIndex),
                        )
                    }
                },
                5,
            ),
        )

        // The padding is recomputed on every emission of the bottom content height.
        val bottomContentLiveData = getBottomContentHeightLiveData(null)
        bottomContentLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The 8dp padding dimension is passed with the emitted value to
                // calculateBottomContentHeight.
                val bottomHeight =
                    calculateBottomContentHeight(
                        it,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_8).toInt(),
                    )
                // setPadding also resets the left, top and right padding to zero.
                binding.categoriesRv.setPadding(
                    0,
                    0,
                    0,
                    bottomHeight,
                )
            },
        )
    }

    override fun getScreenType(): ScreenType = ScreenType.PLP

    override fun getPageName(): String? = null

    override fun getAttributes(): HashMap<String, Any>? = null

    // Hides the selected indicator at the given offset and shows the passed view instead
    fun resetIndicator(view: View?, smoothScrollDistance: Float) {
        // Below STARTED the call changes nothing: the indicator keeps its visibility and offset,
        // and indicatorAnimator is not cleared.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.selectedIndicator.visibility = View.GONE
            // The offset is applied even though the indicator has just been hidden.
            binding.selectedIndicator.translationY = smoothScrollDistance
            view?.visibility = View.VISIBLE
            indicatorAnimator = null
        }
    }

    companion object {}
}
