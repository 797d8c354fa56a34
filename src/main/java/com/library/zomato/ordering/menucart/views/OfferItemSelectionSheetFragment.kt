/*
 * Shows a bottom sheet where the user picks an offer's free item. onAttach builds
 * FreebieItemSelectViewModel from the MenuCartRepo and the "item_data" argument, so it must run
 * before onCreateView subscribes to the view model. The list's add and remove callbacks update the
 * chosen freebie and its tracking JSON, then rebuild the header and button through refreshSheet.
 * The activity's status bar colour is captured once the view exists and written back on dismiss.
 * If the repo or argument is missing, viewModel stays null and every view model step is skipped.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageBottomSheetRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageExpandedRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.DishViewHolder
import com.library.zomato.ordering.menucart.viewmodels.FreebieItemSelectViewModel
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.resizeImageView
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class OfferItemSelectionSheetFragment : BaseBottomSheetProviderFragment() {

    private var headerImageView: ZRoundedImageView? = null
    private var bottomButton: ZButton? = null
    internal var buttonContainer: LinearLayout? = null
    internal var recyclerView: ZTouchInterceptRecyclerView? = null
    internal var adapter: UniversalAdapter? = null
    var viewModel: FreebieItemSelectViewModel? = null
    private var headerContainer: ConstraintLayout? = null
    private var headerTitle: ZTextView? = null
    private var headerCloseButton: FrameLayout? = null
    internal var bottomSeparator: ZSeparator? = null
    /**
     * Status bar colour read in onViewCreated and restored in onDismiss. It stays null when there
     * was no activity window to read.
     */
    private var savedStatusBarColor: Int? = null


    internal val heightRatio = 0.9

    /**
     * Set in onAttach only when the host context implements ItemSheetListener, otherwise null.
     */
    var callbacks: ItemSheetListener? = null

    /**
     * Passed to the bottom sheet item renderer. Both callbacks rebuild itemsJson from the current
     * items and report it before refreshing the sheet.
     */
    private val itemActionListener =
        object : DishViewHolder.DishOfferListener {

            override fun onItemQuantityAddedViaOfferBottomSheet(itemId: String?) {
                viewModel?.let { vm ->
                    vm.state.freebieAvailedByUser = itemId?.let {
                        MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(vm.sharedModel, itemId)
                    }
                    val currentItems = vm.itemsData.value
                    // When itemsData has no value yet, itemsJson becomes null and the tracker
                    // receives null.
                    val newJson = currentItems?.let { vm.buildItemsJson(it) }
                    vm.itemsJson = newJson
                    vm.tracker.trackSheetUpdated(newJson, vm.sheetModel?.source)
                }
                refreshSheet()
            }

            override fun onItemQuantityRemovedViaOfferBottomSheet(itemId: String?) {
                viewModel?.let { vm ->
                    vm.state.freebieAvailedByUser = null
                    val currentItems = vm.itemsData.value
                    val newJson = currentItems?.let { vm.buildItemsJson(it) }
                    vm.itemsJson = newJson
                    vm.tracker.trackSheetUpdated(newJson, vm.sheetModel?.source)
                }
                refreshSheet()
            }

        }

    /**
     * The fragment view's parent is the sheet container. BottomSheetBehavior.from throws if that
     * container carries no BottomSheetBehavior, and nothing happens while there is no view.
     */
    internal fun setSheetState(state: Int) {
        view?.let {
            val bottomSheetBehaviour = BottomSheetBehavior.from(it.parent as View)
            bottomSheetBehaviour.state = state
        }
    }

    /**
     * Rebuilds the header and bottom button from a fresh sheet model and also asks the view model
     * to reload the items.
     */
    private fun refreshSheet() {
        val data=viewModel?.buildSheetModel()
        viewModel?.loadItems()

        val headerTitle=data?.headerTitle
        val headerImage=data?.headerImage
        val headerBGColor=data?.headerBgColor

        // Rounds the header's bottom corners with a 12dp radius.
        setBottomRoundOutline(headerContainer, ResourceHelper.getDimension(R.dimen.dimen_12))
        // Falls back to transparent when the header colour is null or cannot be resolved.
        headerContainer?.setBackgroundColor(
            context?.resolveColorData(headerBGColor) ?: resources.getColor(R.color.color_transparent)
        )

        headerCloseButton?.setOnClickListener {
            dismiss()
        }

        this.headerTitle?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 44,
                textData = headerTitle,
                textColorRes = R.color.sushi_white
            )
        )

        headerImageView?.resizeImageView(
            headerImage,
            R.dimen.size_82,
            R.dimen.size_52
        )
        headerImageView?.loadZImageAndToggleVisibility(
            ZImageData.create(headerImage),
            null
        )

        val buttonData=data?.bottomButton
        val buttonState=data?.buttonState

        // An "outline" button gets red text and border on white, and any other type is forced to
        // "solid" with white text on red. Only null colours are filled, so supplied colours are
        // kept. For example, a button of type "primary" with no colours becomes a solid
        // white-on-red button.
        if (buttonData?.type == "outline") {
            buttonData?.apply {
                type = "outline"
                size = "large"
                color = color ?: ColorData("red", "500")
                text = this.text
                bgColor = bgColor ?: ColorData("white", "500")
                isActionDisabled = this.isActionDisabled
                borderColor = borderColor ?: ColorData("red", "500")
            }
            // Only the outline style gets a stroke width.
            bottomButton?.setStrokeWidthResource(R.dimen.sushi_spacing_pico)
            bottomButton?.setButtonData(buttonData)
        }
        else {
            buttonData?.apply {
                type = "solid"
                size = "large"
                color = color ?: ColorData("white", "500")
                text = this.text
                bgColor = bgColor ?: ColorData("red", "500")
                isActionDisabled = this.isActionDisabled
            }
            bottomButton?.setButtonData(buttonData)
        }

        // Tracks the click with the current button state, then routes the click action through the
        // communicator. Nothing is dispatched when there is no action or the fragment has no
        // context.
        bottomButton?.setOnClickListener {
            viewModel?.tracker?.trackButtonClicked(buttonState, viewModel?.sheetModel?.source)
            buttonData?.clickAction?.let { action -> context?.let { OrderingUtils.communicator?.handleItemAction(it, action, null) } }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    override fun dismiss() {
        val activityRef = activity
        // Returns silently while the activity is gone or finishing. It also does nothing once the
        // dialog is hidden, so repeated dismiss calls are harmless.
        if (activityRef == null || activityRef.isFinishing || activityRef.isDestroyed) return
        val dialogRef = dialog
        if (dialogRef != null && dialogRef.isShowing) {
            super.dismiss()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the activity's inflater rather than the one passed in.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.offer_item_selection_sheet_fragment, container, false)
        headerContainer = view.findViewById(R.id.header_container)
        headerTitle = view.findViewById(R.id.cust_header_title)
        headerImageView = view.findViewById(R.id.cust_header_image)
        headerCloseButton = view.findViewById(R.id.header_close_button)
        bottomButton = view.findViewById(R.id.button)
        buttonContainer = view.findViewById(R.id.button_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomSeparator = view.findViewById(R.id.rv_bottom_separator)

        viewModel?.updateEnabled?.observe(viewLifecycleOwner, Observer { buttons ->
        })

        viewModel?.headerVisible?.observe(viewLifecycleOwner, Observer { refresh ->
        })

        viewModel?.removeEnabled?.observe(viewLifecycleOwner, Observer {
        })

        // Pushes each new item list into the adapter and ignores null lists.
        viewModel?.itemsData?.observe(viewLifecycleOwner, Observer { items ->
            items?.let { adapter?.setItems(it) }
        })

        // Any emission triggers a refresh, whatever its value. Posting defers the refresh until
        // after the current layout work on the view's queue.
        viewModel?.isLoaded?.observe(viewLifecycleOwner, Observer { isLoaded ->
            this@OfferItemSelectionSheetFragment.view?.post { refreshSheet() }
        })

        // The adapter is created after the observers are registered. LiveData only delivers once
        // the view lifecycle is started, so the adapter exists before the first items arrive.
        adapter = UniversalAdapter(
            listOf(
                ZTextViewItemRenderer(),
                SeparatorRenderer2(),
                MenuItemWithImageBottomSheetRenderer(itemActionListener),
                MenuItemWithImageExpandedRenderer()
            )
        )
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.isVerticalScrollBarEnabled = false
        // The spacing provider gets this fragment so it can read its internal views and list.
        recyclerView?.addItemDecoration(GradientDividerDecoration(OfferSheetSpacingProvider(this)))
        // Fills the header and button right away instead of waiting for isLoaded.
        refreshSheet()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? ItemSheetListener
        // Repo lookup comes from the base provider fragment. A null result leaves the view model
        // uncreated.
        val repoRef = get(MenuCartRepo::class.java)

        // Any value under "item_data" that is not an OfferItemSelectionSheetModel is treated as
        // absent.
        val incomingData = arguments?.getSerializable("item_data") as? OfferItemSelectionSheetModel

        val popupSource = incomingData?.source
        if (repoRef != null && incomingData != null) {
            val factory = FreebieItemSelectViewModel.Factory(repoRef,incomingData, popupSource)
            // Scoped to this fragment, so on recreation the provider returns the existing instance
            // and the factory is used only the first time.
            viewModel =
                ViewModelProvider(this, factory)[FreebieItemSelectViewModel::class.java]
            viewModel?.loadItems()
            viewModel?.tracker?.apply {
                val source = viewModel?.sheetModel?.source

                // The loaded event is sent only for V2 offers. The tracker's values go into
                // generic slots: minimum order in offerItemId, freebie count in offerDispatchId
                // and the MOV flag in date.
                if (isV2Offer) {
                    AnalyticsTracker.track(
                        CartDialogTrackingData(
                            eventName = sheetLoadedEvent,
                            restaurantId = resIdString,
                            offerId = offerTypeFreebie,
                            offerItemId = minOrderString,
                            offerDispatchId = freebieCountString,
                            date = movReachedFlag,
                            itemsJson = buildFreebieItemsJson(),
                            source = source
                        )
                    )
                }
            }
        }
    }

    /**
     * Restores the colour captured in onViewCreated before the dialog finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        savedStatusBarColor?.let { colorValue ->
            activity?.window?.run {
                statusBarColor = colorValue
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured here, before the sheet is shown, so onDismiss can put back the colour the
        // activity had.
        savedStatusBarColor = activity?.window?.statusBarColor

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Host activities implement this to receive close requests, and onAttach picks it up from the
     * context.
     */
    interface ItemSheetListener {
        fun onCloseRequested()
    }

    companion object {
    }

}
