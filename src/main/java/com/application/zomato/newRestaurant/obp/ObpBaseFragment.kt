/*
 * Hosts one restaurant page tab. onCreate builds an ObpBaseViewModel over a Retrofit repository.
 * onViewInflated then picks a shimmer and wires two adapters, and it either shows a dynamic grid
 * fed by the presenter's LiveData or embeds a child fragment chosen by the tab id argument. A
 * separate feature carousel is filled from the "RES_OBP" section of the RestaurantCuratedViewModel
 * passed to bindViewModel. The host activity must implement RestaurantActions and drives the rest
 * through callbacks, which patch main adapter rows, forward to a review child, or restyle the
 * toolbar and bookmark icon.
 */
package com.application.zomato.newRestaurant.obp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHomeBinding
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.library.zomato.ordering.restaurant.viewrenderer.CoreFeatureItemRenderer
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Selector
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ObpBaseFragment :
    LazyStubFragment(),
    SearchInteractions,
    ObpButtonActionListener,
    ActionItemListener {

    /**
     * Argument keys. The tab id picks the shimmer, child and toolbar styling. The wrapper is
     * appended in bindViewModel, the support bundle becomes the child's arguments, and the dynamic
     * flag chooses grid or child. The res id is read from the presenter's arguments.
     */
    companion object {
        const val TAB_ID_KEY = "FRAGMENT_TAB_ID"
        const val RECYCLER_VIEW_WRAPPER_KEY = "FRAGMENT_RECYCLER_VIEW_WRAPPER"
        const val SUPPORT_BUNDLE_KEY = "FRAGMENT_SUPPORT_BUNDLE"
        const val IS_DYNAMIC_TAB_KEY = "IS_DYNAMIC_TAB"
        const val RES_ID_KEY = "RES_ID"
    }

    /**
     * Rebuilt in every onCreate from the fragment arguments. Its itemsLiveData fills mainAdapter,
     * and loadMenuTab asks it for the menu.
     */
    var presenter: ObpBaseViewModel? = null
    /**
     * The recycler inside contentBinding that shows the feature carousel through featureAdapter;
     * assigned in onViewInflated.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var featureAdapter: UniversalAdapter? = null
    /**
     * Either the child built from the tab id or the one the child fragment manager restored.
     * showSuggestions and showSearchTags act only when it is a ReviewDisplayFragment.
     */
    var childFragment: BaseFragment? = null
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Read by onAppBarStateChanged, so callers set it before invoking that method.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    /**
     * true shows the filled heart glyph and false the outline one; does nothing until binding is
     * set in onViewInflated.
     */
    fun setBookmarkIcon(booked: Boolean) {
        binding?.shareIcon?.run {
            text = if (booked) {
                ResourceHelper.getString(R.string.icon_font_heart)
            } else {
                ResourceHelper.getString(R.string.icon_font_heart_line_thick)
            }
        }
    }

    /**
     * Set only by bindViewModel. The bookmark and carousel steps of onViewInflated use safe calls
     * on it, so they are skipped if bindViewModel has not run yet.
     */
    var viewModel: RestaurantCuratedViewModel? = null
    var binding: RestaurantHomeBinding? = null
    var hostInteraction: RestaurantActions? = null
    /**
     * Backs pageContainer in dynamic mode. It is replaced wholesale from presenter data and
     * patched in place by showMessage, showHeader, reloadData and clearSearch.
     */
    var mainAdapter: UniversalAdapter? = null
    var interactionImpl: RestaurantAdapterInteractionImpl? = null

    /**
     * COLLAPSED only hides the toolbar. EXPANDED repaints toolbar and status bar in light colours
     * with black icons, and other states change nothing. Both branches need a context.
     */
    override fun onAppBarStateChanged() {
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                context?.let {
                    binding?.toolbar?.visibility = View.GONE
                }
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                context?.let {
                    binding?.backIcon?.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    binding?.toolbar?.setBackgroundColor(ContextCompat.getColor(it, R.color.sushi_white))
                    binding?.titleText?.visibility = View.GONE
                    binding?.shareIcon?.visibility = View.GONE
                    val fragmentType = arguments?.getString(TAB_ID_KEY)
                    // Only the review tab keeps the menu icon, tinted red. Every other tab hides
                    // it and resets its tint to black.
                    if (fragmentType == TabEnum.TAB_TYPE_REVIEW.id) {
                        binding?.menuIcon?.visibility = View.VISIBLE
                        binding?.menuIcon?.setTextColor(ContextCompat.getColor(it, R.color.z_red))
                    } else {
                        binding?.menuIcon?.visibility = View.GONE
                        binding?.menuIcon?.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    }
                    binding?.shareIcon?.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    ViewUtils.setStatusBarColorSafe(activity, R.color.sushi_white)
                    activity?.let { hostActivity ->
                        StatusBarUtils.setLightStatusBar(hostActivity)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hides noContent and contentFrame on every call, but only an image or text menu tab with a
     * presenter triggers a fetch.
     */
    fun loadMenuTab() {
        binding?.noContent?.visibility = View.GONE
        val fragmentViewModel = presenter
        val fragmentType = arguments?.getString(TAB_ID_KEY, "") ?: ""
        if (fragmentViewModel != null && (fragmentType == TabEnum.TAB_TYPE_IMAGE_MENU.id ||
                fragmentType == TabEnum.TAB_TYPE_RES_TEXT_MENU.id)
        ) {
            // The res id comes from the presenter's arguments, not this fragment's. "0" is used
            // when the key is absent.
            fragmentViewModel.fetchMenu(
                fragmentViewModel.arguments?.getString(RES_ID_KEY, "0") ?: "0"
            )
        }
        binding?.contentFrame?.visibility = View.GONE
    }

    /**
     * Swaps the first upload row of the given type for a placeholder at the same index. Example:
     * items [A, Upload("video"), B] and type "video" give index 1, and the list becomes [A,
     * Dummy("video"), B]. No match gives -1, and nothing changes.
     */
    override fun showMessage(placeholderType: String) {
        val placeHolderPosition = mainAdapter?.items?.indexOfFirst {
            it is UploadProgressData && it.state?.type == placeholderType
        } ?: return
        // The size stays the same because one item is removed and one is added at the same
        // position. The layout request lets videoContainer resize.
        if (placeHolderPosition >= 0) {
            mainAdapter?.run {
                removeAt(placeHolderPosition)
                addItem(placeHolderPosition, DummyViewData(placeHolderType = placeholderType))
                binding?.videoContainer?.requestLayout()
            }
        }
    }

    /**
     * With null filters, the activity's initial filter keys are used if the activity is a
     * FilterProvider, otherwise null is passed on.
     */
    override fun showSuggestions(filters: List<String>?) {
        val childFragment = childFragment as? ReviewDisplayFragment ?: return
        val selectedFilters = filters ?: (childFragment.activity as? ReviewDisplayFragment.FilterProvider)?.getInitialFilterKeys()
        childFragment.viewModel?.applyFilters(selectedFilters)
    }

    override fun showSearchTags(searchableTagList: ArrayList<SearchableTag>) {
        val childFragment = childFragment as? ReviewDisplayFragment ?: return
        childFragment.applySearchTags(searchableTagList)
    }

    /**
     * Reverses showMessage. For example, Dummy("video") at index 1 becomes
     * UploadProgressData(state) again.
     */
    override fun showHeader(state: UploadState) {
        // Matches an upload row or a placeholder only when its type equals state.type.
        val headerPosition =
            mainAdapter?.items?.indexOfFirst { (it is UploadProgressData && it.state?.type == state.type) || (it is DummyViewData && it.placeHolderType == state.type) } ?: return
        if (headerPosition >= 0) {
            // An existing upload row is refreshed in place with the state as the change payload;
            // the stored item is not replaced.
            if (mainAdapter?.items?.get(headerPosition) is UploadProgressData) {
                mainAdapter?.notifyItemChanged(headerPosition, state)
            } else {
                mainAdapter?.run {
                    removeAt(headerPosition)
                    addItem(headerPosition, UploadProgressData(state))
                    binding?.videoContainer?.requestLayout()
                }
            }
        }
    }

    /**
     * Stores the view model, seeds the carousel view model from the repository and sets the title.
     * The toolbar's top margin is set to the status bar height.
     */
    override fun bindViewModel(viewModel: RestaurantCuratedViewModel) {
        this.viewModel = viewModel
        binding?.contentBinding?.viewModel = viewModel.carouselViewModel
        viewModel.carouselViewModel.setItem(viewModel.restaurantRepository.getCarouselViewData())
        binding?.titleText?.setText(viewModel.searchText)
        (binding?.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ViewUtils.statusBarHeightFromApp
        (arguments?.getSerializable(RECYCLER_VIEW_WRAPPER_KEY) as? ResOBPRecyclerviewWrapper)?.recyclerViewList?.let {
            // Appends rather than replaces, so each call adds the wrapper's lists to rvDataList
            // again.
            presenter?.rvDataList?.addAll(it)
        }
    }

    /**
     * Stops the trailing-block rotation on the basic info row's holder by clearing its handler and
     * index. clearSearch restarts it. Nothing happens if the holder is not currently found.
     */
    override fun reloadData() {
        val position =
            mainAdapter?.items?.indexOfFirst { it is RestaurantBasicInfoRendererData } ?: return
        (binding?.pageContainer?.findViewHolderForAdapterPosition(position) as? RestaurantBasicInfoViewHolder)?.run {
            trailingHandler?.removeCallbacksAndMessages(null)
            trailingHandler = null
            trailingIndex = 0
        }
    }

    /**
     * Hides the video container, then hands the button to the host. A null id list is passed on as
     * empty.
     */
    override fun onButtonAction(buttonData: ButtonData?, uniqueIds: List<*>?) {
        binding?.videoContainer?.visibility = View.GONE
        hostInteraction?.showButtons(buttonData, uniqueIds.orEmpty())
    }

    /**
     * Search state is shown only through the bookmark glyph.
     */
    override fun setSearchEnabled(enabled: Boolean) = setBookmarkIcon(enabled)

    /**
     * A host that is not a RestaurantActions makes the cast throw. That is rethrown as
     * IllegalAccessException naming the required interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            hostInteraction = context as RestaurantActions
        } catch (e: Exception) {
            throw IllegalAccessException("The host activity needs to implement ${RestaurantActions::class.java.simpleName}")
        }
    }

    /**
     * The repository's API service is created for each new fragment instance; arguments are passed
     * through unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ObpBaseViewModel(
            ObpBaseRepository(RetrofitHelper.createRetrofitService(ObpPageApiService::class.java, "Zomato")),
            arguments
        )
    }

    /**
     * Both references point at the host, so they are dropped when the fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        hostInteraction = null
        interactionImpl = null
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.res_obp_base_fragment
    }

    /**
     * Runs after onAttach, so interactionImpl is built with the host already set.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as RestaurantHomeBinding?
        val fragmentType = arguments?.getString(TAB_ID_KEY)
        // Only the photos and review tabs swap the shimmer layout; other ids keep the default.
        if (!fragmentType.isNullOrEmpty()) {
            when (fragmentType) {
                TabEnum.TAB_TYPE_PHOTOS.id -> {
                    binding?.shimmer?.run {
                        setShimmerLayout(R.layout.shimmer_restaurant_photos_tab)
                    }
                }
                TabEnum.TAB_TYPE_REVIEW.id -> {
                    binding?.shimmer?.run {
                        setShimmerLayout(R.layout.shimmer_restaurant_reviews_tab)
                    }
                }
            }
        }

        interactionImpl = RestaurantAdapterInteractionImpl(hostInteraction)

        binding?.appBar?.visibility = View.GONE
        binding?.toolbar?.visibility = View.GONE
        binding?.shimmer?.setMarginsFromDimensWithDefaults(
            top =
                R.dimen.sushi_spacing_femto
        )

        // Sets the shared default tracking source globally, not just for this fragment.
        TrackingHelper.defaultSource = "orp"

        binding?.viewModel = viewModel
        val renderersList = ObpRendererFactory.createRenderers(interactionImpl as RestaurantAdapterInteractionImpl)

        mainAdapter = UniversalAdapter(renderersList)
        // Observation is tied to the view lifecycle. A resource without data leaves the current
        // items in place.
        presenter?.let {
            (it.itemsLiveData as LiveData<Resource<List<UniversalRvData>>>).observe(viewLifecycleOwner) { resource ->
                resource.data?.let { items -> mainAdapter?.replaceItems(items) }
            }
        }
        // Defaults to false, which means the child-fragment mode.
        val showDynamicTabs = arguments?.getBoolean(IS_DYNAMIC_TAB_KEY, false) ?: false
        if (showDynamicTabs) {
            binding?.pageContainer?.run {
                visibility = View.VISIBLE
                binding?.videoContainer?.visibility = View.GONE
                setCacheManager(DefaultCacheManager)
                setPlayerSelector(Selector.UNSELECT_TOP)
                addItemDecoration(GradientDividerDecoration(ObpBgColorProvider(this@ObpBaseFragment)))
                setNestedScrollingEnabled(true)
                // Span sizes and backgrounds are delegated to helpers that receive this fragment.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    this@ObpBaseFragment.requireContext(),
                    itemLookup = ObpSpanItemProvider(this@ObpBaseFragment)
                )
                adapter = mainAdapter
                setHasFixedSize(true)
                // Gives the adapter its own view pool before the spacing decoration is added. The
                // decoration uses the page side spacing and the adapter itself.
                mainAdapter?.recycledViewPool = RecyclerView.RecycledViewPool()
                mainAdapter?.run {
                    val pageSideSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    addItemDecoration(SpacingItemDecoration(RestaurantSpacingConfigurationProvider(pageSideSpacing, this)))
                }
            }
        } else {
            // Child mode hides both the video and page containers; content then lives in
            // contentFrame.
            binding?.videoContainer?.run {
                visibility = View.GONE
                binding?.pageContainer?.visibility = View.GONE
            }
        }

        recyclerView = binding?.contentBinding?.recyclerView
        val renderersGroup = arrayListOf<ScalableViewRenderer<*, *>>(
            ZImageViewItemRenderer(),
            CoreFeatureItemRenderer(interactionImpl as RestaurantAdapterInteractionImpl, true)
        )
        // featureAdapter has a single AdapterChange renderer wrapping the image and core feature
        // renderers.
        val renderersList2 = arrayListOf<ScalableViewRenderer<*, *>>(AdapterChange(renderersGroup))
        featureAdapter = UniversalAdapter(renderersList2)

        if (showDynamicTabs) {
            loadMenuTab()
        } else {
            // Keeps the existing left, top and right padding and sets only the bottom padding to
            // the femto spacing.
            binding?.contentFrame?.run {
                visibility = View.VISIBLE
                val verticalInset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                setPadding(paddingLeft, paddingTop, paddingRight, verticalInset)
            }

            val fragmentType = arguments?.getString(TAB_ID_KEY)
            val supportBundle = arguments?.getBundle(SUPPORT_BUNDLE_KEY)
            // A child is built only when both a tab id and a support bundle are present. Unknown
            // ids give null, and the support bundle becomes the child's arguments.
            childFragment = if (!fragmentType.isNullOrEmpty() && supportBundle != null) {
                when {
                    fragmentType == TabEnum.TAB_TYPE_RES_HOME.id -> RestaurantFragment().apply {
                        arguments = supportBundle
                    }
                    fragmentType == TabEnum.TAB_TYPE_PHOTOS.id -> PhotosParentFragment().apply {
                        arguments = supportBundle
                    }
                    fragmentType == TabEnum.TAB_TYPE_IMAGE_MENU.id -> {
                        MenuFragment().apply {
                            arguments = supportBundle
                        }
                    }
                    fragmentType == TabEnum.TAB_TYPE_REVIEW.id -> {
                        ReviewDisplayFragment().apply {
                            arguments = supportBundle
                        }
                    }
                    else -> null
                }
            } else {
                null
            }
            // After recreation, the fragment manager restores the previous child into the holder.
            // That child is kept, and the freshly built one is never added, so there is no
            // duplicate.
            val restoredChild = childFragmentManager.findFragmentById(R.id.childFragmentHolder) as? BaseFragment
            if (restoredChild != null) {
                childFragment = restoredChild
            } else if (childFragment != null && activity != null && activity?.isFinishing == false) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.childFragmentHolder, childFragment!!, null)
                transaction.commit()
            }
        }

        // The icon changes only for bookmark data with a non-null bookmarked flag.
        viewModel?.restaurantRepository?.getUserActionButtonData(UserActionButton.TYPE_BOOKMARK)?.let {
            if (it is BookmarkUserActionButtonData) {
                val bookmarked = it.bookmarked
                if (bookmarked != null) {
                    setBookmarkIcon(bookmarked)
                }
            }
        }
        recyclerView?.visibility = View.VISIBLE
        // Takes the first item of the "RES_OBP" section. If it is absent or not a single-item
        // section, the carousel is left empty.
        val floData =
            viewModel?.restaurantRepository?.getSectionItems("RES_OBP")?.let { getItemAt(0, it) } as? RestaurantSectionSingleItemData<*>
        // data must be CarouselData or null; any other type makes this cast throw.
        val featureCarouselData = (floData?.data as CarouselData?)?.featureCarousel

        val featureList = ArrayList<RestaurantCoreFeatureItemData>()
        featureCarouselData?.forEach {
            featureList.add(
                RestaurantCoreFeatureItemData(
                    title = it.title?.text,
                    subtitle = it.subtitle?.text,
                    imageUri = it.image,
                    type = it.type,
                    deeplink = it.deepLink
                )
            )
        }

        val featureAdapterList = ArrayList<UniversalRvData>()
        // The whole carousel is one HorizontalRvData row, even when featureList is empty.
        featureAdapterList.add(HorizontalRvData(ArrayList<UniversalRvData>(featureList)))
        // the feature carousel is shown without item decoration
        (getItemAt(0, featureAdapterList) as? HorizontalRvData)?.shouldAddDecoration = false
        // After the items are replaced, an already bound first row whose view is a RecyclerView is
        // scrolled back to its start.
        featureAdapter?.run {
            recyclerView?.apply {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    this@ObpBaseFragment.requireContext(),
                    itemLookup = ObpFirstGridItemProvider(this@ObpBaseFragment)
                )
                adapter = featureAdapter
                setHasFixedSize(true)
                featureAdapter?.recycledViewPool = RecyclerView.RecycledViewPool()
            }
            replaceItems(featureAdapterList)
        }
        (recyclerView?.findViewHolderForAdapterPosition(0)?.itemView as? RecyclerView)?.scrollToPosition(0)
    }

    /**
     * Restarts trailing-block rotation on the basic info row with the header's trailing blocks.
     * Nothing happens if the row, its blocks or its holder are missing.
     */
    override fun clearSearch() {
        val homeTabIndex =
            mainAdapter?.items?.indexOfFirst { it is RestaurantBasicInfoRendererData } ?: return
        ((mainAdapter?.getItem(homeTabIndex) as? RestaurantBasicInfoRendererData)
            ?.restaurantBasicInfoData?.headerData?.data
            )
            ?.trailingBlocks?.run {
                (binding?.pageContainer?.findViewHolderForAdapterPosition(homeTabIndex) as? RestaurantBasicInfoViewHolder)?.startTrailingRotation(this as? ArrayList<ZTrailingBlockData>)
            }
    }
}
