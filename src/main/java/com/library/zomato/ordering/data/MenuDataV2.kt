/*
 * Holds the menu payload that Gson parses from JSON. Each property is filled from the key named in
 * its SerializedName annotation and stays null when that key is absent. Menu categories, modifier
 * groups, tags and cook info arrive as lists, while the other sections are single nested objects.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.SuperHitCardData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardData
import com.library.zomato.ordering.restaurant.data.CookInfoData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.tab.SearchBarData
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of an instance works only if every non-null
 * nested value is itself Serializable; menuSessionContextParams is kept as a raw string.
 */
data class MenuDataV2(
    @SerializedName("menus") @Expose val menuCategories: ArrayList<ZMenu.Container>? = null,
    @SerializedName("bottom_sticky_text") @Expose val bottomStickyText: BottomStickyText? = null,
    @SerializedName("modifier_groups") @Expose val modifierGroups: ArrayList<ZMenuGroup.Container>? = null,
    @SerializedName("tags") @Expose val foodTags: ArrayList<FoodTag>? = null,
    @SerializedName("horizontal_scrollable_items") @Expose val horizontalScrollableItemsData: HorizontalScrollableItemsData? = null,
    @SerializedName("order_item_cards") @Expose val itemsCardData: ItemsCardData? = null,
    @SerializedName("config") @Expose val menuConfig: MenuConfigV2? = null,
    @SerializedName("search_bar") @Expose val searchBar: SearchBarData? = null,
    @SerializedName("filter_button") @Expose val filterButton: IconData? = null,
    @SerializedName("menu_session_context_params") @Expose val menuSessionContextParams: String? = null,
    @SerializedName("superhit_card") @Expose val superHitCardData: SuperHitCardData? = null,
    @SerializedName("chef_info") @Expose val cookInfoData: ArrayList<CookInfoData>?=null,
    @SerializedName("menu_search_data") @Expose val menuSearchData: MenuSearchData? = null
) : Serializable
