/*
 * Builds a rail of previously ordered dishes. renderItems inflates one row per order item into
 * itemContainer, optionally capped with a "+N more" row, and bindStepper sets up one stepper that
 * adds or removes the whole order. createItemView builds each row, reading railData to choose the
 * item name and, for Version.V2, to show a per-dish stepper, prices and a customisation hint. Both
 * row building and the rail stepper's listener read railData at call time, so it should be
 * assigned before rendering. All taps leave through PreviousOrderRailListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper

class PreviousOrderRailViewHolder(
    itemView: View,
    val listener: PreviousOrderRailListener
) : RecyclerView.ViewHolder(itemView) {

    val header: LinearLayout = itemView.findViewById(R.id.header)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * The type is nullable, so every use below goes through a safe call and does nothing when the
     * view is absent.
     */
    val stepper = itemView.findViewById<ZStepper?>(R.id.action_button)
    val itemContainer: LinearLayout = itemView.findViewById(R.id.item_container)
    val mainContainer: LinearLayout = itemView.findViewById(R.id.mainContainer)
    val originalPriceView = itemView.findViewById<ZTextView>(R.id.dish_original_price)
    val separator = itemView.findViewById<ZSeparator>(R.id.separator)
    val bottomContainer = itemView.findViewById<LinearLayout>(R.id.bottom_container)

    init {
        stepper?.setCountType(DEFAULT_COUNT)
    }

    /**
     * This is set from outside and not by the methods here. It decides row naming, whether the V2
     * layout is used, and whether rail stepper taps send anything.
     */
    var railData: PreviousOrderRailRVData? = null

    /**
     * Rows are inflated with no parent and returned detached; renderItems is what adds them to
     * itemContainer.
     */
    @SuppressLint("InflateParams")
    fun createItemView(
            context: Context,
            data: OrderItem,
            isLast: Boolean,
            menuItemData: MenuItemData?,
    ): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_prev_orders_item, null)

        val dishCustomisationView = itemView.findViewById<ZTextView>(R.id.dish_customisation)
        val dishDescView = itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)
        val dishDiscountTextView = itemView.findViewById<ZTextView>(R.id.dish_discount_text)
        val dishFinalPriceView = itemView.findViewById<ZTextView>(R.id.dish_final_price)
        val dishOriginalPriceView = itemView.findViewById<ZTextView>(R.id.dish_original_price)
        val dishStepper = itemView.findViewById<ZStepper>(R.id.dish_stepper)
        val image = itemView.findViewById<RoundedImageView>(R.id.image)
        val priceContainer = itemView.findViewById<LinearLayout>(R.id.price_container)
        val stepperContainer = itemView.findViewById<LinearLayout>(R.id.stepper_container)
        val tagsContainer = itemView.findViewById<FlexboxLayout>(R.id.tags_container)
        val text = itemView.findViewById<ZTextView>(R.id.titleTextView)
        val vegNonVegImageView = itemView.findViewById<ZImageView>(R.id.veg_non_veg_icon)
        val vegNonVegImageViewMain = itemView.findViewById<ZImageView>(R.id.veg_non_veg_icon_main)
        // With a null railData the version passed is null.
        text.text = MenuCartUIHelper.getOrderItemName(railData?.version, data)

        // With an image, the diet icon is loaded into the overlay view and the main one is hidden;
        // without one, the roles swap, so at most one of the two icons shows.
        if (data.imageUrl?.isNotEmpty() == true) {

            image.loadImageWithDefaults(
                imageData = ImageData(url = data.imageUrl, aspectRatio = 1.33f)
            )
            image.visibility = View.VISIBLE

            vegNonVegImageView.loadImageAndToggleVisibilityDefault(
                ImageData(url = data.resultantDietaryTagImageUrl.orEmpty()),
                null
            )

            vegNonVegImageViewMain.visibility = View.GONE
        } else {
            image.visibility = View.GONE

            vegNonVegImageViewMain.loadImageAndToggleVisibilityDefault(
                ImageData(url = data.resultantDietaryTagImageUrl.orEmpty()),
                null
            )

            vegNonVegImageView.visibility = View.GONE
        }

        // The choice text shows as a description only when it is non-empty; the V2 branch below
        // hides it regardless.
        if (!TextUtils.isEmpty(data.choice_text)) {
            dishDescView.text = data.choice_text
            dishDescView.visibility = View.VISIBLE
        } else {
            dishDescView.visibility = View.GONE
        }

        // Only the last row gets the smaller bottom padding. When it also has no image, its title
        // gets nano top padding, and its left, right and bottom padding are copied from the row,
        // whose bottom was just set to the nano value.
        if (isLast) {
            itemView.setPadding(
                itemView.paddingLeft,
                itemView.paddingTop,
                itemView.paddingRight,
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            )

            if (TextUtils.isEmpty(data.imageUrl)) {
                text.setPadding(
                    itemView.paddingLeft,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                    itemView.paddingRight,
                    itemView.paddingBottom
                )
            }
        }
        // V2 rows hide the description, separator and bottom area and show a per-dish stepper and
        // price block instead.
        if (railData?.version == Version.V2) {
            // Only an enabled stepper is synced to menuItemData.count; a disabled one keeps
            // whatever count it had.
            if (menuItemData?.stepperEnabled == true) {
                dishStepper.updateCount(menuItemData.count, false)
                dishStepper.enable()
            } else {
                dishStepper.disable()
            }

            // INVISIBLE, not GONE, keeps the hint's space reserved when the dish is not
            // customizable.
            if (menuItemData?.customizable == true) {
                dishCustomisationView.visibility = View.VISIBLE
            } else {
                dishCustomisationView.visibility = View.INVISIBLE
            }
            // The listener is attached even when menuItemData is null or the stepper is disabled;
            // it receives the menu data, this holder and the row's order item.
            dishStepper.setStepperInterface(PreviousOrderStepperListener(menuItemData, this, data))
            // Prices and the discount tag are bound only when matching menu data exists; otherwise
            // these views keep their inflated state.
            menuItemData?.let {
                dishOriginalPriceView.bindTextDataWithDefaults(ZTextData.Companion.create(
                    type = 12,
                    textData = it.unitPrice,
                    color = R.color.sushi_grey_500)
                )
                setTextOrHide(dishFinalPriceView, it.discountPrice)
                dishDiscountTextView.bindTextData(ZTextData.Companion.create(
                    type = 21,
                    textData = it.discountTag,
                    color = R.color.sushi_blue_400)
                )
            }
            separator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            stepperContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.VISIBLE
            dishDescView.visibility = View.GONE
        }
        // Tags with no font get a default medium size before rendering. The default is written
        // into the tag objects themselves, so it stays on the data after this call.
        if (data.porTags.isNullOrEmpty()) {
            tagsContainer.visibility = View.GONE
        } else {
            tagsContainer.visibility = View.VISIBLE
            data.porTags?.forEach {
                val textSizeData = it?.tagText?.font ?: TextSizeData("medium", "100")
                it?.tagText?.font = textSizeData
            }
            SnippetTagHelper.populateTags(
                tagsContainer,
                data.porTags!!,
                2,
                applyMargins = false, showOverflow = true
            )
        }


        itemView.tag = data.item_id

        return itemView
    }

    /**
     * Clears and rebuilds the container on every call. Menu data is paired with order items by
     * index through getOrNull, so a shorter menuItems list leaves the trailing rows with null menu
     * data.
     */
    fun renderItems(data: PreviousOrderRailRVData) {
        itemContainer.removeAllViews()
        data.porItems.forEachIndexed { index, item ->
            val menuItemData = data.menuItems?.let { getOrNull(index, it) }

            // With a positive maxLimit, the first maxLimit items get rows, the item at index
            // maxLimit is replaced by a count row, and later items add nothing. Example: 5 items
            // with maxLimit 3 give rows for indexes 0 to 2, then "+2 more" at index 3, and item 4
            // is skipped. A zero or negative maxLimit shows every item.
            if (data.maxLimit > 0) {
                if (index < data.maxLimit) {
                    val itemView = createItemView(
                        itemView.context,
                        item,
                        (index == data.porItems.size - 1),
                        menuItemData
                    )
                    itemContainer.addView(itemView, index)
                } else if (index == data.maxLimit) {
                    // This is at least 1, because this branch is reached only when an item exists
                    // at index maxLimit. The singular string is chosen only when exactly one item
                    // remains.
                    val remainingItems = data.porItems.size - data.maxLimit

                    val countView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_res_text_generic, null)
                    countView.findViewById<ZTextView>(R.id.title).bindTextData(
                        ZTextData.Companion.create(
                            type = 23,
                            text = ResourceHelper.getFormattedString(
                                R.string.plus_n_more_items,
                                remainingItems,
                                ResourceHelper.getString(if (remainingItems == 1) R.string.item else R.string.items)
                            ),
                            color = R.color.sushi_red_500
                        )
                    )
                    countView.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE

                    val padding = ResourceHelper.getDimensionPixelSize(R.dimen.padding_medium)
                    countView.setPadding(0, padding, padding, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small))

                    // Taps on the count row go through ViewClickDispatcher with the rail data and
                    // this holder.
                    countView.setOnClickListener(ViewClickDispatcher(data, 22, this))
                    itemContainer.addView(countView, index)
                }
            } else {
                val itemView = createItemView(
                    itemView.context,
                    item,
                    (index == data.porItems.size - 1),
                    menuItemData
                )
                itemContainer.addView(itemView, index)
            }
        }
    }

    /**
     * The count is 1 when the rail's items are marked added and 0 otherwise, so it shows whether
     * the order was added, not a quantity.
     */
    fun bindStepper(data: PreviousOrderRailRVData) {
        stepper?.setCount(if (data.itemsAdded) 1 else 0)

        // It is disabled only when button data exists and isActionDisabled is 1. Any other value,
        // or null button data, enables it, although the null case is then hidden below.
        if (data.buttonData != null && data.buttonData?.isActionDisabled == 1) {
            stepper?.disable()
        } else {
            stepper?.enable()
        }

        // Each bind attaches a new listener that holds this data as initialRailData. That listener
        // uses the bound data for its disabled check, but sends the items from railData as it
        // stands at tap time.
        stepper?.setStepperInterface(PreviousOrderRailStepperListener(data, this))

        if (data.buttonData == null) {
            stepper?.visibility = View.GONE
        } else {
            stepper?.visibility = View.VISIBLE
        }
    }

    /**
     * Callbacks supplied by the host. The whole-rail calls made in this file always pass null for
     * resId.
     */
    interface PreviousOrderRailListener {
        fun onPreviousOrderAddClicked(porItems: List<OrderItem>, resId: String?)

        fun onPreviousOrderRemoveClicked(porItems: List<OrderItem>, resId: String?)

        fun onPreviousOrderItemAddClicked(menuItemData: MenuItemData, porItem: OrderItem, position: Int)

        fun onPreviousOrderItemRemoveClicked(menuItemData: MenuItemData, position: Int)
    }

    /**
     * Turns the rail stepper's increment and decrement into whole-order add and remove calls.
     * Neither call is sent when railData is null or when the data bound in bindStepper flagged the
     * action disabled; a failed increment is ignored.
     */
    class PreviousOrderRailStepperListener(
        val initialRailData: PreviousOrderRailRVData,
        val viewHolder: PreviousOrderRailViewHolder
    ) : ZStepper.StepperInterface {

        override fun onDecrement() {
            viewHolder.railData?.let { railData ->
                val validRailData = if (initialRailData.buttonData?.isActionDisabled == 1) null else railData

                validRailData?.porItems?.let {
                    viewHolder.listener.onPreviousOrderRemoveClicked(it, null)
                }
            }
        }

        override fun onIncrementFail() {
            // Ignored
        }

        override fun onIncrement() {
            viewHolder.railData?.let { railData ->
                val validRailData = if (initialRailData.buttonData?.isActionDisabled == 1) null else railData

                validRailData?.porItems?.let {
                    viewHolder.listener.onPreviousOrderAddClicked(it, null)
                }
            }
        }
    }

    companion object {
        /**
         * The count type given to the rail stepper in init, before any data is bound.
         */
        const val DEFAULT_COUNT = 0
    }
}
