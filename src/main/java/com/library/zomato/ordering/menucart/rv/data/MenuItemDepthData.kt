/*
 * Holds an item's place within a menu: total items and categories, the category's rank, and the
 * item's rank in the menu and in its category. Gson maps these fields from the snake_case keys,
 * and Serializable lets the object go through Java serialization.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MenuItemDepthData(
    @SerializedName("tot_item_menu") @Expose val totalItemsInMenu: Int,
    @SerializedName("tot_category_menu") @Expose val totalCategoriesInMenu: Int,
    @SerializedName("category_rank_menu") @Expose val categoryRankInMenu: Int,
    @SerializedName("item_no_menu") @Expose val itemRankInMenu: Int,
    @SerializedName("item_rank_category") @Expose val itemRankInCategory: Int
) : Serializable
