/*
 * Builds the order summary list: onCreateViewHolder turns each row view type into an inflated
 * layout and its view holder, and onBindViewHolder casts the row at that position to the data
 * class paired with the type and fills the holder's views. The click handlers are attached once,
 * when a holder is created. They receive this adapter, and sometimes an integer case code, and
 * read its listener, rows and itemIndex back through the public fields and getters when the click
 * happens. All rows live in the adapter's items list. toggleFavorite changes a row in that list in
 * place. addHeaderWithSeparator only appends to a list the caller passes in. The same
 * separatorData object is reused for every separator row added that way.
 */
package com.library.zomato.ordering.order.ordersummary

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener as TaxesLinkClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener as PenaltyLinkClickListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric as JumboEvent
import com.library.zomato.ordering.crystal.data.CrystalRefundData
import com.library.zomato.ordering.crystal.viewholder.RefundViewHolder as CrystalRefundVH
import com.library.zomato.ordering.data.FoodRankInfo
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.deprecated.loyalty.LoyaltyLedgerData
import com.library.zomato.ordering.deprecated.loyalty.LoyaltyLedgerViewHolder
import com.library.zomato.ordering.deprecated.menuBranding.MenuBrandingViewHolder as MenuFooterViewHolder
import com.library.zomato.ordering.deprecated.menuItem.MenuItemRvData
import com.library.zomato.ordering.deprecated.menuItem.MenuItemStepperListener
import com.library.zomato.ordering.deprecated.menuItem.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.library.zomato.ordering.menucart.views.MultiActionClickListener as CallRestaurantClickListener
import com.library.zomato.ordering.menucart.views.ActionClickListener as FavoriteToggleClickListener
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.order.ordersummary.viewholder.TitleSubtitleViewHolder as FoodRankViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.CallRestaurantViewHolder as OrderSummaryCallRestaurantViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderDetailsViewHolder as OrderSummaryOrderDetailsViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.RefundTimelineViewHolder as OrderSummaryOrderFooterViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.PageHeaderViewHolder as OrderSummaryPageHeaderViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.RatingBlockViewHolder as OrderSummaryRatingViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.RestaurantHeaderViewHolder as OrderSummaryRestaurantHeaderViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.HeaderFavoriteViewHolder as OrderSummaryYourOrderViewHolder
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder as HeaderRvViewHolder
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.zimageloader.ZImageLoader

import java.util.ArrayList

/**
 * The constructor takes an OrderSummaryActivityCallback but stores it in a field typed
 * OrderSummaryCallback, so the activity callback type must implement this adapter's interface. The
 * taxes row in bind casts it back to reach the presenter.
 */
class OrderSummaryAdapter(listener: OrderSummaryActivity.OrderSummaryActivityCallback) :
    SexyAdapter() {

    /**
     * Starts at 0, and no code in this adapter writes it. Any other value has to be set from
     * outside through this public field before the call row's handler reads it as resId.
     */
    @JvmField
    var itemIndex = 0

    /**
     * One shared instance: addHeaderWithSeparator appends this same object after every header it
     * adds. Any change to its fields shows on every separator row at once.
     */
    @JvmField
    val separatorData = CustomRecyclerViewData(TYPE_SEPARATOR)

    /**
     * Public and mutable. The restaurant header and refund icon lambdas read this field when the
     * click happens, not when the holder is created, so replacing it also redirects clicks on
     * holders that already exist. If it is replaced by an object that is not an
     * OrderSummaryActivityCallback, the taxes_and_charges cast in bind fails.
     */
    @JvmField
    var listener: OrderSummaryCallback = listener

    // The call row's click handler (menucart MultiActionClickListener, case 3) reads the
    // listener, the rows and the restaurant id (itemIndex) under these names.
    val callListener: OrderSummaryCallback
        get() = listener
    /**
     * Reads items on each access, so the handler always sees the rows the adapter holds at click
     * time.
     */
    val callDataList: ArrayList<*>
        get() = items
    /**
     * Same value as itemIndex, read at each access, so it is 0 until itemIndex is set.
     */
    val resId: Int
        get() = itemIndex

    /**
     * Wiring done here (padding, margins, click listeners) happens once per holder. Recycled
     * holders keep it, so handlers must look up their row or read the adapter's fields when
     * clicked, not capture row data. Every declared TYPE_ constant has a branch, so null is
     * returned only for a view type this adapter does not declare.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder? {

        // Inflating from the parent's context gives the rows the theme of the list they are placed
        // in.
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            // Side padding set here holds for order summary dishes. For other dishes, bind
            // overwrites the padding of the inner root_menu_item view.
            TYPE_CART_ITEM -> {
                val cartView =
                    inflater.inflate(R.layout.item_menu_item, parent, false)
                applySidePadding(cartView)
                // MenuItemViewHolder gets no listener at creation; the stepper listener is
                // attached in bind for each dish.
                return MenuItemViewHolder(cartView)
            }

            // No side padding here, because bind sets the row's padding itself through
            // applyPadding or setPadding for every bill item type.
            TYPE_BILL_ITEM -> {
                val billView = inflater.inflate(R.layout.item_subtotal_individual, parent, false)
                // Bind casts the holder's billItemListener back to BillInfoPopupListener, and that
                // cast holds only because this branch supplies one built on this adapter.
                return BillItemViewHolder(billView, BillInfoPopupListener(this))
            }

            // Built with SexyAdapter.inflateView instead of the local inflater, and it gets no
            // side padding.
            TYPE_LOYALTY -> {
                val loyaltyView = SexyAdapter.inflateView(
                    parent,
                    R.layout.item_cart_ledger
                )
                return LoyaltyLedgerViewHolder(loyaltyView)
            }

            // Same layout and holder as TYPE_PAGE_HEADER. The two types differ only in bind: here
            // the title view is hidden, the key text goes into the subtitle view, and the value
            // text is read as a colour.
            TYPE_PAGE_SUB_HEADER -> {

                val subHeaderView =
                    inflater.inflate(R.layout.order_page_header_layout, parent, false)
                applySidePadding(subHeaderView)
                return OrderSummaryPageHeaderViewHolder(subHeaderView)

            }

            // Bind shows keyText in the title view and valueText in the subtitle view, hiding
            // either one when its text is empty.
            TYPE_PAGE_HEADER -> {

                val pageHeaderView =
                    inflater.inflate(R.layout.order_page_header_layout, parent, false)
                applySidePadding(pageHeaderView)
                return OrderSummaryPageHeaderViewHolder(pageHeaderView)

            }

            // The layout must contain both header buttons and both loaders with these exact types.
            // Otherwise the casts below throw when the holder is created.
            TYPE_RESTAURANT_HEADER -> {

                val restaurantHeaderView =
                    inflater.inflate(R.layout.order_restaurant_header_layout, parent, false)
                applySidePadding(restaurantHeaderView)

                // A tap on any part of the row that is not a button goes to the screen's
                // onRestaurantNameClicked, through the listener field as it stands at click time.
                restaurantHeaderView.setOnClickListener { listener.onRestaurantNameClicked() }

                val headerButton =
                    restaurantHeaderView.findViewById(R.id.restaurant_header_button) as ZButton
                val headerButton2 =
                    restaurantHeaderView.findViewById(R.id.restaurant_header_button2) as ZButton
                val restaurantButtonLoader =
                    restaurantHeaderView.findViewById(R.id.restaurant_header_button_loader) as ZProgressView
                val restaurantButton2Loader =
                    restaurantHeaderView.findViewById(R.id.restaurant_header_button_loader2) as ZProgressView
                // Created before the listeners so both button handlers can be given the same
                // holder.
                val restaurantHeaderViewHolder =
                    OrderSummaryRestaurantHeaderViewHolder(restaurantHeaderView)

                // Indices 0 and 1 mirror the buttonData positions 0 and 1 that bind reads for the
                // first and second button. Each listener also gets its own button and its own
                // loader view.
                headerButton.setOnClickListener(
                    RestaurantHeaderButtonClickListener(
                        this,
                        restaurantHeaderViewHolder,
                        0,
                        headerButton,
                        restaurantButtonLoader
                    )
                )

                headerButton2.setOnClickListener(
                    RestaurantHeaderButtonClickListener(
                        this,
                        restaurantHeaderViewHolder,
                        1,
                        headerButton2,
                        restaurantButton2Loader
                    )
                )

                return restaurantHeaderViewHolder
            }

            // No listener is attached; bind only sets the rating value.
            TYPE_RATING -> {

                val ratingView = inflater.inflate(R.layout.order_rating_layout, parent, false)
                applySidePadding(ratingView)
                return OrderSummaryRatingViewHolder(ratingView)
            }

            TYPE_YOUR_ORDER -> {

                // Uses SexyAdapter.inflateView, unlike most other branches, and then adds the side
                // padding itself.
                val summaryView = SexyAdapter.inflateView(
                    parent,
                    R.layout.order_summary_layout
                )
                applySidePadding(summaryView)

                val yourOrderViewHolder =
                    OrderSummaryYourOrderViewHolder(
                        summaryView
                    )

                // A tap on the favourite toggle goes to the shared handler with case code 6. The
                // label and state the user sees come from YourOrderData.isFavorite in bind, which
                // toggleFavorite flips.
                val toggle =
                    summaryView.findViewById<View>(R.id.toggle_button_favorite)
                toggle.setOnClickListener(
                    FavoriteToggleClickListener(
                        this,
                        6
                    )
                )

                return yourOrderViewHolder
            }

            // The holder is created before the long-click wiring so the handler can be given it.
            TYPE_ORDER_DETAILS -> {

                val orderDetailsView =
                    inflater.inflate(R.layout.order_details_layout, parent, false)
                val orderDetailsViewHolder =
                    OrderSummaryOrderDetailsViewHolder(
                        orderDetailsView
                    )
                applySidePadding(orderDetailsView)

                // The order number row is looked up inside the description container, so that
                // container and the key_value_view_order_number id must both be present in
                // order_details_layout.
                val description = orderDetailsView.findViewById<View>(R.id.order_details_description)

                // A long press, not a tap, on the order number goes to
                // OrderNumberLongClickListener, which gets this adapter and the holder.
                description.findViewById<View>(R.id.key_value_view_order_number).setOnLongClickListener(
                    OrderNumberLongClickListener(
                        this,
                        orderDetailsViewHolder
                    )
                )

                return orderDetailsViewHolder
            }

            // The whole footer is the click target. Case code 3 is the branch whose handler reads
            // callListener, callDataList and resId.
            TYPE_CALL_RESTAURANT_BUTTON -> {

                val summaryFooterView =
                    inflater.inflate(R.layout.order_summary_footer_layout, parent, false)
                val callRestaurantViewHolder =
                    OrderSummaryCallRestaurantViewHolder(summaryFooterView)
                applySidePadding(summaryFooterView)

                summaryFooterView.setOnClickListener(
                    CallRestaurantClickListener(
                        this,
                        3,
                        callRestaurantViewHolder
                    )
                )
                return callRestaurantViewHolder
            }

            // The layout is static. Bind has no branch for this type, so nothing is set on reuse
            // and no side padding is added here.
            TYPE_SEPARATOR -> {

                val separatorView = inflater.inflate(
                    R.layout.item_separator_with_all_side_padding,
                    parent,
                    false
                )
                return SeparatorWithAllSidePaddingViewHolder(separatorView)
            }

            // Built in code without a layout, and its height is the nitro_dummy_bottom_space
            // dimension. Bind has no branch for it.
            TYPE_DUMMY_BOTTOM_SPACE -> {

                val view = View(parent.context)
                // RecyclerView.LayoutParams is set directly because this view is not inflated
                // against the parent, so it would otherwise have no layout params.
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)
                )
                return DummySpaceViewHolder(view)
            }

            // The holder is created first so the icon's click lambda can read its adapterPosition
            // when tapped.
            TYPE_REFUND_STATUS -> {

                val headerLayout =
                    inflater.inflate(R.layout.layout_order_refund_status_v2, parent, false)
                val headerView =
                    OrderSummaryOrderFooterViewHolder(headerLayout)
                applySidePadding(headerLayout)

                // Only the footer's right icon is clickable. The rest of the refund row has no
                // listener.
                val headerLayoutIcon = headerLayout.findViewById<View>(R.id.footer_right_icon)
                headerLayoutIcon.setOnClickListener {
                    // Only a row that is a TimelineDataType2 with a footer right icon reacts.
                    val rightIcon = (items.getOrNull(headerView.adapterPosition) as? TimelineDataType2)
                        ?.footer?.footerContainer?.rightIcon
                    // If the holder has been detached, adapterPosition is -1 and getOrNull returns
                    // null, so the click does nothing instead of throwing.
                    if (rightIcon != null) listener.onFooterRightIconClicked(rightIcon)
                }

                return headerView
            }

            TYPE_HEADER_RV_DATA -> {
                // Inflating with the parent but without attaching makes RecyclerView create
                // RecyclerView.LayoutParams, so the cast below holds.
                val view = inflater.inflate(R.layout.item_header_layout, parent, false)
                (view.layoutParams as RecyclerView.LayoutParams).setMargins(
                    0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24), 0, 0
                )
                // setMargins replaces all four margins: the row gets a 24-dimen top margin, and
                // any left, right or bottom margin from XML becomes 0.
                applySidePadding(view)
                return HeaderRvViewHolder(view)
            }

            TYPE_MENU_ITEM_FOOTER_DATA -> {
                val view = inflater.inflate(R.layout.item_menu_footer, parent, false)
                // The footer holder gets a MenuBrandingClickListener built on this adapter. Bind
                // then passes it the MenuBrandingData.
                val menuFooterViewHolder = MenuFooterViewHolder(view, MenuBrandingClickListener(this))
                applySidePadding(view)
                return menuFooterViewHolder
            }

            TYPE_FOOD_RANK -> {
                // Gets side padding but no listener. Bind sets the background, title and subtitle.
                val view = inflater.inflate(R.layout.item_order_summary_foodrank, parent, false)
                applySidePadding(view)
                return FoodRankViewHolder(view)
            }

            TYPE_CRYSTAL -> {
                val view = inflater.inflate(R.layout.crystal_refund_layout, parent, false)

                // Side padding is applied before the margins, and the two do not interfere:
                // padding is inside the view, margins are outside it.
                applySidePadding(view)

                // Bottom margin below the refund layout.
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_10)
                // Leaves the top, left and right margins at 0.
                layoutParams.setMargins(0, 0, 0, bottomMargin)

                // The listener object implements RefundActionListener without overriding anything.
                return CrystalRefundVH(view, object : com.library.zomato.ordering.crystal.viewholder.RefundViewHolder.RefundActionListener {})
            }
        }

        // Reached only for a view type that no branch above declares. The return type is nullable
        // to allow this.
        return null
    }

    /**
     * The row data is items[position]. getItemViewType(position) picks the branch, and each branch
     * casts the row to the class paired with that type in onCreateViewHolder. A row whose class
     * does not match its type throws ClassCastException here. Types without a branch (separator,
     * dummy space) bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Nullable cast: only the restaurant header, refund, food rank and crystal branches check
        // for a null row. The others cast it again to a non-null class and throw on null.
        val cData = items[position] as CustomRecyclerViewData?

        when (getItemViewType(position)) {

            TYPE_BILL_ITEM -> {

                // A statement cast: after it, cData is smart-cast to BillItemData for the rest of
                // the branch.
                cData as BillItemData
                val billItemViewHolder = holder as BillItemViewHolder

                with(billItemViewHolder) {
                    itemNameText.text = cData.billItemName
                    itemValueText.text = cData.billItemValue
                    // The lines below reset visibility before the type switch, because one
                    // recycled holder can move between bill types. For example, a
                    // cancellation_penalty holder reused for grand_total must get its plain name
                    // text back.
                    itemNameLinkText.setLinkText(cData.billItemName)
                    itemNameLinkText.visibility = View.GONE
                    itemNameText.visibility = View.VISIBLE
                    itemValueText.visibility = View.VISIBLE
                    val imageData = ZImageData.Companion.create(
                        cData.prefixImageData,
                        Int.MIN_VALUE,
                        Int.MIN_VALUE,
                        0,
                        null,
                        null
                    )
                    // The prefix image is loaded for every bill type, before the type switch.
                    prefixImage.loadZImageAndToggleVisibility(imageData, null)

                    // billItemType picks the text style codes, the default colours and the
                    // padding. In every colour call, the resource colour comes first and the row's
                    // own colour string second. Any type not listed falls to the else branch.
                    when (cData.billItemType) {
                        "subtotal", "item_total", "subtotal2" -> {
                            // A clickable subtotal swaps the plain name for the link text. The
                            // link's click handler is set at the end of this branch.
                            if (cData.isClickable) {
                                itemNameText.visibility = View.GONE
                                itemNameLinkText.visibility = View.VISIBLE
                            } else {
                                itemNameText.visibility = View.VISIBLE
                                itemNameLinkText.visibility = View.GONE
                            }
                            itemNameText.setNitroTextViewType(5)
                            itemValueText.setNitroTextViewType(5)
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                            // Example: billItemValue 500 and billDiscountItemValue 450 show 500
                            // struck through in the strike view and 450 in the main value view.
                            // With no discount value, only billItemValue is shown.
                            if (!TextUtils.isEmpty(cData.billDiscountItemValue)) {
                                itemStrikeValueText.visibility = View.VISIBLE
                                itemStrikeValueText.setNitroTextViewType(5)
                                itemStrikeValueText.text = cData.billItemValue
                                itemStrikeValueText.setTextColor(
                                    BillItemViewHolder.getColorOrDefault(
                                        ResourceHelper.getColor(
                                            R.color.z_text_color
                                        ), cData.displayCostColor
                                    )
                                )
                                // The flag is ORed into the existing paint flags, so the other
                                // flags stay, and setting it again on a reused holder changes
                                // nothing.
                                itemStrikeValueText.paintFlags =
                                    itemStrikeValueText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                itemValueText.text = cData.billDiscountItemValue
                            } else {
                                itemStrikeValueText.visibility = View.GONE
                                itemValueText.text = cData.billItemValue
                            }
                            // A new lambda on every bind. The popup it opens is keyed by this
                            // row's billItemType, so the same handler serves subtotal, item_total
                            // and subtotal2.
                            itemNameLinkText.setOnClickListener { billItemListener?.let { (it as BillInfoPopupListener).showGenericPopupItems(cData.billItemType) } }

                        }

                        "grand_total" -> {

                            // Style code 2 for both texts. The strike view is hidden because
                            // grand_total never shows a discounted value.
                            itemNameText.setNitroTextViewType(2)
                            itemValueText.setNitroTextViewType(2)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                        }

                        "loyalty_burn" -> {
                            // The loyalty colour resource is the fallback here, instead of the
                            // usual text colour.
                            itemNameText.setNitroTextViewType(17)
                            itemStrikeValueText.visibility = View.GONE
                            itemValueText.setNitroTextViewType(17)
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.loyalty_points_color),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.loyalty_points_color),
                                    cData.displayCostColor
                                )
                            )
                            // When the row sits under a separator, it gets the separator top
                            // padding and no bottom padding instead of what applyPadding sets.
                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    BillItemViewHolder.getSeparatorTopPadding(),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }
                        }

                        "loyalty_earn" -> {
                            // Same as loyalty_burn except for style code 32.
                            itemNameText.setNitroTextViewType(32)
                            itemStrikeValueText.visibility = View.GONE
                            itemValueText.setNitroTextViewType(32)
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.loyalty_points_color),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.loyalty_points_color),
                                    cData.displayCostColor
                                )
                            )
                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    BillItemViewHolder.getSeparatorTopPadding(),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }
                        }

                        "total_cost", "total_user", "total" -> {
                            // Three type strings share style 33 and the default text colour.
                            itemNameText.setNitroTextViewType(33)
                            itemValueText.setNitroTextViewType(33)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.itemNameColor
                                )
                            )

                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                        }
                        "salt_discount" -> {
                            // Blue fallback colour with style 17, and padding always from
                            // applyPadding.
                            itemNameText.setNitroTextViewType(17)
                            itemValueText.setNitroTextViewType(17)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.itemNameColor
                                )
                            )

                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                        }

                        "restaurant_total" -> {
                            // Style 32 with the default text colour, plus the same separator
                            // padding rule as the loyalty rows.
                            itemNameText.setNitroTextViewType(32)
                            itemValueText.setNitroTextViewType(32)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_text_color),
                                    cData.displayCostColor
                                )
                            )

                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    BillItemViewHolder.getSeparatorTopPadding(),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }
                        }

                        "voucher_discount", "gold_subscription_res_discount" -> {
                            // Both discount types share style 4, the blue fallback and the
                            // separator padding rule.
                            itemNameText.setNitroTextViewType(4)
                            itemValueText.setNitroTextViewType(4)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.displayCostColor
                                )
                            )
                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    BillItemViewHolder.getSeparatorTopPadding(),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }
                        }

                        "cancellation_penalty" -> {
                            // The name is always shown as a link here, whatever isClickable says.
                            // A tap goes to PenaltyLinkClickListener with case code 9.
                            itemNameText.visibility = View.GONE
                            itemNameLinkText.visibility = View.VISIBLE
                            itemValueText.setNitroTextViewType(23)
                            itemStrikeValueText.visibility = View.GONE
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_grey),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                            // A new listener object on every bind, built on this adapter.
                            itemNameLinkText.setOnClickListener(PenaltyLinkClickListener(this, 9))
                        }

                        "savings" -> {
                            // Blue style-32 row. It can also get a bordered container, below.
                            itemNameText.setNitroTextViewType(32)
                            itemValueText.setNitroTextViewType(32)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.itemNameColor
                                )
                            )
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_blue),
                                    cData.displayCostColor
                                )
                            )
                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    BillItemViewHolder.getSeparatorTopPadding(),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }

                            // The border and the vertical padding of 8 are applied only when
                            // borderColor is non-empty. The stroked background's fill falls back
                            // to white, and so does its stroke colour.
                            if (!TextUtils.isEmpty(cData.borderColor)) {
                                ViewUtils.setStrokedBackground(
                                    container,
                                    BillItemViewHolder.getColorOrDefault(
                                        ResourceHelper.getColor(R.color.sushi_white),
                                        cData.bgColor
                                    ),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                        .toFloat(),
                                    BillItemViewHolder.getColorOrDefault(
                                        ResourceHelper.getColor(R.color.sushi_white),
                                        cData.borderColor
                                    ),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                )
                                container.setPadding(
                                    getSidePadding(),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8),
                                    getSidePadding(),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8)
                                )
                            }
                        }

                        "taxes_and_charges" -> {

                            // Like cancellation_penalty: the link always replaces the plain name,
                            // and a tap goes to TaxesLinkClickListener with case code 11.
                            itemNameText.visibility = View.GONE
                            itemNameLinkText.visibility = View.VISIBLE
                            itemValueText.setNitroTextViewType(23)
                            itemStrikeValueText.visibility = View.GONE
                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_grey),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)

                            // A once-per-row impression. isImpressionTracked is set even when no
                            // event was sent (no listener, no restaurant, or an id of 0 or less),
                            // so rebinding or scrolling back never sends it again for this data
                            // object.
                            if (cData.isCart && !cData.isImpressionTracked) {
                                val billListener = billItemListener
                                if (billListener != null) {
                                    // Reaches the activity's presenter through the adapter's callback.
                                    val presenter =
                                        ((billListener as BillInfoPopupListener).activity.listener
                                                as OrderSummaryActivity.OrderSummaryActivityCallback).orderSummaryActivity.presenter
                                    // Events are sent only for a restaurant with a positive id.
                                    if (presenter.zTab.getRestaurant() != null &&
                                        presenter.zTab.getRestaurant().id > 0
                                    ) {
                                        // One event for each grand_total item in the order.
                                        // Example: restaurant id 42 and a grand_total display_cost
                                        // of 350 give var1 "42" and var2 "350".
                                        for (item in presenter.zTab.order.allOrderItem) {
                                            if (item.type == "grand_total") {
                                                val id = presenter.zTab.restaurant.id
                                                val displayCost = item.display_cost
                                                val eventBuilder = JumboEvent.Builder()
                                                eventBuilder.eventName = "O2TaxesAndChargesViewed"
                                                eventBuilder.var1 = id.toString()
                                                eventBuilder.var2 = displayCost
                                                Jumbo.track(eventBuilder.build())
                                            }
                                        }
                                    }
                                }
                                cData.isImpressionTracked = true
                            }

                            itemNameLinkText.setOnClickListener(
                                TaxesLinkClickListener(
                                    this,
                                    11
                                )
                            )
                        }

                        "cart_info_text" -> {

                            // Name only: the value and strike views are hidden, and the top of the
                            // next bind sets the value view visible again.
                            itemNameText.setNitroTextViewType(24)
                            itemStrikeValueText.visibility = View.GONE
                            itemValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_grey),
                                    cData.itemNameColor
                                )
                            )

                            // Under a separator, this type uses the smaller 4-dimen top padding
                            // instead of the separator top padding the other types use.
                            if (cData.isSeparatorShown) {
                                itemView.setPadding(
                                    getSidePadding(),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4),
                                    getSidePadding(),
                                    0
                                )
                            } else {
                                applyPadding(cData)
                            }
                        }

                        else -> {

                            // Unknown types follow isClickable the same way subtotal does, and get
                            // grey style-17 text.
                            if (cData.isClickable) {
                                itemNameText.visibility = View.GONE
                                itemNameLinkText.visibility = View.VISIBLE
                            } else {
                                itemNameText.visibility = View.VISIBLE
                                itemNameLinkText.visibility = View.GONE
                            }

                            itemNameText.setNitroTextViewType(17)
                            itemValueText.setNitroTextViewType(17)
                            itemStrikeValueText.visibility = View.GONE
                            itemNameText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_grey),
                                    cData.itemNameColor
                                )
                            )

                            itemValueText.setTextColor(
                                BillItemViewHolder.getColorOrDefault(
                                    ResourceHelper.getColor(R.color.z_color_grey),
                                    cData.displayCostColor
                                )
                            )
                            applyPadding(cData)
                            // Like the subtotal handler, the popup is keyed by this row's
                            // billItemType.
                            itemNameLinkText.setOnClickListener { billItemListener?.let { (it as BillInfoPopupListener).showGenericPopupItems(cData.billItemType) } }
                        }
                    }
                    // Runs for every bill type, after the type switch.
                    setSubtitle(billItemViewHolder.subtitle1Text, cData.subtitle1)
                    setSubtitle(billItemViewHolder.subtitle2Text, cData.subtitle2)
                }
            }

            TYPE_CART_ITEM -> {

                // Cart rows must be MenuItemRvData. A null or other class throws here.
                val dish = cData as MenuItemRvData

                val dishViewHolder = holder as MenuItemViewHolder

                with(dishViewHolder) {

                    titleView.text = dish.title
                    // titleColor is passed to setTextColor as a colour int, so it must be a
                    // resolved colour, not a resource id.
                    titleView.setTextColor(dish.titleColor)

                    if (dish.isHideSeparator) {
                        separatorView.visibility = View.GONE
                    } else {
                        separatorView.visibility = View.VISIBLE
                    }

                    if (TextUtils.isEmpty(dish.description)) {
                        descriptionView.visibility = View.GONE
                    } else {
                        descriptionView.visibility = View.VISIBLE
                        descriptionView.text = dish.description
                    }

                    costView.text = dish.unitPrice
                    // The view for the cost without discount is always hidden here. A
                    // struck-through original total, when present, uses totalCostView instead.
                    costWithoutDiscountView.visibility = View.GONE
                    // Example: itemTotalCostWithoutDiscount 300 and itemTotalCost 250 show 300
                    // struck through and 250 as the total. With an empty first value, only 250
                    // appears.
                    if (!TextUtils.isEmpty(dish.itemTotalCostWithoutDiscount)) {
                        totalCostView.visibility = View.VISIBLE
                        totalCostView.text = dish.itemTotalCostWithoutDiscount
                        totalCostView.paintFlags =
                            totalCostView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        totalCostView.visibility = View.GONE
                    }
                    totalDiscountCostView.text = dish.itemTotalCost

                    if (!TextUtils.isEmpty(dish.tagImageUrl)) {
                        ZImageLoader.load(vegNonVegIcon, null, dish.tagImageUrl)
                        vegNonVegIcon.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE, not GONE, so the icon's space stays in the layout when there
                        // is no tag image.
                        vegNonVegIcon.visibility = View.INVISIBLE
                    }

                    if (!TextUtils.isEmpty(dish.bottomTextColor)) {
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException on any other non-empty string. The colour is
                        // applied to both bottom texts.
                        bottomValueView.setTextColor(Color.parseColor(dish.bottomTextColor))
                        bottomKeyView.setTextColor(Color.parseColor(dish.bottomTextColor))
                    }

                    if (!TextUtils.isEmpty(dish.itemBottomText)) {
                        bottomKeyView.text = dish.itemBottomText
                        bottomKeyView.visibility = View.VISIBLE
                    } else {
                        bottomKeyView.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(dish.itemDiscountValue)) {
                        bottomValueView.text = dish.itemDiscountValue
                        bottomValueView.visibility = View.VISIBLE
                    } else {
                        bottomValueView.visibility = View.GONE
                    }

                    // Order summary dishes are read-only: the stepper is hidden and a quantity
                    // label shows instead. A quantity of 0 or less hides the label too.
                    if (dish.isOrderSummaryItem) {
                        stepper.visibility = View.GONE
                        if (dish.quantity > 0) {
                            quantityView.visibility = View.VISIBLE
                            quantityView.text = dish.quantity.toString()
                        } else {
                            quantityView.visibility = View.GONE
                        }
                    } else {
                        quantityView.visibility = View.GONE
                        stepper.visibility = View.VISIBLE
                        // Overwrites the side padding applied at creation, and sets the top of
                        // root_menu_item to the side-padding size and its bottom to 0.
                        val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
                        rootView.findViewById<View>(R.id.root_menu_item)
                            .setPadding(sidePadding, sidePadding, sidePadding, 0)

                        // Example: a plan dish keeps 0; any dish that is not a plan gets 1.
                        var overrideStepper = 0
                        if (!dish.isPlan) {
                            dish.isTreatsFreeDish
                            overrideStepper = 1
                        }
                        with(stepper) {
                            // 0 is the binary (add / added) stepper, 1 the counting one.
                            setCountType(overrideStepper)
                            setCount(dish.quantity)
                            // A new MenuItemStepperListener for each bind, tied to this holder and
                            // the dish now shown, so stepper changes affect that dish.
                            setStepperInterface(
                                MenuItemStepperListener(
                                    dishViewHolder,
                                    dish
                                )
                            )
                        }
                    }
                }
            }

            TYPE_LOYALTY -> {

                // Loyalty rows must be LoyaltyLedgerData.
                val loyaltyLedgerData = cData as LoyaltyLedgerData
                val loyaltyLedgerViewHolder =
                    holder as LoyaltyLedgerViewHolder

                with(loyaltyLedgerViewHolder) {
                    LoyaltyLedgerViewHolder.setTextAndColor(
                        titleView,
                        loyaltyLedgerData.titleText,
                        loyaltyLedgerData.titleColor
                    )
                    // The subtitle is also coloured with titleColor.
                    LoyaltyLedgerViewHolder.setTextAndColor(
                        subTitleView,
                        loyaltyLedgerData.subTitleText,
                        loyaltyLedgerData.titleColor
                    )

                    // Both containers are emptied first, because a recycled holder still holds the
                    // text views from its previous row.
                    titleLayout.removeAllViews()
                    subTitleLayout.removeAllViews()

                    // The third argument is true only for the first entry of each list.
                    for ((index, textAndColorObject) in loyaltyLedgerData.titleTextList.withIndex()) {
                        addTextView(
                            textAndColorObject,
                            titleLayout,
                            index == 0
                        )
                    }
                    for ((index, textAndColorObject) in loyaltyLedgerData.subTitleTextList.withIndex()) {
                        addTextView(
                            textAndColorObject,
                            subTitleLayout,
                            index == 0
                        )
                    }
                }
            }

            TYPE_PAGE_HEADER -> {

                val pageHeaderData = cData as KeyValueStringPairData
                val pageHeaderViewHolder =
                    holder as OrderSummaryPageHeaderViewHolder

                // keyText fills the title and valueText the subtitle. An empty or null value hides
                // that view.
                val title = pageHeaderData.keyText
                val subtitle = pageHeaderData.valueText

                with(pageHeaderViewHolder) {
                    if (!TextUtils.isEmpty(title)) {
                        pageTitle.text = title
                        pageTitle.visibility = View.VISIBLE
                    } else {
                        pageTitle.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(subtitle)) {
                        pageSubtitle.text = subtitle
                        pageSubtitle.visibility = View.VISIBLE
                    } else {
                        pageSubtitle.visibility = View.GONE
                    }
                }
            }

            TYPE_RESTAURANT_HEADER -> {

                val restaurantHeaderData =
                    cData as OrderSummaryRestHeaderData?
                val restaurantHeaderViewHolder =
                    holder as OrderSummaryRestaurantHeaderViewHolder

                // A null row returns early, so the holder keeps whatever it last showed.
                if (restaurantHeaderData == null) {
                    return
                }

                with(restaurantHeaderViewHolder) {
                    nameText.text = restaurantHeaderData.titleText
                    addressText.text = restaurantHeaderData.subtitleText

                    // An empty or null buttonData leaves both buttons as they were.
                    if (!ListUtils.isEmpty(restaurantHeaderData.buttonData)) {
                        // getItemSafely returns the entry or null. Example: a list with one entry
                        // binds the first button and hides the second.
                        val headerButton =
                            ListUtils.getItemSafely(
                                0,
                                restaurantHeaderData.buttonData
                            )
                        val headerButton2 =
                            ListUtils.getItemSafely(
                                1,
                                restaurantHeaderData.buttonData
                            )

                        // Kotlin's let/run pair: a non-null entry is bound, and a null one hides
                        // that button.
                        headerButton?.let {
                            bindButton(this.headerButton, it)
                        } ?: kotlin.run {
                            this.headerButton.visibility = View.GONE
                        }

                        headerButton2?.let {
                            bindButton(this.headerButton2, it)
                        } ?: kotlin.run {
                            this.headerButton2.visibility = View.GONE
                        }

                    }

                }
            }

            TYPE_RATING -> {

                val keyValueStringPairData = cData as KeyValueStringPairData
                val ratingViewHolder =
                    holder as OrderSummaryRatingViewHolder

                // valueText must be a decimal integer, for example "4" gives a rating of 4. A null
                // value throws at the !!, and a non-numeric one throws NumberFormatException.
                ratingViewHolder.ratingBlock.setRating(
                    Integer.parseInt(keyValueStringPairData.valueText!!)
                )
            }

            TYPE_YOUR_ORDER -> {

                val yourOrderData = cData as YourOrderData
                val yourOrderViewHolder =
                    holder as OrderSummaryYourOrderViewHolder

                // The header container is rebound from the row's header data every time.
                val orderSummaryHeaderData = yourOrderData.headerRvData
                yourOrderViewHolder.headerContainer.bind(
                    orderSummaryHeaderData
                )

                // The label follows isFavorite: true shows remove_from_favorites, false shows
                // mark_as_favorite.
                val favoriteToggleText = ResourceHelper.getString(
                    if (yourOrderData.isFavorite) R.string.remove_from_favorites else R.string.mark_as_favorite
                )

                with(yourOrderViewHolder) {
                    favoriteToggle.text = favoriteToggleText
                    // The toggle's state is set from the same isFavorite flag as its label, so the
                    // two always match after a bind.
                    favoriteToggle.setToggleState(yourOrderData.isFavorite,
                        false)
                }

            }

            TYPE_ORDER_DETAILS -> {

                val orderDetailsData = cData as OrderSummaryOrderDetailsData
                val orderDetailsViewHolder =
                    holder as OrderSummaryOrderDetailsViewHolder

                with(orderDetailsViewHolder) {
                    // The header text is always the order_details string resource, whatever the
                    // row data holds.
                    orderDetailsHeader.bind(
                        HeaderRvData(
                            ResourceHelper.getString(R.string.order_details)
                        )
                    )
                    orderNumberView.bind(orderDetailsData.orderNumberKeyValue)
                    paymentView.bind(orderDetailsData.paymentKeyValue)
                    dateView.bind(orderDetailsData.timeKeyValue)
                    phoneNumberView.bind(orderDetailsData.phoneKeyValue)
                    // The delivery address row is hidden when its value text is empty. It is found
                    // again by id on the row's root.
                    if (!TextUtils.isEmpty(orderDetailsData.deliveryAddressKeyValue.valueText)) {
                        deliveryAddressView.bind(orderDetailsData.deliveryAddressKeyValue)
                    } else {
                        rootView.findViewById<View>(R.id.key_value_view_delivery_address).visibility =
                            View.GONE
                    }
                    // Scheduling is shown only when the key/value object exists and its value text
                    // is non-empty. Otherwise the whole scheduling row is hidden.
                    if (orderDetailsData.schedulingKeyValue != null && !TextUtils.isEmpty(
                            orderDetailsData.schedulingKeyValue.valueText
                        )
                    ) {
                        schedulingRow.visibility = View.VISIBLE
                        schedulingKeyValue.bind(orderDetailsData.schedulingKeyValue)
                    } else {
                        schedulingRow.visibility = View.GONE
                    }
                }


            }

            TYPE_CALL_RESTAURANT_BUTTON -> {

                val orderSummaryCallData = cData as OrderSummaryCallData
                val callRestaurantViewHolder =
                    holder as OrderSummaryCallRestaurantViewHolder
                // Only the button text is bound. The tap is handled by the listener set on the
                // whole footer at creation.
                callRestaurantViewHolder.callRestaurantButton.text = orderSummaryCallData.text
            }

            TYPE_HEADER_RV_DATA -> {
                (holder as HeaderRvViewHolder).bind(cData as HeaderRvData)
            }

            TYPE_REFUND_STATUS -> {

                val refundOrderSummaryFooterViewHolder =
                    holder as OrderSummaryOrderFooterViewHolder
                // Nullable cast: a null row leaves the timeline showing its previous data.
                val statusRefunded = cData as TimelineDataType2?
                statusRefunded?.let {
                    refundOrderSummaryFooterViewHolder.refundTimelineView.setData(
                        statusRefunded
                    )
                }
            }

            TYPE_MENU_ITEM_FOOTER_DATA -> {
                (holder as MenuFooterViewHolder).apply {
                    // Binding is passed on to MenuFooterViewHolder.
                    bind(cData as MenuBrandingData)
                }
            }
            TYPE_FOOD_RANK -> {
                val foodRankViewHolder = holder as FoodRankViewHolder
                // A null row skips the background, then both texts are built from null and hidden.
                val info = cData as FoodRankInfo?
                if (info != null) {
                    val bgColor = info.bgColor
                    if (bgColor != null) {
                        val rankView = foodRankViewHolder.itemView
                        val context = rankView.context
                        // The background falls back to sushi_yellow_100 when the context is null
                        // or resolveColorData gives null.
                        val backgroundColor = context?.resolveColorData(bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_yellow_100)
                        // Corners use the micro spacing radius, with a stroke width of 0 and the
                        // stroke colour set to the fill.
                        ViewUtils.setRoundedBackground(
                            rankView,
                            backgroundColor,
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_micro),
                            0,
                            backgroundColor
                        )
                    }
                }
                // Style 12 in yellow 700. The markdown version comes from the title itself, or 1
                // when there is none.
                val titleData = ZTextData.create(
                    12,
                    info?.title,
                    colorRes = R.color.sushi_yellow_700,
                    markdownVersion = info?.title?.markDownVersion ?: 1
                )
                foodRankViewHolder.titleView.setTextData(titleData)
                // Visibility follows whether info.title is null, not whether its text is empty.
                foodRankViewHolder.titleView?.visibility =
                    if (info?.title != null) View.VISIBLE else View.GONE
                // Style 11 in grey 700, with the same markdown fallback of 1.
                val subtitleData = ZTextData.create(
                    11,
                    info?.subtitle,
                    colorRes = R.color.sushi_grey_700,
                    markdownVersion = info?.subtitle?.markDownVersion ?: 1
                )
                foodRankViewHolder.subtitleView.setTextData(subtitleData)
                foodRankViewHolder.subtitleView?.visibility =
                    if (info?.subtitle != null) View.VISIBLE else View.GONE
            }
            TYPE_CRYSTAL -> {
                // A null row returns early and the holder keeps its previous content.
                val refundData = cData as CrystalRefundData? ?: return
                with(holder as CrystalRefundVH) {
                    // Title, subtitle and the card subtitle are each set, or hidden when empty.
                    setTextOrHide(titleText, refundData.titleText)
                    setTextOrHide(subtitleText, refundData.subtitleText)
                    setTextOrHide(onCardSubtitle, refundData.refundSubtitle)

                    // The button is shown only when refundButtonTitle is non-empty.
                    if (!TextUtils.isEmpty(refundData.refundButtonTitle)) {
                        onCardButton.setButtonText(refundData.refundButtonTitle)
                        // RefundActionListener declares no callback, so the tap is only consumed.
                        onCardButton.setOnClickListener { }
                        onCardButton.visibility = View.VISIBLE
                    } else onCardButton.visibility = View.GONE
                }
            }
            TYPE_PAGE_SUB_HEADER -> {

                val pageHeaderData = cData as KeyValueStringPairData
                val pageHeaderViewHolder =
                    holder as OrderSummaryPageHeaderViewHolder

                val title = pageHeaderData.keyText
                val subtitle = pageHeaderData.valueText

                with(pageHeaderViewHolder) {
                    // The title view is always hidden for this type. keyText is shown in the
                    // subtitle view instead.
                    pageTitle.visibility = View.GONE
                    if (!TextUtils.isEmpty(title)) {
                        pageSubtitle.text = title
                        pageSubtitle.visibility = View.VISIBLE
                        // valueText is read as a decimal colour int. Example: "-16777216" parses
                        // to 0xFF000000, opaque black. A string like "#FF0000" throws
                        // NumberFormatException and falls back to colour type 0. An empty value
                        // leaves the colour unchanged.
                        if (!TextUtils.isEmpty(subtitle)) {
                            try {
                                pageSubtitle.setTextColor(Integer.parseInt(subtitle!!))
                            } catch (e: NumberFormatException) {
                                pageSubtitle.setTextColorType(0)
                            }
                        }
                    } else {
                        // An empty keyText hides the whole text, so valueText is ignored.
                        pageSubtitle.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Replaces only the left and right padding with nitro_side_padding. The view's current top and
     * bottom padding stay.
     */
    fun applySidePadding(view: View) {
        view.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            view.paddingTop,
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            view.paddingBottom
        )
    }

    /**
     * Flips isFavorite on the first TYPE_YOUR_ORDER row and redraws only that position. With no
     * such row, nothing changes. Every row is cast to CustomRecyclerViewData, so a row of another
     * class throws.
     */
    fun toggleFavorite() {
        for (index in 0 until items.size) {
            val cData = items[index] as CustomRecyclerViewData
            if (cData.type == TYPE_YOUR_ORDER) {
                (cData as YourOrderData).isFavorite = !cData.isFavorite
                // notifyItemChanged makes bind rerun for this one row, which updates the toggle
                // label and state from the flipped flag.
                notifyItemChanged(index)
                // Stops at the first match; any later TYPE_YOUR_ORDER row is left as it is.
                break
            }
        }
    }

    /**
     * Appends to the given list, not to items, so the caller must still hand that list to the
     * adapter. Example: "Bill details" appends two rows, a header and the shared separator. An
     * empty or null text appends nothing.
     */
    fun addHeaderWithSeparator(
        headerText: String?,
        cDatas: MutableList<CustomRecyclerViewData>
    ) {
        if (!TextUtils.isEmpty(headerText)) {
            val headerData: CustomRecyclerViewData = HeaderRvData(headerText)
            // The type is set here so onCreateViewHolder picks the header layout for this row.
            headerData.type = TYPE_HEADER_RV_DATA
            cDatas.add(headerData)
            cDatas.add(separatorData)
        }
    }

    /** Separator row; its layout is static, nothing is bound. */
    class SeparatorWithAllSidePaddingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Fixed-height spacer row at the bottom; nothing is bound. */
    class DummySpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The adapter stores its listener as this type; row clicks that need the screen go through it.
     */
    interface OrderSummaryCallback {
        /**
         * Called from a tap on the restaurant header row, outside its two buttons.
         */
        fun onRestaurantNameClicked()
        /**
         * Called only when the refund row's footer has a non-null right icon, and that icon is
         * passed as it stands.
         */
        fun onFooterRightIconClicked(rightIcon: IconData)
    }

    /**
     * These ints are the row view types matched in both create and bind, so each must stay unique.
     * Because they are private, code outside the adapter can match them only by their numeric
     * values.
     */
    companion object {
        private const val TYPE_PAGE_HEADER = 1
        private const val TYPE_RESTAURANT_HEADER = 2
        private const val TYPE_RATING = 3
        private const val TYPE_YOUR_ORDER = 4
        private const val TYPE_ORDER_DETAILS = 5
        private const val TYPE_CALL_RESTAURANT_BUTTON = 6
        private const val TYPE_CRYSTAL = 7
        private const val TYPE_DUMMY_BOTTOM_SPACE = 9
        private const val TYPE_CART_ITEM = 11
        private const val TYPE_BILL_ITEM = 12
        private const val TYPE_PAGE_SUB_HEADER = 13
        private const val TYPE_SEPARATOR = 14
        private const val TYPE_HEADER_RV_DATA = 15
        private const val TYPE_REFUND_STATUS = 16
        private const val TYPE_MENU_ITEM_FOOTER_DATA = 17
        private const val TYPE_FOOD_RANK = 18
        private const val TYPE_LOYALTY = 25
    }
}
