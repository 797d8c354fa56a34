/*
 * Declares the contract through which menu and cart screens report tracking events, with no
 * sending logic of its own. Most members are abstract, so each implementation decides how their
 * arguments become an event. The members with bodies either forward to an abstract member, putting
 * their arguments into that member's parameter slots, or have empty bodies that record nothing. No
 * state is declared here, so each call carries every value it reports.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Members without a body are abstract, so every implementing class must define each of them.
 * Members with a body are interface defaults that an implementation may override; overriding one
 * changes what its callers send.
 */
interface MenuCartTracker {
    fun trackPageView(pageName: String?)

    fun trackPositionEvent(position: Int, source: String?)

    /**
     * The interface puts no bound on position, quantity or index and allows count to be null, so
     * any range check lives in the implementation.
     */
    fun trackItemState(
        position: Int,
        isSelected: Boolean,
        itemId: String?,
        itemName: String?,
        quantity: Int,
        index: Int,
        source: String?,
        type: String?,
        count: Int?
    )

    /**
     * extras and trackingList are star-projected, so an implementation reads their elements only
     * as Any? and must check their types itself. isSelected is nullable here, unlike the plain
     * Boolean in trackItemState.
     */
    fun trackMenuItemCustomisation(
        position: Int,
        itemId: String?,
        menuItemData: MenuItemData?,
        source: String?,
        isRepeat: Boolean,
        orderType: OrderType?,
        resId: String?,
        extras: ArrayList<*>?,
        isSelected: Boolean?,
        menuId: String?,
        menuName: String?,
        trackingList: List<*>?
    )

    /**
     * Shares its exact parameter list with trackCountsAction, so the two can be told apart only by
     * which member is called, not by their arguments. value is the only nullable number.
     */
    fun trackCountsEvent(source: String?, type: String?, count: Int, index: Int, value: Int?, id: String?)

    /**
     * items is star-projected, so its elements reach the implementation as Any?. orderType may be
     * null here, while many later members require a non-null OrderType.
     */
    fun trackOrderDetails(
        resId: Int,
        orderType: OrderType?,
        source: String?,
        type: String?,
        state: String?,
        items: ArrayList<*>?,
        id: String?,
        name: String?,
        value: String?,
        extra: String?
    )

    /**
     * All nine parameters after resId are String?, so the compiler cannot catch two of them
     * swapped in a positional call; named arguments keep them apart.
     */
    fun trackDetailedEvent(
        resId: Int,
        source: String?,
        type: String?,
        id: String?,
        name: String?,
        value: String?,
        state: String?,
        title: String?,
        subtitle: String?,
        extra: String?
    )

    /**
     * Same parameter list as trackOrderTypeAction; only the member called distinguishes the two.
     */
    fun trackOrderTypeEvent(resId: Int, orderType: OrderType?, source: String?, type: String?)

    fun trackOrderTypeAction(resId: Int, orderType: OrderType?, source: String?, type: String?)

    /**
     * Same parameters as trackImpressionWithTrackingData. count is passed separately from
     * trackingDataList, so nothing here ties it to the list's size, and the list may be null.
     */
    fun trackWithTrackingData(
        resId: Int,
        orderType: OrderType?,
        source: String?,
        count: Int,
        type: String?,
        trackingDataList: List<TrackingData>?
    )

    fun trackToggleEvent(position: Int, source: String?, isEnabled: Boolean)

    /**
     * id is a nullable Int here, unlike the plain Int of trackIdEvent, so this is the variant that
     * accepts a missing id.
     */
    fun trackOptionalIdEvent(id: Int?, source: String?, type: String?)

    fun trackError(error: String?)

    /**
     * Takes count, itemCount, quantity and index as four separate Ints plus amount as a Double.
     * Nothing here relates them, so the implementation gets them exactly as the caller computed
     * them.
     */
    fun trackRestaurantCheckout(
        restaurant: Restaurant?,
        source: String?,
        type: String?,
        count: Int,
        id: String?,
        itemCount: Int,
        quantity: Int,
        index: Int,
        amount: Double,
        orderType: OrderType?,
        state: String?,
        name: String?,
        value: String?,
        extra: String?
    )

    fun trackSelectionEvent(
        source: String?,
        position: Int,
        id: String?,
        name: String?,
        type: String?,
        value: String?,
        isSelected: Boolean,
        state: String?,
        count: Int?,
        index: Int?
    )

    fun trackIndexedEvent(position: Int, index: Int, source: String?, type: String?, id: String?)

    /**
     * MenuFabHighlightedItemData has no import, so it resolves from this same package.
     */
    fun trackFabHighlight(
        resId: Int,
        orderType: OrderType?,
        position: Int,
        source: String?,
        highlightedItemData: MenuFabHighlightedItemData?,
        type: String?
    )

    /**
     * Same parameter list as trackOrderTypeState.
     */
    fun trackOrderTypeToggle(resId: Int, orderType: OrderType?, source: String?, count: Int, isEnabled: Boolean)

    fun trackInfoEvent(
        position: Int,
        source: String?,
        type: String?,
        id: String?,
        name: String?,
        value: String?,
        state: String?
    )

    fun trackCountEvent(position: Int, count: Int, index: Int, source: String?)

    fun trackIdEvent(id: Int, source: String?)

    /**
     * Has sixteen parameters where trackCardAction has fourteen, in a different order: title comes
     * after isEnabled here but before isSelected there, and isVisible and isDefault exist only
     * here. A positional call therefore cannot be moved between the two unchanged, and the
     * Booleans sharing a type would compile even if swapped.
     */
    fun trackCardSnippet(
        source: String?,
        type: String?,
        id: String?,
        name: String?,
        value: String?,
        state: String?,
        isSelected: Boolean,
        isEnabled: Boolean,
        title: String?,
        subtitle: String?,
        isVisible: Boolean,
        isDefault: Boolean,
        extra: String?,
        detail: String?,
        cardType: ForCardType?,
        isAvailable: Boolean
    )

    fun trackListEvent(source: String?, type: String?, items: ArrayList<*>?, count: Int)

    fun trackOrderTypeCount(
        resId: Int,
        orderType: OrderType?,
        source: String?,
        count: Int,
        isEnabled: Boolean,
        index: Int
    )

    fun trackLabelEvent(source: String?, type: String?, value: String?)

    fun trackImpressionWithTrackingData(
        resId: Int,
        orderType: OrderType?,
        source: String?,
        count: Int,
        type: String?,
        trackingDataList: List<TrackingData>?
    )

    /**
     * Same parameter list as trackOrderTypeImpression and trackOrderTypeChange.
     */
    fun trackOrderTypeTap(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int)

    fun trackDepthItemTap(source: String?, type: String?, depthData: MenuItemDepthData?, position: Int?, id: String?)

    fun trackOrderTypeImpression(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int)

    fun trackPairEvent(position: Int, count: Int, source: String?, type: String?)

    fun trackMenuItemAction(
        position: Int,
        source: String?,
        menuItemData: MenuItemData?,
        type: String?,
        orderType: OrderType?,
        id: String?
    )

    /**
     * isEnabled is a nullable Boolean, so a call can carry true, false or null.
     */
    fun trackFlagChange(isEnabled: Boolean?)

    fun trackOrderTypeLabels(source: String?, type: String?, id: String?, orderType: OrderType?)

    fun trackOrderTypeChange(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int)

    /**
     * Every numeric parameter is nullable; trackOptionalCountsAction takes the identical list.
     */
    fun trackOptionalCountsEvent(position: Int?, count: Int?, source: String?, type: String?, index: Int?, id: String?)

    fun trackIndexedAction(position: Int, index: Int, source: String?, type: String?, id: String?)

    fun trackCardImpression(
        source: String?,
        type: String?,
        id: String?,
        name: String?,
        value: String?,
        state: String?,
        cardType: ForCardType?,
        extra: String?
    )

    fun trackOrderTypeDetails(
        source: String?,
        type: String?,
        id: String?,
        orderType: OrderType?,
        name: String?,
        value: String?,
        extra: String?
    )

    fun trackMixedCountsEvent(
        position: Int,
        source: String?,
        type: String?,
        count: Int,
        index: Int,
        id: String?,
        quantity: Int
    )

    /**
     * MessageType has no import, so it comes from this package. extras has the same
     * HashMap<String, String>? shape as promoIds in trackPromoBarImpression.
     */
    fun trackMessage(
        position: Int,
        source: String?,
        messageType: MessageType?,
        amount: Double,
        extras: HashMap<String, String>?
    )

    /**
     * Same parameter list as trackPositionAction.
     */
    fun trackPositionLabels(position: Int, source: String?, type: String?)

    fun trackPositionAction(position: Int, source: String?, type: String?)

    /**
     * initModel is nullable here, while trackDateOrTabChanged requires a non-null
     * MenuCartInitModel.
     */
    fun trackCartInit(initModel: MenuCartInitModel?, count: Int, source: String?, isEnabled: Boolean)

    fun trackCardAction(
        source: String?,
        type: String?,
        id: String?,
        name: String?,
        value: String?,
        state: String?,
        title: String?,
        isSelected: Boolean,
        isEnabled: Boolean,
        subtitle: String?,
        extra: String?,
        cardType: ForCardType?,
        detail: String?,
        isAvailable: Boolean
    )

    fun trackLabelsToggle(source: String?, type: String?, id: String?, isEnabled: Boolean)

    fun trackCountToggle(source: String?, type: String?, count: Int, isEnabled: Boolean)

    fun trackOptionalCountsAction(position: Int?, count: Int?, source: String?, type: String?, index: Int?, id: String?)

    fun trackCount(count: Int)

    fun trackCountsAction(source: String?, type: String?, count: Int, index: Int, value: Int?, id: String?)

    /**
     * ids and names are separate lists; nothing here requires them to have the same length or to
     * line up by index.
     */
    fun trackOrderTypeLists(
        resId: Int,
        orderType: OrderType?,
        ids: List<String>?,
        names: List<String>?,
        source: String?,
        isEnabled: Boolean,
        type: String?,
        id: String?
    )

    fun trackOrderTypeState(resId: Int, orderType: OrderType?, source: String?, count: Int, isEnabled: Boolean)

    fun trackAmountEvent(amount: Double, count: Int, index: Int, source: String?, type: String?, isEnabled: Boolean)

    fun trackOptionalFlagEvent(id: Int?, source: String?, isEnabled: Boolean?, type: String?)

    /**
     * orderItemsMap has the same HashMap<String, ArrayList<OrderItem>>? shape as selectedItems in
     * trackPackagesViewCartTapped and trackViewCart, so one cart map can be handed to any of them.
     */
    fun trackOrderItems(
        id: Int?,
        amount: Double?,
        isEnabled: Boolean?,
        orderItemsMap: HashMap<String, ArrayList<OrderItem>>?
    )

    /**
     * Overloaded with the fourteen-parameter trackRestaurantCart further down. Kotlin picks
     * between the two by argument count and types; here the second argument is a Double? amount,
     * where the other overload takes a String? currency.
     */
    fun trackRestaurantCart(
        restaurant: Restaurant?,
        amount: Double?,
        source: String?,
        orderType: OrderType?,
        extras: HashMap<*, *>?,
        isEnabled: Boolean,
        count: Int,
        type: String?,
        id: String?,
        isSelected: Boolean
    )

    // Further events MenuTrackingImpl sends.
    fun trackAddButtonTap( resId: Int?, itemId: String?, isPro: Boolean?, source: String? ): Unit

    /**
     * This member and many below it take a non-null OrderType, so a caller holding an OrderType?
     * must resolve the null first. The earlier members accept null.
     */
    fun trackCartClosed( resId: Int, orderType: OrderType, itemId: String?, super_address_source: String? ): Unit

    /**
     * Same parameter list as trackSuperOfferViewed. trackPromoClicked forwards into this member
     * and trackPromoViewed into that one.
     */
    fun trackCartItemsImpression( resId: Int, orderType: OrderType, offerId: String?, position: Int, title: String?, trackingDataList: List<TrackingData>? ): Unit

    /**
     * keyword and source are non-null Strings, while the other eight strings are nullable. lat and
     * lng arrive as strings, not numbers.
     */
    fun trackCartLoaded( resId: Int, keyword: String, isCollectionClick: String?, openPopupFrom: String?, isIncognito: String?, isOwner: String?, die: String?, lat: String?, lng: String?, source: String ): Unit

    fun trackCartOpened( resId: Int, orderType: OrderType, isIncognito: String?, super_address_source: String? ): Unit

    /**
     * orderAmount is an Int here, whereas the cart and package members carry prices as Double.
     */
    fun trackCheckoutPlaced( orderId: String?, orderAmount: Int, deliveryType: String?, itemId: String, cartOneRupeeCtaType: String?, paymentMethodType: String?, hasTable: Boolean, resourceId: String?, packageCount: Int?, packageEventsCount: Int? ): Unit

    fun trackCheckoutStarted( resId: Int, orderType: OrderType, resName: String?, url1: String?, itemId: String?, widgetExpanded: List<*>?, subAction: String?, pageSource: String?, subTitle: String?, visualVerticalTag: String? ): Unit

    fun trackDateOrTabChanged( initModel: MenuCartInitModel, resId: Int, catId: String?, isPro: Boolean ): Unit

    /**
     * Every parameter, counts included, is a String, so numbers must be converted before the call;
     * trackFabItemClicked and the subtab members follow the same pattern.
     */
    fun trackFabCategoryExpandTap( resId: String, totalItemCount: String, categoryName: String, isExpanded: Boolean ): Unit

    fun trackFabItemClicked( resId: String, count: String, title: String, orderType: OrderType, fabPosition: String, orderMode: String?, categoryRank: String ): Unit

    fun trackFilterChanged( resId: Int, orderType: OrderType, currentFilters: List<String>, newFilters: List<String>, newFilter: String, isFilterAdded: Boolean, source: String?, searchQuery: String? ): Unit

    fun trackFowRemoveIndex( resId: String?, itemId: String?, depthData: MenuItemDepthData?, index: Int?, prevGroupInfo: String? ): Unit

    /**
     * trackRecommendedItemDescriptionExpanded forwards here, so changing this signature also
     * changes that default.
     */
    fun trackHeroRailMoreTap( resId: Int, catId: Int, rank: Int, itemId: String ): Unit

    fun trackInstantAddonsDismissed(resId: String): Unit

    /**
     * trackChooseSidesShown forwards here, passing sidesCount as itemCount.
     */
    fun trackInstantAddonsLoaded(itemCount: Int, resId: String?): Unit

    /**
     * trackCollapsibleToggled forwards into this member.
     */
    fun trackItemAdded( subCatId: Int, isFromCategoryClick: Boolean, catId: String?, orderMode: String?, rank: Int, catRank: Int, itemId: String?, serviceType: String?, episodeId: Int? ): Unit

    /**
     * The three carousel forwarders below call this member and the swipe and tap members after it.
     */
    fun trackItemCarouselImpression( resId: Int, orderType: OrderType, id: String, episodeId: Int, isPro: Boolean ): Unit

    fun trackItemCarouselSwipe( resId: Int, orderType: OrderType, id: String, episodeId: Int, isPro: Boolean, count: Int ): Unit

    fun trackItemCarouselTap( resId: Int, orderType: OrderType, id: String, episodeId: Int, isPro: Boolean ): Unit

    fun trackItemCustomised( resId: Int, resName: String?, item: MenuItemData, catId: String?, isBoxComboFromDirectoryData: Boolean, orderType: OrderType, parentOrderItemId: String?, appliedFilters: ArrayList<String>?, isSuperAddonAddedItem: Boolean?, source: String, orderMode: String?, currentFilters: List<String> ): Unit

    fun trackItemImageTapped( resId: Int, orderType: OrderType, id: String, category: String, position: Int ): Unit

    fun trackItemReadMoreTapped( resId: Int, orderType: OrderType, id: String, category: String, position: Int ): Unit

    fun trackItemTap(resId: Int, source: String?): Unit

    fun trackMaxQuantityReached( resId: Int, orderType: OrderType, itemId: String, itemRank: String?, itemCategoryRank: Int ): Unit

    fun trackMenuItemModified( resId: Int, resName: String?, item: MenuItemData, catId: String?, orderType: OrderType, source: String ): Unit

    fun trackMenuModalClearCalled(resId: Int): Unit

    fun trackMenuModalFilterOrPackageLoaded(resId: Int, itemId: String?, isPro: Boolean): Unit

    fun trackMenuModalFilterSelection( resId: Int, position: Int, filterKey: String, source: String? ): Unit

    fun trackO2MenuSeeMoreStripImpression( showStatus: String?, filterId: String?, promoPosition: Int, restaurantScrollPosition: Int, itemId: Int?, filterName: String? ): Unit

    /**
     * Same parameter list as trackO2MenuSeeMoreStripImpression.
     */
    fun trackOfferApplied( showStatus: String?, filterId: String?, promoPosition: Int, restaurantScrollPosition: Int, itemId: Int?, filterName: String? ): Unit

    /**
     * Same parameter list as trackOfferSelectionSnippetTap.
     */
    fun trackOfferSelectionSnippetImpression( resId: Int?, catId: Int?, orderMode: String?, superAddOnSource: String?, serviceType: Int?, dish_slug: String? ): Unit

    fun trackOfferSelectionSnippetTap( resId: Int?, catId: Int?, orderMode: String?, superAddOnSource: String?, serviceType: Int?, dish_slug: String? ): Unit

    fun trackPackageAddedToCart( price: Double, resId: Int, count: Int, packageCard: String?, itemId: String, isPro: Boolean ): Unit

    fun trackPackageRemovedFromCart( packageCard: String?, itemId: String, resId: Int, isPro: Boolean ): Unit

    /**
     * trackViewCartClick forwards here unchanged.
     */
    fun trackPackagesViewCartTapped( resId: Int?, totalPrice: Double?, isPro: Boolean?, selectedItems: HashMap<String, ArrayList<OrderItem>>? ): Unit

    fun trackProMemberMenuViewed(isPro: Boolean?): Unit

    fun trackPromoBarImpression( resId: Int, catId: String?, type: MessageType, amount: Double, promoIds: HashMap<String, String>? ): Unit

    /**
     * trackItemView forwards here in order: parentItemId fills catId, position fills itemRank,
     * price fills itemPrice, rating fills itemRating, isDineout fills showStatus, cartSessionId
     * fills addedSource, parentItemDepth fills dishSlug, hasImage fills isCdmCta, isVeg fills
     * presentInCart, menuName fills categoryName, parentMenuName fills orderMode and isInCart
     * fills isHighlighted.
     */
    fun trackRailAction( resId: String, itemId: String, catId: String?, itemRank: String, itemPrice: String, itemRating: String, isAdded: Boolean, showStatus: Boolean, addedSource: String, dishSlug: String?, isCdmCta: Boolean, presentInCart: Boolean, categoryName: String, orderMode: String?, forCardType: ForCardType, isHighlighted: Boolean ): Unit

    fun trackRailImpression( resId: String, itemId: String, catId: String?, position: String, price: String, addedSource: String, dishSlug: String?, isCdmCta: Boolean, presentInCart: Boolean, categoryName: String?, orderMode: String?, forCardType: ForCardType, itemRating: String?, isHighlighted: Boolean ): Unit

    fun trackRailShown( resId: String?, itemId: String?, catId: String?, orderMode: String?, noOfItemsInRail: String, serviceType: String?, forCardType: ForCardType, episodeId: String? ): Unit

    fun trackRestaurantCart( restaurant: Restaurant?, currency: String?, sessionId: String?, categoryRank: Int, itemId: String?, itemPrice: Int, restaurantCuisinesTracking: Int, restaurantSubZoneId: Int, currencyExchangeRate: Double, orderType: OrderType, resName: String?, resSourcePage: String?, resSubSection: String?, cellAddressId: String? ): Unit

    fun trackSearchSuggestionTapped( resId: Int, itemId: String?, searchQuery: String? ): Unit

    /**
     * trackAddOnsExpanded forwards here: menuName fills catId, categoryName fills orderMode,
     * addedItemsCount fills trackingShowStatus, totalItemCount fills itemId, menuSessionId fills
     * source and remainingItemCount fills episodeId.
     */
    fun trackSeeMoreItemsTapped( resId: Int, catId: String?, orderMode: String?, trackingShowStatus: Int, itemId: Int, source: String?, episodeId: Int ): Unit

    fun trackShareTapped( resId: Int, entityId: String, source: String? ): Unit
    fun trackToolbarClick( resId: String ): Unit

    fun trackStepperTap( resId: Int, catId: String?, orderMode: String?, pageSource: String?, eventName: String?, itemId: String?, source: String ): Unit

    /**
     * count is a String here, as it is in trackSubtabItemImpression.
     */
    fun trackSubtabItemClicked( resId: String, count: String, title: String, orderType: OrderType ): Unit

    fun trackSubtabItemImpression( resId: String, count: String, title: String ): Unit

    fun trackSuperOfferViewed( resId: Int, orderType: OrderType, offerId: String?, position: Int, title: String?, trackingDataList: List<TrackingData>? ): Unit

    fun trackViewCart( restaurant: Restaurant?, totalPrice: Double?, currency: String?, orderType: OrderType, selectedItems: HashMap<String, ArrayList<OrderItem>>?, isSearch: Boolean, itemCount: Int, pageSource: String?, source: String?, isPro: Boolean ): Unit

    // Names the menu and cart callers use. Each sends the event its name stands for through the
    // member above that already sends that event (MenuTrackingImpl's names for these events differ
    // from the callers' names). The arguments are passed on in the callers' order.
    fun trackAddOnsExpanded( resId: Int, menuName: String?, categoryName: String?, addedItemsCount: Int, totalItemCount: Int, menuSessionId: String?, remainingItemCount: Int ): Unit =
        trackSeeMoreItemsTapped(resId, menuName, categoryName, addedItemsCount, totalItemCount, menuSessionId, remainingItemCount)

    /**
     * menuSessionId lands in showStatus, menuName in filterId, addedItemsCount in promoPosition,
     * remainingItemCount in restaurantScrollPosition, resId in the nullable itemId and
     * subCategoryName in filterName.
     */
    fun trackAddOnsVisible( menuSessionId: String?, menuName: String?, addedItemsCount: Int, remainingItemCount: Int, resId: Int?, subCategoryName: String? ): Unit =
        trackO2MenuSeeMoreStripImpression(menuSessionId, menuName, addedItemsCount, remainingItemCount, resId, subCategoryName)

    /**
     * Arguments pass straight through by position: categoryName fills catId, cartSessionId fills
     * addedSource, associatedDishMenuId fills dishSlug, hasImage fills isCdmCta, isVeg fills
     * presentInCart, menuName fills categoryName, parentMenuName fills orderMode, rating fills
     * itemRating and isInCart fills isHighlighted.
     */
    fun trackDishVisible( resId: String, itemId: String, categoryName: String?, position: String, price: String, cartSessionId: String, associatedDishMenuId: String?, hasImage: Boolean, isVeg: Boolean, menuName: String?, parentMenuName: String?, forCardType: ForCardType, rating: String?, isInCart: Boolean ): Unit =
        trackRailImpression(resId, itemId, categoryName, position, price, cartSessionId, associatedDishMenuId, hasImage, isVeg, menuName, parentMenuName, forCardType, rating, isInCart)

    /**
     * Abstract with no forwarding default, so every implementation must define it.
     */
    fun trackFilterPillClicked( resId: Int, filterId: String? ): Unit

    /**
     * mediaCount fills episodeId and isAutoScrollEnabled fills isPro. The swipe and tap forwarders
     * below map the same way.
     */
    fun trackCarouselImpression( resId: Int, orderType: OrderType, id: String, mediaCount: Int, isAutoScrollEnabled: Boolean ): Unit =
        trackItemCarouselImpression(resId, orderType, id, mediaCount, isAutoScrollEnabled)

    /**
     * The extra position argument goes into the count parameter of trackItemCarouselSwipe.
     */
    fun trackCarouselSwiped( resId: Int, orderType: OrderType, id: String, mediaCount: Int, isAutoScrollEnabled: Boolean, position: Int ): Unit =
        trackItemCarouselSwipe(resId, orderType, id, mediaCount, isAutoScrollEnabled, position)

    fun trackCarouselItemTap( resId: Int, orderType: OrderType, id: String, mediaCount: Int, isAutoScrollEnabled: Boolean ): Unit =
        trackItemCarouselTap(resId, orderType, id, mediaCount, isAutoScrollEnabled)

    /**
     * menuName fills category and rank fills position; trackMenuItemClicked maps the same way into
     * trackItemImageTapped.
     */
    fun trackItemDescriptionExpanded( resId: Int, orderType: OrderType, id: String, menuName: String, rank: Int ): Unit =
        trackItemReadMoreTapped(resId, orderType, id, menuName, rank)

    /**
     * voucherCode fills offerId and index fills position. trackPromoViewed does the same into
     * trackSuperOfferViewed, so clicks and views differ only in the member they reach.
     */
    fun trackPromoClicked( resId: Int, orderType: OrderType, voucherCode: String?, index: Int, title: String?, trackingDataList: List<TrackingData>? ): Unit =
        trackCartItemsImpression(resId, orderType, voucherCode, index, title, trackingDataList)

    fun trackPromoViewed( resId: Int, orderType: OrderType, voucherCode: String?, index: Int, title: String?, trackingDataList: List<TrackingData>? ): Unit =
        trackSuperOfferViewed(resId, orderType, voucherCode, index, title, trackingDataList)

    /**
     * itemId becomes entityId.
     */
    fun trackShareClicked( resId: Int, itemId: String, source: String? ): Unit = trackShareTapped(resId, itemId, source)

    /**
     * aggregateRating fills isIncognito and ratingVotes fills super_address_source; both are
     * nullable Strings.
     */
    fun trackReviewsOpened( resId: Int, orderType: OrderType, aggregateRating: String?, ratingVotes: String? ): Unit =
        trackCartOpened(resId, orderType, aggregateRating, ratingVotes)

    fun trackMenuItemClicked( resId: Int, orderType: OrderType, id: String, menuName: String, rank: Int ): Unit =
        trackItemImageTapped(resId, orderType, id, menuName, rank)

    /**
     * resId fills subCatId, isExpanded fills isFromCategoryClick, menuId fills catId, menuName
     * fills orderMode, menuItemCount fills rank, menuIndex fills catRank, categoryId fills itemId,
     * categoryName fills serviceType and categoryItemCount fills the nullable episodeId.
     */
    fun trackCollapsibleToggled( resId: Int, isExpanded: Boolean, menuId: String?, menuName: String?, menuItemCount: Int, menuIndex: Int, categoryId: String?, categoryName: String?, categoryItemCount: Int? ): Unit =
        trackItemAdded(resId, isExpanded, menuId, menuName, menuItemCount, menuIndex, categoryId, categoryName, categoryItemCount)

    /**
     * positionInRail fills catId and isCustomizable fills rank; resId and itemId keep their
     * places.
     */
    fun trackRecommendedItemDescriptionExpanded( resId: Int, positionInRail: Int, isCustomizable: Int, itemId: String ): Unit =
        trackHeroRailMoreTap(resId, positionInRail, isCustomizable, itemId)

    /**
     * Parameter names and types match trackPackagesViewCartTapped one for one.
     */
    fun trackViewCartClick( resId: Int?, totalPrice: Double?, isPro: Boolean?, selectedItems: HashMap<String, ArrayList<OrderItem>>? ): Unit =
        trackPackagesViewCartTapped(resId, totalPrice, isPro, selectedItems)

    /**
     * Here the order changes: suggestion is passed as itemId and query as searchQuery.
     */
    fun trackAutoSuggestClicked( resId: Int, query: String?, suggestion: String? ): Unit =
        trackSearchSuggestionTapped(resId, suggestion, query)

    // A recommended dish added (isAdded true) or removed from the menu tab: the rail action event.
    fun trackItemView( resId: String, itemId: String, parentItemId: String?, position: String, price: String, rating: String, isAdded: Boolean, isDineout: Boolean, cartSessionId: String, parentItemDepth: String?, hasImage: Boolean, isVeg: Boolean, menuName: String, parentMenuName: String?, forCardType: ForCardType, isInCart: Boolean ): Unit =
        trackRailAction(resId, itemId, parentItemId, position, price, rating, isAdded, isDineout, cartSessionId, parentItemDepth, hasImage, isVeg, menuName, parentMenuName, forCardType, isInCart)

    // The choose-sides sheet opened from the menu button (number of sides) and closed with nothing picked.
    fun trackChooseSidesShown( sidesCount: Int, resId: String? ): Unit = trackInstantAddonsLoaded(sidesCount, resId)

    /**
     * resId is a non-null String here, while trackChooseSidesShown accepts a nullable one.
     */
    fun trackChooseSidesDismissed( resId: String ): Unit = trackInstantAddonsDismissed(resId)

    // The blank-state pills are the top-searches pills.
    fun trackBlankStatePillClicked( pillType: Int, rank: Int, resId: String, trackingId: String?, text: String? ): Unit

    /**
     * Abstract like trackBlankStatePillClicked and with the same parameters, so each
     * implementation defines both.
     */
    fun trackBlankStatePillViewed( pillType: Int, rank: Int, resId: String, trackingId: String?, text: String? ): Unit

    // The code names no event for the four below, and no member above sends one for them.
    fun trackDineItemAdded( orderId: String?, resId: Int, menuTabId: String?, itemId: String?, categoryId: String?, menuId: String?, isRecommendedItem: Boolean, menuItemForWhichItIsRecommended: String?, rank: Int?, positionInRail: Int? ): Unit {
    }

    /**
     * Like trackDineItemAdded above, this default body is empty, so a call records nothing unless
     * an implementation overrides it. The same holds for trackBannerTap and trackItemRemoved.
     */
    fun trackTipSelected( restaurantId: String?, categoryId: String?, categoryName: String?, isHighlighted: Boolean, session: String?, categoryType: String?, categoryRank: String? ): Unit {
    }

    fun trackBannerTap( resId: Int, sessionId: String?, query: String? ): Unit {
    }

    /**
     * item is non-null, while orderType and source may be null.
     */
    fun trackItemRemoved( resId: Int, resName: String?, item: MenuItemData, trackingInfo: String?, orderType: OrderType?, source: String? ): Unit {
    }

}
