/*
 * Names a hero rail by menu and category, lists the item ids shown in it and carries a tracking
 * value.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeroRailData(
    @SerializedName("menu_id") @Expose val menuId: String? = null,
    @SerializedName("category_id") @Expose val categoryId: String? = null,
    @SerializedName("item_ids") @Expose var itemIds: ArrayList<String>? = ArrayList(),
    @SerializedName("tracking_dish_type") @Expose val trackingDishType: String? = null
) : Serializable, Cloneable{
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Shallow copy, so the clone and the original share the same itemIds list.
        return super.clone()
    }
}
