/*
 * Carries one cart line for its row: orderItem is the line, the constructor values fix its texts,
 * tags and images, and the mutable fields below are set after construction to change the row on a
 * later bind. Several getters give constructor or mutable values a second name, and
 * secondaryInfoDataList chooses between two tag lists. The nested objects are singletons, one for
 * each kind of partial update. The class is open, so subclasses inherit all of this state.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One cart line (an OrderItem) as CartItemViewHolder binds it: prices in the cart currency, gold
 * texts, image settings and the stepper state.
 */
open class CartOrderItemData(
    var orderItem: OrderItem,
    val currency: String? = null,
    val currencySuffix: Boolean = false,
    val goldApplied: Boolean = false,
    val goldOfferText: String? = null,
    var showImage: Boolean = false,
    var useExpandedImage: Boolean = false,
    var bgColor: ColorData? = null,
    val showNotOnGoldTag: Boolean = false,
    val tags: List<TagData>? = null,
    var showOfferText: Boolean = true,
    val goldBrandingText: String? = null,
    val hasGroups: Boolean = false,
    val isExpanded: Boolean = false,
    val hasAddons: Boolean = false,
    val quantity: List<ZMenuItem>? = null,
    val being_edited_item: InventoryItemDTO? = null,
    val saveCartIdentifier: String? = null,
    val subtitle1: ZTextData? = null,
    val endImage: ImageData? = null,
    val showTopSeperator: Boolean = false,
    val showEta: Boolean = false,
    val shouldReverseTitlePricing: Boolean = false,
    val overriddenSecondaryTagDataList: List<TagData>? = null,
    val tagItems: List<TagData>? = null,
    val dietaryTagImages: List<TagData>? = null,
    val showCartIcon: Boolean = false,
    val showMinus: Boolean = true,
    val showPlusButton: Boolean = true,
    val hasDietaryTag: Boolean = false,
    val additionalTags: List<TagData>? = null,
    var isEmulatingRailItem: Boolean? = false
) : UniversalRvData {

    /**
     * Starts false; isDisableStepper reads this field, so setting it is how the stepper gets
     * locked.
     */
    var disableStepper: Boolean = false
    var stepperState: Int = 0
    var placeholderImageData: ImageData? = null
    var shouldPlaySubtitle1Lottie: Boolean = false
    var inventoryChangedOrderItem: InventoryItemDTO? = null
    var runtimeTags: List<TagData>? = null
    /**
     * Nullable although it starts false, so a reader has to handle null as well as false.
     */
    var isSuperAdOnAndQuantityZero: Boolean? = false
    var hidePriceItem: Boolean? = false
    var titleFontSize: Int? = null
    var shouldExpandDesc: Boolean = false
    var shouldShowChangeDishButton: Boolean = false
    /**
     * Starts true and is a separate field from showTotalPrice below; setting one leaves the other
     * unchanged.
     */
    var shouldShowTotalPrice: Boolean = true
    var shouldShowStepper: Boolean = true
    var showTotalPrice: Boolean = true
    var shouldShowCustomized: Boolean = false
    var atleastOneOrderItemHasIcon: Boolean = false
    /**
     * Both radii stay null until something assigns them after construction.
     */
    var topRadius: Float? = null
    var bottomRadius: Float? = null

    /**
     * Second name for saveCartIdentifier, fixed at construction.
     */
    val savedCartId: String?
        get() = saveCartIdentifier

    /**
     * Reads showTopSeperator, so it cannot change after construction.
     */
    val shouldShowSeperator: Boolean
        get() = showTopSeperator

    /**
     * Follows disableStepper, so it changes whenever that field is reassigned.
     */
    val isDisableStepper: Boolean
        get() = disableStepper

    /** Server tags for the secondary info row; the overridden list wins. */
    val secondaryInfoDataList: List<TagData>?
        get() = overriddenSecondaryTagDataList ?: tagItems

    /** Payloads for the cart item renderers. */
    object RefreshCartOrderItemData

    /**
     * A singleton, so there is exactly one instance of this marker and it is told apart from the
     * other two by type.
     */
    object DisableStepperTapPayload

    /**
     * Paired with DisableStepperTapPayload: one marker locks stepper taps and this one releases
     * them.
     */
    object EnableStepperTapPayload
}
