/*
 * Shows a cart-clearing prompt as a bottom sheet, built from a ClearCartBottomSheetData passed in
 * the arguments under "init_model". onCreateView reads that data, sets cancellability and inflates
 * the layout. onViewCreated then binds the views, applies button defaults and fills a RecyclerView
 * with a message or snippet followed by a rail of previous order items. Every button reports its
 * clickAction to the listener, logs a tap event and dismisses, and onDismiss can log again and
 * notify the listener. A source of "menu_cart_abandonment" swaps the first list item, hides the
 * close button and turns off all event logging.
 */
package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.renderers.PreviousOrderRailRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPaddingRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Acts as listener for both the previous order rail and the type 10 image-text snippet, but only
 * the snippet's right action does anything.
 */
class ClearCartBottomSheet :
    BaseBottomSheetProviderFragment(),
    PreviousOrderRailViewHolder.PreviousOrderRailListener,
    ImageTextSnippetType10Interaction {

    /**
     * These views are assigned in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomButton: ZButton
    lateinit var buttonLayout: LinearLayout
    lateinit var headerLayout: LinearLayout
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var topButton: ZButton
    lateinit var bottomSheetHeaderLayout: View
    lateinit var closeButton: ZIconFontTextView
    lateinit var title: ZTextView

    /**
     * Set in onCreateView and null when the argument is missing or of another type; every later
     * read goes through safe calls, so a null model gives empty text, default buttons and an empty
     * rail.
     */
    var clearCartData: ClearCartBottomSheetData? = null
    /**
     * Stays null when the fragment has no activity at onViewCreated, so the later replaceItems
     * call does nothing.
     */
    var adapter: UniversalAdapter? = null

    // When set, dismissing the sheet is tracked and reported to the listener
    var shouldTrackDismiss = true

    interface ClearCartListener {
        fun onButtonClicked(actionItemData: ActionItemData?)
        fun onDismiss()
    }

    /**
     * Optional; with no listener, clicks still log events and dismiss the sheet.
     */
    var listener: ClearCartListener? = null

    /**
     * Reached only from the abandonment snippet. It forwards the right button's action, logs "tap"
     * if that button supports tracking (the cast gives null otherwise), and dismisses, which also
     * runs onDismiss.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        listener?.onButtonClicked(clearCartData?.rightButton?.clickAction)
        UIKitDataTrackerProviderImpl.trackAll(
            (clearCartData?.rightButton as? AtomicTrackingInteraction),
            "tap",
            null,
            null,
            null,
        )
        dismiss()
    }

    /**
     * This and the following overrides do nothing, so taps on rail items or other snippet parts
     * have no effect here.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {}

    override fun onPreviousOrderItemAddClicked(data: MenuItemData, orderItem: OrderItem, position: Int) {}

    override fun onPreviousOrderItemRemoveClicked(data: MenuItemData, position: Int) {}

    override fun onPreviousOrderAddClicked(porItems: List<OrderItem>, key: String?) {}

    override fun onPreviousOrderRemoveClicked(porZMenuItems: List<OrderItem>, key: String?) {}

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {}

    /**
     * Codes used by callers are "0" top button, "1" bottom button, "2" close button and "-1"
     * dismiss. Because buttons call dismiss afterward, a button tap with shouldTrackDismiss true
     * logs its own code and then "-1".
     */
    fun trackAbandonTapped(tapValue: String) {
        if (clearCartData?.source != "menu_cart_abandonment") {
            val flow = clearCartData?.flow
            val source = clearCartData?.source
            // A null model or id gives the string "null", not an empty value; the same holds for
            // cost and item count below.
            val savedCartResId = clearCartData?.savedCartResId.toString()
            // For items with total_cost 120 and 80 the cost sent is their sum, 200; with no
            // orderItems it becomes "null".
            val totalCostValue = clearCartData?.orderItems?.sumOf { it.total_cost }
            val costData = totalCostValue.toString()
            val itemCountData =
                clearCartData?.orderItems?.size.toString()
            val resId = clearCartData?.resId
            val addItemValue = clearCartData?.addItemValue?.toString()
            CustomEventMetric.TrackingEvent().apply {
                eventName = "O2CartAbandonTapped"
                this.flow = flow
                this.source = source
                this.savedCartId = savedCartResId
                this.totalCost = costData
                this.itemCount = itemCountData
                this.tapValue = tapValue
            }
                .apply {
                    // Sends the event together with resId and addItemValue; the numeric arguments
                    // are passed as they stand.
                    LocationHelpers.logJumboEvent(
                        this,
                        7,
                        resId,
                        8,
                        addItemValue,
                    )
                }
        }
    }

    /**
     * Reads the model before the dialog shows so that isCancelable is set in time; a null model or
     * flag leaves the sheet cancellable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through this wrapper gives the views the AppTheme style whatever the host
        // activity uses.
        val wrapper = ContextThemeWrapper(
            activity,
            R.style.AppTheme,
        )
        clearCartData = arguments?.getSerializable("init_model") as? ClearCartBottomSheetData
        isCancelable = clearCartData?.isCancellable ?: true
        val view = View.inflate(wrapper, R.layout.layout_clear_cart_bottomsheet, container)
        // Applied once here and again after layout in onViewCreated, once the view has its final
        // size.
        setBottomRoundOutline(view, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    /**
     * Runs for every dismissal path, including button taps, the close button and back or outside
     * taps when cancellable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldTrackDismiss) {
            trackAbandonTapped("-1")
            listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        buttonLayout = view.findViewById(R.id.button_layout)
        headerLayout = view.findViewById(R.id.header_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        topButton = view.findViewById(R.id.top_button)

        bottomSheetHeaderLayout = view.findViewById(R.id.bottomsheet_header_layout)
        closeButton = bottomSheetHeaderLayout.findViewById(R.id.closeButton)
        title = bottomSheetHeaderLayout.findViewById(R.id.title)

        // Renderers need the activity, so without one the list stays empty, though the header and
        // buttons are still bound.
        activity?.let {
            // The factory's standard renderers are joined by the rail renderer, with this sheet as
            // its listener, and a padding renderer for the abandonment layout.
            adapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    object : SnippetInteractionProvider(
                        it,
                        "key_interaction_source_clear_cart_bottomsheet",
                    ) {},
                    listOf(
                        PreviousOrderRailRenderer(this@ClearCartBottomSheet),
                        CartPaddingRenderer(),
                    ),
                ),
            )
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@ClearCartBottomSheet.context)
                adapter = this@ClearCartBottomSheet.adapter
                addItemDecoration(ClearCartSpacingDecoration(this@ClearCartBottomSheet))
            }
        }

        // The header text uses text type 26.
        bindTextDataWithDefaults(title, ZTextData.create(type = 26, text = clearCartData?.header))
        // Only fields left null are filled, and the ButtonData objects inside clearCartData are
        // changed in place; both buttons get "large", the bottom one "solid" and the top one
        // "outline".
        clearCartData?.bottomButton?.let { if (it.size == null) it.size = "large" }
        clearCartData?.bottomButton?.let { if (it.type == null) it.type = "solid" }
        clearCartData?.topButton?.let { if (it.size == null) it.size = "large" }
        clearCartData?.topButton?.let { if (it.type == null) it.type = "outline" }
        topButton.setButtonData(clearCartData?.topButton, R.dimen.dimen_0)
        bottomButton.setButtonData(clearCartData?.bottomButton, R.dimen.dimen_0)

        // In the abandonment flow the close button is hidden, so the sheet closes only through an
        // action or, if cancellable, back or outside taps.
        if (clearCartData?.source != "menu_cart_abandonment") {
            closeButton.setOnClickListener {
                trackAbandonTapped("2")
                dismiss()
            }
        } else {
            closeButton.visibility = View.GONE
        }
        // Order matters: log first, then hand the action to the listener, then dismiss, which can
        // trigger onDismiss logging.
        topButton.setOnClickListener {
            trackAbandonTapped("0")
            listener?.onButtonClicked(clearCartData?.topButton?.clickAction)
            dismiss()
        }
        bottomButton.setOnClickListener {
            trackAbandonTapped("1")
            listener?.onButtonClicked(clearCartData?.bottomButton?.clickAction)
            dismiss()
        }

        val list = mutableListOf<UniversalRvData>()
        // Parsed in every flow but used only in the default branch.
        val textStr = parseMarkdownTextWithDefaults(context, clearCartData?.message)
        // In the abandonment branch the padding item is added inside the when before the snippet
        // is returned, giving [padding, snippet, rail]; otherwise the list is [message text,
        // rail].
        list.add(
            when (clearCartData?.source) {
                "menu_cart_abandonment" -> {
                    list.add(CartPaddingData())
                    V2ImageTextSnippetDataType10(
                        clearCartData?.titleTextData,
                        rightButton = clearCartData?.rightButton,
                    )
                }
                else ->
                    ZTextViewItemRendererData(
                        textViewItemData = ZTextViewItemData(
                            textData = ZTextData.createWithText(textStr, ZTextData.create(type = 13)),
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_base,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base,
                            ),
                        ),
                    )
            },
        )

        // The rail shows validOrderItems, or nothing if that is null, under a title and subtitle
        // from the model, with resId 0 when absent and a limit of 3.
        list.add(
            PreviousOrderRailRVData(
                porItems = clearCartData?.validOrderItems ?: mutableListOf(),
                header = TitleRvData(
                    titleData = TextData(
                        text = clearCartData?.title,
                        font = TextSizeData("medium", "400"),
                        color = ColorData("black", "500"),
                    ),
                    subtitleData = TextData(
                        text = clearCartData?.subtitle,
                        font = TextSizeData("regular", "200"),
                        color = ColorData("grey", "600"),
                    ),
                ),
                false,
                null,
                null,
                resId = clearCartData?.resId?.toInt() ?: 0,
                isTracked = true,
                maxLimit = 3,
                currency = "",
                suffix = false,
            ),
        )

        // Replaces whatever the adapter held, so a rebuilt view shows the current list only.
        adapter?.replaceItems(list)

        // Posted so the outline is computed after the view has been laid out.
        view.post { setBottomRoundOutline(view, ResourceHelper.getDimension(R.dimen.sushi_spacing_base)) }
        // Logs an impression each time the view is created, using the same fields as the tap event
        // but no tap value, and skips it in the abandonment flow.
        if (clearCartData?.source != "menu_cart_abandonment") {
            val flow = clearCartData?.flow
            val source = clearCartData?.source
            val savedCartResId = clearCartData?.savedCartResId.toString()
            val totalCostValue = clearCartData?.orderItems?.sumOf { it.total_cost }
            val costData = totalCostValue.toString()
            val itemCountData = clearCartData?.orderItems?.size.toString()
            val resId = clearCartData?.resId
            val addItemValue = clearCartData?.addItemValue?.toString()

            with(
                CustomEventMetric.TrackingEvent().apply {
                    eventName = "O2CartAbandonImpression"
                    this.flow = flow
                    this.source = source
                    this.savedCartId = savedCartResId
                    this.totalCost = costData
                    this.itemCount = itemCountData
                },
            ) {
                LocationHelpers.logJumboEvent(
                    this,
                    7,
                    resId,
                    8,
                    addItemValue,
                )
            }
        }
    }

    companion object
}
