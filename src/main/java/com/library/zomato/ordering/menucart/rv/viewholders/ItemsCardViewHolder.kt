/*
 * Binds a card of previously ordered dishes inside a RecyclerView. bindItems rebuilds one inflated
 * row per item, optionally collapses them behind a see-more button, and then styles an info bar
 * whose background shape depends on whether that button ended up visible. createItemView fills
 * each row. For Version.V2 cards it adds a per-item stepper, prices and an out-of-stock tag, and
 * hands their clicks to helper listeners that receive this holder. bindStepper wires the
 * card-level stepper, whose increment and decrement report every item of the card at once. The
 * version checks read the mutable itemsCardData field rather than the bound argument, so that
 * field has to hold the card before binding.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionItemClickListener
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.snippets.ZIconWithTextView

/**
 * Holds view references for one card and the listener that its rows and steppers are wired to.
 */
class ItemsCardViewHolder(itemView: View, val listener: ItemsCardListener) : RecyclerView.ViewHolder(itemView) {

    val header: LinearLayout = itemView.findViewById(R.id.header)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * Nullable, so each use below is a safe call, and a layout without this id simply leaves the
     * card-level stepper unbound.
     */
    val actionButton: ZStepper? = itemView.findViewById(R.id.action_button)
    val itemContainer: LinearLayout = itemView.findViewById(R.id.item_container)
    val mainContainer: LinearLayout = itemView.findViewById(R.id.mainContainer)
    val originalPriceText: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    private val infoBar = itemView.findViewById<ZIconWithTextView>(R.id.info_bar)
    val rightActionButton = itemView.findViewById<ZIconFontTextView>(R.id.right_action_button)
    val shareProgress = itemView.findViewById<ProgressBar>(R.id.share_progress)
    val image = itemView.findViewById<ZCircularImageView>(R.id.image)
    private val seeMoreButton: ZButton = itemView.findViewById<ZButton>(R.id.seemore_button)
    val buttonSeparator = itemView.findViewById<ZSeparator>(R.id.button_separator)
    val bottomContainer = itemView.findViewById<LinearLayout>(R.id.bottom_container)

    /**
     * The card currently shown. Nothing in this class assigns it, yet createItemView, bindItems
     * and ItemsCardStepperListener read it for the version and for the items to report, so the
     * caller sets it before binding.
     */
    var itemsCardData: ItemsCardRVData? = null

    init {
        actionButton?.setCountType(0)
    }

    /**
     * Shows the see-more button. When collapsed, its text is the config's format string filled
     * with the number of hidden items; when expanded, it shows the card's collapse button data.
     * Clicks go to ClickActionListener with this holder.
     */
    private fun bindCollapseButton(data: ItemsCardRVData, collapseCount: Int) {
        seeMoreButton.visibility = View.VISIBLE
        if (!data.expanded) {
            // Hidden rows equal total items minus visible rows; for example, 5 items with a
            // collapse count of 2 gives 3.
            val collapseCount = data.porItems.size - collapseCount
            data.collapseConfig?.buttonData?.let {
                it.text = String.format(it.text ?: "", collapseCount)
                ZButton.setButtonData(seeMoreButton, it)
            }
        } else {
            // The collapseCount argument is unused in this branch, so the fallback value passed
            // after an expanded list has no effect here.
            data.cardCollapseConfig?.collapseButtonData?.let { ZButton.setButtonData(seeMoreButton, it) }
        }
        seeMoreButton.setOnClickListener(ClickActionListener(data, 24, this))
    }

    /**
     * Inflates and fills one dish row and returns it unattached for bindItems to add. isLast trims
     * the bottom padding, and showImage with placeholderUrl chooses between a photo and the
     * standalone veg icon. menuItemData drives the V2 stepper, prices and customisation line.
     */
    fun createItemView(
        context: Context,
        item: OrderItem,
        isLast: Boolean,
        menuItemData: MenuItemData?,
        showImage: Boolean,
        placeholderUrl: String?
    ): View {
        val inflater = LayoutInflater.from(context)
        // With a null root, the inflated row gets no layout params from its XML; itemContainer
        // supplies default ones when bindItems adds it.
        val widgetView = inflater.inflate(
            R.layout.layout_prev_orders_item,
            null
        )
        val dishName: ZTextView = widgetView.findViewById(R.id.titleTextView)
        val dishImage: ZRoundedImageView = widgetView.findViewById(R.id.image)
        val vegNonVegIcon: ZImageView = widgetView.findViewById(R.id.veg_non_veg_icon)
        val vegNonVegIconMain: ZImageView = widgetView.findViewById(R.id.veg_non_veg_icon_main)
        val tagsView: FlexboxLayout = widgetView.findViewById(R.id.tags_container)

        // V2
        val dishDesc: ZTruncatedTextView = widgetView.findViewById(R.id.dish_desc)
        val dishOriginalPrice: ZTextView = widgetView.findViewById(R.id.dish_original_price)
        val dishDeduct: ZTextView = widgetView.findViewById(R.id.dish_final_price)
        val dishDiscount: ZTextView = widgetView.findViewById(R.id.dish_discount_text)
        val dishOutOfStockText: ZTag = widgetView.findViewById(R.id.out_of_stock_tag)
        val dishCustomisation: ZTextView = widgetView.findViewById(R.id.dish_customisation)
        val dishStepper: ZStepper = widgetView.findViewById(R.id.dish_stepper)
        val stepperContainer: LinearLayout = widgetView.findViewById(R.id.stepper_container)
        val priceContainer: LinearLayout = widgetView.findViewById(R.id.price_container)

        dishName.text = MenuCartUIHelper.getOrderItemName(
                itemsCardData?.version,
                item,
        )
        dishName.setTextViewType(33)
        dishDesc.setTextViewType(21)
        // The image slot appears only if images are allowed and there is either an item image or a
        // placeholder. In that case the veg marker uses the small icon beside the image and the
        // main one is hidden; otherwise the reverse applies.
        if (showImage && (!TextUtils.isEmpty(item.getImageUrl()) || !TextUtils.isEmpty(placeholderUrl))) {
            dishImage.visibility = View.VISIBLE
            vegNonVegIcon.loadImageAndToggleVisibilityDefault(menuItemData?.primarySlugTagData?.imageData, null)
            vegNonVegIconMain.visibility = View.GONE
            // The item's own image wins over the placeholder. For example, an empty item URL with
            // a placeholder set loads the placeholder at a 1:1 aspect ratio.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                dishImage.loadImageWithDefaults(ImageData(url = item.getImageUrl(), aspectRatio = 1.0f))
            } else if (placeholderUrl != null) {
                dishImage.loadImageWithDefaults(ImageData(url = placeholderUrl, aspectRatio = 1.0f))
            }
        } else {
            dishImage.visibility = View.GONE
            vegNonVegIconMain.loadImageAndToggleVisibilityDefault(menuItemData?.primarySlugTagData?.imageData, null)
            vegNonVegIcon.visibility = View.GONE
        }

        // Choice text shows as the description, but the V2 branch below hides the description
        // again regardless.
        if (!TextUtils.isEmpty(item.choice_text)) {
            dishDesc.text = item.choice_text
            dishDesc.visibility = View.VISIBLE
        } else {
            dishDesc.visibility = View.GONE
        }

        // Only the final item gets the smaller bottom padding. When the card is collapsed, a
        // visible row counts as last only if the list is no longer than the collapse count.
        if (isLast) {
            widgetView.setPadding(
                    widgetView.paddingLeft,
                    widgetView.paddingTop,
                    widgetView.paddingRight,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            )
        }
        // Tapping anywhere on the row goes through ActionItemClickListener with this row's menu
        // data and order item.
        widgetView.setOnClickListener(ActionItemClickListener(menuItemData, 4, this, item))
        val menuItemData1 = menuItemData?.stepper
        // V2 rows add a stepper, a price block and an out-of-stock tag. Several visibilities below
        // are set twice, and in each case the later assignment is the one that sticks.
        if (itemsCardData?.version == Version.V2) {
            dishOutOfStockText.setZTagDataWithVisibility(ZTagData.build(
                    TagData(menuItemData1?.disabledText),
                    bgColorRes = R.color.sushi_grey_100,
                    textColorRes = R.color.sushi_grey_700,
                    borderColorRes = R.color.sushi_grey_200
            ))
            dishOutOfStockText.post(ActionRunnable(dishOutOfStockText, 0))
            val tagBgColor = ResourceHelper.getColor(R.color.sushi_grey_100)
            ViewUtils.setBubbleBackground(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
                    tagBgColor,
                    ResourceHelper.getColor(R.color.sushi_grey_200),
                    dishOutOfStockText
            )
            // The stepper takes the current count and becomes active only when menu data exists
            // and allows it; a null menuItemData leaves it disabled.
            if (menuItemData != null && menuItemData.stepperEnabled) {
                dishStepper.updateCount(menuItemData.count, false)
                dishStepper.enable()
            } else {
                dishStepper.disable()
            }
            // The out-of-stock tag follows the item's flag only when menu data exists; with null
            // data it keeps whatever visibility setZTagDataWithVisibility gave it.
            if (menuItemData != null) {
                dishOutOfStockText.visibility = if (menuItemData.outOfStock) View.VISIBLE else View.GONE
                dishStepper.visibility =
                        if (menuItemData1?.shouldHide != true && !menuItemData.outOfStock) View.VISIBLE else View.GONE
            }
            // This assignment decides the stepper's final visibility. It stays visible unless the
            // stepper data sets shouldHide or the item is out of stock, including when
            // menuItemData or its stepper is null.
            val toggleStepper = !(menuItemData1?.shouldHide == true) && menuItemData?.outOfStock != true
            dishStepper.visibility = if (toggleStepper) View.VISIBLE else View.GONE
            // This is provisional: the bottomText chain further down decides the customisation
            // line's final state.
            if (menuItemData != null && menuItemData.customizable) {
                dishCustomisation.visibility = View.VISIBLE
            } else
                dishCustomisation.visibility = View.GONE

            dishStepper.setStepperInterface(
                OrderItemStepperListener(
                    menuItemData,
                    this,
                    item,
                )
            )

            // Priority runs as follows: explicit bottom text first, shown even when shouldHide is
            // set; then shouldHide hides the line; then customizable items get the default label;
            // otherwise the line is hidden. For example, shouldHide true with null bottomText
            // hides the line even for a customizable item.
            if (menuItemData1?.bottomText != null) {
                bindCustomizableText(
                        dishCustomisation,
                        menuItemData,
                        menuItemData1.bottomText
                )
            } else if (menuItemData1?.shouldHide == true) {
                dishCustomisation.visibility = View.GONE
            } else if (menuItemData?.customizable == true) {
                bindCustomizableText(dishCustomisation, menuItemData, null)
            } else {
                dishCustomisation.visibility = View.GONE
            }

            // Prices need menu data; without it, the price views keep their inflated state.
            menuItemData?.let {
                dishOriginalPrice.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        23,
                        it.unitPrice,
                        colorResId = R.color.sushi_grey_500,
                    )
                )
                setTextOrHide(dishDeduct, it.discountPrice)
                dishDiscount.bindTextDataWithDefaults(ZTextData.create(22, it.discountTag, colorResId = R.color.sushi_blue_500))
                // A customizable item that already has groups drops the original price, leaving
                // only the discounted price and discount tag.
                if (menuItemData.customizable && item.groups?.isNotEmpty() == true) {
                    dishOriginalPrice.visibility = View.GONE
                }
            }
            // These are the card's own views, not the row's, so binding any V2 row hides the
            // card-level separator and bottom container.
            buttonSeparator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            stepperContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.VISIBLE

            // This overrides the choice-text description set earlier, so V2 rows never show it.
            dishDesc.visibility = View.GONE
        }
        // Tags that lack a font get a medium size before populating, so every tag is drawn with
        // some text size.
        if (item.porTags.isNullOrEmpty()) {
            tagsView.visibility = View.GONE
        } else {
            tagsView.visibility = View.VISIBLE
            item.porTags?.forEach {
                val textSize = TextSizeData("medium", "100")
                it?.tagText?.font = (it?.tagText?.font ?: textSize)
            }
            SnippetTagHelper.populateTags(
                    tagsView,
                    item.porTags!!,
                    2,
                    useImageTag = true
            )
        }
        widgetView.tag = item.item_id
        return widgetView
    }

    /**
     * Rebuilds the card from scratch: it clears old rows and the see-more button, adds rows in
     * order, and binds the see-more or collapse button. It binds the info bar last, because the
     * bar's shape reads the button's visibility, so that step must stay after the rows.
     */
    fun bindItems(data: ItemsCardRVData, collapseCount: Int) {
        itemContainer.removeAllViews()
        seeMoreButton.visibility = View.GONE

        data.porItems.forEachIndexed { index, item ->
            val lastItem = index == data.porItems.size - 1
            // Menu data is matched by position. A shorter or null menuItems list yields null,
            // which createItemView handles as absent data: the stepper is disabled and the prices
            // are left untouched.
            val menuItemData1 = data.menuItems?.let { getOrNull(index, it) }

            // Collapsing applies only to a positive count on a collapsed card. With 5 items and a
            // count of 2, rows 0 and 1 are added, index 2 binds the button showing 3 hidden, and
            // indices 3 and 4 add nothing. A count of 5 or more adds all rows and no button.
            if (collapseCount > 0 && !data.expanded) {
                if (index < collapseCount) {
                    val view = createItemView(
                            itemView.context,
                            item,
                            lastItem,
                            menuItemData1,
                            data.anyItemHasImage,
                            data.imagePlaceholderUrl
                    )
                    // The index always equals the current child count, since the container was
                    // just cleared and rows are added in order.
                    itemContainer.addView(view, index)
                } else if (index == collapseCount) {
                    bindCollapseButton(data, collapseCount)
                }
            } else {
                val view = createItemView(
                        itemView.context,
                        item,
                        lastItem,
                        menuItemData1,
                        data.anyItemHasImage,
                        data.imagePlaceholderUrl
                )
                itemContainer.addView(view, index)

                if (lastItem && data.expanded) {
                    // After the last row of an expanded list, the collapse button is bound with the
                    // card's own count. The count falls back to DEFAULT_VALUE when absent, and the
                    // button is shown only when the card is expanded.
                    val collapseCount = data.cardCollapseConfig?.collapseCount ?: DEFAULT_VALUE
                    bindCollapseButton(data, collapseCount)
                }
            }
        }
        if (itemsCardData?.version == Version.V2 || data.porItems.isEmpty()) {
            buttonSeparator.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }
        // The info bar is shown only when the card carries one. The plain background colour set
        // first is replaced below by a drawn background whenever bgColor is present.
        if (data.infoBar != null) {
            infoBar.bindIcon(
                    data.infoBar?.icon,
                    data.infoBar?.icon?.color,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15)
            )
            val infoBarData = data.infoBar
            val textData = ZTextData.create(22, infoBarData?.title)
            infoBar.setTextData(textData)

            // Set the background based on data.infoBar?.bgColor
            val color: Int? = resolveColorData(itemView.context, data.infoBar?.bgColor)
            if (color != null) {
                infoBar.setBackgroundColor(color)
            }
            infoBar.visibility = View.VISIBLE

            // When the see-more button is visible, the bar gets a stroked rectangle; otherwise it
            // gets a stroked background with the corner radii below. An unresolvable colour falls
            // back to light grey in both cases.
            data.infoBar?.bgColor?.let { bgColor ->
                if (seeMoreButton.visibility == View.VISIBLE) {
                    val fillColor = resolveColorData(itemView.context, bgColor) ?: ContextCompat.getColor(infoBar.context, R.color.sushi_grey_050)
                    val strokeSize = itemView.resources.getDimension(R.dimen.sushi_spacing_femto)
                    val strokeColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)
                    val strokeWidth = itemView.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                    infoBar.setRectBackgroundWithDefaults(fillColor, strokeSize, strokeColor, strokeWidth)
                } else {
                    // The radii array leaves its first four entries at zero and sets the last four
                    // to this radius, so only some of the corners are rounded.
                    val cornerRadius = getDimenPixels(R.dimen.dimen_12, infoBar.context).toFloat()
                    infoBar.setStrokedRoundedBackground(
                        bgColor = resolveColorData(itemView.context, bgColor) ?: ContextCompat.getColor(infoBar.context, R.color.sushi_grey_050),
                        cornerRadii = floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        strokeColor = ContextCompat.getColor(infoBar.context, R.color.sushi_grey_200),
                        strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, infoBar.context)
                    )
                }
            }
        } else {
            infoBar.visibility = View.GONE
        }
    }

    /**
     * Binds the card-level stepper, which shows only a count of 0 or 1 depending on itemsAdded.
     */
    fun bindStepper(data: ItemsCardRVData) {
        actionButton?.setCount(if (data.itemsAdded) 1 else 0)

        // Only an isActionDisabled of exactly 1 disables the stepper; null button data or any
        // other value enables it, though null button data also hides it below.
        if (data.buttonData?.isActionDisabled == 1) actionButton?.disable() else actionButton?.enable()

        actionButton?.setStepperInterface(ItemsCardStepperListener(data, this))

        actionButton?.visibility = if (data.buttonData == null) View.GONE else View.VISIBLE
    }

    /**
     * Callbacks for this card. The card-level add and remove calls carry every item of the card
     * plus the card id, while the per-item ones carry a menu item, a step count and the id.
     */
    interface ItemsCardListener {
        fun onOrderAddClicked(items: List<OrderItem?>, id: String)

        fun onOrderRemoveClicked(items: List<OrderItem?>, id: String)

        fun onOrderItemAddClicked(menuItem: MenuItemData, item: OrderItem, stepCount: Int, id: String)

        fun onOrderItemRemoveClicked(menuItem: MenuItemData, stepCount: Int, id: String)

        fun trackItemCardImpression(data: ItemsCardRVData)

        fun orderItemHeaderImageClicked(actionItemData: ActionItemData)

        fun orderItemRightAction(iconData: IconData, position: Int)

        fun onIndividualItemCardTapped(menuItemData: MenuItemData, item: OrderItem)
    }

    companion object {
        /**
         * Collapse count used when the card's collapse config gives none; it is only passed after
         * an expanded list, where bindCollapseButton ignores it.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Fills the customisation line and always shows it. Given text is styled grey; otherwise a
         * string resource, chosen by whether the item is a box combo, is shown in grey.
         */
        fun bindCustomizableText(textView: ZTextView, menuItem: MenuItemData?, textData: TextData?) {
            if (textData != null) {
                textView.bindTextDataWithDefaults(
                    ZTextData.create(
                        21,
                        textData,
                        colorResId = R.color.sushi_grey_500,
                    )
                )
            } else {
                val len =
                    if (menuItem?.isBoxCombo == true) R.string.menu_item_select else R.string.menu_item_customizable
                val text = ResourceHelper.getString(len)
                textView.text = text
                textView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            }
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Reports card-level stepper taps through onOrderAddClicked and onOrderRemoveClicked. The
     * disabled flag and id come from the card captured at bind time, while the items come from the
     * holder's current itemsCardData.
     */
    class ItemsCardStepperListener(
        private val itemsCardData: ItemsCardRVData,
        private val holder: ItemsCardViewHolder
    ) : ZStepper.StepperInterface {

        /**
         * Nothing is reported when an increment is refused.
         */
        override fun onIncrementFail() {}

        override fun onDecrement() {
            // Returns early when the holder has a card and the captured card is disabled. When the
            // holder's card is null, data is null and the let below sends nothing, so a callback
            // fires only when a card is set and actions are enabled.
            val data = if (holder.itemsCardData != null && itemsCardData.buttonData?.isActionDisabled == 1) {
                return
            } else {
                holder.itemsCardData
            }

            data?.let { holder.listener.onOrderRemoveClicked(it.porItems, itemsCardData.id) }
        }

        /**
         * Uses the same guard as onDecrement but reports an add instead of a remove.
         */
        override fun onIncrement() {
            val data = if (holder.itemsCardData != null && itemsCardData.buttonData?.isActionDisabled == 1) {
                return
            } else {
                holder.itemsCardData
            }

            data?.let { holder.listener.onOrderAddClicked(it.porItems, itemsCardData.id) }
        }
    }
}
