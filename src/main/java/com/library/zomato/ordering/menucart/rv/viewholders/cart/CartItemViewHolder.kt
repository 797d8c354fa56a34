/*
 * Binds one cart line item in a RecyclerView: its name, dietary icon, image, add-on description,
 * unit and total prices, offer texts and tags, customisation message, instructions, inventory
 * notice and an end image or animation. bindCartItem stores the CartOrderItemData in a field and
 * then sets the views in a fixed order, so later steps such as the gold-price block, the
 * zero-quantity blanking and applyColorConfig overwrite what earlier steps wrote. Clicks and
 * stepper taps become calls on CartItemActionListener, which read the item bound at the moment of
 * the tap. An exception during binding is reported as a metric event instead of being rethrown.
 * buildFreebieText in the companion picks and fills the offer description text for freebie and
 * buy-x-get-y offers.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartItemDescriptionData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ValueableOffer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener, colour config and customisation-icon flag are all optional. Every looked-up view
 * is nullable, so a view missing from the inflated layout just skips its step through the safe
 * calls.
 */
open class CartItemViewHolder(
    itemView: View,
    val listener: CartItemActionListener?,
    private val menuItemColorConfig: MenuItemColorConfig? = null,
    private val showCustomizationIcon: Boolean = false
) : RecyclerView.ViewHolder(itemView), ActionListener {
    /**
     * Posts the delayed start of the end-image animation on the main thread. bindCartItem clears
     * its queue before each new post, so a recycled holder does not play an animation scheduled
     * for the item it showed before.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    val dishNameText: ZTextView? = itemView.findViewById(R.id.dish_name)
    val subResText: ZTextView? = itemView.findViewById(R.id.dish_sub_res)
    private val descriptionText: ZTruncatedTextView? = itemView.findViewById(R.id.dish_desc)
    private val tagsContainer: FlexboxLayout? = itemView.findViewById(R.id.textTagsContainer)
    val itemImage: ImageView? = itemView.findViewById(R.id.image_view)
    private val thumbnailImage: ZRoundedImageView? = itemView.findViewById(R.id.thumbnail_image)
    private val finalPriceText: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    private val totalPriceText: ZTextView? = itemView.findViewById(R.id.total_price)
    private val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    private val vegNonVegIcon: ImageView? = itemView.findViewById(R.id.veg_non_veg_icon)
    private val offerTag: ZTag? = itemView.findViewById(R.id.offer_tag)
    private val superAddOnTag: ZTag? = itemView.findViewById(R.id.super_add_on)
    private val offerLottie: ZLottieAnimationView? = itemView.findViewById(R.id.offer_lottie)

    private val customizableText: ZTextView? = itemView.findViewById(R.id.customizable_text)
    private val offerDescriptionText: ZTextView? = itemView.findViewById(R.id.offer_description)
    private val discountText: ZTextView? = itemView.findViewById(R.id.discount)
    private val orderInstructionText: ZTextView? = itemView.findViewById(R.id.order_instruction)
    private val cartDescriptionText: ZTextView? = itemView.findViewById(R.id.item_cart_description)
    private val custMessageContainer: LinearLayout? = itemView.findViewById(R.id.cust_message_container)
    private val custEditMessageIcon: ZIconFontTextView? = itemView.findViewById(R.id.cust_edit_message_icon)
    private val custEditMessageText: ZTextView? = itemView.findViewById(R.id.cust_edit_message)
    private val custEditButtonText: ZTextView? = itemView.findViewById(R.id.cust_edit_message_button)
    private val customizableButton: ZButton? = itemView.findViewById(R.id.customizable_btn)
    private val changeDishButton: ZButton? = itemView.findViewById(R.id.change_dish_button)
    private val infoText: ZTextView? = itemView.findViewById(R.id.info_text)
    private val highlightView: View? = itemView.findViewById(R.id.highlight)
    private val infoContainer: LinearLayout? = itemView.findViewById(R.id.info_container)
    private val healthyContainer: LinearLayout? = itemView.findViewById(R.id.healthy_container)
    private val subtitle1Text: ZTextView? = itemView.findViewById(R.id.subtitle1)
    private val subtitle1Separator: ZSeparator? = itemView.findViewById(R.id.subtitle1_separator)
    val thumbsupLottie: ZLottieAnimationView? = itemView.findViewById(R.id.thumbsup_lottie)
    private val thumbsupImage: ZRoundedImageView? = itemView.findViewById(R.id.thumbsup_image)
    private val secondaryInfoTagView: ZImageTagView? = itemView.findViewById(R.id.cart_secondary_info_tag_view)
    private val additionalTagsFlexbox: FlexboxLayout? = itemView.findViewById(R.id.tagsFlexBox)

    // width available to the expanded image: screen width minus the page side spacing on both sides
    private val imageWidth: Int =
        ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2
    /**
     * Computed once per holder and passed with imageWidth to OrderUtils.appendImageParams when the
     * expanded image is loaded.
     */
    private val expandedImageSize: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.expanded_image_cart_item)

    /**
     * Set at the start of each bindCartItem call. The click listeners in init, onShow and the
     * stepper checks read it, so they act on the last item bound; before the first bind it is null
     * and those callbacks do nothing.
     */
    var cartOrderItemData: CartOrderItemData? = null

    init {
        // Registered once in init rather than per bind. Tapping the thumbnail opens customisation
        // editing with the item's shouldShowCustomized flag.
        thumbnailImage?.setOnClickListener {
            getItemPosition().let { itemPosition ->
                cartOrderItemData?.let { cartOrderItemData ->
                    listener?.onClickEditCustomizations(
                        cartOrderItemData.orderItem,
                        itemPosition,
                        cartOrderItemData.shouldShowCustomized
                    )
                }
            }
        }

        // Tapping anywhere on the row is reported the same way as tapping the expanded image,
        // through onImageClick.
        itemView.setOnClickListener {
            getItemPosition().let { itemPosition ->
                cartOrderItemData?.let { cartOrderItemData ->
                    listener?.onImageClick(cartOrderItemData.orderItem, itemPosition)
                }
            }
        }

        itemImage?.setOnClickListener {
            getItemPosition().let { itemPosition ->
                cartOrderItemData?.let { cartOrderItemData ->
                    listener?.onImageClick(cartOrderItemData.orderItem, itemPosition)
                }
            }
        }
    }

    /**
     * Reset from isEmulatingRailItem on every bind, where a null value counts as false. While it
     * is true, getItemPosition reports 0 and onShow may report a super add-on view.
     */
    var emulatingRailItem = false

    /**
     * Only super add-on items shown in rail-emulating mode are reported as viewed, so the reported
     * position is always 0. Every other item makes this a no-op.
     */
    override fun onShow() {
        cartOrderItemData?.orderItem?.takeIf {
            it.isSuperAddOn && emulatingRailItem
        }?.let { orderItem ->
            listener?.onSuperAddonItemViewed(orderItem, getItemPosition())
        }
    }

    override fun onHide() {
    }

    /**
     * In rail-emulating mode the holder is treated as the single item of its own list, so 0 is
     * returned. Otherwise the RecyclerView adapter position is used, which is
     * RecyclerView.NO_POSITION when the holder has no adapter position.
     */
    fun getItemPosition(): Int = if (emulatingRailItem) 0 else adapterPosition

    /**
     * Each configured colour is applied only when resolveColorData returns a colour, so a missing
     * entry keeps whatever colour the view already had. bindCartItem calls this near its end,
     * after the name, price and description are bound, so these colours take precedence over the
     * ones set while binding.
     */
    fun applyColorConfig() {
        menuItemColorConfig?.let {
            resolveColorData(itemView.context, it.bgColor)?.let { color ->
                itemView.setBackgroundColor(color)
            }
            resolveColorData(itemView.context, it.nameTextColor)?.let { color ->
                dishNameText?.setTextColor(color)
            }
            resolveColorData(itemView.context, it.priceColorConfig?.textColor)?.let { color ->
                finalPriceText?.setTextColor(color)
            }
            resolveColorData(itemView.context, it.descriptionTextColor)?.let { color ->
                descriptionText?.setTextColor(color)
            }
        }
    }

    /**
     * Most steps below set both the shown and the hidden state of their views, because holders are
     * reused for other items and a view left visible by a previous bind would otherwise stay
     * visible. The body runs inside one try block. Any exception, including a ClassCastException
     * from a layout-params cast, stops the remaining steps and is only tracked as a metric.
     */
    fun bindCartItem(cartOrderItemData: CartOrderItemData) {
        try {
            emulatingRailItem = cartOrderItemData.isEmulatingRailItem == true
            this.cartOrderItemData = cartOrderItemData

            // An item added as a super add-on from the cart never shows the customizable label,
            // even when customisation on cart is enabled. INVISIBLE rather than GONE keeps the
            // label's space in the layout.
            if (cartOrderItemData.orderItem.isSuperAddonAddedFromCart) {
                customizableText?.visibility = View.INVISIBLE
            } else if (cartOrderItemData.orderItem.isEnableCustomisationOnCart) {
                customizableText?.visibility = View.VISIBLE
            } else {
                customizableText?.visibility = View.INVISIBLE
            }

            // When the item has no dietary icon URL, the icon is made INVISIBLE if any item in the
            // list has one, so all names stay aligned. It becomes GONE only when no item has an
            // icon.
            if (!TextUtils.isEmpty(cartOrderItemData.orderItem.resultantDietaryTagImageUrl)) {
                vegNonVegIcon?.let { ZImageLoader.load(
                    it,
                    null,
                    cartOrderItemData.orderItem.resultantDietaryTagImageUrl
                ) }
                vegNonVegIcon?.visibility = View.VISIBLE
            } else {
                vegNonVegIcon?.visibility =
                    if (cartOrderItemData.atleastOneOrderItemHasIcon) View.INVISIBLE else View.GONE
            }

            // Three layouts are chosen here. The expanded image needs a non-empty imageUrl with
            // both showImage and useExpandedImage set. The small thumbnail is used when showImage
            // is set and useExpandedImage is not. Every other case hides both images, including
            // showImage and useExpandedImage set with no imageUrl. Each case moves the dietary
            // icon with its own margins to match the chosen image.
            if (!TextUtils.isEmpty(cartOrderItemData.orderItem.imageUrl) && cartOrderItemData.showImage && cartOrderItemData.useExpandedImage) {
                val url = OrderUtils.appendImageParams(expandedImageSize, imageWidth, cartOrderItemData.orderItem.imageUrl)
                itemImage?.let { ZImageLoader.load(
                    it,
                    null,
                    url
                ) }
                itemImage?.visibility = View.VISIBLE
                thumbnailImage?.visibility = View.GONE
                // update veg non veg layout params for the expanded image dimensions
                vegNonVegIcon?.let { icon ->
                    val params = icon.layoutParams as ConstraintLayout.LayoutParams
                    // The ConstraintLayout.LayoutParams cast assumes the icon's parent is a
                    // ConstraintLayout. Reassigning layoutParams afterwards makes the view pick up
                    // the changed margins.
                    params.leftMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                    params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_5)
                    icon.layoutParams = params
                }
            } else if (cartOrderItemData.showImage && !cartOrderItemData.useExpandedImage) {
                // the placeholder image is used when the item has no image url of its own
                val imageUrl = if (!TextUtils.isEmpty(cartOrderItemData.orderItem.imageUrl)) {
                    // The item's own URL wins, and the placeholder URL is used only when the item
                    // has none. With neither, imageUrl is null and the run block below hides both
                    // images.
                    cartOrderItemData.orderItem.imageUrl
                } else if (!cartOrderItemData.placeholderImageData?.url.isNullOrEmpty()) {
                    cartOrderItemData.placeholderImageData!!.url
                } else {
                    null
                }

                // The thumbnail URL gets the size_44 dimension for both size arguments of
                // appendImageParams.
                imageUrl?.let { url ->
                    thumbnailImage?.let { ZImageLoader.load(
                        it,
                        null,
                        OrderUtils.appendImageParams(
                            ResourceHelper.getDimensionPixelSize(R.dimen.size_44),
                            ResourceHelper.getDimensionPixelSize(R.dimen.size_44),
                            url
                        )
                    ) }
                    itemImage?.visibility = View.GONE
                    thumbnailImage?.visibility = View.VISIBLE
                    vegNonVegIcon?.let { icon ->
                        val params = icon.layoutParams as ConstraintLayout.LayoutParams
                        params.leftMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_28)
                        params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        icon.layoutParams = params
                    }
                } ?: run {
                    // image not shown fallback
                    itemImage?.visibility = View.GONE
                    thumbnailImage?.visibility = View.GONE
                    vegNonVegIcon?.let { icon ->
                        val params = icon.layoutParams as ConstraintLayout.LayoutParams
                        params.leftMargin = 0
                        params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_5)
                        icon.layoutParams = params
                    }
                }
            } else {
                // showImage false fallback
                itemImage?.visibility = View.GONE
                thumbnailImage?.visibility = View.GONE
                vegNonVegIcon?.let { icon ->
                    val params = icon.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = 0
                    params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_5)
                    icon.layoutParams = params
                }
            }

            // An empty tag list is treated the same as a null one, so the container is hidden
            // rather than shown empty.
            val tags = cartOrderItemData.tags.takeIf {
                !it.isNullOrEmpty()
            }

            if (tags != null) {
                tagsContainer?.run {
                    this.visibility = View.VISIBLE
                    SnippetTagHelper.populateTags(this, tags, 2)
                }
            } else {
                tagsContainer?.visibility = View.GONE
            }

            // When titleFontSize is null, the dish name falls back to the fixed text view type.
            cartOrderItemData.titleFontSize?.let {
                dishNameText?.setTextViewType(it)
            } ?: run {
                dishNameText?.setTextViewType(43)
            }

            dishNameText?.text = cartOrderItemData.orderItem.item_name

            (dishNameText?.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.marginStart =
                    if (cartOrderItemData.atleastOneOrderItemHasIcon)
                        // The name's start margin keeps its current value when any item in the
                        // list has a dietary icon, leaving room for the icon column, and drops to
                        // dimen_0 otherwise. The safe cast skips this when the name is not inside
                        // a ConstraintLayout.
                        lp.marginStart
                    else
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                dishNameText?.layoutParams = lp
            }

            // A null subRes hides the label; any non-null value, even an empty one, shows it.
            cartOrderItemData.orderItem.subRes?.let {
                subResText?.run {
                    visibility = View.VISIBLE
                    text = it
                }
            } ?: run {
                subResText?.visibility = View.GONE
            }

            // The add-on text comes from MenuCartHelper.getOrderAddOnsText, and a blank result
            // hides the description. With shouldExpandDesc set, the full text goes through
            // ZTruncatedTextView.setTruncatedSequence. Otherwise it is bound as a single line cut
            // with an ellipsis at the end.
            MenuCartHelper.getOrderAddOnsText(cartOrderItemData.orderItem).let { dishDesc ->
                StringBuilder(dishDesc).let { descBuilder ->
                    if (descBuilder.isNotBlank()) {
                        descriptionText?.visibility = View.VISIBLE

                        if (cartOrderItemData.shouldExpandDesc) {
                            descriptionText?.let { ZTruncatedTextView.setTruncatedSequence(it, descBuilder) }
                        } else {
                            descriptionText?.apply {
                                bindTextDataWithDefaults(
                                    this,
                                    ZTextData.create(
                                        type = 21,
                                        text = descBuilder.toString(),
                                        color = R.color.sushi_grey_600,
                                        maxLines = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    )
                                )
                            }
                        }
                    } else {
                        descriptionText?.visibility = View.GONE
                    }
                }
            }

            // The button label is always the edit_text string, while its visibility follows
            // shouldShowCustomized.
            customizableButton?.visibility =
                if (cartOrderItemData.shouldShowCustomized) View.VISIBLE else View.GONE
            customizableButton?.text = ResourceHelper.getString(R.string.edit_text)

            // Unlike the listeners in init, this one is replaced on every bind and captures the
            // bindCartItem parameter rather than the field. It therefore uses the item from the
            // bind that set it.
            customizableButton?.setOnClickListener {
                getItemPosition().let { itemPosition ->
                    listener?.onClickEditCustomizations(
                        cartOrderItemData.orderItem,
                        itemPosition,
                        cartOrderItemData.shouldShowCustomized
                    )
                }
            }

            // The change-dish button is shown only when all of these hold:
            // shouldShowChangeDishButton is set, the item's offer is a FreebieOffer with at least
            // one free item added, and that offer has an offerChangeButton. offerData is read with
            // a plain let, so when takeIf yields null the block still runs with null, the
            // FreebieOffer cast fails and the button is hidden. Tapping passes the button's
            // clickAction to the listener.
            cartOrderItemData.takeIf {
                it.shouldShowChangeDishButton
            }?.orderItem?.offerData.let { offerData: BaseOfferData? ->
                (offerData as? FreebieOffer)?.takeIf {
                    it.addedFreeItemQuantity > 0
                }?.let { freebieOffer ->
                    freebieOffer.offerChangeButton?.let { offerChangeButton ->
                        changeDishButton?.visibility = View.VISIBLE
                        changeDishButton?.text = offerChangeButton.text
                        changeDishButton?.setOnClickListener {
                            listener?.onClickChangeFreeDishButton(
                                offerChangeButton.clickAction
                            )
                        }
                    } ?: run {
                        changeDishButton?.visibility = View.GONE
                    }
                } ?: run { changeDishButton?.visibility = View.GONE }
            }

            // These visibilities come from shouldShowTotalPrice and shouldShowStepper. The total
            // price visibility is set again from showTotalPrice later in this method, and that
            // later value is the one left on screen.
            totalPriceText?.visibility = if (cartOrderItemData.shouldShowTotalPrice) View.VISIBLE else View.GONE
            stepper?.visibility = if (cartOrderItemData.shouldShowStepper) View.VISIBLE else View.GONE

            stepper?.run {
                // The colour config from menuItemColorConfig is applied first, then setColors is
                // called with fixed black, red and light-red colours. A stepperState of exactly 1
                // disables the stepper, and any other value enables it.
                MenuCartUIHelper.setStepperColorConfig(
                    itemView.context,
                    this,
                    menuItemColorConfig?.stepperColorConfig
                )
                setColors(
                    ResourceHelper.getColor(R.color.sushi_black),
                    ResourceHelper.getColor(R.color.sushi_red_500),
                    ResourceHelper.getColor(R.color.sushi_red_500),
                    ResourceHelper.getColor(R.color.sushi_red_050),
                    null
                )
                setZStepperSizeType(2)
                if (cartOrderItemData.stepperState == 1) disable() else enable()
            }

            // The count shown comes straight from the item's quantity. maxCount is set only for a
            // positive maxQuantity; zero or below leaves the stepper's maxCount as it was before
            // this bind.
            stepper?.setCount(cartOrderItemData.orderItem.quantity, false)

            if (cartOrderItemData.orderItem.maxQuantity > 0) {
                stepper?.maxCount = cartOrderItemData.orderItem.maxQuantity
            }

            // A fresh StepperInterface is installed on each bind. Its guards read
            // isStepperDisabled through the holder's field. The quantities and the item passed to
            // the listener come from the bindCartItem parameter captured by this object.
            stepper?.setStepperInterface(object : ZStepper.StepperInterface {
                // A decrement is ignored when there is no listener or the item's stepper is
                // disabled. Otherwise the shown count is lowered by one first. Then
                // setIsManualItemQuantityChange(true) is recorded on the item, and only after that
                // is onItemQuantityReduced called.
                override fun onDecrement() {
                    listener?.takeIf {
                        this@CartItemViewHolder.cartOrderItemData?.orderItem?.isStepperDisabled != true
                    }?.let {
                        stepper?.let {
                            it.updateCount(it.count - 1, true)
                        }
                        cartOrderItemData.orderItem.setIsManualItemQuantityChange(true)
                        listener.onItemQuantityReduced(
                            cartOrderItemData.orderItem,
                            getItemPosition()
                        )
                    }
                }

                // onIncrementFail is always reported with the limit type "item". When the item has
                // a positive maxQuantity and its quantity has reached it, the max-cart-limit
                // message is sent as well. For example, maxQuantity 5 with quantity 5 sends the
                // string with 5 filled in, while maxQuantity 0 never triggers the message.
                override fun onIncrementFail() {
                    listener?.onIncrementFail(this@CartItemViewHolder.cartOrderItemData?.orderItem, "item")

                    if ((cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity) && (cartOrderItemData.orderItem.maxQuantity > 0)) {
                        listener?.onMaxQuantityAdded(
                            ResourceHelper.getString(R.string.oops),
                            ResourceHelper.getString(R.string.max_cart_limit).let {
                                String.format(
                                    it,
                                    *arrayOf<Any>(cartOrderItemData.orderItem.maxQuantity)
                                )
                            })
                    }
                }

                // Checks run in this order: the item's own maximum, then the cart-wide maximum
                // from isCartMaxCountReached, then whether the item is customised on the cart. A
                // customisable item goes to onCustomizeAdd without the stepper count changing
                // here. A plain item is added only when canItemBeAdded returns true; the count is
                // then raised by one before onItemQuantityAdded is called. Nothing in this block
                // runs when there is no listener or the stepper is disabled.
                override fun onIncrement() {
                    listener?.takeIf {
                        this@CartItemViewHolder.cartOrderItemData?.orderItem?.isStepperDisabled != true
                    }?.run {
                        // run is inline, so this return leaves onIncrement itself. Hitting the
                        // item maximum, for example quantity 3 with maxQuantity 3, therefore also
                        // skips the addButtonTapped call below, which every other path reaches.
                        if ((cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity) && cartOrderItemData.orderItem.maxQuantity > 0) {
                            listener.onMaxQuantityAdded(
                                ResourceHelper.getString(R.string.oops),
                                ResourceHelper.getString(R.string.max_cart_limit).let {
                                    String.format(
                                        it,
                                        *arrayOf<Any>(cartOrderItemData.orderItem.maxQuantity)
                                    )
                                })
                            return
                        } else {
                            // A full cart reports onIncrementFail with limit type "global" and
                            // leaves the stepper count unchanged.
                            if (listener.isCartMaxCountReached()) {
                                listener.onIncrementFail(
                                    this@CartItemViewHolder.cartOrderItemData?.orderItem,
                                    "global"
                                )
                            } else {
                                if (cartOrderItemData.orderItem.isEnableCustomisationOnCart) {
                                    listener.onCustomizeAdd(
                                        cartOrderItemData.orderItem,
                                        getItemPosition()
                                    )
                                } else {
                                    listener.takeIf {
                                        it.canItemBeAdded(cartOrderItemData.orderItem)
                                    }?.also {
                                        stepper?.let { stepper ->
                                            stepper.updateCount(stepper.count + 1, true)
                                        }
                                        listener.onItemQuantityAdded(
                                            cartOrderItemData.orderItem,
                                            getItemPosition()
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // calling add button tapped so that restaurant screen increments cart model quantity count
                    listener?.addButtonTapped(
                        cartOrderItemData.orderItem,
                        cartOrderItemData.shouldShowCustomized
                    )
                }
            })

            // Only cake items show the customisation message block. The message is taken from the
            // first instruction whose identifier equals customisationMessageIdentifier; with no
            // such instruction the container is hidden. With a message, its text is shown with the
            // pencil icon. Without one, the text is hidden and a button with
            // secondaryCustomisationMessageTitle, or an empty string when that is null, is shown
            // with the plus-circle icon.
            if (cartOrderItemData.orderItem.isCakeItem()) {
                custEditButtonText?.visibility = View.GONE
                cartOrderItemData.orderItem.instructions?.firstOrNull {
                    it.instructionIdentifier == cartOrderItemData.orderItem.customisationMessageIdentifier
                }?.let { customisationInfo ->
                    custMessageContainer?.visibility = View.VISIBLE
                    customisationInfo.message?.let { message ->
                        custEditMessageText?.let { editText ->
                            bindTextDataWithDefaults(
                                editText,
                                ZTextData.create(
                                    type = 32,
                                    text = message,
                                    color = R.color.sushi_grey_900
                                )
                            )
                        }
                        custEditMessageIcon?.text =
                            ResourceHelper.getString(R.string.icon_font_pencil_edit)
                    } ?: run {
                        custEditMessageText?.visibility = View.GONE
                        custEditButtonText?.text =
                            if (cartOrderItemData.orderItem.secondaryCustomisationMessageTitle != null) cartOrderItemData.orderItem.secondaryCustomisationMessageTitle else ""
                        custEditButtonText?.visibility = View.VISIBLE
                        custEditMessageIcon?.text =
                            ResourceHelper.getString(R.string.icon_font_plus_circle)
                    }
                    // The same corner radius fills all eight values of the array, which covers
                    // both radii of each of the four corners.
                    custMessageContainer?.let { view ->
                        val bgColor = ResourceHelper.getColor(R.color.sushi_grey_100)
                        val radius = ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
                        setRoundedBackground(
                            bgColor,
                            view,
                            FloatArray(8) { radius }
                        )
                    }

                    // This overrides the VISIBLE set above. A matched instruction with no message
                    // keeps the container only when the customisation icon is enabled for this
                    // holder.
                    custMessageContainer?.visibility =
                        if (customisationInfo.message == null && !showCustomizationIcon) {
                            View.GONE
                        }
                        else {
                            View.VISIBLE
                        }

                    // Opens customisation editing with shouldShowCustomized passed as false,
                    // unlike the thumbnail and the edit button.
                    custMessageContainer?.setOnClickListener {
                        listener?.onClickEditCustomizations(
                            cartOrderItemData.orderItem,
                            getItemPosition(),
                            false
                        )
                    }
                } ?: run {
                    custMessageContainer?.visibility = View.GONE
                }
            } else {
                custMessageContainer?.visibility = View.GONE
            }
            // Applied after the cake block for every item, so the icon follows only the
            // constructor flag, whatever the item type.
            custEditMessageIcon?.visibility = if (showCustomizationIcon) View.VISIBLE else View.GONE

            // priceInfo is computed once from the item and the gold flag, and it feeds both the
            // unit price and the total price below. The unit price takes one of three forms. A
            // ValueableOffer with a non-zero unit discount and no gold shows the original unit
            // price before the discount. Otherwise, when shouldShowMrpPrice accepts the saved cart
            // id and MRP, the final unit price appears next to the struck-out MRP. In all other
            // cases the plain final unit price is shown.
            val priceInfo = MenuCartSubtotalHelper.getPriceInfo(
                cartOrderItemData.orderItem,
                cartOrderItemData.goldApplied
            )
            val offerData = cartOrderItemData.orderItem.offerData

            if (priceInfo.unitDiscountValue != 0.0 && offerData is ValueableOffer && !cartOrderItemData.goldApplied) {
                finalPriceText?.text =
                    MenuCartUIHelper.formatPrice(
                        cartOrderItemData.currency,
                        priceInfo.originalUnitPriceValue,
                        cartOrderItemData.currencySuffix
                    )
            } else if (MenuCartUIHelper.shouldShowMrpPrice(
                    cartOrderItemData.savedCartId,
                    mrpPrice = cartOrderItemData.orderItem.mrpPrice
                )
            ) {
                finalPriceText?.let { finalPriceTv ->
                    MenuCartUIHelper.getStrikeThroughPriceText(
                        start = MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            priceInfo.finalUnitPriceValue,
                            cartOrderItemData.currencySuffix
                        ),
                        end = MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            cartOrderItemData.orderItem.mrpPrice,
                            cartOrderItemData.currencySuffix
                        ),
                        separatorColor = R.color.sushi_grey_700,
                        endColor = resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.textColor
                        ),
                        strikeThrough = resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.strikeOffColor
                        )
                    ).let {
                        finalPriceTv.text = it
                    }
                }
            } else {
                finalPriceText?.text = MenuCartUIHelper.formatPrice(
                    cartOrderItemData.currency,
                    priceInfo.finalUnitPriceValue,
                    cartOrderItemData.currencySuffix
                )
            }

            // Only a hidePriceItem of exactly true hides the unit price; null shows it.
            if (cartOrderItemData.hidePriceItem == true) {
                finalPriceText?.visibility = View.GONE
            } else {
                finalPriceText?.visibility = View.VISIBLE
            }

            // The total price is chosen by the first case that matches. This first case covers a
            // FreebieOffer with a non-zero discount and applies even when gold is on. It shows
            // Free in blue when paidItemQuantity is 0, otherwise the formatted totalPriceValue,
            // against the struck total_cost.
            if (priceInfo.totalDiscountValue != 0.0 && offerData is FreebieOffer) {

                totalPriceText?.setText(
                    MenuCartUIHelper.getStrikeThroughPriceText(
                        start = if (offerData.paidItemQuantity == 0) {
                            ResourceHelper.getString(R.string.free)
                        } else MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            priceInfo.totalPriceValue,
                            cartOrderItemData.currencySuffix
                        ),
                        end = MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            cartOrderItemData.orderItem.total_cost,
                            cartOrderItemData.currencySuffix
                        ),
                        startColor = if (offerData.paidItemQuantity == 0) R.color.sushi_blue_500 else null,
                        separatorColor = R.color.sushi_grey_700
                    ),
                    TextView.BufferType.SPANNABLE
                )
            } else if (priceInfo.totalDiscountValue == 0.0 &&
                priceInfo.totalPriceValue == 0.0 &&
                offerData is FreebieOffer &&
                offerData.currentStep != null
            ) {
                // A freebie with no discount and a zero total, but with a current step, shows Free
                // against unit_cost times the step's quantityLimit. For example, a unit_cost of
                // 120 and a quantityLimit of 2 give Free against a struck 240; a null
                // quantityLimit makes the struck price 0. The arguments here are passed by
                // position.
                totalPriceText?.setText(
                    MenuCartUIHelper.getStrikeThroughPriceText(
                        ResourceHelper.getString(R.string.free),
                        MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            cartOrderItemData.orderItem.unit_cost * (offerData.currentStep?.quantityLimit ?: 0),
                            cartOrderItemData.currencySuffix
                        ),
                        R.color.sushi_blue_500,
                        R.color.sushi_grey_700
                    ),
                    TextView.BufferType.SPANNABLE
                )
            } else if (priceInfo.totalDiscountValue != 0.0 &&
                offerData !is BxgyOffer &&
                !cartOrderItemData.goldApplied
            ) {
                // Reached by a discounted item without gold whose offer is neither a FreebieOffer,
                // since the first case takes those, nor a BxgyOffer. This includes a discounted
                // item with no offer at all.
                MenuCartUIHelper.getStrikeThroughPriceText(
                    start = MenuCartUIHelper.formatPrice(
                        cartOrderItemData.currency,
                        priceInfo.totalPriceValue,
                        cartOrderItemData.currencySuffix
                    ),
                    end = MenuCartUIHelper.formatPrice(
                        cartOrderItemData.currency,
                        cartOrderItemData.orderItem.total_cost,
                        cartOrderItemData.currencySuffix
                    ),
                    separatorColor = R.color.sushi_grey_700,
                    endColor = resolveColorData(
                        itemView.context,
                        menuItemColorConfig?.priceColorConfig?.textColor
                    ),
                    strikeThrough = resolveColorData(
                        itemView.context,
                        menuItemColorConfig?.priceColorConfig?.strikeOffColor
                    )
                ).let {
                    totalPriceText?.setText(it, TextView.BufferType.SPANNABLE)
                }
            } else if (priceInfo.totalDiscountValue != 0.0 &&
                offerData is BxgyOffer &&
                !cartOrderItemData.goldApplied
            ) {
                // Free in blue replaces the price only when itemsFree equals the quantity, for
                // example 2 free out of 2. In that case the struck price also drops its configured
                // colour.
                MenuCartUIHelper.getStrikeThroughPriceText(
                    start = if (offerData.itemsFree == cartOrderItemData.orderItem.quantity)
                        ResourceHelper.getString(R.string.free)
                    else
                        MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            priceInfo.totalPriceValue,
                            cartOrderItemData.currencySuffix
                        ),
                    end = MenuCartUIHelper.formatPrice(
                        cartOrderItemData.currency,
                        cartOrderItemData.orderItem.total_cost,
                        cartOrderItemData.currencySuffix
                    ),
                    startColor = if (offerData.itemsFree == cartOrderItemData.orderItem.quantity) R.color.sushi_blue_500 else null,
                    separatorColor = R.color.sushi_grey_700,
                    endColor = if (offerData.itemsFree != cartOrderItemData.orderItem.quantity)
                        resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.textColor
                        )
                    else
                        null,
                    strikeThrough = resolveColorData(
                        itemView.context,
                        menuItemColorConfig?.priceColorConfig?.strikeOffColor
                    )
                ).let {
                    totalPriceText?.setText(it, TextView.BufferType.SPANNABLE)
                }
            } else {
                // When no discount case matches, the total is shown in one of two ways. If
                // shouldShowMrpPrice accepts it, the total appears against the struck
                // totalMrpPrice. Otherwise the plain total is shown in the configured price
                // colour.
                if (MenuCartUIHelper.shouldShowMrpPrice(
                        cartOrderItemData.savedCartId,
                        mrpPrice = cartOrderItemData.orderItem.mrpPrice
                    )
                ) {
                    MenuCartUIHelper.getStrikeThroughPriceText(
                        start = MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            priceInfo.totalPriceValue,
                            cartOrderItemData.currencySuffix
                        ),
                        end = MenuCartUIHelper.formatPrice(
                            cartOrderItemData.currency,
                            cartOrderItemData.orderItem.totalMrpPrice,
                            cartOrderItemData.currencySuffix
                        ),
                        separatorColor = R.color.sushi_grey_700,
                        endColor = resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.textColor
                        ),
                        strikeThrough = resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.strikeOffColor
                        )
                    ).let {
                        totalPriceText?.setText(it, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    totalPriceText?.text = MenuCartUIHelper.formatPrice(
                        cartOrderItemData.currency,
                        priceInfo.totalPriceValue,
                        cartOrderItemData.currencySuffix
                    )
                    resolveColorData(
                        itemView.context,
                        menuItemColorConfig?.priceColorConfig?.textColor
                    )?.also {
                        totalPriceText?.setTextColor(it)
                    }
                }
            }

            // This decides the final visibility of the total price, replacing the value from
            // shouldShowTotalPrice set before the stepper.
            totalPriceText?.visibility = if (cartOrderItemData.showTotalPrice) View.VISIBLE else View.GONE

            // The offer's displayTitle is bound even when it is null; whether the line shows
            // depends only on showOfferText.
            discountText?.let {
                bindTextDataWithDefaults(
                    it,
                    ZTextData.create(
                        type = 42,
                        textData = offerData?.displayTitle,
                        color = R.color.sushi_blue_500
                    )
                )
            }
            discountText?.visibility = if (cartOrderItemData.showOfferText) View.VISIBLE else View.GONE

            // With gold applied, the offer tag and total price are redrawn from the gold values,
            // overwriting the total chosen above. They appear only when the item is gold
            // applicable and costAfterApplyingGold is below total_cost. A costAfterApplyingGold of
            // 0.0 shows Free instead of a price, for example Free against a struck total of 300.
            if (cartOrderItemData.goldApplied) {
                val orderItem = cartOrderItemData.orderItem
                if (orderItem.isGoldApplicable && orderItem.costAfterApplyingGold < orderItem.total_cost) {
                    offerTag?.let {
                        // goldBrandingText is used when present, otherwise the ui_kit_pro string.
                        it.text = if (cartOrderItemData.goldBrandingText != null) cartOrderItemData.goldBrandingText else ResourceHelper.getString(R.string.ui_kit_pro)
                        it.tagType = 0
                        it.setTagSize(4)
                        it.setAllCaps(true)
                        it.setTagColor(ResourceHelper.getColor(R.color.sushi_pink_400))
                        it.setBorderColor(ResourceHelper.getColor(R.color.sushi_pink_400))
                        it.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
                        it.visibility = View.VISIBLE
                    }

                    val originalPrice =
                        MenuCartUIHelper.formatPrice(cartOrderItemData.currency, orderItem.total_cost, cartOrderItemData.currencySuffix)
                    val discountedPrice =
                        MenuCartUIHelper.formatPrice(cartOrderItemData.currency, orderItem.costAfterApplyingGold, cartOrderItemData.currencySuffix)

                    val price =
                        if (orderItem.costAfterApplyingGold == 0.0) ResourceHelper.getString(R.string.free)
                        else discountedPrice

                    MenuCartUIHelper.getStrikeThroughPriceText(
                        start = price,
                        end = originalPrice,
                        startColor = R.color.sushi_grey_700,
                        endColor = if (orderItem.costAfterApplyingGold != 0.0)
                            resolveColorData(
                                itemView.context,
                                menuItemColorConfig?.priceColorConfig?.textColor
                            )
                        else
                            null,
                        strikeThrough = resolveColorData(
                            itemView.context,
                            menuItemColorConfig?.priceColorConfig?.strikeOffColor
                        )
                    ).let {
                        totalPriceText?.setText(it, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    offerTag?.visibility = View.GONE
                }

                // For gold items the description is pink and shows goldOfferText, while the lottie
                // and the super add-on tag are hidden.
                offerDescriptionText?.visibility = View.VISIBLE
                offerDescriptionText?.setTextColor(ResourceHelper.getColor(R.color.sushi_pink_500))
                offerDescriptionText?.let { setTextOrHide(it, cartOrderItemData.goldOfferText) }
                offerLottie?.visibility = View.GONE
                superAddOnTag?.visibility = View.GONE
            } else if (offerData is FreebieOffer) {
                offerTag?.visibility = View.GONE
                superAddOnTag?.visibility = View.GONE
                offerLottie?.visibility = View.GONE

                offerData.apply {
                    buildFreebieText(
                        quantity = cartOrderItemData.orderItem.quantity,
                        addedCount = addedFreeItemQuantity,
                        limit = currentStep?.quantityLimit,
                        list = itemCartDescriptions
                    ).let { textData ->
                        if (!textData.text.isNullOrEmpty() && currentStep != null) {
                            offerDescriptionText?.let {
                                bindTextDataWithDefaults(
                                    it,
                                    ZTextData.create(
                                        type = 12,
                                        textData = textData,
                                        color = R.color.sushi_blue_500
                                    )
                                )
                            }
                        } else {
                            offerDescriptionText?.visibility = View.GONE
                        }
                    }
                }
            } else {
                // The buy-x-get-y branch further down is taken only for a BxgyOffer whose
                // displayTitle has text. Every other offer, and no offer at all, comes here.
                if (offerData?.displayTitle?.text == null || offerData !is BxgyOffer) {
                    // no buy-x-get-y title: fall back to the super add-on tag or the runtime tags
                    val textData1 = cartOrderItemData.orderItem.superAddOnTag?.tagText
                    // A super add-on tag with text takes priority. Otherwise the first runtime tag
                    // is shown in the same tag view. With neither, both tags are hidden.
                    if (!textData1?.text.isNullOrEmpty()) {
                        offerTag?.visibility = View.GONE
                        superAddOnTag?.visibility = View.VISIBLE
                        superAddOnTag?.setZTagData(
                            ZTagData.build(cartOrderItemData.orderItem.superAddOnTag)
                        )
                    } else if (!cartOrderItemData.runtimeTags.isNullOrEmpty()) {
                        offerTag?.visibility = View.GONE
                        superAddOnTag?.visibility = View.VISIBLE
                        superAddOnTag?.setTagData(
                            cartOrderItemData.runtimeTags?.getOrNull(0)
                        )
                    } else {
                        offerTag?.visibility = View.GONE
                        superAddOnTag?.visibility = View.GONE
                    }

                    // For a free dish, the added text is shown once the quantity reaches
                    // quantityCalculatedFree, and the not-added text before that. With
                    // quantityCalculatedFree 2, quantity 1 shows notAddedBottomText and quantity 2
                    // shows addedBottomText.
                    if ("free_dish" == cartOrderItemData.orderItem.itemType && cartOrderItemData.orderItem.quantityCalculatedFree > 0) {
                        offerDescriptionText?.visibility = View.VISIBLE

                        if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.quantityCalculatedFree) {
                            offerDescriptionText?.text = cartOrderItemData.orderItem.addedBottomText
                        } else {
                            offerDescriptionText?.text = cartOrderItemData.orderItem.notAddedBottomText
                        }
                    } else if (cartOrderItemData.orderItem.promoOrderItem == null || cartOrderItemData.orderItem.quantity <= 0) {
                        // Without a promo order item, or with zero quantity, the description shows
                        // only when both super add-on text and addedBottomText exist. The start
                        // margin is set to sushi_spacing_micro in that case and reset to 0
                        // otherwise, so a recycled holder does not keep an earlier item's margin.
                        val hasSuperAddOnText = !cartOrderItemData.orderItem.superAddOnTag?.tagText?.text.isNullOrEmpty()
                        if (hasSuperAddOnText && !cartOrderItemData.orderItem.addedBottomText.isNullOrEmpty()) {
                            val params = offerDescriptionText?.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.marginStart =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            offerDescriptionText?.layoutParams = params
                            offerDescriptionText?.visibility = View.VISIBLE
                            offerDescriptionText?.text = cartOrderItemData.orderItem.addedBottomText
                            offerDescriptionText?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_700))
                        } else {
                            val params = offerDescriptionText?.layoutParams
                            (params as? ConstraintLayout.LayoutParams)?.marginStart = 0
                            offerDescriptionText?.layoutParams = params
                            offerDescriptionText?.visibility = View.GONE
                        }
                    } else {
                        // An item with a promo order item and a positive quantity shows the
                        // promo's offer text.
                        offerDescriptionText?.visibility = View.VISIBLE
                        bindTextDataWithDefaults(
                            offerDescriptionText,
                            ZTextData.create(
                                type = 12,
                                textData = cartOrderItemData.orderItem.promoOrderItem?.offerText
                            )
                        )
                    }

                    offerLottie?.visibility = View.GONE
                } else {
                    // buy-x-get-y offer with a title
                    offerTag?.visibility = View.GONE
                    // The branch condition already guarantees a BxgyOffer, and this cast lets the
                    // rest of the branch use its fields directly.
                    offerData as BxgyOffer
                    buildFreebieText(
                        quantity = cartOrderItemData.orderItem.quantity,
                        addedCount = offerData.itemsFree,
                        limit = offerData.itemLimit,
                        list = offerData.itemCartDescriptions
                    ).let { itemTextData ->
                        val _textData =
                            if (itemTextData.text.isNullOrEmpty() && CommonExtensions.isNullOrEmpty(
                                    offerData.itemCartDescriptions
                                ) && offerData.itemsFree != 0
                            ) TextData(
                                if (offerData.itemsFree == 1)
                                    ResourceHelper.getString(R.string.bxgy_one_item_free)
                                else
                                    ResourceHelper.getStringWithInt(
                                        R.string.bxgy_x_items_free,
                                        offerData.itemsFree
                                    )
                            )
                            else itemTextData

                        // The text and lottie show only when there is text and at least one free
                        // item. The lottie is reset to its first frame. It plays only when the
                        // free items changed and it has not played yet, and otherwise jumps to its
                        // last frame. lottiePlayed is stored on the offer data itself, so
                        // rebinding the same offer shows the end frame instead of replaying.
                        if (!_textData.text.isNullOrEmpty() && offerData.itemsFree > 0) {
                            offerDescriptionText?.visibility = View.VISIBLE

                            offerDescriptionText?.let {
                                bindTextDataWithDefaults(
                                    it,
                                    ZTextData.create(
                                        type = 21,
                                        textData = _textData,
                                        color = R.color.sushi_grey_700
                                    )
                                )
                            }
                            offerLottie?.visibility = View.VISIBLE
                            offerLottie?.progress = 0f
                            if (offerData.freeItemsChanged && !offerData.lottiePlayed) {
                                offerLottie?.playAnimation()
                            } else {
                                offerLottie?.progress = 1f
                            }
                            offerData.lottiePlayed = true
                        } else {
                            offerDescriptionText?.visibility = View.GONE
                            offerLottie?.visibility = View.GONE
                        }
                    }

                    superAddOnTag?.visibility = View.GONE
                }
            }

            // A null instruction object or null instruction text hides both the text and its icon.
            // The icon is looked up with findViewById on every bind rather than held in a field.
            // The instruction is title-cased and drawn on a grey background with dimen_10 rounded
            // corners.
            cartOrderItemData.orderItem.instruction?.instruction?.let { instruction ->
                orderInstructionText?.visibility = View.VISIBLE
                itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)?.visibility = View.VISIBLE

                bindTextDataWithDefaults(
                    orderInstructionText,
                    ZTextData.create(
                        type = 12,
                        text = CommonExtensions.toTitleCase(instruction),
                        colorAttr = android.R.attr.textColorSecondary
                    )
                )

                ResourceHelper.getColor(R.color.sushi_grey_100).let {
                    setSolidBackgroundWithRadius(
                        ResourceHelper.getDimension(R.dimen.dimen_10),
                        it,
                        orderInstructionText
                    )
                }
            } ?: run {
                orderInstructionText?.visibility = View.GONE
                itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)?.visibility = View.GONE
            }

            // The notice comes from inventoryChangedOrderItem. When its highlight or background
            // colour does not resolve, black is used for that view.
            val infoMessage = cartOrderItemData.inventoryChangedOrderItem?.infoMessage
            if (infoMessage != null) {
                infoContainer?.visibility = View.VISIBLE
                highlightView?.setBackgroundColor(
                    resolveColorData(itemView.context, infoMessage.highlightColor)
                        ?: ResourceHelper.getColor(R.color.sushi_black)
                )

                bindTextDataWithDefaults(
                    infoText,
                    ZTextData.create(
                        type = 22,
                        textData = infoMessage.title,
                        color = R.color.sushi_grey_700
                    )
                )

                infoText?.setBackgroundColor(
                    resolveColorData(itemView.context, infoMessage.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_black)
                )
            } else {
                infoContainer?.visibility = View.GONE
            }

            // This runs after every total-price step, so for a super add-on at zero quantity the
            // blank text replaces whatever price was written above. isSuperAdOnAndQuantityZero
            // must be exactly true.
            if (cartOrderItemData.isSuperAdOnAndQuantityZero == true && cartOrderItemData.orderItem.quantity == 0) {
                totalPriceText?.text = ""
            }

            if (!TextUtils.isEmpty(cartOrderItemData.orderItem.cartDescription)) {
                cartDescriptionText?.visibility = View.VISIBLE
                cartDescriptionText?.let {
                    bindTextDataWithDefaults(
                        it,
                        ZTextData.create(
                            type = 22,
                            text = cartOrderItemData.orderItem.cartDescription,
                            color = R.color.sushi_grey_700
                        )
                    )
                }
            } else {
                cartDescriptionText?.visibility = View.GONE
            }

            applyColorConfig()

            // subtitle1 is passed on as it is, including when it is null.
            cartOrderItemData.subtitle1.let { textData ->
                bindTextDataWithDefaults(subtitle1Text, textData)
            }

            if (cartOrderItemData.shouldShowSeperator)
                subtitle1Separator?.visibility = View.VISIBLE
            else
                subtitle1Separator?.visibility = View.GONE

            // An end image with an animation URL is shown as a lottie. One without such a URL is
            // sized with ViewStyleUtils and loaded as a still image. With no end image, both views
            // are hidden.
            val endImage = cartOrderItemData.endImage
            if (endImage != null) {
                if (!endImage.animationData?.url.isNullOrEmpty()) {
                    thumbsupImage?.visibility = View.GONE

                    thumbsupLottie?.visibility = View.VISIBLE
                    thumbsupLottie?.setAnimationFromUrl(endImage.animationData?.url)
                    // Lottie's repeat count counts replays after the first run, so one is
                    // subtracted. A repeatCount of 3 plays three times in all, and a null
                    // repeatCount becomes 1 and plays once.
                    thumbsupLottie?.setRepeatCount((endImage.animationData?.repeatCount
                            ?: 1) - 1)

                    thumbsupLottie?.run {
                        layoutParams.let { lp ->
                            if (lp != null) {
                                // The height is fixed at the size_30 dimension, and the width is
                                // that size times heightRatio. With size_30 at 30 pixels and
                                // heightRatio 2, the view is 60 wide and 30 high; a null ratio
                                // gives a square.
                                val maxSize: Float = ResourceHelper.getDimensionPixelOffset(R.dimen.size_30).toFloat()
                                lp.height = maxSize.toInt()
                                lp.width =
                                    (maxSize * (endImage.animationData?.heightRatio
                                        ?: 1f)).toInt()
                            }
                            layoutParams = lp
                        }
                    }

                    // Clears any animation start still pending from an earlier bind of this holder
                    // before a new one may be posted.
                    mainHandler.removeCallbacksAndMessages(null)
                    // The animation starts 100 ms later on the main thread.
                    // setThumbsupAnimationComplete is called right away during this bind, not when
                    // the animation finishes.
                    if (cartOrderItemData.shouldPlaySubtitle1Lottie) {
                        // startLottie
                        mainHandler.postDelayed({
                            thumbsupLottie?.playAnimation()
                        }, 100)
                        listener?.setThumbsupAnimationComplete()
                    } else {
                        // show in the end state
                        thumbsupLottie?.progress = 1f
                    }
                    // The flag is cleared on the data itself, so the animation plays at most once
                    // for this data; later binds show it at its end state.
                    cartOrderItemData.shouldPlaySubtitle1Lottie = false
                } else {
                    thumbsupLottie?.visibility = View.GONE
                    thumbsupImage?.visibility = View.VISIBLE
                    thumbsupImage?.let { ViewStyleUtils.setImageDimensions(it, endImage, 1f, R.dimen.size_30) }
                    thumbsupImage?.let { loadImageAndToggleVisibilityDefault(it, endImage) }
                }
            } else {
                thumbsupLottie?.visibility = View.GONE
                thumbsupImage?.visibility = View.GONE
            }

            // This check comes after the subtitle and end image are bound. The container shows
            // when the subtitle, the still image or the lottie is visible, and is removed
            // otherwise.
            if (subtitle1Text?.visibility == View.VISIBLE || thumbsupImage?.visibility == View.VISIBLE || thumbsupLottie?.visibility == View.VISIBLE) {
                healthyContainer?.visibility = View.VISIBLE
            } else {
                healthyContainer?.visibility = View.GONE
            }

        } catch (e: Exception) {
            // The event carries the exception message, or an empty string when it has none. Views
            // updated before the failure keep their new state, and the later steps in the try
            // block are skipped.
            CustomEventMetric.builder().apply {
                setEventName("SPAN_EXCEPTION")
                setSource("CART_ON_BIND")
                setMessage(e.message ?: "")
            }.track()
        }

        // These calls are outside the try block, so the secondary info tags and additional tags
        // are bound even when the steps above failed.
        MenuCartUIHelper.setSecondaryInfoTags(secondaryInfoTagView, cartOrderItemData.secondaryInfoDataList)
        MenuCartUIHelper.setAdditionalTags(additionalTagsFlexbox, cartOrderItemData.additionalTags)
    }

    /**
     * Receives the row's clicks, stepper results and view events. Apart from the stepper count,
     * which the holder updates itself, changes to the cart are left to the implementer.
     */
    interface CartItemActionListener {
        /**
         * Called when the end-image animation is scheduled, not when it completes.
         */
        fun setThumbsupAnimationComplete()

        /**
         * Called from onShow only in rail-emulating mode, so the position is 0.
         */
        fun onSuperAddonItemViewed(orderItem: OrderItem?, position: Int)

        fun onImageClick(orderItem: OrderItem, position: Int)

        fun onClickEditCustomizations(
            orderItem: OrderItem,
            position: Int,
            shouldShowCustomized: Boolean
        )

        fun onItemQuantityAdded(orderItem: OrderItem, position: Int)

        fun onItemQuantityReduced(orderItem: OrderItem, position: Int)

        fun onCustomizeAdd(item: OrderItem, position: Int)

        /**
         * Consulted only for non-customisable items, before the count is raised. A false result
         * leaves the count unchanged and skips onItemQuantityAdded.
         */
        fun canItemBeAdded(item: OrderItem): Boolean

        /**
         * Checked after the item's own maximum. A true result turns the tap into onIncrementFail
         * with limit type "global".
         */
        fun isCartMaxCountReached(): Boolean

        /**
         * Called after every increment tap except one blocked by the item's maximum. This includes
         * taps ignored because the stepper is disabled.
         */
        fun addButtonTapped(orderItem: OrderItem, showCustomisation: Boolean)

        fun onClickChangeFreeDishButton(actionItemData: ActionItemData?)
        /**
         * This holder passes "item" from onIncrementFail and "global" when the cart is full.
         */
        fun onIncrementFail(orderItem: OrderItem?, limitType: String?)
        /**
         * Receives the oops title and the max_cart_limit text formatted with the item's
         * maxQuantity.
         */
        fun onMaxQuantityAdded(title: String?, message: String?)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Chooses one cart description entry from list by its type, compared ignoring case. It
         * returns that entry's text with the to_get_free_item_count and free_item_added_count
         * placeholders replaced. Which type is looked for depends only on quantity and addedCount,
         * and the first entry of that type wins. With no list or no matching entry, every field of
         * the result is null.
         */
        @JvmStatic
        fun buildFreebieText(
            quantity: Int,
            addedCount: Int,
            limit: Int?,
            list: List<CartItemDescriptionData>?
        ): TextData {

            // The all-free case is tested first. So quantity 1 with addedCount 1 looks for
            // item_added_all_free, not free_item_added. Quantity 3 with addedCount 1 reaches the
            // singular case, and addedCount 0 reaches the eligible case.
            val textObj = if (quantity > 0 && addedCount == quantity) {
                // when qty = added count, case of qty % free_item_count == 0
                list?.firstOrNull { cartItemDescriptionData ->
                    cartItemDescriptionData.type.equals("item_added_all_free", true)
                }?.text
            } else if (addedCount == 1) {
                // added free item count is 1, either singular (used in buy 1, get 1) or in (buy 2, get 1)
                list?.firstOrNull { cartItemDescriptionData ->
                    cartItemDescriptionData.type.equals("free_item_added", true) || cartItemDescriptionData.type.equals("free_item_added_singular", true)
                }?.text
            } else if (addedCount > 1) {
                // free items added has multiple
                list?.firstOrNull { cartItemDescriptionData ->
                    cartItemDescriptionData.type.equals("free_item_added", true) || cartItemDescriptionData.type.equals("free_item_added_plural", true)
                }?.text
            } else {
                // no offer items are available, case of buy 2, get 1
                list?.firstOrNull { cartItemDescriptionData ->
                    cartItemDescriptionData.type.equals("free_item_eligible", true)
                }?.text
            }

            // needToBuyCount is the limit minus what is already added, so a limit of 4 with 1
            // added gives 3. A null limit counts as 0.
            val needToBuyCount = (limit ?: 0) - addedCount

            // Both counts are handed to replacePlaceholders as decimal strings under these keys.
            val replacables = hashMapOf(
                Pair("to_get_free_item_count", needToBuyCount.toString()),
                Pair("free_item_added_count", addedCount.toString())
            )

            // Only the text is rewritten. The icons, background colour, font and colour are copied
            // unchanged from the chosen entry.
            return TextData(
                text = textObj?.text?.let { replacePlaceholders(it, replacables) },
                prefixIcon = textObj?.prefixIcon,
                suffixIcon = textObj?.suffixIcon,
                bg_color = textObj?.bg_color,
                font = textObj?.font,
                color = textObj?.color
            )
        }
    }
}
