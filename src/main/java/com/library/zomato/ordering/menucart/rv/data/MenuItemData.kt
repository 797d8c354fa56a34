/*
 * Builds the list-row model for one menu dish from a ZMenuItem. The main constructor copies the
 * dish fields into flat properties and works out the values a row shows: the offer tag, the
 * struck-off and final price texts, the save text, the stock and gold flags, the quantity cap and
 * the bookmark state. The other constructors and the companion factories only reorder their
 * arguments and pass them on, either to that constructor or to a subclass. getMenuItemData picks
 * the row class from the card type, the shimmer flag and how many media entries the dish has.
 * Offer titles carry an "@@" placeholder, which the constructor fills in inside the ZMenuItem's
 * own offer title.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.ItemAssetsData
import com.library.zomato.ordering.data.MembershipData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.SocialOnBoardingAnimation
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuItemTagData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.StepperObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Open so that card-specific row classes can extend it. Every constructor here ends in the main
 * constructor, which assigns each val exactly once, so subclasses inherit the price, offer and
 * flag values exactly as that constructor works them out.
 */
open class MenuItemData : UniversalRvData {

    /**
     * Comes from the constructor argument, which getMenuItemData fills from
     * ZMenuItem.disableInteractionBehaviour. Null means the caller gave no value.
     */
    var disableInteractionBehaviour: Boolean? = null
    var cookNameData: String? = null
    /**
     * Starts as "menu", but the main constructor always overwrites it with its required argument.
     * getMenuItemData also turns a null source into "menu" before passing it on.
     */
    var sourceForDishModification: String = "menu"
    /**
     * The constructor never sets this field. The bookmark state is read from ZMenuItem.bookmarkId
     * straight into bookmarkButtonToggleState instead.
     */
    var bookmarkId: String? = null
    /**
     * The constructor leaves this at 1, and nothing else in this class changes it.
     */
    var stepperType: Int = 1
    /**
     * categoryFavorite and porItem keep these defaults through construction.
     * ZMenuItem.isCategoryFavorite only feeds the bookmark toggle state.
     */
    var categoryFavorite: Boolean? = false
    var porItem: Boolean? = false
    /**
     * The ZMenuItem id, with null turned into an empty string, so this val is never null.
     */
    val id: String
    val name: String
    /**
     * The dish description, or an empty string when the ZMenuItem has none.
     */
    var desc: String
    /**
     * Filled from ZMenuItem.subText, not from a field named header, and empty when subText is
     * null.
     */
    var header : String = ""
    /**
     * Copied from ZMenuItem.displayMenuText and may stay null.
     */
    var displayMenuName: String? = null
    /**
     * Copied from ZMenuItem.fbSlug, replacing the empty default.
     */
    var fbSlug: String = ""
    /**
     * Copied as given, so it may be null. The tag-data lists further down come from constructor
     * arguments instead.
     */
    var tagSlugs: List<String>? = null
    /**
     * type and itemType become empty strings when the ZMenuItem has none. An itemType of
     * "membership" suppresses both the offer tag and the struck-off price when no display price
     * entities exist.
     */
    var type: String = ""
    var itemType: String = ""
    /**
     * Taken from the constructor argument, not from the ZMenuItem. Most callers leave it at false.
     */
    var customizable: Boolean = false
    /**
     * A null argument is stored as false.
     */
    var isInterstitialItem: Boolean = false
    /**
     * The dish rating value, or 0.0 when the ZMenuItem has no rating object.
     */
    val rating: Double
    /**
     * Built with orEmpty, so it is never null after construction even though the type allows it.
     */
    val ratingCount: String?

    var ratingType: String = RATING_SNIPPET_ITEM_TYPE.bar.name
    /**
     * The whole rating object kept as it is; null when the dish has no rating.
     */
    var dishRatingData: ZMenuDishRating? =null
    /**
     * The quantity the caller passes in; the constructor stores it without checking it against
     * maxQuantity.
     */
    var count: Int = 0
    /**
     * An empty string when the ZMenuItem has no image URL.
     */
    var imageUrl: String
    /**
     * The two tag-data values are stored exactly as passed; the constructor reads nothing from
     * them.
     */
    val primarySlugTagData: ZMenuItemTagData?
    val tertiaryPillTagData: ZMenuItemTagData?
    var discountTag: TextData? = null
    /**
     * ZMenuItem.minPrice, the same figure the offer, save and price-text steps calculate with.
     */
    val price: Double
    /**
     * Copied straight from the ZMenuItem.
     */
    var contentDescription: AccessibilityVoiceOverData? = null
    /**
     * Never null. It holds TextData(null) when the price is hidden, the item is a membership, or
     * display price entities lack a prefix.
     */
    var unitPrice: TextData
    /**
     * The final price text from MenuCartUIHelper, worked out with the hidden-price and
     * interstitial flags.
     */
    var discountPrice: String
    /**
     * An empty string whenever there is no saving to show, for example for gold members.
     */
    val savePrice: String
    /**
     * Always true right after construction; only later writes can clear it.
     */
    var showImage: Boolean
    /**
     * Starts from ZMenuItem.isImageExpanded.
     */
    var imageExpanded: Boolean
    /**
     * Copied from ZMenuItem.tagImagesList.
     */
    val imageTags : List<String>
    /**
     * A null argument becomes an empty list, so readers never need a null check.
     */
    val textTags: List<TagData>
    /**
     * True only when the stepper is enabled and the ZMenuItem is not visible.
     */
    var outOfStock: Boolean
    /**
     * True when the user is gold (user or member) and the dish is not gold applicable.
     */
    var notApplicableOnGold: Boolean
    /**
     * imageExpandable and stepperEnabled come from the caller. stepperEnabled also decides whether
     * an invisible dish counts as out of stock.
     */
    var imageExpandable: Boolean
    var stepperEnabled: Boolean
    /**
     * A ZMenuItem limit of 0 is stored as Integer.MAX_VALUE; any other value is kept as is.
     */
    var maxQuantity: Int
    /**
     * The menu and category context comes from the caller, not from the ZMenuItem. The ids stay
     * mutable after construction.
     */
    val menuName: String
    var menuId: String? = null
    var categoryId: String? = null
    val categoryName: String?
    var menuItemDataType: String = "menu_item_data_type_default"
    /**
     * The row rank passed by the caller.
     */
    val rank: Int
    /**
     * Defaults to null in the main constructor and in the shapes that omit it.
     */
    val previousRatingData: PreviousRatingData?
    var isRecommendedItem: Boolean
    /**
     * The factory's plain-row arm always passes 0 here.
     */
    var minLines: Int
    /**
     * The "" default is replaced by ZMenuItem.trackingDishType, which may be null.
     */
    var trackingDishType: String? = ""
    /**
     * Copied from the caller; getMenuItemData defaults it to true.
     */
    val hasDetailPage: Boolean
    /**
     * Copied from ZMenuItem.imageTag.
     */
    var imageTag: TagData?
    val foodTags: List<FoodTag>
    /**
     * footerTags comes from the caller, while foodTags comes from the ZMenuItem's food legends.
     */
    val footerTags: List<FoodTag>?
    var disablePopupMessage: String?
    var trackingMetadata: String?
    // Used for colour changes needed on item
    var menuItemColorConfig : MenuItemColorConfig?
    var media : ArrayList<Media>?
    var stepper: StepperObject?
    var membershipData: MembershipData?
    var bgColor: ColorData? = null
    /**
     * Separate from shouldAddBorder, and each is set from its own argument.
     */
    var addBorderDecoration: Boolean
    /**
     * secondarytagSlugs and bottomButton are caller-supplied and default to null.
     */
    var secondarytagSlugs: List<TagData>? = null
    var bottomButton: ButtonData? = null

    /**
     * Copied from ZMenuItem.lastCustomization.
     */
    var lastCustomization: String?
    var itemAssetsData: ItemAssetsData?
    var disableThumbnail: Boolean?
    var isHeroRailItem: Boolean?
    var isFilteredItem: Boolean?
    var additionalTags: List<TagData>?
    var bookmarkEntityId: String? = null
    /**
     * The constructor leaves this at -1.
     */
    var positionInRail: Int? = -1
    /**
     * Set first in the constructor, through MenuCartUIHelper.isBoxCombo.
     */
    var isBoxCombo: Boolean? = false
    /**
     * Stored from the argument; the factory's shimmer arm passes it as well.
     */
    var sharePostBody: String? = null
    /**
     * These two defaults match the main constructor's own parameter defaults.
     */
    var containsFooterSlugs: Boolean = false
    var shouldAddBorder: Boolean = true
    /**
     * The constructor never sets this, so it stays null until something else assigns it.
     */
    var menuSearchTrackingData: MenuSearchTrackingData? = null
    /**
     * Stored from the argument. getMenuItemData reads its own toShowShimmer parameter to pick
     * SuperHitMenuItemData.
     */
    var toShowShimmer: Boolean? = null
    /**
     * The factory arms pass ZMenuItem.subRes here, not a separate argument.
     */
    var subRes: String? = null
    /**
     * Stored as passed; it may be null.
     */
    var socialOnBoardingAnimation: SocialOnBoardingAnimation?
    /** Read from the name: the row's social animation snippet while a view shows this item; nothing sets it yet, so it stays null. */
    var socialAnimationSnippetView: SocialAnimationSnippetView? = null
    /**
     * Defaults to false in the main constructor.
     */
    var hasLinkedDishesPresent: Boolean
    /**
     * Defaults to true both here and as a constructor argument.
     */
    var toShowSocialOnBoardingAnimation: Boolean = true
    /**
     * The constructor does not set this, so it stays true.
     */
    var hasAnyItemWithImage: Boolean = true
    /**
     * The factory's plain-row arm does not pass this, so it stays null for plain rows.
     */
    var multiImageIdentifier: ImageData? = null
    /**
     * Assigned in the constructor from ZMenuItem.additionalInfoData.
     */
    var additionalInfoData: AdditionalInfoData? = null
    var subResLogo: ImageData? = null
    /**
     * Caller-supplied tag list, stored as is.
     */
    var secondaryInfoDataTagList: List<TagData>? = null
    /**
     * Copied from ZMenuItem.itemListingSource.
     */
    var itemListingSource: String? = null
    /**
     * Like and share button data come from the caller and default to null.
     */
    var likeSocialButtonData: SocialButtonData?
    var shareSocialButtonData: SocialButtonData?
    var allowedGroupIds : List<String>? = null
    var descriptionExpanded: Boolean = false
    var boldWordsName: Map<String, String>? = null
    /**
     * Stored from the argument, which defaults to false.
     */
    var isItemPresentInUnfilteredList: Boolean? = false
    /**
     * This default is always replaced by getBookmarkIdToggleState in the constructor.
     */
    var bookmarkButtonToggleState = ToggleState.STATE_UNMARKED
    /**
     * The main constructor, reached by every other constructor and by the plain factory arm. It
     * works in order: the box-combo check, the copied identity and rating fields, the offer tag,
     * the price texts, the save text, then the flags and pass-through fields. The offer step can
     * change menuItem.offerData itself (its title text and shouldStrikeoffOriginal), so building
     * twice from one ZMenuItem starts the second pass from the changed offer.
     */
    constructor(
        menuItem: ZMenuItem,
        primarySlugTagData: ZMenuItemTagData?,
        tertiaryPillTagData: ZMenuItemTagData?,
        footerTags: List<FoodTag>?
        , currency: String
        , taxIncluded: Boolean
        , count: Int
        , imageExpandable: Boolean
        ,stepperEnabled: Boolean
        , isPriceHidden: Boolean
        ,isGoldMember: Boolean
        ,isGoldUser: Boolean
        ,rank: Int
        , menuName: String
        , menuId: String?
        , categoryName: String?
        , categoryId: String?
        , previousRatingData: PreviousRatingData? = null
        ,isRecommendedItem: Boolean
        , minLines : Int
        ,hasDetailPage: Boolean
        ,disablePopupMessage : String?
        ,textTags : List<TagData>? = null
        ,menuItemColorConfig : MenuItemColorConfig? = null
        ,addBorderDecoration : Boolean = false
        ,secondarytagSlugs : List<TagData>? = null
        ,bottomButton : ButtonData? = null
        ,itemAssetsData: ItemAssetsData? = null
        ,disableThumbnail: Boolean? = null
        ,isHeroRailItem: Boolean? = null
        ,isFilteredItem : Boolean?= null
        ,additionalTags: List<TagData>? = null
        ,customizable: Boolean = false
        ,sharePostBody: String? = null
        , containsFooterSlugs: Boolean = false
        , shouldAddBorder: Boolean = true
        , toShowShimmer: Boolean? = null
        , subRes: String? = null
        , disableInteractionBehaviour: Boolean? = null
        , socialOnBoardingAnimation: SocialOnBoardingAnimation? = null
        , hasLinkedDishesPresent : Boolean = false
        , toShowSocialOnBoardingAnimation: Boolean = true
        , isInterstitialItem: Boolean? = false
        , multiImageIdentifier : ImageData? = null
        , sourceForDishModification: String
        , secondaryInfoDataTagList: List<TagData>? = null,
        likeSocialButtonData: SocialButtonData? = null,
        shareSocialButtonData: SocialButtonData? = null,
        isItemPresentInUnfilteredList: Boolean? = false
    )
    {
        // The same helper is called again below to choose the base for the savings.
        this.isBoxCombo = MenuCartUIHelper.isBoxCombo(menuItem)
        // copy data from ZMenuItem into this item
        this.id = menuItem.id.orEmpty()
        // Read directly, so name never becomes an empty fallback.
        this.name = menuItem.name
        this.desc = menuItem.desc.orEmpty()
        // header comes from subText.
        this.header = menuItem.subText.orEmpty()
        this.displayMenuName = menuItem.displayMenuText
        this.fbSlug = menuItem.fbSlug
        this.tagSlugs = menuItem.tagSlugs
        this.type = menuItem.type.orEmpty()
        this.itemType = menuItem.itemType.orEmpty()
        this.customizable = customizable
        // A null interstitial flag is read as false, here and again for the final price text.
        this.isInterstitialItem = isInterstitialItem ?: false
        // With no rating object the value is 0.0 and the rating type falls back to the bar snippet
        // name.
        this.rating = menuItem.zMenuDishRating?.value ?:0.0
        this.ratingCount = menuItem.zMenuDishRating?.totalRatings.orEmpty()
        this.ratingType = menuItem.zMenuDishRating?.type ?: RATING_SNIPPET_ITEM_TYPE.bar.name
        // The whole rating object is kept alongside the flattened value, count and type.
        this.dishRatingData = menuItem.zMenuDishRating
        this.count = count
        // The image URL falls back to an empty string.
        this.imageUrl = menuItem.imageUrl.orEmpty()
        this.primarySlugTagData = primarySlugTagData
        this.tertiaryPillTagData = tertiaryPillTagData

        // Offer label with the discount value filled in
        this.discountTag = run {
            // When displayPriceEntities is present it wins: its suffixText becomes the tag even if
            // that is null, and the offer branches are skipped.
            if (menuItem.displayPriceEntities != null) menuItem.displayPriceEntities?.suffixText
            else if (!isPriceHidden && menuItem.itemType != "membership")
                // offerData may be null; a null receiver goes to the else arm, and its safe call
                // yields no tag.
                menuItem.offerData.run {
                    when (this) {
                        is FlatRateOffer -> {
                            // Price minus offer value, floored at zero. minPrice 250 with value
                            // 199 gives 51.0; minPrice 150 with value 199 gives 0.0.
                            val appliedDiscount = if (menuItem.minPrice >= this.getDoubleValue()) menuItem.minPrice - this.getDoubleValue() else 0.0
                            // Only a positive discount produces a tag.
                            if (appliedDiscount > 0.0) {
                                // The placeholder is replaced inside the offer's own displayTitle,
                                // and toInt truncates, so 51.6 is written as "51". The tag
                                // returned is that same TextData object.
                                this.displayTitle?.text =
                                    this.displayTitle?.text?.replace(OFFER_VALUE_REPLACE_CONST, appliedDiscount.toInt().toString())
                                this.displayTitle
                            } else {
                                // Clears shouldStrikeoffOriginal on the ZMenuItem's offer object,
                                // and the row gets no tag.
                                this.shouldStrikeoffOriginal = false
                                null
                            }
                        }
                        is AbsoluteOffer -> {
                            // Only a title holding the placeholder is rewritten; any other
                            // AbsoluteOffer title is returned as it stands.
                            if (this.displayTitle?.text.orEmpty().contains(OFFER_VALUE_REPLACE_CONST)) {
                                // Writes the formatted number back into the offer's own title,
                                // like the flat-rate branch does.
                                this.displayTitle?.text = this.displayTitle?.text?.replace(OFFER_VALUE_REPLACE_CONST,
                                    MenuCartUIHelper.formatPrice(
                                        when {
                                            // The smaller of offer value and price is used. Value
                                            // 100 with minPrice 80 formats 80; with minPrice 120
                                            // it formats 100.
                                            menuItem.minPrice >= this.getDoubleValue() -> this.getDoubleValue()
                                            else -> menuItem.minPrice
                                        })
                                )
                                // Returns the same, now filled-in, TextData that the offer holds.
                                this.displayTitle
                            } else
                            menuItem.offerData?.displayTitle
                        }
                        else -> menuItem.offerData?.displayTitle
                    }
                }
            else
                null
        }
        // price, the offer tag and the save text all work from ZMenuItem.minPrice.
        this.price = menuItem.minPrice
        this.contentDescription = menuItem.contentDescription
        // Both texts use the same currency and tax flag. They only feed the struck-off price
        // choice below and are not stored.
        val priceText = MenuCartUIHelper.getPriceText(menuItem, currency, taxIncluded)
        val discountedPriceText = MenuCartUIHelper.getDiscountedPriceText(menuItem, currency, taxIncluded)
        // Display price entities give prefixText, or an empty TextData when that is null. Hidden
        // prices and membership items also get TextData(null). Otherwise the helper picks the
        // struck-off price from the two texts, and the result is turned into a String and wrapped.
        this.unitPrice = if (menuItem.displayPriceEntities != null) menuItem.displayPriceEntities?.prefixText ?: TextData(null)
            else if (!isPriceHidden && menuItem.itemType != "membership")
                TextData(
                    MenuCartUIHelper.getStrikethroughText(MenuCartUIHelper.getStrikethroughPrice(menuItem, priceText, discountedPriceText)).toString())
            else TextData(null)

        // The interstitial flag is read as false when null, matching the field set above.
        this.discountPrice = MenuCartUIHelper.getFinalPriceText(menuItem, isPriceHidden, currency, taxIncluded, isInterstitialItem ?: false)
        // Gold members skip the helper call and use 0.0, which makes savePrice empty below.
        val effectivePrice = if(!isGoldMember)MenuCartUIHelper.getEffectivePrice(menuItem, menuItem.minPrice) else 0.0
        // There is no save text when the user is a gold member or the effective price is zero or
        // less.
        this.savePrice =
            if (!isGoldMember && effectivePrice > 0.0)
            {
                // Box combos measure the saving from displayItemPrice, other dishes from minPrice.
                // For example, minPrice 300 and effective price 240 give the save string followed
                // by the formatted 60.
                val savings = if (MenuCartUIHelper.isBoxCombo(menuItem)) menuItem.displayItemPrice else menuItem.minPrice
                // The localized save string and the formatted amount are joined with no separator
                // added here.
                ResourceHelper.getString(R.string.save) +
                    MenuCartUIHelper.formatPriceWithCurrency(savings - effectivePrice, currency, taxIncluded, true)
            } else ""
        // Always true at construction, whatever the ZMenuItem holds.
        showImage = true
        imageExpanded = menuItem.isImageExpanded
        imageTags = menuItem.tagImagesList
        // A null argument becomes an empty list.
        this.textTags = textTags ?: emptyList()
        // isVisible false with the stepper on gives true; with the stepper off the row is never
        // marked out of stock.
        outOfStock = menuItem.isVisible.not() && stepperEnabled
        // A gold user with isGoldApplicable false gives true; a non-gold user always gives false.
        notApplicableOnGold = (isGoldUser || isGoldMember) && menuItem.isGoldApplicable.not()
        this.imageExpandable = imageExpandable
        this.stepperEnabled = stepperEnabled
        // Example: a limit of 0 becomes 2147483647 and a limit of 3 stays 3. Negative limits pass
        // through unchanged.
        maxQuantity = if(menuItem.maxQuantity == 0) Integer.MAX_VALUE else menuItem.maxQuantity
        this.menuName = menuName
        this.menuId = menuId
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.rank = rank
        this.previousRatingData = previousRatingData
        this.isRecommendedItem = isRecommendedItem
        this.minLines = minLines
        // Replaces the "" default, possibly with null.
        this.trackingDishType = menuItem.trackingDishType
        this.hasDetailPage = hasDetailPage
        imageTag = menuItem.imageTag
        // Missing food legends become a new empty list.
        foodTags = menuItem.foodLegends?.foodTags ?: arrayListOf()
        this.footerTags = footerTags
        this.disablePopupMessage = disablePopupMessage
        // Copied from the ZMenuItem, not from a caller argument.
        this.trackingMetadata=menuItem.trackingMetadata
        this.menuItemColorConfig = menuItemColorConfig
        // media, stepper and membershipData are read straight from the ZMenuItem.
        this.media = menuItem.media
        this.stepper = menuItem.stepper
        this.membershipData = menuItem.membershipData
        this.addBorderDecoration = addBorderDecoration
        this.secondarytagSlugs = secondarytagSlugs
        this.bottomButton= bottomButton
        // Taken from the ZMenuItem, like the later fields that read menuItem.
        this.lastCustomization = menuItem.lastCustomization
        this.itemAssetsData = itemAssetsData
        this.disableThumbnail = disableThumbnail
        this.ratingType = ratingType
        this.isHeroRailItem = isHeroRailItem
        this.isFilteredItem = isFilteredItem
        this.additionalTags = additionalTags
        // A category favourite or any non-empty bookmarkId gives STATE_MARKED.
        this.bookmarkButtonToggleState = getBookmarkIdToggleState(menuItem)
        // The entity id is copied whether or not the dish is bookmarked.
        this.bookmarkEntityId = menuItem.bookmarkEntityId
        this.sharePostBody = sharePostBody
        this.containsFooterSlugs = containsFooterSlugs
        this.shouldAddBorder = shouldAddBorder
        this.toShowShimmer = toShowShimmer
        this.subRes = subRes
        this.disableInteractionBehaviour = disableInteractionBehaviour
        this.socialOnBoardingAnimation = socialOnBoardingAnimation
        this.hasLinkedDishesPresent = hasLinkedDishesPresent
        this.toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation
        this.multiImageIdentifier = multiImageIdentifier
        // Overwrites the "menu" field default with the required argument.
        this.sourceForDishModification = sourceForDishModification
        // Read from the ZMenuItem rather than from an argument.
        additionalInfoData = menuItem.additionalInfoData
        this.subResLogo = subResLogo
        this.cookNameData = cookNameData
        this.secondaryInfoDataTagList = secondaryInfoDataTagList
        // Copied from the ZMenuItem.
        this.itemListingSource = menuItem.itemListingSource
        this.likeSocialButtonData = likeSocialButtonData
        this.shareSocialButtonData = shareSocialButtonData
        this.isItemPresentInUnfilteredList = isItemPresentInUnfilteredList
    }

    /**
     * The constructor under the argument names MenuItemDataWithImageBottomSheet passes. Each
     * argument goes, in the bottom sheet's declaration order, to the main constructor's parameter at
     * the same place; `position` is minLines, and the main constructor's defaults stand for
     * containsFooterSlugs, shouldAddBorder and toShowShimmer.
     */
    constructor(
        menuItem: ZMenuItem, tagData: ZMenuItemTagData?, secondaryTagData: ZMenuItemTagData?,
        foodTags: List<FoodTag>?, currency: String, isVegOnly: Boolean, quantity: Int,
        isFavourite: Boolean, hasCustomisations: Boolean, isSoldOut: Boolean, isDiscounted: Boolean,
        isRepeatable: Boolean, sortOrder: Int, menuName: String, itemName: String?,
        description: String?, imageUrl: String?, previousRating: PreviousRatingData?,
        tags: List<TagData>?, colorConfig: MenuItemColorConfig?, bottomTags: List<TagData>?,
        button: ButtonData?, assets: ItemAssetsData?, isHighlighted: Boolean?,
        isCustomizable: Boolean?, isPremium: Boolean?, extraTags: List<TagData>?,
        badgeText: String?, badgeColor: String?, hasOffer: Boolean?,
        socialAnimation: SocialOnBoardingAnimation?, isExpandable: Boolean, showAddButton: Boolean,
        isLiked: Boolean?, image: ImageData?, isAddOnEnabled: Boolean, position: Int,
        isCartEnabled: Boolean, subtitle: String?, isNew: Boolean, isTimerVisible: Boolean,
        sourceForDishModification: String
    ) : this(
        menuItem = menuItem, primarySlugTagData = tagData, tertiaryPillTagData = secondaryTagData,
        footerTags = foodTags, currency = currency, taxIncluded = isVegOnly, count = quantity,
        imageExpandable = isFavourite, stepperEnabled = hasCustomisations, isPriceHidden = isSoldOut,
        isGoldMember = isDiscounted, isGoldUser = isRepeatable, rank = sortOrder, menuName = menuName,
        menuId = itemName, categoryName = description, categoryId = imageUrl,
        previousRatingData = previousRating, isRecommendedItem = isAddOnEnabled, minLines = position,
        hasDetailPage = isCartEnabled, disablePopupMessage = subtitle, textTags = tags,
        menuItemColorConfig = colorConfig, addBorderDecoration = isNew, secondarytagSlugs = bottomTags,
        bottomButton = button, itemAssetsData = assets, disableThumbnail = isHighlighted,
        isHeroRailItem = isCustomizable, isFilteredItem = isPremium, additionalTags = extraTags,
        customizable = isTimerVisible, sharePostBody = badgeText, subRes = badgeColor,
        disableInteractionBehaviour = hasOffer, socialOnBoardingAnimation = socialAnimation,
        hasLinkedDishesPresent = isExpandable, toShowSocialOnBoardingAnimation = showAddButton,
        isInterstitialItem = isLiked, multiImageIdentifier = image,
        sourceForDishModification = sourceForDishModification
    )

    /**
     * The constructor in the shape MenuItemDataWithImageExpandedBottomSheet calls it: the first
     * seventeen arguments by position, then previousRatingData, showCustomisable and minLines in
     * place, then named ones. Each goes to the main constructor's parameter at the same place
     * (showCustomisable is isRecommendedItem); the main constructor's defaults stand for
     * containsFooterSlugs, shouldAddBorder and toShowShimmer.
     */
    constructor(
        menuItem: ZMenuItem, primarySlugTagData: ZMenuItemTagData?,
        tertiaryPillTagData: ZMenuItemTagData?, footerTags: List<FoodTag>?, currency: String,
        taxIncluded: Boolean, count: Int, imageExpandable: Boolean, stepperEnabled: Boolean,
        isPriceHidden: Boolean, isGoldMember: Boolean, isGoldUser: Boolean, rank: Int,
        menuName: String, menuId: String?, categoryName: String?, categoryId: String?,
        previousRatingData: PreviousRatingData?, showCustomisable: Boolean, minLines: Int,
        showSeparator: Boolean, variantName: String?, menuItemBottomTopData: List<TagData>?,
        menuItemColorConfig: MenuItemColorConfig?, isClickable: Boolean, variants: List<TagData>?,
        bottomButtonData: ButtonData?, itemAssets: ItemAssetsData?, showCustomizingInfo: Boolean?,
        isSocialOnboardingItem: Boolean?, isEnterTheTrio: Boolean?,
        itemRelaxantTags: List<TagData>?, isRenderableInListFormat: Boolean,
        subtitleText: String?, titleText: String?, canNotBeCustomised: Boolean?,
        onBoardingAnimation: SocialOnBoardingAnimation?, staticIconVisible: Boolean,
        addNowVisible: Boolean, isGroupItem: Boolean?, newDishData: ImageData?,
        sourceForDishModification: String
    ) : this(
        menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, taxIncluded, count,
        imageExpandable, stepperEnabled, isPriceHidden, isGoldMember, isGoldUser, rank, menuName,
        menuId, categoryName, categoryId, previousRatingData = previousRatingData,
        isRecommendedItem = showCustomisable, minLines = minLines, hasDetailPage = showSeparator,
        disablePopupMessage = variantName, textTags = menuItemBottomTopData,
        menuItemColorConfig = menuItemColorConfig, addBorderDecoration = isClickable,
        secondarytagSlugs = variants, bottomButton = bottomButtonData, itemAssetsData = itemAssets,
        disableThumbnail = showCustomizingInfo, isHeroRailItem = isSocialOnboardingItem,
        isFilteredItem = isEnterTheTrio, additionalTags = itemRelaxantTags,
        customizable = isRenderableInListFormat, sharePostBody = subtitleText, subRes = titleText,
        disableInteractionBehaviour = canNotBeCustomised,
        socialOnBoardingAnimation = onBoardingAnimation, hasLinkedDishesPresent = staticIconVisible,
        toShowSocialOnBoardingAnimation = addNowVisible, isInterstitialItem = isGroupItem,
        multiImageIdentifier = newDishData, sourceForDishModification = sourceForDishModification
    )

    /**
     * The constructor under the argument names V2MenuInterstitialItemData passes. Each goes to the
     * main constructor's parameter at the same place as in MenuInterstitialItemData's positional
     * call (isClickable where that passes isNestedMenuItem, isTrackable where it passes
     * showCounter), with that call's fixed false values; showDetails has no place there and is not
     * kept.
     */
    constructor(
        menuItem: ZMenuItem, tagData: ZMenuItemTagData?, descriptionTagData: ZMenuItemTagData?,
        bulletDescriptions: List<FoodTag>?, currency: String, isVeg: Boolean, quantity: Int,
        isSelected: Boolean, isAddonAvailable: Boolean, isCustomizable: Boolean,
        isRepeatCustomer: Boolean, isHidden: Boolean, minQuantity: Int, parentCategory: String,
        parentMenuId: String?, categoryName: String?, categoryId: String?, isOutOfStock: Boolean,
        sortOrder: Int, hasImageInItems: Boolean, tagTitle: String?, tags: List<TagData>?,
        colorConfig: MenuItemColorConfig?, showDetails: Boolean, isClickable: Boolean,
        isTrackable: Boolean, isInterstitialItem: Boolean?, source: String
    ) : this(
        menuItem, tagData, descriptionTagData, bulletDescriptions, currency, isVeg, quantity,
        isSelected, isAddonAvailable, isCustomizable, isRepeatCustomer, isHidden, minQuantity,
        parentCategory, parentMenuId, categoryName, categoryId, null, isOutOfStock, sortOrder,
        hasImageInItems, tagTitle, tags, colorConfig, addBorderDecoration = false,
        customizable = isTrackable, containsFooterSlugs = isClickable, shouldAddBorder = false,
        hasLinkedDishesPresent = false, toShowSocialOnBoardingAnimation = false,
        isInterstitialItem = isInterstitialItem, sourceForDishModification = source
    )

    /**
     * The shape AddOnRecommendationViewModel2 builds a plain add-on row with: the first twenty-one
     * arguments in place, oldPriceNewPriceComboText as disablePopupMessage, tagBoxData as textTags
     * (its TagData entries), varianteName as sourceForDishModification. isSimpleLimitedDish and
     * allowMultiQuantityIncrease are taken but not kept: nothing reads them.
     */
    constructor(
        menuItem: ZMenuItem, primarySlugTagData: ZMenuItemTagData?,
        tertiaryPillTagData: ZMenuItemTagData?, footerTags: List<FoodTag>?, currency: String,
        taxIncluded: Boolean, count: Int, imageExpandable: Boolean, stepperEnabled: Boolean,
        isPriceHidden: Boolean, isGoldMember: Boolean, isGoldUser: Boolean, rank: Int,
        menuName: String, menuId: String?, categoryName: String?, categoryId: String?,
        previousRatingData: PreviousRatingData?, isRecommendedItem: Boolean, minLines: Int,
        hasDetailPage: Boolean, oldPriceNewPriceComboText: String?, tagBoxData: List<Any?>?,
        isSimpleLimitedDish: Boolean, allowMultiQuantityIncrease: Boolean, varianteName: String
    ) : this(
        menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, taxIncluded, count,
        imageExpandable, stepperEnabled, isPriceHidden, isGoldMember, isGoldUser, rank, menuName,
        menuId, categoryName, categoryId, previousRatingData, isRecommendedItem, minLines,
        hasDetailPage, disablePopupMessage = oldPriceNewPriceComboText,
        textTags = tagBoxData?.filterIsInstance<TagData>(),
        sourceForDishModification = varianteName
    )

    // Offer label of the item with the discount value filled in
    private fun getOfferDisplayString(item: ZMenuItem): TextData? {
        val offerData: BaseOfferData? = item.offerData
        if (offerData is FlatRateOffer) {
            val appliedDiscount = if (item.minPrice >= offerData.getDoubleValue()) item.minPrice - offerData.getDoubleValue() else 0.0
            if (appliedDiscount > 0.0) {
                return offerData.displayTitle?.apply {
                    text = text?.replace(OFFER_VALUE_REPLACE_CONST, appliedDiscount.toInt().toString())
                }
            }
            offerData.shouldStrikeoffOriginal = false
            return null
        }
        if (offerData is AbsoluteOffer && offerData.displayTitle?.text?.contains(OFFER_VALUE_REPLACE_CONST) == true) {
            val offerValue = if (item.minPrice >= offerData.getDoubleValue()) offerData.getDoubleValue() else item.minPrice
            return offerData.displayTitle?.apply {
                text = text?.replace(OFFER_VALUE_REPLACE_CONST, MenuCartUIHelper.formatPrice(offerValue))
            }
        }
        return item.offerData?.displayTitle
    }

    companion object {

        /**
         * The placeholder that offer titles carry. The constructor replaces it with the applied
         * discount for flat-rate offers, and with the formatted offer value or price for absolute
         * offers.
         */
        const val OFFER_VALUE_REPLACE_CONST = "@@"

        /**
         * A category favourite is marked outright. Otherwise a null or empty bookmarkId is
         * unmarked, and any other value, such as "b1", is marked.
         */
        fun getBookmarkIdToggleState(menuItem: ZMenuItem): ToggleState {
            if (menuItem.isCategoryFavorite) {
                return ToggleState.STATE_MARKED
            }

            return if (menuItem.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
        }

        /**
         * Passes every argument by name to MenuRecommendedItemDataV2 and returns it as a
         * MenuItemData. Nothing is computed here, and fallbackItem defaults to null.
         */
        fun getRecommendedMenuItemDataV2(
            zMenuItem: ZMenuItem,
            primarySlugTagData: ZMenuItemTagData?,
            currency: String,
            isTaxInclusive: Boolean,
            count: Int,
            imageExpandable: Boolean,
            rank: Int,
            stepperEnabled: Boolean,
            isPriceHidden: Boolean,
            disablePopupMessage: String?,
            forCardType: ForCardType,
            fallbackItem : MenuItemData? = null,
            position : Int,
            source : String,
            sourceForDishModification: String,
            menuName: String,
            menuId : String
        ): MenuItemData {
            // Every parameter of this function is passed through under the same name.
            return MenuRecommendedItemDataV2(
                zMenuItem = zMenuItem,
                primarySlugTagData = primarySlugTagData,
                currency = currency,
                isTaxInclusive = isTaxInclusive,
                count = count,
                imageExpandable = imageExpandable,
                rank = rank,
                stepperEnabled = stepperEnabled,
                isPriceHidden = isPriceHidden,
                disablePopupMessage = disablePopupMessage,
                forCardType = forCardType,
                fallbackItem = fallbackItem,
                position = position,
                source = source,
                sourceForDishModification = sourceForDishModification,
                menuName = menuName,
                menuId = menuId
            )
        }

        /**
         * Passes its arguments by position to MenuRecommendedItemData, with a fixed true inserted
         * right after rank. The last three go by name. Defaults are a null colour config,
         * shouldAddBorder true, customizable false and position 0.
         */
        fun getRecommendedMenuItemData(
            menuItem: ZMenuItem,
            primarySlugTagData: ZMenuItemTagData?,
            tertiaryPillTagData: ZMenuItemTagData?,
            footerTags: List<FoodTag>?,
            currency: String,
            isTaxInclusive: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            isPriceHidden: Boolean,
            isGoldMember: Boolean,
            rank: Int,
            minLines: Int,
            hasDetailPage: Boolean,
            disablePopupMessage: String?,
            textTags: List<TagData>?,
            trackingMetadata: String?,
            menuItemColorConfig: MenuItemColorConfig? = null,
            addBorderDecoration: Boolean,
            shouldAddBorder: Boolean = true,
            customizable: Boolean = false,
            forCardType: ForCardType,
            fallbackItem : MenuItemData? = null,
            position : Int = 0,
            source : String,
            sourceForDishModification: String,
            menuName: String,
            menuId: String
        ): MenuItemData {
            // There is no isGoldUser, menu context or rating argument here. menuName and menuId go
            // by name at the end.
            return MenuRecommendedItemData(menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, isTaxInclusive, count, imageExpandable, stepperEnabled, isPriceHidden, isGoldMember, rank, true, minLines, hasDetailPage, disablePopupMessage, textTags, trackingMetadata, menuItemColorConfig, addBorderDecoration, shouldAddBorder,customizable, forCardType, fallbackItem, position, source,sourceForDishModification = sourceForDishModification, menuName = menuName, menuId = menuId)
        }

        /**
         * The shape AddOnRecommendationViewModel2 calls: trackingSource is source, addItemSource is
         * sourceForDishModification, textTags keeps its TagData entries, and addBorderDecoration is
         * false (the main constructor's own default). allowMultiQuantityIncrease is taken but not
         * kept: nothing reads it.
         */
        fun getRecommendedMenuItemData(
            menuItem: ZMenuItem,
            primarySlugTagData: ZMenuItemTagData?,
            tertiaryPillTagData: ZMenuItemTagData?,
            footerTags: List<FoodTag>?,
            currency: String,
            isTaxInclusive: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            isPriceHidden: Boolean,
            isGoldMember: Boolean,
            rank: Int,
            minLines: Int,
            hasDetailPage: Boolean,
            disablePopupMessage: String?,
            textTags: List<Any?>?,
            trackingMetadata: String?,
            allowMultiQuantityIncrease: Boolean,
            forCardType: ForCardType,
            trackingSource: String,
            addItemSource: String,
            menuName: String,
            menuId: String
        ): MenuItemData = getRecommendedMenuItemData(
            menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, isTaxInclusive,
            count, imageExpandable, stepperEnabled, isPriceHidden, isGoldMember, rank, minLines,
            hasDetailPage, disablePopupMessage, textTags?.filterIsInstance<TagData>(), trackingMetadata,
            addBorderDecoration = false, forCardType = forCardType, source = trackingSource,
            sourceForDishModification = addItemSource, menuName = menuName, menuId = menuId
        )

        /**
         * Chooses and builds the row class for one dish. A matching cardType picks the left-image
         * or type-5 card first. Then a true toShowShimmer picks SuperHitMenuItemData. Then more
         * than one image media entry picks the carousel, any media at all picks the image row, and
         * otherwise a plain MenuItemData is built. A null sourceForDishModification becomes "menu"
         * in every arm except the shimmer one, which does not pass it. subRes and
         * disableInteractionBehaviour always come from the ZMenuItem.
         */
        @Suppress("DEPRECATION")
        fun getMenuItemData(
            menuItem: ZMenuItem,
            primarySlugTagData: ZMenuItemTagData?,
            tertiaryPillTagData: ZMenuItemTagData?,
            footerTags: List<FoodTag>?,
            currency: String,
            isTaxInclusive: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            isPriceHidden: Boolean,
            isGoldMember: Boolean,
            isGoldUser: Boolean,
            rank: Int,
            menuName: String,
            menuId: String?,
            categoryName: String?,
            categoryId : String?,
            previousRatingData: PreviousRatingData?,
            hasDetailPage: Boolean = true,
            isRecommendedItem: Boolean = false,
            calorieTagTitle: String = "",
            calorieTagSubtitle: String = "",
            disablePopupMessage: String? = null,
            textTags: List<TagData>? = null,
            menuItemColorConfig: MenuItemColorConfig? = null,
            addBorderDecoration: Boolean = false,
            secondarytagSlugs: List<TagData>? = null,
            bottomButton : ButtonData? = null,
            itemAssetsData: ItemAssetsData? = null,
            disableThumbnail: Boolean? = null,
            isHeroRailItem: Boolean? = null,
            isFilteredItem: Boolean? = null,
            additionalTags: List<TagData>? = null,
            customizable : Boolean = false,
            containsFooterSlugs: Boolean = false,
            shouldAddBorder: Boolean = false,
            sharePostBody: String? = null,
            socialOnBoardingAnimation: SocialOnBoardingAnimation? = null,
            toShowSocialOnBoardingAnimation: Boolean = true,
            hasLinkedDishesPresent : Boolean = false,
            multiImageIdentifier : ImageData? = null,
            sourceForDishModification: String? = "menu",
            toShowShimmer : Boolean? = false,
            secondaryInfoDataTagList : List<TagData>? = null,
            cardType: String? = null,
            extraTextData: ZTextData? = null,
            subResTitleText: String? = null,
            likeSocialButtonData: SocialButtonData? = null,
            shareSocialButtonData: SocialButtonData? = null,
            isItemPresentInUnfilteredList: Boolean? = false,
            // The snippet builder passes these three as well; no row reads them, so they are not kept.
            pendingPillFail: Boolean = false,
            isTracked: Boolean? = false,
            setCartStateAcrossMenus: Boolean? = false,
            // Shown by the type-5 card while its image loads.
            imageCardPlaceHolderUrl: String? = null
        ): MenuItemData {
            // The arms are tried top to bottom and the first match wins. For example, cardType
            // null, shimmer off and media holding one image and one video finds one image, so the
            // carousel arm fails and MenuItemDataWithImage is built.
            return when {
                // The comparison ignores case: "ITEM_CARD_WITH_IMAGE_LEFT" matches this arm, and a
                // null cardType matches neither card type.
                cardType.equals("item_card_with_image_left", ignoreCase = true) -> {
                        // This arm forces isRecommendedItem to false and is the only one that
                        // receives extraTextData. shouldAddBorder, containsFooterSlugs,
                        // sharePostBody and the social button data are not passed.
                        MenuItemWithImageLeftData(menuItem = menuItem,
                            primarySlugTagData = primarySlugTagData,
                            tertiaryPillTagData = tertiaryPillTagData,
                            footerTags = footerTags,
                            currency = currency,
                            taxIncluded = isTaxInclusive,
                            count = count,
                            imageExpandable = imageExpandable,
                            stepperEnabled = stepperEnabled,
                            isPriceHidden = isPriceHidden,
                            isGoldMember = isGoldMember,
                            isGoldUser = isGoldUser,
                            rank = rank,
                            menuName = menuName,
                            menuId = menuId,
                            categoryName = categoryName,
                            categoryId = categoryId,
                            previousRatingData = previousRatingData,
                            isRecommendedItem = false,
                            hasDetailPage = hasDetailPage,
                            disablePopupMessage = disablePopupMessage,
                            textTags = textTags,
                            menuItemColorConfig = menuItemColorConfig,
                            addBorderDecoration = addBorderDecoration,
                            secondarytagSlugs = secondarytagSlugs,
                            bottomButton = bottomButton,
                            itemAssetsData = itemAssetsData,
                            disableThumbnail = disableThumbnail,
                            isHeroRailItem = isHeroRailItem,
                            isFilteredItem = isFilteredItem,
                            additionalTags = additionalTags,
                            customizable = customizable,
                            subRes = menuItem.subRes,
                            disableInteractionBehaviour = menuItem.disableInteractionBehaviour,
                            socialOnBoardingAnimation = socialOnBoardingAnimation,
                            hasLinkedDishesPresent = hasLinkedDishesPresent,
                            toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
                            multiImageIdentifier = multiImageIdentifier,
                            sourceForDishModification = sourceForDishModification ?: "menu",
                            secondaryInfoDataTagList = secondaryInfoDataTagList,
                            extraTextData = extraTextData,
                            subResTitleText = subResTitleText
                        )
                        }

                // Matched case-insensitively, and only when the left-image card type did not match
                // first.
                cardType.equals("menu_item_card_type_5", ignoreCase = true) -> {
                    // Built like the left-image card but without extraTextData. The placeholder
                    // URL is not a constructor argument, so also sets it on the new object before
                    // it is returned.
                    MenuItemCardType5Data(menuItem = menuItem,
                        primarySlugTagData = primarySlugTagData,
                        tertiaryPillTagData = tertiaryPillTagData,
                        footerTags = footerTags,
                        currency = currency,
                        taxIncluded = isTaxInclusive,
                        count = count,
                        imageExpandable = imageExpandable,
                        stepperEnabled = stepperEnabled,
                        isPriceHidden = isPriceHidden,
                        isGoldMember = isGoldMember,
                        isGoldUser = isGoldUser,
                        rank = rank,
                        menuName = menuName,
                        menuId = menuId,
                        categoryName = categoryName,
                        categoryId = categoryId,
                        previousRatingData = previousRatingData,
                        isRecommendedItem = false,
                        hasDetailPage = hasDetailPage,
                        disablePopupMessage = disablePopupMessage,
                        textTags = textTags,
                        menuItemColorConfig = menuItemColorConfig,
                        addBorderDecoration = addBorderDecoration,
                        secondarytagSlugs = secondarytagSlugs,
                        bottomButton = bottomButton,
                        itemAssetsData = itemAssetsData,
                        disableThumbnail = disableThumbnail,
                        isHeroRailItem = isHeroRailItem,
                        isFilteredItem = isFilteredItem,
                        additionalTags = additionalTags,
                        customizable = customizable,
                        subRes = menuItem.subRes,
                        disableInteractionBehaviour = menuItem.disableInteractionBehaviour,
                        socialOnBoardingAnimation = socialOnBoardingAnimation,
                        hasLinkedDishesPresent = hasLinkedDishesPresent,
                        toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
                        multiImageIdentifier = multiImageIdentifier,
                        sourceForDishModification = sourceForDishModification ?: "menu",
                        secondaryInfoDataTagList = secondaryInfoDataTagList,
                        subResTitleText = subResTitleText
                    ).also { it.imageCardPlaceHolderUrl = imageCardPlaceHolderUrl }
                }
                // Positional arguments skip imageExpandable, menuName and the category fields;
                // after rank go false and 0. customizable is also copied onto isCustomisable once
                // the object exists. This arm is reached before any media check, so a shimmer row
                // never becomes a carousel or image row.
                toShowShimmer == true -> SuperHitMenuItemData(menuItem, primarySlugTagData, tertiaryPillTagData, footerTags, currency, isTaxInclusive, count,  stepperEnabled , isPriceHidden , isGoldMember ,isGoldUser ,rank,false,0,disablePopupMessage ,textTags, customizable = customizable, sharePostBody=sharePostBody, likeSocialButtonData = likeSocialButtonData, shareSocialButtonData = shareSocialButtonData).apply { this.isCustomisable = customizable }
                (menuItem.media?.filter { it?.type == "image" }?.size
                    ?: 0) > 1 -> {
                    // More than one media entry of type "image" selects the carousel. Null entries
                    // and other types are not counted, so image, image, video qualifies and image,
                    // video does not. This arm passes isRecommendedItem, the calorie texts,
                    // containsFooterSlugs and shouldAddBorder.
                    MenuItemDataWithCarousel(menuItem = menuItem,
                        primarySlugTagData = primarySlugTagData,
                        tertiaryPillTagData = tertiaryPillTagData,
                        footerTags = footerTags,
                        currency = currency,
                        taxIncluded = isTaxInclusive,
                        count = count,
                        imageExpandable = imageExpandable,
                        stepperEnabled = stepperEnabled,
                        isPriceHidden = isPriceHidden,
                        isGoldMember = isGoldMember,
                        isGoldUser = isGoldUser,
                        rank = rank,
                        menuName = menuName,
                        menuId = menuId,
                        categoryName = categoryName,
                        categoryId = categoryId,
                        previousRatingData = previousRatingData,
                        hasDetailPage = hasDetailPage,
                        isRecommendedItem = isRecommendedItem,
                        calorieTagTitle = calorieTagTitle,
                        calorieTagSubtitle = calorieTagSubtitle,
                        disablePopupMessage = disablePopupMessage,
                        textTags = textTags,
                        menuItemColorConfig = menuItemColorConfig,
                        addBorderDecoration = addBorderDecoration,
                        secondarytagSlugs = secondarytagSlugs,
                        bottomButton = bottomButton,
                        itemAssetsData = itemAssetsData,
                        disableThumbnail = disableThumbnail,
                        isHeroRailItem = isHeroRailItem,
                        isFilteredItem = isFilteredItem,
                        additionalTags = additionalTags,
                        containsFooterSlugs = containsFooterSlugs,
                        shouldAddBorder = shouldAddBorder,
                        customizable = customizable,
                        sharePostBody = sharePostBody,
                        subRes = menuItem.subRes,
                        disableInteractionBehaviour = menuItem.disableInteractionBehaviour,
                        hasLinkedDishesPresent = hasLinkedDishesPresent,
                        socialOnBoardingAnimation = socialOnBoardingAnimation,
                        toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
                        multiImageIdentifier = multiImageIdentifier,
                        sourceForDishModification = sourceForDishModification ?: "menu",
                        secondaryInfoDataTagList = secondaryInfoDataTagList,
                        likeSocialButtonData = likeSocialButtonData,
                        shareSocialButtonData = shareSocialButtonData,
                        isItemPresentInUnfilteredList = isItemPresentInUnfilteredList
                        )
                }
                (menuItem.media?.size ?: 0) > 0 -> {
                    // Reached with any non-empty media list, including one with a single image or
                    // with no image entries at all. It does not pass containsFooterSlugs or
                    // shouldAddBorder.
                    MenuItemDataWithImage(menuItem = menuItem,
                        primarySlugTagData = primarySlugTagData,
                        tertiaryPillTagData = tertiaryPillTagData,
                        footerTags = footerTags,
                        currency = currency,
                        taxIncluded = isTaxInclusive,
                        count = count,
                        imageExpandable = imageExpandable,
                        stepperEnabled = stepperEnabled,
                        isPriceHidden = isPriceHidden,
                        isGoldMember = isGoldMember,
                        isGoldUser = isGoldUser,
                        rank = rank,
                        menuName = menuName,
                        menuId = menuId,
                        categoryName = categoryName,
                        categoryId = categoryId,
                        previousRatingData = previousRatingData,
                        hasDetailPage = hasDetailPage,
                        isRecommendedItem = isRecommendedItem,
                        calorieTagTitle = calorieTagTitle,
                        calorieTagSubtitle = calorieTagSubtitle,
                        disablePopupMessage = disablePopupMessage,
                        textTags = textTags,
                        menuItemColorConfig = menuItemColorConfig,
                        addBorderDecoration = addBorderDecoration,
                        secondarytagSlugs = secondarytagSlugs,
                        bottomButton = bottomButton,
                        itemAssetsData = itemAssetsData,
                        disableThumbnail = disableThumbnail,
                        isHeroRailItem = isHeroRailItem,
                        isFilteredItem = isFilteredItem,
                        additionalTags = additionalTags,
                        customizable = customizable,
                        sharePostBody = sharePostBody,
                        subRes = menuItem.subRes,
                        disableInteractionBehaviour = menuItem.disableInteractionBehaviour,
                        socialOnBoardingAnimation = socialOnBoardingAnimation,
                        hasLinkedDishesPresent = hasLinkedDishesPresent,
                        toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
                        multiImageIdentifier = multiImageIdentifier,
                        sourceForDishModification = sourceForDishModification ?: "menu",
                        secondaryInfoDataTagList = secondaryInfoDataTagList,
                        likeSocialButtonData = likeSocialButtonData,
                        shareSocialButtonData = shareSocialButtonData,
                        isItemPresentInUnfilteredList = isItemPresentInUnfilteredList
                    )
                }
                else -> {
                    // Plain row with isRecommendedItem false and minLines 0 fixed.
                    // containsFooterSlugs, shouldAddBorder, toShowShimmer and multiImageIdentifier
                    // are not passed, so the main constructor's defaults apply here: false, true,
                    // null and null.
                    MenuItemData(menuItem,
                        primarySlugTagData,
                        tertiaryPillTagData,
                        footerTags,
                        currency,
                        isTaxInclusive,
                        count,
                        imageExpandable,
                        stepperEnabled,
                        isPriceHidden,
                        isGoldMember,
                        isGoldUser,
                        rank,
                        menuName,
                        menuId,
                        categoryName,
                        categoryId,
                        previousRatingData,
                        isRecommendedItem = false,
                        minLines = 0,
                        hasDetailPage = hasDetailPage,
                        disablePopupMessage = disablePopupMessage,
                        textTags = textTags,
                        menuItemColorConfig = menuItemColorConfig,
                        addBorderDecoration = addBorderDecoration,
                        secondarytagSlugs = secondarytagSlugs,
                        bottomButton = bottomButton,
                        itemAssetsData = itemAssetsData,
                        disableThumbnail = disableThumbnail,
                        isHeroRailItem = isHeroRailItem,
                        isFilteredItem = isFilteredItem,
                        additionalTags = additionalTags,
                        customizable = customizable,
                        sharePostBody = sharePostBody,
                        subRes = menuItem.subRes,
                        disableInteractionBehaviour = menuItem.disableInteractionBehaviour,
                        socialOnBoardingAnimation = socialOnBoardingAnimation,
                        hasLinkedDishesPresent = hasLinkedDishesPresent,
                        toShowSocialOnBoardingAnimation = toShowSocialOnBoardingAnimation,
                        sourceForDishModification = sourceForDishModification ?: "menu",
                        secondaryInfoDataTagList = secondaryInfoDataTagList,
                        likeSocialButtonData = likeSocialButtonData,
                        shareSocialButtonData = shareSocialButtonData,
                        isItemPresentInUnfilteredList = isItemPresentInUnfilteredList
                    )
                }
            }
        }
    }


}
