/*
 * Hosts the table-reservation booking page. It reads a TrBookingInitModel from its arguments, asks
 * TrBookingViewModel to fetch the page, and renders the view model's LiveData (items, header,
 * bottom container, page config, shimmer flag and overlay) into the bound layout. Snippet clicks,
 * bottom-button taps and EventBus refresh events all go into handleAction, which switches on the
 * action type to edit the adapter in place, refetch the page with the accumulated formData, or
 * open the generic cart. The adapter list, viewModel.selectedIndex, addedSnippetIds and
 * selectedSnippet are shared state that the add, remove and select branches read and change, so
 * the order of calls matters. initModel must be set before viewModel is first read, because the
 * lazy repo captures it when it is built.
 */
package com.application.zomato.trBookingFlowV2.view

import com.application.zomato.routers.RouterTask
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.databinding.ToolbarBookingBaseBinding
import com.application.zomato.genericcart.GenericCartActivity
import com.application.zomato.genericcart.GenericCartInitModel
import com.application.zomato.trBookingFlowV2.BottomContainerData
import com.application.zomato.trBookingFlowV2.TrBookingApi
import com.application.zomato.trBookingFlowV2.TrBookingInitModel
import com.application.zomato.trBookingFlowV2.TrBookingViewModel
import com.application.zomato.trBookingFlowV2.network.TrBookingApiImpl
import com.application.zomato.trBookingFlowV2.network.TrBookingRepo
import com.application.zomato.trBookingFlowV2.network.TrBookingRepoImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ImageLoadingUtils
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ShimmerStateHolder as ShimmerStateProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.action.AddBottomButtonActionData
import com.zomato.ui.lib.data.action.AddSnippetItemActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OpenGenericCartActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7

/**
 * Must be attached before universalAdapter is first read or handleAction reaches its default
 * branch, since those call requireActivity and requireContext.
 */
class TrBookingFragment : LazyStubFragment() {
    /**
     * Shared by showTooltip and the delayed dismiss posted by scheduleTooltip; both dismiss its
     * current tooltip.
     */
    val tooltipHelper: NitroTooltipHelper by lazy { NitroTooltipHelper() }
    /**
     * Read from the "init_model" argument in onViewInflated. Its map is merged into
     * viewModel.formData before every later fetch, so its keys override form values that have the
     * same key.
     */
    var initModel: TrBookingInitModel? = null
    lateinit var binding: ToolbarBookingBaseBinding
    /**
     * Passed to the view model factory, and also used directly by the refresh branch to mark
     * loader rows for the per-row shimmer.
     */
    private val curator: TrBookingCurator by lazy { DefaultTrBookingCurator() }
    /**
     * Built once on first use by wrapping a network service created for TrBookingApi; only the
     * repo uses it.
     */
    private val fetcher by lazy {
        val service = ZomatoNetworkHelper.createService(TrBookingApi::class.java)
        TrBookingApiImpl(service)
    }

    /**
     * Captures initModel when it is first built, so viewModel must not be read before
     * onViewInflated assigns initModel, or the repo keeps null.
     */
    private val repo: TrBookingRepo by lazy { TrBookingRepoImpl(initModel, fetcher) }

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory, and with it the repo and
     * curator, is used only when no instance exists yet.
     */
    val viewModel: TrBookingViewModel by lazy {
        ViewModelProvider(
            this, TrBookingViewModel.TrBookingViewModelFactory(repo, curator)
        )[TrBookingViewModel::class.java]
    }

    /**
     * Set in onAttach. The header button is its only caller.
     */
    var listener: Listener? = null

    /**
     * Receives EventBus events between onAttach and onDetach, so events can arrive before the view
     * exists. Event data that is not a RefreshTrBookingPageActionData reaches updateFormData as
     * null.
     */
    private lateinit var cartRefreshListener: EventObserver

    init {
        // Created once in init so that the same observer instance is passed to both subscribe and
        // unsubscribe.
        cartRefreshListener = EventObserver { event -> updateFormData(event.data as? RefreshTrBookingPageActionData) }
    }

    /**
     * Holds the first selectable snippet inserted by the latest "add_snippets". A ZV3 type 25
     * click replays its actions once and then clears it.
     */
    private var selectedSnippet: UniversalRvData? = null

    /** Tracks snippet IDs currently added to the adapter via "add_snippets". */
    private val addedSnippetIds = mutableListOf<String>()

    /**
     * Dispatches one action by its actionType. data is the snippet or container that started the
     * action; only "select_snippet" reads it, matching on its Identifiable id. Several branches
     * return from the whole method early, so code added after the when block would not run for
     * them.
     */
    fun handleAction(action: ActionItemData?, data: Any?) {
        // A null action does nothing, which lets callers pass clickAction values from snippets
        // that have none.
        if (action == null) return

        when (action.actionType) {
            "refresh_pages" -> {
                // Only showTrBooking does any work here; every other page type the dispatcher may
                // target is ignored on this screen.
                RefreshDispatcher.dispatchRefresh(action, object :
                    RefreshDispatcher.RefreshPageView {
                    override fun showContactPermissions() {}
                    override fun showRestaurant() {}
                    override fun showProfile(refreshProfileData: RefreshProfileData?) {}
                    override fun showMenu(generalRefreshData: MenuRefreshPageData?) {}
                    override fun showGenericCart(data: RefreshGenericCartData?) {}
                    override fun showGenericListing(data: GenericRefreshData?) {}
                    override fun showCart(data: CartRefreshPageData?) {}
                    override fun showSearch(data: SearchRefreshData?) {}
                    override fun showOrp(data: ORPRefreshPageData?) {}
                    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {}
                    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

                        // Form data is updated even for piggy-backed refreshes, so those values
                        // travel with the next full fetch.
                        updateFormData(data)

                        // A null shouldPiggyBackRequest counts as false, so the page is refetched.
                        // Only an explicit true skips the bottom reset, the shimmer and the
                        // reload.
                        if (data?.shouldPiggyBackRequest != true) {
                            // Restores the page-level bottom container, dropping any button that
                            // "add_bottom_button" showed.
                            updateBottomContainer()
                            // Apply shimmer to loading snippets
                            data?.loaderIndexes?.let { indexes ->
                                val modifiedItems = curator.applyShimmerToItems(
                                    universalAdapter.items, indexes
                                )
                                // The curator returns index-item pairs. Each pair is written back
                                // at the same adapter position, so only those rows rebind and pick
                                // up the per-row shimmer in onBindViewHolder.
                                modifiedItems.forEach { (index, item) ->
                                    universalAdapter.setItem(index, item as UniversalRvData)
                                }
                            }
                            // Refetches without the full-screen shimmer, so the shimmering rows
                            // stay visible until the new items arrive.
                            reloadPage()
                        }
                    }
                })
            }

            "remove_snippets" -> {
                // A missing payload, or one of another type, reaches the ?: return and changes
                // nothing.
                val removeData = action.actionData as? RemoveSnippetItemActionData
                // Every item in viewModel.items whose id equals any listed id is removed from the
                // adapter. A duplicate id only repeats the removal of the same item.
                removeData?.snippetIds?.let { snippetIdList ->
                    viewModel.items.value?.forEachIndexed { index, item ->
                        snippetIdList.forEach { x ->
                            if (x == (item as? Identifiable)?.id) {
                                universalAdapter.removeItem(item)
                            }
                        }
                    }
                } ?: return
            }

            "add_snippets" -> {
                // Deselect the additional items and remove previously added snippets
                viewModel.additionalItems?.forEach { item ->
                    if (item is Selectable) item.isSelected = false
                }

                // Undoes the previous insertion. Each recorded id that matches an additional item
                // removes that item and moves selectedIndex back by one, so the insertion point
                // returns to where it started.
                viewModel.additionalItems?.forEach { item ->
                    addedSnippetIds.forEach { id ->
                        if (id == (item as? Identifiable)?.id) {
                            universalAdapter.removeItem(item)
                            viewModel.selectedIndex--
                        }
                    }
                }
                // Cleared before inserting, so the list records only this call's snippets.
                addedSnippetIds.clear()

                // Add new snippets
                var selectedFound = false
                val addData = action.actionData as? AddSnippetItemActionData
                // The outer loop follows the order of snippetIds, so the new rows appear in that
                // order. Example: with selectedIndex 5 and ids [a, b], a goes to 5 and b to 6,
                // leaving selectedIndex at 7. The next "add_snippets" removes both and brings
                // selectedIndex back to 5.
                addData?.snippetIds?.let { snippetIdList ->
                    snippetIdList.forEach { x ->
                        viewModel.additionalItems?.forEach { item ->
                            if (x == (item as? Identifiable)?.id) {
                                universalAdapter.addItem(viewModel.selectedIndex, item)
                                // remember the first selectable snippet that was added
                                if (item is Selectable && !selectedFound) {
                                    // selectedFound is local, so the first selectable snippet of
                                    // each call replaces any snippet remembered from an earlier
                                    // call.
                                    selectedSnippet = item
                                    selectedFound = true
                                }
                                // A repeated id in snippetIds inserts the item again and records
                                // the id again, so the later removal also runs twice and lowers
                                // selectedIndex twice.
                                viewModel.selectedIndex++
                                addedSnippetIds.add(x)
                            }
                        }
                    }
                }
            }

            "add_bottom_button" -> {
                // Looks in viewModel.bottomButtonList for a button whose id equals buttonId.
                val bottomData = action.actionData as? AddBottomButtonActionData
                val buttonId = bottomData?.buttonId
                var handled = false
                if (buttonId != null) {
                    viewModel.bottomButtonList?.let { bottomButtons ->
                        bottomButtons.forEach {
                            if (it != null && it.id == buttonId) {
                                showBottomContainer(it)
                                return
                            }
                            updateBottomContainer()
                        }
                        // Set whenever the list is non-null and no entry matched. With an empty
                        // list, no container update happens at all.
                        handled = true
                    }
                }
                // A null buttonId or a null button list falls back to the page's default
                // container.
                if (!handled) updateBottomContainer()
            }

            "select_snippet" -> {
                // Walks every adapter row. A horizontal list whose first child is Selectable is
                // treated as one selection group.
                universalAdapter.items.forEachIndexed { index, item ->
                    if (item is HorizontalRvData && getItemAt(
                            0, (item as? HorizontalListData)?.horizontalListItems
                        ) is Selectable
                    ) {
                        // Only the group that contains the clicked id is updated. Each child is
                        // set selected or not by id and rebinds through a payload carrying its
                        // child index. The return then ends handleAction, so later rows keep their
                        // state.
                        if (item.horizontalListItems?.any { (it as? Identifiable)?.id == (data as? Identifiable)?.id } == true) {
                            // Select the clicked item and deselect the others
                            item.horizontalListItems?.forEachIndexed { horizontalIndex, horizontalItem ->
                                if ((data as? Identifiable)?.id == (horizontalItem as? Identifiable)?.id) {
                                    (horizontalItem as? Selectable)?.isSelected = true
                                    universalAdapter.notifyItemChanged(
                                        index,
                                        AdapterChange.Payload.CustomPayload(
                                            horizontalIndex,
                                            SelectSnippetPayload(true)
                                        )
                                    )
                                } else {
                                    (horizontalItem as? Selectable)?.isSelected = false
                                    universalAdapter.notifyItemChanged(
                                        index,
                                        AdapterChange.Payload.CustomPayload(
                                            horizontalIndex,
                                            SelectSnippetPayload(false)
                                        )
                                    )
                                }

                            }
                            return
                        }
                    } else if (item is Selectable) {
                        // A plain Selectable row is selected when its id matches and deselected
                        // otherwise; return@forEachIndexed only moves on to the next row. Example:
                        // rows A, B and C with clicked id B end as false, true, false. With null
                        // data, any row whose id is also null counts as a match.
                        if ((item as? Identifiable)?.id == (data as? Identifiable)?.id) {
                            item.isSelected = true
                            universalAdapter.notifyItemChanged(
                                index, SelectSnippetPayload(
                                    true
                                )
                            )
                            return@forEachIndexed
                        } else {
                            item.isSelected = false
                            universalAdapter.notifyItemChanged(
                                index,
                                SelectSnippetPayload(false)
                            )
                            return@forEachIndexed

                        }
                    }
                }
            }

            "open_generic_cart" -> {
                val cartData = action.actionData as? OpenGenericCartActionData
                val serviceType = cartData?.params?.serviceType
                // Merges the init params into formData, so the cart receives the same keys a page
                // fetch would send.
                initModel?.map?.let { viewModel.formData.putAll(it) }

                // This local initModel shadows the field. The cart is given viewModel.formData as
                // built up by earlier refreshes, plus the cart action data.
                val initModel =
                    GenericCartInitModel(
                        serviceType, viewModel.formData, null, null,
                        cartData
                    )
                // With no context, the cart is not opened and nothing else happens.
                context?.let { ctx ->
                    Intent(
                        ctx,
                        GenericCartActivity::class.java
                    ).also { intent ->
                        intent.putExtra("init_model", initModel)
                        ctx.startActivity(intent)
                    }
                }
            }

            else -> {
                // Unknown action types go to the shared resolver. requireContext throws
                // IllegalStateException when the fragment is not attached.
                val contextl = requireContext()
                resolveActionItem(contextl, action, null)
            }
        }
    }

    /**
     * Runs each secondary action in list order with the same data; a null list does nothing. An
     * early return inside one handleAction call does not stop the next secondary action.
     */
    private fun handleSecondaryActions(data: Any?, actions: List<ActionItemData>?) {
        actions?.forEach {
            handleAction(it, data)
        }
    }

    /**
     * Merges the init params over formData, then refetches without the full-page shimmer.
     */
    fun reloadPage() {
        initModel?.map?.let { viewModel.formData.putAll(it) }
        viewModel.fetchTrBookingPage(viewModel.formData, showShimmer = false)
    }

    /**
     * Shows the view model's page-level container if there is one; otherwise hides the bottom
     * area.
     */
    fun updateBottomContainer() {
        // Fall back to the page's default bottom container
        viewModel.bottomContainerData?.let { showBottomContainer(it) } ?: run {
            binding.bottomContainer.visibility = View.GONE
        }
    }

    /**
     * Makes the container and button visible and colours the background from bgColor, or white
     * when there is no context or the colour can't be resolved. It binds the button so a tap
     * dispatches its clickAction with the container as data. Each call replaces the previous click
     * listener.
     */
    fun showBottomContainer(bottomContainerData: BottomContainerData) {
        binding.bottomContainer.visibility = View.VISIBLE
        binding.bottomButton.visibility = View.VISIBLE
        binding.bottomContainer.setBackgroundColor(
            context?.resolveColorData(bottomContainerData.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)
        )
        binding.bottomButton.setMultiLineButtonData(bottomContainerData.buttonData)
        binding.bottomButton.setOnClickListener {
            handleAction(bottomContainerData.buttonData?.clickAction, bottomContainerData)
        }
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_tr_booking
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity. If a parent exists but does not
        // implement Listener, listener is null even when the activity implements it.
        listener = (parentFragment ?: context) as? Listener
        // The subscription lasts from attach to detach; the matching unsubscribe is in onDetach.
        EventBus.subscribe(ImageLoadingUtils, cartRefreshListener)

    }

    override fun onDetach() {
        super.onDetach()
        EventBus.unsubscribe(ImageLoadingUtils, cartRefreshListener)
    }

    // Draws a shimmer overlay on the given item view
    private fun showShimmer(view: View?) {
        // Builds a colour-highlight shimmer with a 700 ms pass, a sushi_grey_100 base at full
        // alpha and a sushi_grey_200 highlight.
        val shimmerBuilder = com.facebook.shimmer.Shimmer.ColorHighlightBuilder()
        shimmerBuilder.setAutoStart(true)
        shimmerBuilder.setDuration(700L)
        shimmerBuilder.setShape(0)
        shimmerBuilder.setDirection(0)
        shimmerBuilder.setRepeatCount(-1)
        shimmerBuilder.setClipToChildren(false)
        shimmerBuilder.setHighlightColor(ResourceHelper.getColor(R.color.sushi_grey_200))
        shimmerBuilder.setBaseAlpha(1.0f)
        val baseColor = ResourceHelper.getColor(R.color.sushi_grey_100)
        shimmerBuilder.setBaseColor(baseColor)
        val shimmer = shimmerBuilder.build()
        val shimmerDrawable = com.facebook.shimmer.ShimmerDrawable()
        shimmerDrawable.setShimmer(shimmer)
        // Rounds the item view's outline using dimen_12 as the radius; skipped when there is no
        // context.
        context?.let {
            setOutlineWithRadius(
                it.resources.getDimension(R.dimen.dimen_12),
                it.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                view
            )
        }
        // The drawable covers the view's drawing rect at call time, so a view that has no size yet
        // gives empty bounds. onBindViewHolder clears the overlay before each call, so drawables
        // do not pile up.
        if (view != null) {
            val rect = Rect()
            view.getDrawingRect(rect)
            shimmerDrawable.bounds = rect
            view.overlay.add(shimmerDrawable)
            shimmerDrawable.startShimmer()
        }
    }


    /**
     * Built on first access and needs an attached activity, because requireActivity runs while the
     * renderers are created.
     */
    val universalAdapter by lazy {
        object : UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_tr_booking_flow") {
                    /**
                     * Tab deselection is ignored.
                     */
                    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {

                    }
                    /**
                     * integer is the tapped index within baseTabSnippetData.items. Only
                     * TabSnippetItemDataType7 items yield actions; any other type reaches
                     * handleAction as null and does nothing.
                     */
                    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, position: BaseTabSnippetItem?, integer: Int?) {
                        integer?.let {
                            val item = getItemAt(it, baseTabSnippetData?.items) as? TabSnippetItemDataType7
                            handleAction(item?.clickAction, null)
                            handleSecondaryActions(null, item?.secondaryClickActions)
                        }
                    }

                    override fun showTooltip(
                        tooltipData: TooltipActionData,
                        position: Int
                    ) {
                        // Any tooltip already shown is dismissed first, even when the new one ends
                        // up not shown.
                        tooltipHelper.tooltip?.dismiss()
                        // The tooltip_visibility_count pref counts shows, and the tooltip is shown
                        // only while that count is below tooltipCount. Example: with tooltipCount
                        // 3 and a stored 2, it is shown and 3 is stored, after which later calls
                        // skip it. A null tooltipCount means 0, so the tooltip is never shown.
                        val tooltipCount : Int = tooltipData.tooltipCount?.toInt() ?: 0
                        if (SharedPrefs.getInt("tooltip_visibility_count", 0) < tooltipCount) {
                            // Skipped while GlobalStateHandler.isSyncing is true; this block sets
                            // it to true before scheduling.
                            if (!GlobalStateHandler.isSyncing) {
                                try {
                                    // The count goes up before the tooltip is scheduled, so an
                                    // exception later in the block still leaves it increased.
                                    SharedPrefs.putInt(
                                        SharedPrefs.getInt("tooltip_visibility_count", 0) + 1,
                                        "tooltip_visibility_count"
                                    )
                                    GlobalStateHandler.isSyncing = true
                                    scheduleTooltip(position, this@TrBookingFragment, tooltipData)

                                } catch (e: Exception) {
                                    // Failures are logged and not rethrown, so the snippet
                                    // interaction continues.
                                    CrashReporter.logException(e)
                                }
                            }
                        }
                    }



                    /**
                     * Tapping an already selected type 79 snippet does nothing. Otherwise its
                     * primary and then its secondary actions run, with the snippet as data.
                     */
                    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
                        if (data?.isSelected != true) {
                            handleAction(data?.clickAction, data)
                            handleSecondaryActions(data, data?.secondaryClickActions)
                        }
                    }

                    /**
                     * Works like type 79, then replays the remembered selectedSnippet's actions.
                     * The snippet's own actions run first, so an "add_snippets" among them sets
                     * selectedSnippet, which is then handled within the same click.
                     */
                    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
                        if (data?.isSelected != true) {
                            handleAction(data?.clickAction, data)
                            handleSecondaryActions(data, data?.secondaryClickActions)
                            selectedSnippet?.let { selected ->
                                handleAction(
                                    (selected as? InteractiveBaseSnippetData)?.clickAction,
                                    selected
                                )
                                handleSecondaryActions(
                                    selected,
                                    (selected as? InteractiveBaseSnippetData)?.secondaryClickActions
                                )
                                // Cleared so that each remembered snippet is replayed only once.
                                selectedSnippet=null;
                            }
                        }
                    }
                }
            )
        ) {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // The overlay is cleared on every bind, including payload binds, because holders
                // are recycled. Only items whose startShimmer is true get a new shimmer drawable.
                super.onBindViewHolder(holder, position, payloads)
                val item = getItem(position)
                if (item is ShimmerStateProvider && item.startShimmer == true) {
                    holder.itemView.overlay.clear()
                    showShimmer(holder.itemView)
                } else {
                    holder.itemView.overlay.clear()
                }
            }
        }.apply {
            // TrBookingDiffCallback decides which rows change when setItems swaps lists.
            diffHelper = TrBookingDiffCallback()
        }
    }

    /**
     * Wires the screen once the stub is inflated; nothing is set up if the binding is not a
     * ToolbarBookingBaseBinding. initModel is assigned before the first viewModel access in this
     * method, so the lazy repo sees it.
     */
    override fun onViewInflated(v: View, savedInstanceState: Bundle?) {
        (viewBinding as? ToolbarBookingBaseBinding)?.let { bindingl ->
            binding = bindingl
            initModel = (arguments?.getSerializable("init_model") as? TrBookingInitModel)

            // A fresh map is used for the first fetch, unlike reloadPage, which sends formData.
            // This fetch shows the full-page shimmer.
            val initialParams: HashMap<String, String> = HashMap()
            initModel?.map?.let { initialParams.putAll(it) }
            viewModel.fetchTrBookingPage(initialParams, showShimmer = true)
            binding.recyclerView.apply {
                adapter = universalAdapter
                // The span layout for each item comes from TrBookingItemProvider, which is given
                // this fragment.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    itemLookup = TrBookingItemProvider(this@TrBookingFragment)
                )
                // With no animator, inserts, removes and payload changes apply immediately.
                itemAnimator = null

                // The TrBooking spacing provider wraps the home spacing provider, and both read
                // universalAdapter.
                addItemDecoration(
                    SpacingItemDecoration(
                        TrBookingSpacingConfigurationProvider(
                            HomeSpacingConfigurationProvider(adapter = universalAdapter),
                            universalAdapter
                        )
                    )
                )
                addItemDecoration(
                    run {
                        // Gradient dividers are styled by TrBookingRvStyleProvider, with
                        // sushi_indigo_050 passed as the fallback colour.
                        val styleProvider = TrBookingRvStyleProvider(
                            fragment = this@TrBookingFragment, recyclerView = this
                        )
                        val context = context
                        val bgColor: Int = ResourceHelper.getColor(R.color.sushi_indigo_050)
                        GradientDividerDecoration(
                            decorationProvider = styleProvider,
                            fallbackColor = bgColor,
                            context = context
                        )
                    })


            }
            // Observe page items
            viewModel.items.observe(viewLifecycleOwner, Observer { items ->

                addedSnippetIds.clear()
                // Before the adapter is updated, every selected item whose clickAction is
                // "refresh_pages" dispatches that action again through TrBookingRefreshListener.
                // This holds whether the item sits inside a horizontal list or stands alone.
                // viewModel.selectedIndex is not reset here.
                for(rv in items){
                if (rv is HorizontalRvData) {
                        rv.horizontalListItems?.forEach { item ->
                            if (item is Selectable && item?.isSelected == true) {
                                if ((item as? ClickActionProvider)?.clickAction?.actionType == "refresh_pages") {
                                    (item as? ClickActionProvider)?.let {
                                        RefreshDispatcher.dispatchRefresh(
                                            it.clickAction, TrBookingRefreshListener(this)
                                        )
                                    }
                                }
                            }
                        }
                } else if (rv is Selectable && rv?.isSelected == true) {
                    if ((rv as? ClickActionProvider)?.clickAction?.actionType == "refresh_pages") {
                        (rv as? ClickActionProvider)?.let {
                            RefreshDispatcher.dispatchRefresh(
                                it.clickAction, TrBookingRefreshListener(this)
                            )
                        }
                    }
                }
            }

                // Runs after those dispatches; diffHelper decides which rows rebind.
                universalAdapter.setItems(items, true)
            })

            // Observe header data
            viewModel.header.observe(viewLifecycleOwner, Observer { headerData ->
                headerData?.let {
                    // The header is shown only when header data exists; otherwise the container is
                    // hidden.
                    binding.headerContainer.visibility = View.VISIBLE
                    binding.title.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            25,
                            it.titleData
                        )
                    )

                    binding.subtitle.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            22,
                            it.subtitleData
                        )
                    )
                    // The refresh request goes to the listener, not the view model; with no
                    // listener the tap does nothing.
                    binding.headerButton.setOnClickListener { listener?.onRefreshRequested() }
                } ?: run {
                    binding.headerContainer.visibility = View.GONE
                }
            })

            // Observe bottom container
            viewModel.bottomContainer.observe(viewLifecycleOwner, Observer { bottomData ->
                bottomData?.let {
                    // Uses the same rendering path as the bottom-button action, so a later
                    // "add_bottom_button" or refresh can replace it.
                    showBottomContainer(it)
                } ?: run {
                    binding.bottomContainer.visibility = View.GONE
                }
            })

            // Observe page config
            viewModel.pageConfig.observe(viewLifecycleOwner, Observer { config ->
                config?.let {
                    // A null config leaves the background as it is; a colour that can't be
                    // resolved falls back to sushi_indigo_050.
                    binding.rootContainer.setBackgroundColor(
                        context?.resolveColorData(it.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_indigo_050)
                    )
                }
            })


            // Observe shimmer visibility
            viewModel.shimmerVisible.observe(viewLifecycleOwner, Observer { isVisible ->
                if (isVisible) {
                    // The full-page shimmer replaces the list while loading. It is separate from
                    // the per-row shimmer drawn in onBindViewHolder.
                    binding.recyclerView.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE
                }
            })

            // Observe overlay events
            viewModel.overlayEvent.observe(viewLifecycleOwner, Observer { overlayData ->
                (binding.overlay as? NitroOverlay)?.setItem(overlayData)
                // When overlayType equals 1, all rows are removed and the bottom area is hidden.
                // Any other type makes the bottom area visible again without rebinding its
                // content.
                if (overlayData.overlayType == 1) {
                    universalAdapter.clearItems()
                    binding.bottomContainer.visibility = View.GONE
                } else {
                    binding.bottomContainer.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Shared by the EventBus observer and the "refresh_pages" branch; data may be null.
     */
    private fun updateFormData(data: RefreshTrBookingPageActionData?) {
        viewModel.updateFormData(data)
    }

    /**
     * Implemented by the parent fragment or host activity, as resolved in onAttach.
     */
    interface Listener {
        fun onRefreshRequested()
    }

    companion object {


        /**
         * Posts RouterTask on the main looper after 500 ms and, if autoDismissAfter is set, a
         * dismiss after that many seconds. Both delays start at the same moment: with
         * autoDismissAfter 3, the tooltip appears at about 500 ms and is dismissed at 3000 ms. The
         * dismiss closes whatever tooltip the helper holds at that time.
         */
        private fun scheduleTooltip(
            position: Int, fragment: TrBookingFragment, data: TooltipActionData?
        ) {
            HandlerUtils.createHandler(Looper.getMainLooper())
                .postDelayed(RouterTask(fragment, data, position, 2), 500)
            data?.let {
                it.autoDismissAfter?.let { autoDismissTime ->
                    HandlerUtils.createHandler(Looper.getMainLooper()).postDelayed({
                            fragment.tooltipHelper.tooltip?.dismiss()
                        }, autoDismissTime.toInt() * 1000L)
                }
            }
        }

    }
}
