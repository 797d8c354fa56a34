/*
 * Shows add-on recommendations for the menu cart in a dialog that is either a bottom sheet or a
 * full page, choosing layout, list shape and styling from the page type stored in the fragment
 * arguments. newInstance packs the model into arguments; onAttach builds the view model from the
 * repo and that model, fills the item list and logs a load event; onCreateView inflates the
 * layout, wires view-model LiveData to the adapter, action button, toasts and the host listener,
 * and subscribes to refresh events; onViewCreated stretches the full-page container, darkens the
 * status bar and counts the impression. Item taps reach the view model's helper through
 * itemInteractionListener. Every close path goes through dismiss, which logs a dismiss interaction
 * unless dismissHandled is set, and onDismiss restores the status bar and runs dismissCallback.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.interstitial.PopupImpressionTracker
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.renderers.MenuInterstitialItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemNoImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuRecommendedItemRenderer2
import com.library.zomato.ordering.menucart.rv.renderers.V2MenuInterstitialItemRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel2
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel
import com.library.zomato.ordering.utils.OrderingEvents
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.common.Event
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Relies on onAttach running before onCreateView: the observers there are wired only when onAttach
 * managed to create viewModel, so with missing arguments or repo the sheet shows an empty list
 * with no live updates.
 */
class AddOnRecommendationFragment : BaseBottomSheetProviderFragment() {
    val sheetHeightRatio = 0.8

    companion object AddOnRecommendationFactory {
        /**
         * Stores the model under "item_data", the key onAttach, onCreateView and the header title
         * all read back. A null model is allowed; onAttach then returns without a view model and
         * onCreateView falls back to "type_paid_add_on".
         */
        fun newInstance(data: OpenAddOnRecommendationModel?): AddOnRecommendationFragment {
            return AddOnRecommendationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("item_data", data)
                }
            }
        }
    }

    internal var actionButton: ZButton? = null
    var rvBottomSeparator: ZSeparator? = null
    private var headerTitle: ZTextView? = null
    private var closeButton: ZIconFontTextView? = null
    internal var recyclerView: ZTouchInterceptRecyclerView? = null
    internal var adapter: UniversalAdapter? = null
    private var listener: AddOnRecommendationListener? = null
    var viewModel: AddOnRecommendationViewModel? = null
    /**
     * Runs once per close: from onDismiss when the dialog really closes, or straight from dismiss
     * when the dialog cannot be dismissed.
     */
    var dismissCallback: (() -> Unit)? = null
    /** Set by the menu's view-cart tap: opens the cart once the sheet's action button is tapped. */
    var onProceed: (() -> Unit)? = null
    /**
     * When true, dismiss skips its "dismiss" tracking call; it starts false and nothing in this
     * class sets it.
     */
    var dismissHandled = false
    /**
     * Holds the default until onCreateView reads the real type from the arguments, so isFullPage
     * reports false before the view exists.
     */
    private var pageType: String = "type_paid_add_on"
    /**
     * Captured in onViewCreated and written back in onDismiss; it stays null if there was no
     * activity window at that time.
     */
    private var savedStatusBarColor: Int? = null
    /**
     * Item ids already reported as viewed, shared by onItemViewed and onDishVisible so an id
     * reported by either is not tracked again by onItemViewed.
     */
    private val shownItemIds = ArrayList<String>()


    val isFullPage: Boolean
        get() = pageType == "type_full_page"

    /**
     * Works only once the view sits inside a bottom-sheet parent; with no view it does nothing.
     * The full-page variant is made non-draggable so a swipe cannot pull it down.
     */
    fun applyPeekHeight(peekHeight: Int) {
        view?.let {
            val behavior = BottomSheetBehavior.from(it.parent as View)
            behavior.setPeekHeight(peekHeight)
            behavior.isDraggable = !isFullPage
        }
    }

    /**
     * White fill, red text and a red pico-width stroke. Each step applies only when actionButton
     * is of the cast class; otherwise that step is skipped silently.
     */
    fun applySecondaryButtonStyle() {
        (actionButton as? com.zomato.sushilib.atoms.buttons.SushiButton)?.setButtonColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                com.application.zomato.R.color.sushi_white
            )
        )
        (actionButton as? com.zomato.sushilib.atoms.buttons.SushiButton)?.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                com.application.zomato.R.color.sushi_red_500
            )
        )
        (actionButton as? com.google.android.material.button.MaterialButton)?.setStrokeColorResource(
            com.application.zomato.R.color.sushi_red_500
        )
        (actionButton as? com.google.android.material.button.MaterialButton)?.setStrokeWidthResource(
            com.application.zomato.R.dimen.sushi_spacing_pico
        )
    }

    /**
     * Red fill with white text and red stroke; the stroke width set by applySecondaryButtonStyle
     * is left as it is.
     */
    fun applyPrimaryButtonStyle() {
        (actionButton as? com.google.android.material.button.MaterialButton)?.setStrokeColorResource(
            com.application.zomato.R.color.sushi_red_500
        )
        (actionButton as? com.zomato.sushilib.atoms.buttons.SushiButton)?.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                com.application.zomato.R.color.sushi_white
            )
        )
        (actionButton as? com.zomato.sushilib.atoms.buttons.SushiButton)?.setButtonColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                com.application.zomato.R.color.sushi_red_500
            )
        )
    }



    /**
     * Every close path (close button, action button, refresh events, visibility going false) ends
     * here, so the dismiss interaction is logged at most once per call and only for full-page or
     * sheet pages.
     */
    override fun dismiss() {
        if (!dismissHandled) {
            viewModel?.let { vm ->
                if (vm.helper.isFullPageOrSheet()) {
                    val source = vm.helper.trackingSource ?: ""
                    val selected = vm.helper.selectedAddOnRecommendations
                    // The selected add-ons go into the event as one serialized string, built the
                    // same way as trackingSource in onAttach.
                    val selectedStr = AddOnRecommendationViewModel2.serializeItems(selected, false)
                    vm.helper.trackDishInteraction(
                        "dismiss", "", source, "", "", "", 0, selectedStr
                    )
                }
            }
        }
        val currentActivity = activity
        // The dialog is dismissed only while the activity is alive and the dialog is on screen; in
        // any other state the callback below still runs.
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed &&
            dialog?.isShowing == true
        ) {
            super.dismiss()
        } else {
            // This runs only when super.dismiss was skipped above. Otherwise onDismiss invokes
            // dismissCallback.
            dismissCallback?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement the listener; the customisation
        // events observed in onCreateView are then dropped.
        listener = context as? AddOnRecommendationListener
        val model = get(MenuCartRepo::class.java)
        val model2 = arguments?.getSerializable("item_data") as? OpenAddOnRecommendationModel
        // Without both the repo and the arguments model, viewModel stays null and every later
        // viewModel?. call in this fragment does nothing.
        if (model == null || model2 == null) return

        // The provider is scoped to this fragment, so an existing view model is reused on
        // re-attach and the factory builds one only the first time.
        val viewModel =
            ViewModelProvider(
                this,
                AddOnRecommendationViewModel.AddOnRecommendationViewModelFactory(
                    model,
                    model2
                )
            )[AddOnRecommendationViewModel::class.java]
        this.viewModel = viewModel
        val helper = viewModel.helper
        // The helper needs the model and the tracking source before buildRecommendationItems runs
        // below, and dismiss later reads the same trackingSource.
        helper.addOnRecommendationModel = viewModel.recommendationData
        helper.trackingSource = AddOnRecommendationViewModel2.serializeItems(viewModel.recommendationData.cartItems, false)
        val recommendationItemsList = viewModel.recommendationData.items
        // With no recommended items, visibility and the list are left unset and no load event is
        // logged.
        if (!recommendationItemsList.isNullOrEmpty()) {
            val itemDataList = ArrayList<UniversalRvData>()
            viewModel.visibilityLiveData.value = true
            val recommendedItemIds = ArrayList<String>()
            // Items without an id are passed as empty strings, so the id list keeps the same
            // length as the items.
            viewModel.recommendationData.items?.forEach { recommendedItemIds.add(it.itemId ?: "") }
            // The last argument is true only for "type_full_page", matching isFullPage.
            helper.buildRecommendationItems(recommendedItemIds, itemDataList, viewModel.recommendationData.pageRecommendationType == "type_full_page")
            // The value is set before any view exists; the observer added in onCreateView receives
            // this latest value once the view lifecycle starts.
            viewModel.rvItemsLiveData.value = itemDataList
            viewModel.updateCartText()
            if (viewModel.helper.isFullPageOrSheet()) {
                // Items were present but building produced none, so a not-loaded event with
                // "insufficient_items" is logged instead.
                if (itemDataList.isEmpty()) {
                    val resId = viewModel.sharedRepository.resId.toString()
                    // Read before onViewCreated increments it, so this reports the count as it
                    // stood before this sheet's impression.
                    val impressionNumber = PopupImpressionTracker.currentImpressionCount
                    CustomEventMetric.TrackingEvent().also {
                        it.eventName = "O2MenuInterstitialPagenotLoaded"
                        it.firstValue = resId
                        it.secondValue = "insufficient_items"
                        it.thirdValue = impressionNumber.toString()
                    }.let { evt -> JumboLogger.logEvent(evt.build()) }
                } else {
                    val pageType = viewModel.recommendationData.pageRecommendationType
                    val source = helper.trackingSource ?: ""
                    // Counts the raw recommended items, not the built rows; for example 6 items
                    // that build into 5 rows plus a separator report "6" here.
                    val totalCount = viewModel.recommendationData.items?.size ?: 0
                    // Only MenuItemData rows with a non-empty image URL count; with 4 item rows of
                    // which 3 have images this logs "3", and separators never count.
                    val imageCount = itemDataList.count { it is MenuItemData && !it.imageUrl.isNullOrEmpty() }
                    val filters = viewModel.sharedRepository.menuFilter?.collectMenuItemFilters().toString()
                    CustomEventMetric.TrackingEvent().also {
                        it.eventName = "O2MenuInterstitialPageLoaded"
                        it.firstValue = helper.sharedModel.resId.toString()
                        it.secondValue = pageType
                        it.thirdValue = source
                        it.fourthValue = totalCount.toString()
                        it.fifthValue = imageCount.toString()
                        it.sixthValue = filters
                    }.let { evt -> JumboLogger.logEvent(evt.build()) }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the custom theme changes the dialog's
        // look.
        setStyle(0, com.application.zomato.R.style.CustomBottomSheetEditTextDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val model = arguments?.getSerializable("item_data") as? OpenAddOnRecommendationModel
        // From here on isFullPage reflects the real page type, which the layout, clipping, layout
        // manager and status-bar choices below depend on.
        pageType = model?.pageRecommendationType ?: "type_paid_add_on"
        val rootView =
            if (isFullPage)
                // The full-page type gets its own layout; every other type shares the standard
                // sheet layout.
                LayoutInflater.from(activity).inflate(R.layout.fragment_add_on_recommendation_blur, container, false)
            else
                LayoutInflater.from(activity).inflate(R.layout.fragment_add_on_recommendation, container, false)

        // Each lookup may return null if the inflated layout lacks that id, which is why these
        // fields are nullable and used with ?.
        headerTitle = rootView.findViewById(R.id.cust_header_title)
        closeButton = rootView.findViewById(R.id.header_close_button)
        actionButton = rootView.findViewById(R.id.button)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        rvBottomSeparator = rootView.findViewById(R.id.rv_bottom_separator)

        if (!isFullPage) {
            val headerContainer = rootView.findViewById<LinearLayout>(R.id.addon_header_container)
            // The outline is a 16dp rounded rectangle drawn 48 px taller than the view, so only
            // its top corners fall inside the visible area and appear rounded.
            rootView.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(view: android.view.View, outline: android.graphics.Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height + 48,
                        ViewUtils.dpToPx(16f).toFloat()
                    )
                }
            }
            rootView.clipToOutline = true
        } else {
            // The full page drops the outline so its content is not clipped at the edges.
            rootView.clipToOutline = false
            rootView.outlineProvider = null
        }

        // Each menu-item update is passed to the helper to bring the cart state in line.
        viewModel?.menuItemLiveData?.observe(
            viewLifecycleOwner,
            Observer { item ->
                viewModel?.helper?.updateCartState(item)
            })

        // Empty or blank messages are ignored, and no toast is shown while the activity is
        // finishing or destroyed.
        viewModel?.toastLiveData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { message ->
                if (!message.isNullOrBlank()) {
                    val activity = activity ?: return@LiveDataEventObserver
                    if (activity.isFinishing || activity.isDestroyed) return@LiveDataEventObserver
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            })

        // These customisation events only forward their data to the host listener; with no
        // listener they are dropped.
        viewModel?.removeCustomisationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemRemoved(it)
        })

        viewModel?.repeatCustomisationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemAdded(it)
        })

        viewModel?.customisationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemRemoved(it)
        })

        viewModel?.addOnCustomisationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemUpdated(it)
        })

        // adapter is assigned further down, but LiveData delivers only once the view lifecycle is
        // started, after onCreateView returns, so the adapter exists when items arrive.
        viewModel?.rvItemsLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let { items -> adapter?.setItems(items) }
        })

        // The button stays in its layout visibility until the first non-null pair arrives; only
        // the pair's first value is used, as the label.
        viewModel?.bottomTextLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                actionButton?.visibility = View.VISIBLE
                actionButton?.text = it.first
            }
        })

        // Dismissing is posted so it runs after the current observer dispatch, not from inside it.
        viewModel?.visibilityLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == false) view?.post { dismiss() }
        })

        headerTitle?.let { headerTitle ->
            val model = arguments?.getSerializable("item_data") as? OpenAddOnRecommendationModel
            // Falls back to the generic customize string when the model or its header title is
            // missing.
            headerTitle.text = model?.headerTitle ?: ResourceHelper.getString(R.string.customize)
        }

        closeButton?.setOnClickListener {
            dismiss()
        }

        // Width of one cell in a two-column grid
        val mWidth = (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 5) / 2

        val renderers = arrayListOf(
            SeparatorRenderer2(),
            MenuItemNoImageRenderer(itemInteractionListener),
            MenuItemWithImageRenderer(itemInteractionListener),
            MenuRecommendedItemRenderer2(itemInteractionListener),
            MenuInterstitialItemRenderer(itemInteractionListener),
            V2MenuInterstitialItemRenderer(itemInteractionListener, mWidth)
        )

        adapter = UniversalAdapter(renderers)
        recyclerView?.adapter = adapter

        // Full page and "type_bottom_sheet_grid" both use a 2-column grid with the same spacing;
        // every other page type gets a vertical list.
        if (isFullPage) {
            // Full-page: 2-column grid layout
            recyclerView?.layoutManager = GridLayoutManager(context, 2)
            recyclerView?.addItemDecoration(
                GridSpacingDecoration(
                    2,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                    true
                )
            )
        } else if (pageType == "type_bottom_sheet_grid") {
            // Non-fullscreen grid (type_bottom_sheet_grid): same 2-column grid
            recyclerView?.layoutManager = GridLayoutManager(context, 2)
            recyclerView?.addItemDecoration(
                GridSpacingDecoration(
                    2,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                    true
                )
            )
        } else {
            // Other page types: linear vertical list
            recyclerView?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // adapter was assigned a few lines above, so the non-null assertion holds here.
            val decoration = MenuCustomisationItemDecoration(adapter!!)
            recyclerView?.addItemDecoration(SpacingItemDecoration(decoration))
        }

        actionButton?.setOnClickListener {
            // Taps that arrive after the fragment was removed are ignored. The order matters:
            // items are added to the cart first, then onProceed opens the cart, then the sheet
            // closes and logs its dismiss interaction.
            if (isAdded) {
                // GUESS: the action button adds the selected add-ons, as the sheet's checkout
                // handler (ClickHandler 8) does.
                viewModel?.helper?.addSelectedItemsToCart()
                onProceed?.invoke()
                dismiss()
            }
        }

        // Subscribed once per view and unsubscribed in onDestroyView, so a re-created view does
        // not leave a second receiver behind.
        EventBus.subscribe(OrderingEvents.refreshEvent, eventReceiver)

        return rootView
    }

    /**
     * Reacts only to the two known event values; any other refresh data is ignored.
     */
    private val eventReceiver = EventObserver { event ->
        val it = event.data
        when (it) {
            AddOnRecommendationViewModel.EVENT_ITEM_REMOVED -> {
                // Before closing on removal, the selected items and their quantities are added
                // only when the view model marks this as the first add.
                if (viewModel?.firstTimeAdded == true) {
                    viewModel?.helper?.addSelectedItemsWithQuantity()
                }
                this.dismiss()
            }

            AddOnRecommendationViewModel.EVENT_CLOSE_RVF -> {
                this.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Unsubscribing here pairs with the subscribe in onCreateView so refresh events do not
        // reach a fragment whose view is gone.
        EventBus.unsubscribe(OrderingEvents.refreshEvent, eventReceiver)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Puts back the color saved in onViewCreated; if nothing was saved the status bar is left
        // as it is.
        savedStatusBarColor?.let { color ->
            activity?.window?.statusBarColor = color
        }
        super.onDismiss(dialog)
        // Runs after the dialog is closed, so the host's callback sees the sheet already gone.
        dismissCallback?.invoke()
    }

    /**
     * Only adding, removing, max-quantity, viewing, dish visibility and the two should-show
     * queries have behaviour; the other callbacks are deliberately empty.
     */
    private val itemInteractionListener = object : MenuRecommendedItemView.MenuRecommendedItemListener {
        override fun addItem(
            data: MenuItemData?,
            item: OrderItem?,
            position: Int,
            source: String
        ) {
            // A null item makes addItem return without touching the helper, because the inline let
            // lets return exit addItem itself.
            viewModel?.let { vm ->
                vm.helper.onSelectItem(data ?: return, vm.viewRef)
            }
        }

        // Removal taps are routed to the helper's onItemTapped with the view model's view
        // reference.
        override fun removeItem(
            data: MenuItemData?,
            position: Int,
            trackingSource: String?
        ) {
            viewModel?.let { vm ->
                vm.helper.onItemTapped(data ?: return, vm.viewRef)
            }
        }

        override fun onMenuCarouselItemTap(
            item: MenuItemDataWithCarousel?,
            position: Int,
            carouselSelected: Boolean
        ) {
        }

        // Builds the max-quantity toast from the item's maxQuantity and posts it through
        // toastLiveData, so it passes the same blank and finishing-activity checks as other
        // toasts.
        override fun onMaxQuantityReached(itemId: String?) {
            itemId ?: return
            viewModel?.let { vm ->
                val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(vm.sharedRepository, itemId)
                val liveData = vm.toastLiveData
                // Posting is possible only when the exposed LiveData is mutable; otherwise no
                // toast is shown.
                if (liveData is MutableLiveData<Event<String>>) {
                    liveData.value = Event(
                        String.format(
                            ResourceHelper.getString(R.string.max_cart_limit),
                            menuItem?.maxQuantity
                        )
                    )
                }
            }
        }

        override fun onShareButtonClicked(
            itemId: String,
            position: Int,
            data: SocialButtonData?
        ) {
        }

        override fun onBottomButtonClicked(item: MenuItemData?, data: ActionItemData?) {
        }

        override fun onMenuCarouselItemSwiped(item: MenuItemDataWithCarousel?, position: Int) {
        }

        override fun onMenuItemEnteredToViewPort(item: MenuItemData?) {
        }

        override fun onItemViewed(data: MenuItemData?) {
            // Only the first sighting of an id is tracked; its position is the row's adapter
            // index, or "-1" when the row or adapter is missing.
            if (data != null && !shownItemIds.contains(data.id)) {
                shownItemIds.add(data.id)
                viewModel?.let { vm ->
                    vm.trackItemEvent(
                        data.id,
                        (adapter?.items?.indexOf(data) ?: -1).toString(),
                        data.price.toString()
                    )
                }
            }
        }

        override fun onFavoriteButtonClicked(
            itemData: MenuItemData?,
            position: Int,
            data: SocialButtonData?
        ) {
        }

        override fun onMenuItemExitedFromViewPort(item: MenuItemData?) {
        }

        // Item taps never open a details view from this sheet.
        override fun shouldShowItemDetails(item: MenuItemData) = false

        // Taps open no details view here, as shouldShowItemDetails says.
        override fun onDishClicked(item: MenuItemData) {
        }

        override fun onItemTapped(item: MenuItemData) {
        }

        override fun showLikeShareAnimation(item: MenuItemData?) {
        }

        override fun onDishVisible(
            itemId: String,
            position: String,
            price: String,
            quantity: String?,
            item: MenuItemData?
        ) {
            // Unlike onItemViewed, this tracks every call, including repeats; it also records the
            // id, so onItemViewed will not track that item again.
            viewModel?.trackItemEvent(itemId, position, price)
            if (!shownItemIds.contains(itemId)) {
                shownItemIds.add(itemId)
            }
        }

        // Asks item views to show their more-count view.
        override fun shouldShowMoreCountView() = true

        override fun onMenuCarouselItemImpression(
            item: MenuItemDataWithCarousel?,
            viewType: Int,
            carouselSelected: Boolean
        ) {
        }

        override fun onMenuItemDescClicked(item: MenuItemData?) {
        }

        override fun onMenuItemDescriptionExpanded(item: MenuItemData?) {
        }

        override fun onMenuItemClicked(item: MenuItemData?, viewType: Int) {
        }

        override fun onMenuItemImageClicked(
            item: MenuItemData?,
            viewType: Int,
            openDetailPage: Boolean
        ) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save original status bar color and make it black in full-page mode
        savedStatusBarColor = activity?.window?.statusBarColor
        // Only the full page turns the status bar black.
        if (savedStatusBarColor != null && isFullPage) {
            activity?.window?.statusBarColor = androidx.core.content.ContextCompat.getColor(requireContext(), com.application.zomato.R.color.sushi_black)
        }

        if (isFullPage) {
            // The dialog's FrameLayout parent is stretched to match its parent so the full page
            // fills the screen instead of sizing to its content.
            this.view?.let { rootView ->
                val frameLayout = rootView.parent as? FrameLayout
                val params = frameLayout?.layoutParams
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                frameLayout?.layoutParams = params
            }
        }

        // Count this impression for the current resId
        viewModel?.let { vm ->
            if (vm.helper.isFullPageOrSheet()) {
                val maxCount = PopupImpressionTracker.maxImpressionCount
                // A missing resId is counted under the empty-string key.
                val resId = vm.recommendationData.resId ?: ""
                val impressionCounts = PopupImpressionTracker.impressionCounts
                // Per-resId count: an absent key becomes 1, and an existing 2 becomes 3.
                val count = impressionCounts[resId]
                if (count != null) {
                    impressionCounts[resId] = count + 1
                } else {
                    impressionCounts[resId] = 1
                }

                // This global counter rises once per full-page or sheet impression, whatever the
                // resId; onAttach reads it in its not-loaded event.
                PopupImpressionTracker.currentImpressionCount++
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach picks it up from the context and the
     * customisation observers in onCreateView call the three methods without bodies.
     */
    interface AddOnRecommendationListener {
        fun onItemAdded(customisationData: CustomizationHelperData)
        fun onItemUpdated(customisationData: CustomizationHelperData)
        fun onItemRemoved(customisationData: CustomizationHelperData)

        // Read from the names: the customisation sheet asks its host to show, hide or refresh the
        // add-on recommendations for an item. Nothing posts these events yet, so hosts do nothing by default.
        fun showRecommendations(customisationData: CustomizationHelperData) {}
        fun hideRecommendations(customisationData: CustomizationHelperData) {}
        fun updateRecommendations(customisationData: CustomizationHelperData) {}
    }
}
