/*
 * Hosts the gift card balance screen as a lazily inflated fragment that fills one RecyclerView
 * through a UniversalAdapter. Once the view is inflated, it binds the views and reads the
 * InitModel from the arguments. It then attaches observers to five view-model LiveData streams and
 * builds the adapter with a snippet interaction handler. Only after that does it call
 * fetchBalance, so any result arrives at a ready list. Transaction data appears as a tabs snippet
 * followed by one category's rows, and picking a tab replaces everything after the tabs. Event bus
 * subscriptions last from onCreate to onDestroy, while the host listener is held from onAttach to
 * onDetach.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.n
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.UtilityHelpers
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVM
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import java.io.Serializable

class GiftCardBalanceFragment : LazyStubFragment(), ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Carried in InitModel, which uses TYPE_DEFAULT when no entry point is given.
         */
        enum class EntryPoint {
            TYPE_DEEPLINK,
            TYPE_DEFAULT
        }
    }

    /**
     * Created in onViewInflated only when the fragment has an activity, so it can stay null; every
     * use in this class goes through a null-safe call.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Re-read from the "init_model" argument on each view inflation; it is null when that argument
     * is missing or of another type.
     */
    var initModel: InitModel? = null
    /**
     * Set only in onAttach and cleared in onDetach.
     */
    var listener: GiftCardBalanceListener? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Built on first access through the factory and scoped to this fragment, so later reads return
     * the same GiftCardBalanceVMImpl instance.
     */
    internal val _viewModel: GiftCardBalanceVM by lazy {
        ViewModelProvider(this, GiftCardBalanceViewModelFactory(this)).get(GiftCardBalanceVMImpl::class.java)
    }

    /**
     * Both bus observers are created once per fragment instance, so onDestroy can pass the same
     * objects to unsubscribe.
     */
    private val eventListener = GiftCardBalanceEventObserver(this, 0)

    private val snippetListener = LiveDataObserver(this, 23)

    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    interface GiftCardBalanceListener {
        fun onButtonActionClick(buttonData: ButtonData)

        fun onTextActionClick(textData: TextData?)
    }

    /**
     * The tabs snippet is appended at once, and the first category's rows are appended after the
     * next layout, so they land below the tabs in the same adapter. A null argument leaves the
     * list unchanged.
     */
    fun setupTabData(transactionTabsData: TransactionTabsData?) {
        if (transactionTabsData != null) {
            adapter?.let { it.append(transactionTabsData) }
            recyclerView?.let { rv ->
                runAfterLayout(rv) {
                    // The first category's rows are shown before any tab is picked. A null or
                    // empty list falls back to the empty state here.
                    val transactionCategoryData = getItemAt(0, transactionTabsData.transactionCategoriesData)
                    val transactionsList: List<TransactionItemData>? = transactionCategoryData?.transactionsList
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        if (!transactionsList.isNullOrEmpty()) {
                            currentAdapter.appendAll(transactionsList)
                        } else {
                            currentAdapter.append(createEmptyStateSnippet(transactionTabsData.tabsEmptyStateData))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a one-page pager from the empty-state title and image. A null argument still yields
     * one page whose title and image are null. If the new data's items list is null, the data is
     * returned with no pages.
     */
    private fun createEmptyStateSnippet(tabsEmptyStateData: TabsEmptyStateData?): ViewPagerSnippetType3Data {
        val viewPagerSnippetType3Data = ViewPagerSnippetType3Data()
        val items = viewPagerSnippetType3Data.items
        if (items != null) {
            val imageData = tabsEmptyStateData?.imageData
            val titleData = tabsEmptyStateData?.titleData
            items.add(ViewPagerSnippetType3ItemData(titleData, null, imageData, null, false))
        }
        return viewPagerSnippetType3Data
    }

    /**
     * Failing here means later code can call listener without a type check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is GiftCardBalanceListener) {
            throw RuntimeException("Activity must implement " + GiftCardBalanceListener::class.java.name)
        }
        this.listener = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val eventBus = EventBus
        // Subscribing in onCreate ties these observers to the fragment's lifetime rather than its
        // view's, so they stay active while the view is torn down and rebuilt.
        eventBus.subscribe(UtilityHelpers.INSTANCE, this.eventListener)
        eventBus.subscribe(OrderingUtils, this.snippetListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus
        // This must use the same observer instances that were subscribed in onCreate.
        eventBus.unsubscribe(UtilityHelpers.INSTANCE, this.eventListener)
        eventBus.unsubscribe(OrderingUtils, this.snippetListener)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        this.recyclerView = view.findViewById<RecyclerView>(R.id.rv_dashboard)
        this.swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val arguments = arguments
        // A safe cast is used, so a wrong or absent argument gives null instead of throwing.
        this.initModel = (arguments?.getSerializable("init_model")) as? InitModel
        val viewModel = _viewModel
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed; the
        // next inflation adds a fresh set.
        viewModel.overlayLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 12))
        viewModel.transactionTabsLiveData.observe(viewLifecycleOwner, TaggedObserver(this, 13))
        viewModel.snippetsLiveData.observe(viewLifecycleOwner, UiEventDispatcher(this, 17))
        viewModel.headerLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this, 15))
        viewModel.blockerLiveData.observe(viewLifecycleOwner, GiftCardBalanceEventObserver(this, 1))
        // Without an activity no adapter is built, so the list later gets a null adapter and the
        // spacing decoration gets a null provider. The pager renderer receives this fragment as
        // its interaction, which is why the two ViewPagerSnippetType3 callbacks below are
        // implemented.
        activity?.let { activity ->
            this.adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(object : SnippetInteractionProvider(activity, "key_interaction_source_gift_cards") {
                // Records a tap on the row, then resolves the row's click action against the
                // current activity if there is one.
                override fun onGiftCardsTransactionClicked(transactionItemData: TransactionItemData?) {
                    UIKitDataTrackerProviderImpl.trackAll(transactionItemData, "tap", null, null, null)
                    this@GiftCardBalanceFragment.activity?.let { activity2 ->
                        resolveActionItemIfPresent(transactionItemData?.clickAction, activity2, null, null)
                    }
                }

                // Runs after layout so the adapter is not changed while the RecyclerView is laying
                // out. The steps are: trim the items after the tabs, then append either the
                // selected tab's rows or the empty state.
                override fun onTransactionTabSelected(tabData: TransactionCategoryData, tabsEmptyStateData: TabsEmptyStateData?) {
                    this@GiftCardBalanceFragment.recyclerView?.let { rv ->
                        runAfterLayout(rv) {
                            // Drop everything below the tabs snippet before showing the selected tab
                            val tabsIndex = adapter?.items?.indexOfFirst { it is TransactionTabsData }
                            if (tabsIndex != null) {
                                // With five items and the tabs at index 2, this passes start 3 and
                                // length 5 - 2 - 1 = 2, which removes the two items after the
                                // tabs. When no tabs snippet is found, indexOfFirst gives -1 and
                                // nothing is removed.
                                if (adapter?.itemCount != null && tabsIndex != Int.MIN_VALUE && tabsIndex != -1) {
                                    adapter?.removeRange(tabsIndex + 1, adapter?.itemCount!! - tabsIndex - 1)
                                }
                            }
                            val arrayList = ArrayList<UniversalRvData>()
                            // For an empty category, the empty-state pager is appended here and
                            // the appendAll below adds nothing.
                            if (!tabData.transactionsList.isNullOrEmpty()) {
                                tabData.transactionsList?.let { transactionsList ->
                                    for (transactionItemData in transactionsList) {
                                        arrayList.add(transactionItemData)
                                    }
                                }
                            } else {
                                adapter?.let { it.append(createEmptyStateSnippet(tabsEmptyStateData)) }
                            }
                            adapter?.let { it.appendAll(arrayList) }
                            arrayList.clear()
                        }
                    }
                }

                // Uses the same tap tracking as transaction rows, but the action is taken from the
                // snippet's button rather than the snippet itself.
                override fun v2ImageTextSnippetType62ButtonClick(v2ImageTextSnippetDataType62: V2ImageTextSnippetDataType62?) {
                    UIKitDataTrackerProviderImpl.trackAll(v2ImageTextSnippetDataType62, "tap", null, null, null)
                    this@GiftCardBalanceFragment.activity?.let { activity2 ->
                        resolveActionItemIfPresent(v2ImageTextSnippetDataType62?.buttonData?.clickAction, activity2, null, null)
                    }
                }
            }, listOf(ViewPagerSnippetType3Renderer(this)), null))
        }
        val swipeRefreshLayout = this.swipeRefreshLayout
        swipeRefreshLayout?.setOnRefreshListener(n(this, 25))
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // The grid's per-item lookup comes from BalanceItemProvider, built on this fragment.
            val spanLayoutConfigGridLayoutManager = SpanLayoutConfigGridLayoutManager(recyclerView.context, itemLookup = BalanceItemProvider(this))
            spanLayoutConfigGridLayoutManager.recycleChildrenOnDetach = true
            recyclerView.setLayoutManager(spanLayoutConfigGridLayoutManager)
        }
        // With the item animator cleared, the remove-and-append done on a tab switch is drawn at
        // once instead of animated.
        this.recyclerView?.setItemAnimator(null)
        this.recyclerView?.setStateListAnimator(null)
        val context = context
        if (context != null) {
            this.recyclerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_indigo_050))
        }
        val recyclerView5 = this.recyclerView
        if (recyclerView5 != null) {
            val universalAdapter = this.adapter
            // Spacing is worked out from the adapter's items, so the decoration must be added
            // after the adapter is created above.
            recyclerView5.addItemDecoration(SpacingItemDecoration(if (universalAdapter != null) HomeSpacingConfigurationProvider(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base), universalAdapter) else null))
        }
        this.recyclerView?.setAdapter(this.adapter)
        // This is called last, after the observers and adapter exist, so whatever the fetch posts
        // finds them ready.
        _viewModel.fetchBalance()
    }

    /**
     * Pager button clicks have no effect on this screen.
     */
    override fun onViewPageSnippetType3ButtonClick(actionItemData: ActionItemData?) {
    }

    /**
     * Banner dismissals from the pager likewise do nothing here.
     */
    override fun onViewPagerSnippetType3BannerDismissClick() {
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_giftcard_dashboard
    }

    /**
     * Passed as the "init_model" argument and read back with getSerializable, so every field must
     * stay Serializable. Every field has a default, so InitModel() alone is valid.
     */
    class InitModel(
        val entryPoint: Companion.EntryPoint? = Companion.EntryPoint.TYPE_DEFAULT,
        val url: String? = null,
        var postBody: String? = null,
        var deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable
}
