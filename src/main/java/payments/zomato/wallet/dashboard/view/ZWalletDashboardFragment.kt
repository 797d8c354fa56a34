/*
 * Shows the wallet dashboard as a grid list with swipe to refresh. onViewInflated finds the views,
 * reads the ZWalletAPIData argument and subscribes observers to the view model's LiveData. It then
 * builds a UniversalAdapter whose renderers report clicks to the view model, wires refresh,
 * paging, layout and spacing, and starts the first load. The view model is created lazily through
 * a factory given this fragment, and a payment-action EventBus listener stays subscribed from
 * onCreate to onDestroy.
 */
package payments.zomato.wallet.dashboard.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.library.zomato.ordering.searchv14.filterv14.InterceptTouchListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type30ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type62ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer as SnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.commons.view.RefreshWalletShimmerRenderer
import payments.zomato.wallet.commons.view.WalletImageTextViewRenderer
import payments.zomato.wallet.dashboard.domainComponents.DashboardViewModel
import payments.zomato.wallet.dashboard.domainComponents.ZWalletDashboardVMImpl
import payments.zomato.wallet.rechargeCart.view.PillViewRenderer

class ZWalletDashboardFragment : LazyStubFragment(), TopLevelNavigable {

    companion object {}

    var adapter: UniversalAdapter? = null
    var apiData: ZWalletAPIData? = null
    val overlayData = NitroOverlayData().apply {
        overlayType = 2
        progressBarType = 1
        sizeType = 5
        // Retry on the error overlay reloads the page the way the first load does.
        ncvRefreshClickListener = RefreshClickListener { viewModel.performAction() }
    }
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var progressContainer: LinearLayout? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * The same observer class, with other second arguments, also observes actionItemDataLD and
     * footerLD.
     */
    val eventListener = DashboardActionObserver(this, 0)

    /**
     * ViewModelProvider needs this fragment's ViewModelStore, which throws before the fragment is
     * attached, so this must not be read earlier.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this, WalletDashboardViewModelFactory(this)).get(ZWalletDashboardVMImpl::class.java)
    }

    val viewModel: DashboardViewModel
        get() = viewModelLazy.value

    /**
     * Removes rows that follow the first banner that ZWalletUtil.findFirstBannerItem finds,
     * calling removeRange with start index+1 and itemCount-index-1-itemsToTrim. Example: 10 rows,
     * banner at 3, itemsToTrim 2 gives 4, so removeRange(4, 4) runs. With itemsToTrim 7 the value
     * is -1, and nothing is removed. Nothing happens either when no banner is found or when the
     * adapter is null.
     */
    fun trimAdapterItems(itemsToTrim: Int) {
        val adapterInstance = adapter
        if (adapterInstance != null) {
            val lastBannerIndex = ZWalletUtil.findFirstBannerItem(adapterInstance).first
            val finalIndex = if (lastBannerIndex != null) {
                val trimIndex = lastBannerIndex
                if (adapterInstance.itemCount - trimIndex - 1 - itemsToTrim >= 0) trimIndex else null
            } else {
                null
            }
            finalIndex?.let {
                adapterInstance.removeRange(it + 1, adapterInstance.itemCount - it - 1 - itemsToTrim)
            }
        }
    }

    /**
     * Runs once new rows have been laid out: the spacing of every row is worked out again, so rows
     * already on screen take the spacing their new neighbours call for.
     */
    fun onListLaidOut() {
        recyclerView?.invalidateItemDecorations()
    }

    override fun goToTopLevel(): Boolean {
        return RvScrollHelper.handleGoToTopLevel(recyclerView, adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's lifetime, not its view's, so events can arrive
        // while no view exists. The val keeps the same instance for unsubscribe.
        EventBus.subscribe(WalletEventKeys.PAYMENT_ACTION, eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(WalletEventKeys.PAYMENT_ACTION, eventListener)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlay = view.findViewById(R.id.overlay)
        progressContainer = view.findViewById(R.id.refreshProgressContainer)
        // This is null when the argument is missing or is not a ZWalletAPIData.
        apiData = arguments?.getSerializable("init_model") as? ZWalletAPIData
        // viewLifecycleOwner drops these observers when the view is destroyed, so a new view adds
        // its own without leaving duplicates.
        viewModel.let { vm ->
            vm.overlayLD.observe(viewLifecycleOwner, NitroOverlayObserver(this, 0))
            vm.rvItemsLD.observe(viewLifecycleOwner, WalletDashboardStateObserver(this, 0))
            vm.actionItemDataLD.observe(viewLifecycleOwner, DashboardActionObserver(this, 1))
            vm.pageLoadingLD.observe(viewLifecycleOwner, NitroOverlayObserver(this, 1))
            vm.navigationLD.observe(viewLifecycleOwner, ToastRefreshObserver(this, 1))
            vm.dialogLD.observe(viewLifecycleOwner, OtpBottomSheetObserver(this, 1))
            vm.snackbarLD.observe(viewLifecycleOwner, PillSelectionObserver(this, 1))
            vm.errorLD.observe(viewLifecycleOwner, WalletDashboardStateObserver(this, 1))
            vm.footerLD.observe(viewLifecycleOwner, DashboardActionObserver(this, 2))
            vm.shimmerVisibilityLD.observe(viewLifecycleOwner, NitroOverlayObserver(this, 2))
            vm.showToastLD.observe(viewLifecycleOwner, ToastRefreshObserver(this, 0))
            vm.bottomSheetLD.observe(viewLifecycleOwner, OtpBottomSheetObserver(this, 0))
            vm.headerLD.observe(viewLifecycleOwner, PillSelectionObserver(this, 0))
        }
        // Each renderer given viewModel relies on DashboardViewModel implementing that renderer's
        // listener interface.
        val universalAdapter = UniversalAdapter(
            listOf(
                ZTextViewItemRenderer(viewModel),
                ButtonViewRenderer(viewModel),
                SeparatorRenderer2(),
                ImageTextType43ViewRenderer(viewModel),
                ImageTextType30Renderer(viewModel),
                ImageTextV2Type30ViewRenderer(viewModel),
                WalletTransactionItemRenderer(viewModel),
                WalletImageTextViewRenderer(),
                SnippetViewRenderer(),
                RefreshWalletShimmerRenderer(),
                AdapterChange(listOf(PillViewRenderer(viewModel))),
                ImageTextV2Type62ViewRenderer(viewModel),
                TextSnippetType4ViewRenderer(viewModel)
            )
        )
        universalAdapter.setLoadMoreListener(WalletDashboardPaginationListener(this))
        adapter = universalAdapter
        swipeRefreshLayout?.setOnRefreshListener {
            viewModelLazy.value.onPullToRefresh()
        }
        recyclerView?.let {
            // recycleChildrenOnDetach sends the rows to the view pool when the RecyclerView leaves
            // the window.
            it.layoutManager = SpanLayoutConfigGridLayoutManager(it.context, itemLookup = WalletDashboardItemProvider(this)).apply { recycleChildrenOnDetach = true }
        }
        recyclerView?.addItemDecoration(SpacingItemDecoration(WalletDashboardSpacingProvider(this)))
        adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerView?.adapter = adapter
        // With no animator, list updates show at once rather than animating.
        recyclerView?.itemAnimator = null
        progressContainer?.setOnTouchListener(InterceptTouchListener(3))
        // This runs last, after the adapter, layout manager and decoration exist. It runs again on
        // each new view, for example on return from the back stack.
        viewModel.performAction()
    }

    override fun getLayoutResourceId(): Int
        = R.layout.fragment_zwallet_dashboard
}
