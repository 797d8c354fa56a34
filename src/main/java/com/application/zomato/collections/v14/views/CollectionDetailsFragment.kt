/*
 * Shows a collection's restaurant list. onViewInflated builds a CollectionRepository over a
 * Retrofit CollectionDetailsApi and the CollectionBundleDataClass argument, then wraps it in a
 * CollectionViewModel. It observes the view model's list and item updates and feeds a
 * UniversalAdapter with four renderers on a span-configured grid with spacing, load-more and
 * scroll listeners. Button, action-item and restaurant clicks go to resolveActionItem. Bookmark
 * toggles go to BookmarkHelper when a session is active and start login otherwise. Visibility
 * tracking is handed to a HomeBaseAnimController, which is told about resume and pause and
 * re-bound on scrolling.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.collections.v14.CollectionRepository
import com.application.zomato.collections.v14.CollectionViewModel
import com.application.zomato.collections.v14.api.CollectionDetailsApi
import com.application.zomato.collections.v14.interfaces.CollectionPositionListener
import com.application.zomato.collections.v14.models.CollectionApiResponse
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.viewrenderers.CollectionSmallCardViewRenderer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.HomeBaseAnimController
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.AnimController
import com.zomato.ui.lib.data.interfaces.ThresholdRange
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleRestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardCarouselType3ViewRenderer
import java.lang.ref.WeakReference

class CollectionDetailsFragment :
    LazyStubFragment(), ActionItemInteraction, CollectionPositionListener, AnimController,
    ToggleInteraction, AtomicSnippetListener.ActionListener {

    /**
     * Stays 0 until CollectionSmallCardViewRenderer creates a view holder, which sets it through
     * onPositionSelected to 70% of the screen width.
     */
    var imageHeight = 0

    /**
     * Running sum of the list's vertical scroll, kept by CollectionDetailsScrollListener.
     */
    var toolbarOffset = 0
    private lateinit var collectionDetailsRv: RecyclerView

    /**
     * Assigned only in onViewInflated; reading these lateinit fields earlier throws.
     */
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    lateinit var collectionDetailsViewModel: CollectionViewModel

    lateinit var adapter: UniversalAdapter

    override fun onPositionSelected(height: Int) {
        imageHeight = height
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_collections
    }

    override fun onViewInflated(view: View, savedViewState: Bundle?) {
        collectionDetailsRv = view.findViewById(R.id.collection_details_rv)
        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        // The overlay item and click handler are set before any data is requested.
        homeNitroOverlay.apply {
            setItem(NitroOverlayData().apply {
                this.overlayType = 2
                this.sizeType = 1
            })
            this.setOverlayClickInterface(OverlayActionListener(this@CollectionDetailsFragment, 0))
        }

        // Null when the argument is missing or of another type; the repository is then built with
        // null.
        val args =
            arguments?.get("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as? CollectionBundleDataClass
        val repo =
            CollectionRepository(
                RetrofitHelper.createRetrofitService(
                    CollectionDetailsApi::class.java,
                    "Zomato"
                ), args
            )

        collectionDetailsViewModel =
            CollectionViewModel(repo)
        // The position is reset to 0 before the live data is taken from the repository and stored
        // on the view model.
        collectionDetailsViewModel.repository.setCurrentPosition(0)
        collectionDetailsViewModel.collectionLiveData = collectionDetailsViewModel.repository.getLiveData()

        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed even if the
        // fragment lives on.
        collectionDetailsViewModel.collectionLiveData.observe(
            viewLifecycleOwner,
            ObserverRouter(this, 2)
        )

        collectionDetailsViewModel.updates.observe(
            viewLifecycleOwner,
            {
                // Only adapter items that collectionDetailsViewModel.shouldUpdateItem accepts for
                // this update are notified, not the whole list.
                adapter.notifyMatchingItems(it, collectionDetailsViewModel::shouldUpdateItem)
            }
        )

        // Passing this to CollectionSmallCardViewRenderer is what routes the card height into
        // imageHeight.
        adapter = UniversalAdapter(
            listOf(
                SimpleRestaurantCardType1ViewRenderer(this),
                V2RestaurantCardType1VR(this),
                ZV2ResCardCarouselType3ViewRenderer(WeakReference(this)),
                CollectionSmallCardViewRenderer(this)
            )
        )

        adapter.setLoadMoreListener(CollectionDetailsLoadMoreCallback(this))
        collectionDetailsRv.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = SpanItemProvider(adapter))
        collectionDetailsRv.adapter = adapter
        collectionDetailsRv.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter
                )
            )
        )

        // Keeps toolbarOffset up to date as the list scrolls.
        collectionDetailsRv.addOnScrollListener(CollectionDetailsScrollListener(this@CollectionDetailsFragment))

        collectionDetailsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Re-binds visibility tracking on every scroll event, with no threshold range.
                bindVisibilityTracking(collectionDetailsRv, adapter, null)
            }
        })
    }

    override fun handleButtonClickInteraction(data: ActionItemData?) {
        // A null data returns from the let without resolving anything. A detached fragment, whose
        // context is null, is also ignored here, while the two handlers below use requireContext,
        // which throws when the fragment is detached.
        context?.let { resolveActionItem(it, data ?: return, null) }
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        data?.let { resolveActionItem(requireContext(), data, null) }
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        data?.let { resolveActionItem(requireContext(), data, null) }
    }

    override fun onDestroy() {
        // Dismisses any toast still showing before the fragment is torn down.
        ToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The adapter is uninitialized if the view was never inflated; null is passed in that case
        // rather than reading the lateinit.
        val currentAdapter = if (this::adapter.isInitialized) adapter else null
        visibilityTracker.visibilityDelegate.notifyStateListeners(currentAdapter, Lifecycle.State.STARTED)
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        item: ActionItemData?,
        actionItemData: ActionItemData?
    ) {
        // Nothing happens when the card data or its clickAction is null.
        data?.let {
            it.clickAction?.let { clickAction ->
                resolveActionItem(
                    requireContext(),
                    clickAction,
                    null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val currentAdapter = if (this::adapter.isInitialized) adapter else null
        visibilityTracker.visibilityDelegate.notifyStateListeners(currentAdapter, Lifecycle.State.RESUMED)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        // Bookmarking needs an active session; otherwise the user is sent to login instead.
        if (SpannableTextUtils.isLegacySessionActive()) {
            data?.let {
                BookmarkHelper.onToggleClicked(
                    data,
                    sourceId.orEmpty(),
                    collectionDetailsViewModel,
                    collectionDetailsViewModel.helper
                )
            }
        } else {
            OrderSDK.getInstance()
                .startLogin(requireActivity(), "")
        }
    }

    companion object {
        // Curates the response's snippets into list items and appends them.
        @JvmStatic
        fun addCuratedSnippets(response: CollectionApiResponse, list: ArrayList<UniversalRvData>) {
            response.collectionItems?.let {
                list.addAll(SearchResultCurator.curateSnippets(it))
            }
        }
    }

    /**
     * Created with the fragment, so the lifecycle callbacks and the delegating overrides below can
     * use it before the view exists.
     */
    private val visibilityTracker = HomeBaseAnimController()

    fun bindVisibilityTracking(
        rv: RecyclerView,
        adapter: UniversalAdapter,
        c: ThresholdRange?
    ) {
        visibilityTracker.startBaseAnimScrollCallback(rv, adapter, c)
    }

    /**
     * This override and the two below pass every argument straight to visibilityTracker and return
     * its result.
     */
    override suspend fun notifyCompletelyVisibleItemEvent(
        container: Container?,
        adapter: UniversalAdapter?,
        recyclerView: View?,
        dimensionProvider: (View) -> Int,
        fractionProvider: (View) -> Float,
        onCompletelyVisibleItem: (Int) -> Unit
    ) = visibilityTracker.notifyCompletelyVisibleItemEvent(
        container,
        adapter,
        recyclerView,
        dimensionProvider,
        fractionProvider,
        onCompletelyVisibleItem
    )

    override fun notifyLifecycleEvent(
        event: Lifecycle.State,
        adapter: UniversalAdapter,
        container: Container,
        recyclerView: View?,
        dimensionProvider: (View) -> Int,
        fractionProvider: (View) -> Float
    ) = visibilityTracker.notifyLifecycleEvent(
        event,
        adapter,
        container,
        recyclerView,
        dimensionProvider,
        fractionProvider
    )

    override fun getVisibleFraction(child: View): Float = visibilityTracker.getVisibleFraction(child)

}
