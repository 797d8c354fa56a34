/*
 * Carries the inputs needed to open an item's customisation view: the item and its menu or
 * category context, tracking values such as rank and position in a rail, colour and customisation
 * settings, an optional working cart, and behaviour flags. Every parameter of the primary
 * constructor has a default, so callers name only what they need and every other value keeps its
 * stated default. The secondary constructor maps the recommendation sheet's parameter names onto
 * these fields. Some properties are var and can be changed after construction; the rest are fixed
 * once built.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Because it is a data class, equals, hashCode and copy use every property of this primary
 * constructor. copy is shallow, so the customCart map and its lists are shared between an instance
 * and its copies. Java serialization of an instance succeeds only if each non-null property value
 * is itself serializable. For example, calling the secondary constructor with itemId "a", caller
 * "x" and openActionType ADD_ITEM gives source "x", customisationPageOpenActionType ADD_ITEM,
 * action 0, customizationType Menu and shouldTruncateDesc true.
 */
data class CustomizationHelperData(
    val itemId: String  = "",
    val categoryId: String?=null,
    internal val menuName: String?=null,
    internal val categoryName: String?=null,
    val boxDetails: BoxDetails? = null,
    val action : Int = 0,
    val positionInRail: Int? = null,
    val trackingDishType: String? = null,
    val rank: Int? = null,
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    val menuTabId : String? = null,
    val isRecommendedItem: Boolean = false,
    val recommendedParentItemId : String? = null,
    val menuId : String?=null,
    val nextPageDataHealthy : NextPageDataHealthy?=null,
    val setupOnlineOrdering: Boolean = false,
    val actionItemData: Serializable?=null,
    val menuItem: UniversalRvData?=null,
    val position: Int?=null,
    var addAction: AddAction? = null,
    var filterVR: Boolean= false,
    var uuid: String? = null,
    var customizationType: CustomizationType = CustomizationType.Menu,
    var customisationConfig: CustomisationConfig?= null,
    var openedFrom: MenuCustomisationOpenedFrom? = null,
    var shouldTruncateDesc:Boolean = true,
    val entryByStepper: Boolean = false,
    val orderItem: OrderItem? = null,
    val imageCarouselPosition: Int = 0,
    val source: String? = null,
    val addOnRecommendations: List<String>? = null,
    val addOnRecommendationTitle: String? = null,
    val isByTappingOnStepper : Boolean? = false,
    val customisationPageOpenActionType: CustomisationPageOpenActionType = CustomisationPageOpenActionType.ADD_ITEM,
    val uniqueSelectionRequestId: String? = null,
    val customCart: HashMap<String, ArrayList<OrderItem>>? = null,
    val shouldIgnoreLinkedDishes: Boolean = false,
    var fetchItemDetailsForAllItems: Boolean = false,
    val doNotUpdateCart: Boolean = false
) : Serializable {

    /**
     * The add-on recommendation sheet's form. openActionType, tempSelectedRecommendedItems and
     * recommendedFor are customisationPageOpenActionType, customCart and recommendedParentItemId
     * under other names, and caller is kept as source. currentQty and tabSelected are read from
     * their names only: nothing reads them, so they are not kept.
     */
    constructor(
        itemId: String,
        rank: Int? = null,
        categoryId: String? = null,
        categoryName: String? = null,
        menuName: String? = null,
        menuId: String? = null,
        isRecommendedItem: Boolean = false,
        positionInRail: Int? = null,
        trackingDishType: String? = null,
        boxDetails: BoxDetails? = null,
        currentQty: Int? = null,
        caller: String?,
        tabSelected: Boolean = false,
        openActionType: CustomisationPageOpenActionType,
        uniqueSelectionRequestId: String? = null,
        tempSelectedRecommendedItems: HashMap<String, ArrayList<OrderItem>>? = null,
        recommendedFor: String? = null
    ) : this(
        itemId = itemId,
        categoryId = categoryId,
        menuName = menuName,
        categoryName = categoryName,
        boxDetails = boxDetails,
        positionInRail = positionInRail,
        trackingDishType = trackingDishType,
        rank = rank,
        isRecommendedItem = isRecommendedItem,
        recommendedParentItemId = recommendedFor,
        menuId = menuId,
        source = caller,
        customisationPageOpenActionType = openActionType,
        uniqueSelectionRequestId = uniqueSelectionRequestId,
        customCart = tempSelectedRecommendedItems
    )
}
