/*
 * Wires a RecyclerView to a page view model. init() attaches a lazily built adapter with
 * pagination, a grid layout manager, spacing and divider decorations and optional sticky header
 * and footer overlays. It then subscribes to the view model's LiveData and the app-wide refresh
 * flow, and only after that asks the view model for its first data. Lifecycle callbacks from the
 * owner start and stop visible-item tracking and pass the activity to an optional handler. Each
 * call to init() adds the decorations, observers and refresh collector again.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.ActivityLifecycleCallbacks
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.AdapterInitializer
import com.calvizo.calvizoCommonsKit.base.rv.pagination.PaginationLoadMoreRenderer
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.PageViewModelContract
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.VisibleItemsAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyItemMapper
import com.calvizo.calvizoCommonsKit.ui.spacing.DefaultSpacing
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * activityHandler defaults to the view model itself when it implements ActivityLifecycleCallbacks;
 * otherwise it is null and the start and destroy hooks do nothing.
 */
class BaseRecyclerViewInitializerImpl<T>(
    private val recyclerView: RecyclerView,
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: PageViewModelContract<T>,
    private val verticalRenders: List<Any>,
    val activity: FragmentActivity,
    val itemDecorationProvider: ((UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?)? = null,
    private val loadingErrorOverlay : LoadingErrorOverlay? = null,
    private val stickyOverlay: StickyOverlay? = null,
    private val stickyOverlayUtils: StickyItemMapper? = null,
    private val activityHandler : ActivityLifecycleCallbacks? = (viewModel as? ActivityLifecycleCallbacks),
    private val layoutManager : SpanLayoutConfigGridLayoutManager? = null,
    private val spacingConfig: DefaultSpacing? = null
) : AdapterInitializer {

    /**
     * The adapter is built on the first read of universalAdapter, not at construction. The
     * unchecked cast depends on verticalRenders holding renderers of the expected type. The
     * load-more listener is given callbacks bound to this initializer, so pagination requests go
     * back through it.
     */
    private val adapterLazy = lazy {
        @Suppress("UNCHECKED_CAST")
        VisibleItemsAdapter(verticalRenders as MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>).apply {
            setLoadMoreListener(PaginationLoadMoreRenderer(PaginationAdapterCallbacks(this@BaseRecyclerViewInitializerImpl)))
        }
    }

    /**
     * Delegating to adapterLazy makes both universalAdapter and the adapter override return the
     * same single instance.
     */
    val universalAdapter: UniversalAdapter by adapterLazy

    /**
     * Passes every emitted overlay state, null included, straight to the overlay if one was
     * supplied.
     */
    private val loadingErrorOverlayObserver = Observer<LoadingErrorOverlayDataType?> { data ->
        loadingErrorOverlay?.setData(data)
    }

    private val activityInitObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
            activityHandler?.initActivity(activity)
        }

        // Visible-item tracking runs only while the owner is resumed, and it is paired with the
        // stop call in onPause.
        override fun onResume(owner: LifecycleOwner) {
            if (universalAdapter is VisibleItemsAdapter)
                VisibleItemsAdapter.startTrackingVisibleItems(recyclerView)
        }

        override fun onPause(owner: LifecycleOwner) {
            if (universalAdapter is VisibleItemsAdapter)
                VisibleItemsAdapter.stopTrackingVisibleItems(recyclerView)
            // Halts any fling in progress so the list does not keep scrolling while paused.
            recyclerView.stopScroll()
        }

        override fun onStop(owner: LifecycleOwner) {}

        // Drops the handler's activity reference and unregisters this observer, so the lifecycle
        // no longer holds it after destruction.
        override fun onDestroy(owner: LifecycleOwner) {
            activityHandler?.clearActivity()
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Runs each action the view model emits against the activity; null emissions are ignored.
     */
    private val contextProviderObserver = Observer<ActionExecutor?> { provider ->
        provider?.execute(activity)
    }

    override val adapter: UniversalAdapter
        get() {
            return universalAdapter
        }

    override fun init() {

        recyclerView.adapter = universalAdapter
        // A supplied layout manager takes priority. Otherwise a grid manager is created whose span
        // lookup asks GridItemProvider, bound to this initializer.
        recyclerView.layoutManager = layoutManager
            ?: SpanLayoutConfigGridLayoutManager(activity, itemLookup = GridItemProvider(this))

        // Spacing is added only when a provider exists and returns a non-null spacing rule for
        // this adapter.
        itemDecorationProvider?.invoke(universalAdapter)?.let {
            recyclerView.addItemDecoration(SpacingItemDecoration(it))
        }

        spacingConfig?.let {
            // Margins are applied only for the ZOMATO host type, with the same spacing value used
            // for start and end.
            if(HostAppState.getHostAppType() == HostAppType.ZOMATO)
            recyclerView.setMarginsFromDimensWithDefaults(start = spacingConfig.getSpacing(),
                end = spacingConfig.getSpacing())
        }

        // This divider decoration is always added. SnippetStyleProvider chooses the style for each
        // item, and the grey colour is used when no style colour is available.
        recyclerView.addItemDecoration(
            GradientDividerDecoration(
                decorationProvider = SnippetStyleProvider(this),
                offset = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size),
                fallbackColor = ResourceHelper.getColor(R.color.sushi_grey_100),
                context = activity
            )
        )

        // The overlays read recyclerView.adapter, so this block must stay after the adapter is
        // set. The offset comes from the list's margins, for example a 16px top margin gives the
        // header a stickyOffset of 16.
        stickyOverlay?.let { stickyOverlay ->
            stickyOverlay.headerOverlay.apply {
                this@BaseRecyclerViewInitializerImpl.recyclerView.addItemDecoration(decoration)
                this.recyclerView = this@BaseRecyclerViewInitializerImpl.recyclerView
                adapter = this@BaseRecyclerViewInitializerImpl.recyclerView.adapter as? UniversalAdapter
                (this.recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { stickyOffset = it.topMargin }
            }
            stickyOverlay.footerOverlay.apply {
                this@BaseRecyclerViewInitializerImpl.recyclerView.addItemDecoration(decoration)
                this.recyclerView = this@BaseRecyclerViewInitializerImpl.recyclerView
                adapter = this@BaseRecyclerViewInitializerImpl.recyclerView.adapter as? UniversalAdapter
                (this.recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { stickyOffset = it.bottomMargin }
            }
        }

        // This observer is added before the view model observers, so resume and pause tracking
        // follow the same owner.
        lifecycleOwner.lifecycle.addObserver(activityInitObserver)

        // collectLatest cancels the handling of an older refresh event when a newer one arrives.
        // The collector stops when the owner's lifecycle scope is cancelled.
        lifecycleOwner.lifecycleScope.launch {
            AppRefreshHelper.refreshFlow.collectLatest {
                when (it.type) {
                    AppRefreshTrigger.LOCATION_CHANGE -> {
                        when (it.data?.state) {
                            // While a location change is loading, the list is hidden behind the
                            // overlay showing the view model's shimmer. This happens only when an
                            // overlay exists.
                            AppRefreshState.LOADING -> {
                                loadingErrorOverlay?.let { overlay ->
                                    recyclerView.visibility = View.GONE
                                    overlay.visibility = View.VISIBLE
                                    overlay.setData(LoadingErrorOverlayDataType.loading(viewModel.screenType, viewModel.shimmerId, viewModel.overlaySizeType))
                                }
                            }
                            // The new location is passed on only if the payload is
                            // LocationAndAddressAppRefresh. After that the list is shown again and
                            // the overlay is cleared in every case.
                            AppRefreshState.TRIGGERED -> {
                                (it.data as? LocationAndAddressAppRefresh)?.let { data ->
                                    viewModel.onAddressChange(LocationAndAddress(data.location, data.address))
                                }
                                loadingErrorOverlay?.let { overlay ->
                                    recyclerView.visibility = View.VISIBLE
                                    overlay.visibility = View.GONE
                                    overlay.setData(LoadingErrorOverlayDataType.none(viewModel.screenType))
                                }
                            }
                            else -> Unit
                        }
                    }
                    AppRefreshTrigger.ACCESS_TOKEN_REFRESH -> viewModel.onUserAccessTokenRefresh()
                    AppRefreshTrigger.LOGOUT -> viewModel.onUserLogout()
                    AppRefreshTrigger.EXPRESS_ETA_UPDATED -> viewModel.onExpressEtaUpdated()
                    else -> Unit
                }
            }
        }

        viewModel.loadingErrorOverlayDataType.observe(lifecycleOwner, loadingErrorOverlayObserver)
        viewModel.contextProviderEvent.observe(lifecycleOwner, contextProviderObserver)

        // Updates that arrive while the RecyclerView is computing layout are skipped, and nothing
        // in this code applies them later.
        viewModel.universalListUpdateEvent.observe(lifecycleOwner){
            if (recyclerView.isComputingLayout.not()) {
                it?.setAdapter(universalAdapter)
            }
        }

        viewModel.isDataTransformationOrErrorComplete.observe(lifecycleOwner){ isComplete ->
            if (isComplete == true) {
                // Render completion is reported only after the next layout pass, so the items have
                // been laid out by the time onPageRenderComplete runs.
                recyclerView.runAfterLayout {
                    viewModel.onPageRenderComplete()
                }
            }
        }

        // Page-level sticky items are set once the page reports it has fully rendered, so they are
        // set after the list content.
        stickyOverlay?.also { stickyOverlay ->
            viewModel.isPageRenderComplete.observe(lifecycleOwner) { isPageRenderComplete ->
                if (isPageRenderComplete == true) {
                    viewModel.pageLevelHeaders?.let {
                        stickyOverlay.getOverlay(StickyType.HEADER).setPageLevelSticky(it)
                    }
                    viewModel.pageLevelFooters?.let {
                        stickyOverlay.getOverlay(StickyType.FOOTER).setPageLevelSticky(it)
                    }
                }
            }

            stickyOverlayUtils?.let {
                // Registering on the adapter keeps the sticky overlay in step with item
                // insertions, removals and changes.
                universalAdapter.registerAdapterDataObserver(StickyScrollObserver(it, this, stickyOverlay))
            }
        }


        // Initial data is requested last, so every observer above is already registered when the
        // first results are posted.
        viewModel.fetchInitialData()
    }
}
