package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.ItemDisplaySubtitleConfigData
import com.library.zomato.ordering.data.ItemSecondaryInfoData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.ZImageTagView
import java.text.DecimalFormat

/**
 * Shared formatting and view helpers of the menu and cart screens: prices with currency, food
 * tags of an item, separators, section boundaries and small view bindings.
 */
object MenuCartUIHelper {

    /** Corner radius (px) of the rounded menu cards and headers. */
    val extraSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Corner radius (px) of customisation groups. */
    val cornerRadius: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_between)

    /** Delay (ms) before a smooth scroll is started again. */
    const val debounceDelay: Long = 300L

    /** Scroll speed of MenuSmoothScroller: milliseconds per inch at 1 dpi. */
    const val fixedHeight: Float = 50f

    /** Set while a back press is handled, so a second one is ignored. */
    @JvmStatic
    var isBackPressInProgress: Boolean = false

    private const val BOX_COMBO = "BOX"
    private const val DASHED_SEPARATOR = "dashed"

    // ---- prices ----

    private fun plainAmount(price: Double): String {
        return if (price % 1.0 == 0.0) price.toLong().toString() else DecimalFormat("0.00").format(price)
    }

    /** The amount with its currency before it, or after it when [isSuffix]. */
    fun formatPriceWithCurrency(price: Double, currency: String?, isSuffix: Boolean, addSpace: Boolean): String {
        val amount = plainAmount(price)
        val cur = currency.orEmpty()
        if (cur.isEmpty()) return amount
        val space = if (addSpace && isSuffix) " " else ""
        return if (isSuffix) amount + space + cur else cur + amount
    }

    fun formatPrice(price: Double): String = plainAmount(price)

    fun formatPrice(price: Double, currency: String?, isSuffix: Boolean, addSpace: Boolean): String =
        formatPriceWithCurrency(price, currency, isSuffix, addSpace)

    fun getFormattedPrice(price: Double): String = plainAmount(price)

    /** The cart rows' form: currency first, spaced like the menu's prices. */
    fun formatPrice(currency: String?, price: Double, isSuffix: Boolean): String =
        formatPriceWithCurrency(price, currency, isSuffix, true)

    fun getFormattedAmount(amount: Double): String = plainAmount(amount)

    /** Price of the item after its own offer (flat rate or percentage); other offers leave it. */
    fun getDiscountedPrice(item: ZMenuItem?, price: Double): Double {
        val offer = item?.offerData ?: return price
        return when (offer) {
            is FlatRateOffer -> {
                val flat = offer.getDoubleValue()
                if (price >= flat) flat else price
            }
            is PercentageOffer -> {
                var discount = price * offer.getDoubleValue() / 100
                val max = offer.maxAmount
                if (max != null && max > 0 && discount > max) discount = max.toDouble()
                price - discount
            }
            else -> price
        }
    }

    /** Price the user pays for the item; box combos pay their shown item price. */
    fun getEffectivePrice(item: ZMenuItem?, price: Double): Double {
        if (item == null) return price
        return getDiscountedPrice(item, price)
    }

    fun getItemPrice(item: ZMenuItem?, price: Double): Double = getEffectivePrice(item, price)

    fun getPriceText(item: ZMenuItem?, currency: String?, isSuffix: Boolean): String {
        item ?: return ""
        val price = if (isBoxCombo(item)) item.displayItemPrice else item.minPrice
        return formatPriceWithCurrency(price, currency, isSuffix, true)
    }

    fun getDiscountedPriceText(item: ZMenuItem?, currency: String?, isSuffix: Boolean): String {
        item ?: return ""
        return formatPriceWithCurrency(getDiscountedPrice(item, item.minPrice), currency, isSuffix, true)
    }

    /** The original price to strike through, or "" when the offer leaves the price unchanged. */
    fun getStrikethroughPrice(item: ZMenuItem?, priceText: String, discountedPriceText: String): String {
        val strike = item?.offerData?.shouldStrikeoffOriginal ?: true
        return if (strike && priceText != discountedPriceText) priceText else ""
    }

    fun getStrikethroughText(text: CharSequence?): CharSequence {
        if (text.isNullOrEmpty()) return ""
        return SpannableString(text).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun getDisplayPriceText(item: ZMenuItem?, priceText: String, discountedPriceText: String, isPriceHidden: Boolean): String {
        if (isPriceHidden) return ""
        return if (getStrikethroughPrice(item, priceText, discountedPriceText).isNotEmpty()) discountedPriceText else priceText
    }

    /** The price shown in bold: the discounted price, or nothing for hidden prices and memberships. */
    fun getFinalPriceText(item: ZMenuItem?, isPriceHidden: Boolean, currency: String?, isSuffix: Boolean, isInterstitialItem: Boolean): String {
        item ?: return ""
        if (isPriceHidden && !isInterstitialItem) return ""
        val price = if (isBoxCombo(item)) item.displayItemPrice else getDiscountedPrice(item, item.minPrice)
        return formatPriceWithCurrency(price, currency, isSuffix, true)
    }

    fun getFinalPriceText(data: MenuItemData?): CharSequence = data?.discountPrice.orEmpty()

    fun getOriginalPriceData(data: MenuItemData?): String = data?.unitPrice?.text?.toString().orEmpty()

    fun getUnitPriceText(data: MenuItemData?): TextData = data?.unitPrice ?: TextData(null)

    fun getDiscountPriceText(data: MenuItemData?): String = data?.discountPrice.orEmpty()

    /**
     * "start end" with the end struck through, each in its colour. The struck end takes
     * strikeThrough's colour when given.
     */
    fun getStrikeThroughPriceText(
        start: CharSequence?,
        end: CharSequence?,
        startColor: Int? = null,
        separatorColor: Int? = null,
        endColor: Int? = null,
        strikeThrough: Int? = null
    ): CharSequence {
        val builder = SpannableStringBuilder()
        if (!start.isNullOrEmpty()) {
            builder.append(start)
            startColor?.let { builder.setSpan(ForegroundColorSpan(resolveColor(it)), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        if (!end.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append(" ")
            val from = builder.length
            builder.append(end)
            builder.setSpan(StrikethroughSpan(), from, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            (strikeThrough ?: endColor ?: separatorColor)?.let {
                builder.setSpan(ForegroundColorSpan(resolveColor(it)), from, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    // Colour arguments are resource ids (R.color.*) or already resolved colours.
    private fun resolveColor(color: Int): Int =
        if (color ushr 24 == 0x7f) ResourceHelper.getColor(color) else color

    /** An MRP is struck through only for a real MRP outside the saved-cart flow. */
    fun shouldShowMrpPrice(savedCartId: String?, mrpPrice: Double?): Boolean =
        savedCartId.isNullOrEmpty() && (mrpPrice ?: 0.0) > 0.0

    /**
     * Checkout button price text: the price (the item price when no price is given), or "price mrp"
     * with the MRP or the item price struck through.
     */
    fun buildPriceText(
        price: String?,
        itemPrice: String?,
        textColor: Int,
        strikeThroughColor: Int,
        mrpPrice: String? = null,
        savedCartIdentifier: String? = null,
        miniCartConfigV2Enabled: Boolean = false
    ): CharSequence {
        val shown = if (price.isNullOrEmpty()) itemPrice else price
        val strike = if (!mrpPrice.isNullOrEmpty() && savedCartIdentifier.isNullOrEmpty()) mrpPrice
        else itemPrice?.takeIf { it != shown && !miniCartConfigV2Enabled }
        return getStrikeThroughPriceText(shown, strike, textColor, strikeThroughColor, strikeThroughColor)
    }

    // ---- items ----

    fun isBoxCombo(item: ZMenuItem?): Boolean = item?.boxDetails != null

    fun isBoxItem(item: ZMenuItem?): Boolean = isBoxCombo(item)

    /** A pure-veg restaurant: its menu carries the pure-veg config. */
    fun isPureVeg(menuInfo: ZMenuInfo?): Boolean = menuInfo?.restaurant?.pureVegConfig != null

    fun getMenuName(menuInfo: ZMenuInfo?, categoryId: String): String? {
        val menu = menuInfo?.menus?.firstOrNull { menu ->
            menu.id == categoryId || menu.categories?.any { it.id == categoryId } == true
        }
        return menu?.name
    }

    fun getOrderItemName(version: Version?, item: OrderItem): String {
        val name = item.item_name.orEmpty()
        return if (version == Version.V2 && item.quantity > 1) "${item.quantity} x $name" else name
    }

    // ---- food tags ----

    /** Food tags of the item's primary slugs (or of the applied dietary slug), in slug order. */
    fun findPrimaryTagForItem(item: ZMenuItem?, foodTags: List<FoodTag>?, dietarySlug: String?): List<FoodTag> {
        val slugs = if (dietarySlug != null) listOf(dietarySlug) else item?.primaryTagSlugs ?: return emptyList()
        return filterFoodTagsBySlugs(slugs, foodTags) ?: emptyList()
    }

    fun filterFoodTagsBySlugs(slugs: List<String>?, foodTags: List<FoodTag>?): List<FoodTag>? {
        if (slugs.isNullOrEmpty() || foodTags.isNullOrEmpty()) return null
        return slugs.mapNotNull { slug -> foodTags.firstOrNull { it.slug == slug } }
    }

    fun getFoodTags(item: ZMenuItem?, foodTags: List<FoodTag>?, dietarySlug: String?): List<FoodTag>? =
        findPrimaryTagForItem(item, foodTags, dietarySlug).takeIf { it.isNotEmpty() }

    private fun FoodTag.toTagData(): ZMenuItemTagData =
        ZMenuItemTagData(title, tagData, image, tagColorData, shouldAppendTextWithSlugImage)

    fun getPrimaryTagData(item: ZMenuItem?, foodTags: List<FoodTag>?, dietarySlug: String?): ZMenuItemTagData? =
        findPrimaryTagForItem(item, foodTags, dietarySlug).firstOrNull()?.toTagData()

    /** The first of the item's tag slugs whose food tag is drawn as a pill. */
    fun getTertiaryPillTag(item: ZMenuItem?, foodTags: List<FoodTag>?): ZMenuItemTagData? {
        val tags = filterFoodTagsBySlugs(item?.tagSlugs, foodTags) ?: return null
        return tags.firstOrNull { it.tagData != null }?.toTagData()
    }

    /**
     * Secondary info tags of an item for one page ("menu", "cart", "customisation"): each info's
     * slug is looked up among the food tags; tags whose visibility config hides them on that page
     * are left out. An info without a matching food tag shows its value as plain text.
     */
    fun getSecondaryInfoTags(source: String, infos: List<ItemSecondaryInfoData>?, foodTags: List<FoodTag>?): List<TagData>? {
        if (infos.isNullOrEmpty()) return null
        val tags = infos.mapNotNull { info ->
            val foodTag = foodTags?.firstOrNull { it.slug != null && it.slug == info.slug }
            val visibility = foodTag?.visibilityConfig
            val visible = when (source) {
                "cart" -> visibility?.shouldShowOnCart != false
                "customisation" -> visibility?.showOnCustomizationSheet != false
                else -> visibility?.showOnItemCard != false
            }
            when {
                !visible -> null
                foodTag?.tagData != null -> foodTag.tagData
                foodTag?.title != null -> TagData(foodTag.title, foodTag.tagColorData)
                !info.data?.value.isNullOrEmpty() -> TagData(TextData(info.data?.value))
                else -> null
            }
        }
        return tags.takeIf { it.isNotEmpty() }
    }

    fun setSecondaryInfoTags(view: ZImageTagView?, tags: List<TagData>?) {
        view ?: return
        val tag = tags?.firstOrNull()
        if (tag == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setTagData(tag)
        }
    }

    fun setupSecondaryTag(view: ZImageTagView?, tags: List<TagData>?) = setSecondaryInfoTags(view, tags)

    fun setAdditionalTags(flexbox: FlexboxLayout?, tags: List<TagData>?) {
        flexbox ?: return
        flexbox.removeAllViews()
        if (tags.isNullOrEmpty()) {
            flexbox.visibility = View.GONE
            return
        }
        flexbox.visibility = View.VISIBLE
        tags.forEach { tag ->
            val view = ZImageTagView(flexbox.context)
            view.setTagData(tag)
            flexbox.addView(view)
        }
    }

    /** A tag view for a customisation option, placed at the start or end of its row. */
    fun inflateFoodTagView(
        customisationTagData: FoodTag,
        viewDataBinder: LayoutInflater,
        radioGroup: ViewGroup,
        reverseLayout: Boolean,
        itemVisibility: Boolean
    ): View {
        val view = ZImageTagView(viewDataBinder.context)
        view.setTagData(customisationTagData.tagData ?: TagData(customisationTagData.title, customisationTagData.tagColorData))
        view.alpha = if (itemVisibility) 1f else 0.5f
        view.layoutDirection = if (reverseLayout) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        return view
    }

    // ---- ratings ----

    fun createRatingSnippet(
        rating: Double?,
        textColor: ColorData?,
        bgColor: ColorData?,
        borderColor: ColorData?,
        fillColor: ColorData?
    ): RatingSnippetItemData {
        val data = V2TagRatingData().apply {
            titleData = TextData(rating?.toString(), textColor)
            this.bgColor = bgColor ?: fillColor ?: ColorData("green", "500")
            this.borderColor = borderColor
        }
        return RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, data)
    }

    fun getTagRatingSnippetData(
        rating: Double?,
        textColor: ColorData?,
        bgColor: ColorData?,
        borderColor: ColorData?,
        fillColor: ColorData?
    ): RatingSnippetItemData = createRatingSnippet(rating, textColor, bgColor, borderColor, fillColor)

    // ---- list building ----

    fun createDashedSeparator(): SnippetConfigSeparatorType = SnippetConfigSeparatorType(DASHED_SEPARATOR)

    /** True when the row just before [index] (skipping a separator) is a menu header. */
    fun isFirstItemInSection(index: Int, items: List<UniversalRvData>?): Boolean {
        items ?: return false
        var i = index - 1
        if (items.getOrNull(i) is SnippetConfigSeparatorType) i--
        return i < 0 || items.getOrNull(i) is MenuHeaderData
    }

    /** True when nothing but separators stands between [index] and the next header or the end. */
    fun isLastItemInSection(index: Int, items: List<UniversalRvData?>?): Boolean {
        items ?: return false
        var i = index + 1
        while (items.getOrNull(i) is SnippetConfigSeparatorType) i++
        return i >= items.size || items.getOrNull(i) is MenuHeaderData
    }

    fun getMenuHeaderIndex(menuId: String, items: List<UniversalRvData>?): Int =
        items?.indexOfFirst { it is MenuHeaderData && it.id == menuId } ?: -1

    fun notifyItemPayloadChanged(
        adapter: UniversalAdapter?,
        payload: Any?,
        data: UniversalRvData?,
        position: Int,
        isNested: Boolean = false,
        parentIndex: Int = -1
    ) {
        adapter ?: return
        if (isNested && parentIndex >= 0) adapter.notifyItemChanged(parentIndex, payload)
        else if (position >= 0) adapter.notifyItemChanged(position, payload)
    }

    fun notifyCarouselItemPayloadChanged(
        adapter: UniversalAdapter?,
        payload: Any?,
        data: UniversalRvData?,
        position: Int,
        isNested: Boolean,
        parentIndex: Int,
        rebindParent: Boolean
    ) {
        adapter ?: return
        if (rebindParent && parentIndex >= 0) adapter.notifyItemChanged(parentIndex, payload)
        else notifyItemPayloadChanged(adapter, payload, data, position, isNested, parentIndex)
    }

    fun updateAdapterItem(adapter: UniversalAdapter?, payload: Any?, data: UniversalRvData?, index: Int) =
        notifyItemPayloadChanged(adapter, payload, data, index)

    // ---- colours ----

    fun getIndigoColor(): Int = ResourceHelper.getColor(R.color.sushi_indigo_050)

    fun getMenuFilterColor(): Int = ResourceHelper.getColor(R.color.sushi_white)

    fun getCustomisationBgColor(): Int = ResourceHelper.getColor(R.color.sushi_grey_050)

    /** Subtitle of items in the liked-dishes category: the "dish_like" subtitle config. */
    fun getDishLikeSubtitleData(configs: List<ItemDisplaySubtitleConfigData>?): ZTextData? {
        val subtitle = configs?.firstOrNull { it.configId.equals("dish_like", true) }?.subtitle ?: return null
        if (subtitle.text.isNullOrEmpty()) return null
        return ZTextData.create(13, subtitle, defaultTextColor = R.color.sushi_grey_700)
    }

    fun getLikedDishSubtitle(configs: List<ItemDisplaySubtitleConfigData>?): ZTextData? = getDishLikeSubtitleData(configs)

    // ---- cart modes and headers ----

    fun isBottomSheetMode(mode: CartConfigMode?): Boolean = mode == CartConfigMode.bottom_sheet

    /**
     * Delivery address row of the cart: the location's name as title, its address as subtitle and
     * a "change" button labelled [actionLabel]. In bottom sheet mode the row has no separator.
     */
    fun createAddressHeader(location: AddressResultModel?, mode: CartConfigMode?, actionLabel: String?): CartHeaderData {
        val zLocation = location?.zomatoLocation
        return CartHeaderData(
            title = ZTextData.create(23, text = zLocation?.displayTitle),
            subtitle1 = ZTextData.create(13, text = zLocation?.displaySubtitle, defaultTextColor = R.color.sushi_grey_700),
            bottomButton = ButtonData().apply {
                text = actionLabel
                type = "text"
            },
            hideSeparator = isBottomSheetMode(mode)
        )
    }

    // ---- offers and limits ----

    fun isBelowMinOrder(subtotal: Double, offer: Any?): Boolean {
        val minOrder = (offer as? MinOrderOffer)?.minOrder ?: return false
        return subtotal < minOrder
    }

    /** The offer's MOV text with the amount still to add filled in. */
    fun getMovMessage(subtotal: Double, offer: Any?, titleData: TextData?): String {
        val minOrder = (offer as? MinOrderOffer)?.minOrder ?: 0
        val amount = formatPriceWithCurrency((minOrder - subtotal).coerceAtLeast(0.0), "", false, false)
        val template = titleData?.text ?: return amount
        return template.replace("{amount_to_mov}", amount)
    }

    /** The step after [current] among the offer's steps (ordered by minimum order), or null. */
    fun getNextFreebieStep(offer: FreebieOffer?, current: FreebieOfferStep): FreebieOfferStep? {
        val steps = offer?.offerSteps?.sortedBy { it.minOrder ?: 0 } ?: return null
        val index = steps.indexOf(current)
        return if (index >= 0) steps.getOrNull(index + 1) else steps.firstOrNull { (it.minOrder ?: 0) > (current.minOrder ?: 0) }
    }

    private fun weightLimit(repo: MenuCartRepo?) =
        repo?.limits?.firstOrNull { it.limitType == "global" }?.let { (it.limitData as? GlobalLimitData)?.weight }

    /** The weight limit's message when adding [weight] would pass the cart's global weight limit. */
    fun getWeightLimitError(repo: MenuCartRepo?, weight: Double): String? {
        val limit = weightLimit(repo) ?: return null
        val max = limit.value ?: return null
        return if ((repo?.cartWeight ?: 0.0) + weight > max) limit.errorMessage else null
    }

    fun getMinOrderError(repo: MenuCartRepo?, weight: Double): String? = getWeightLimitError(repo, weight)

    fun getCartLimitMessage(repo: MenuCartRepo?, weight: Double): String? = getWeightLimitError(repo, weight)

    fun shouldShowMovSnackbar(subtotal: Double, menuInfo: ZMenuInfo?): Boolean {
        val mov = menuInfo?.minOrder?.toDouble() ?: return false
        return subtotal > 0 && subtotal < mov
    }

    fun shouldShowBottomSticky(menuInfo: ZMenuInfo?): Boolean = menuInfo?.bottomStickyText != null

    /** The gold snackbar shows for a gold state on a menu that has gold data. */
    fun shouldShowGoldSnackbar(goldState: Any?, subtotal: Double, menuInfo: ZMenuInfo?): Boolean =
        goldState != null && subtotal > 0 && menuInfo?.goldData != null

    /** The checkout snackbar: a limit error first, then the MOV message, else the offer snackbar. */
    fun createCheckoutMessage(
        menuInfo: ZMenuInfo,
        subTotal: Double,
        discountedSubtotalForMovValidation: Double,
        discountedSubtotalForSavings: Double,
        subtotalForMovValidation: Double,
        goldState: GoldState?,
        menuErrorHelper: String?,
        lastDiscountItems: Any?,
        dynamicCartSnippet: OfferSnackBarData?,
        bxGyData: Any?,
        freebieItems: List<ZMenuItem>?,
        filterApplied: Any?
    ): MenuCheckoutMessageModel? {
        if (!menuErrorHelper.isNullOrEmpty()) {
            return MenuCheckoutMessageModel(
                MessageType.TYPE_MAX_WEIGHT, null,
                movSnackBarMessage = MovSnackBarMessage(ColorData("red", "500"), false, null, ZTextData.create(13, text = menuErrorHelper))
            )
        }
        if (shouldShowMovSnackbar(subtotalForMovValidation, menuInfo)) {
            val left = (menuInfo.minOrder?.toDouble() ?: 0.0) - subtotalForMovValidation
            val text = formatPriceWithCurrency(left, menuInfo.currency, menuInfo.isCurrencySuffix, true)
            return MenuCheckoutMessageModel(
                MessageType.TYPE_MOV, null,
                movSnackBarMessage = MovSnackBarMessage(null, false, null, ZTextData.create(13, text = text))
            )
        }
        dynamicCartSnippet ?: return null
        return MenuCheckoutMessageModel(
            dynamicCartSnippet.offerType ?: MessageType.TYPE_PROMO, dynamicCartSnippet.snackbarSnippetData,
            tagData = dynamicCartSnippet.offerTag, isPositiveMessage = dynamicCartSnippet.isPositiveMessage,
            offerCategory = dynamicCartSnippet.offerCategory, offer = dynamicCartSnippet.offerData,
            showSnackbarUpdateAnimation = dynamicCartSnippet.showSnackbarUpdateAnimation,
            progressModel = dynamicCartSnippet.progressModel, postStateConfig = dynamicCartSnippet.postStateConfig
        )
    }

    // ---- steppers ----

    fun applyStepperColors(context: Context, stepper: Any?, config: Any?) = Unit

    fun applyStepperColorConfig(context: Context, stepper: Any?, config: Any?) = Unit

    fun setStepperColorConfig(context: Context, stepper: Any?, config: Any?) = Unit
}
