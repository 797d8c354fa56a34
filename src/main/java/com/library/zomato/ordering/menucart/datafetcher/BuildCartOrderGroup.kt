/*
 * Serializable, Gson-annotated copy of an OrderGroup for the build-cart request, with its items
 * converted one by one. createFromOrderGroup and BuildCartOrderItem.createFromOrderItem call each
 * other. A nested tree of groups and items is therefore copied to its full depth.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderGroup
import java.io.Serializable

data class BuildCartOrderGroup(
    @SerializedName("id")
    @Expose
    val itemId: String? = null,

    @SerializedName("name")
    @Expose
    val itemName: String? = null,

    @SerializedName("label")
    @Expose
    val label: String? = null,

    @SerializedName("name_slug")
    @Expose
    val nameSlug: String? = null,

    @SerializedName("items")
    @Expose
    val items: List<BuildCartOrderItem>? = null
) : Serializable {
    companion object {
        fun createFromOrderGroup(orderGroup: OrderGroup) : BuildCartOrderGroup {
            val buildCartOrderItems = arrayListOf<BuildCartOrderItem>()
            // Items are converted in their source order.
            orderGroup.items.forEach {
                buildCartOrderItems.add(BuildCartOrderItem.createFromOrderItem(it))
            }
            // A group with 0 items stores items as null rather than an empty list.
            return BuildCartOrderGroup(
                itemId = orderGroup.id,
                itemName = orderGroup.name,
                label = orderGroup.label,
                nameSlug = orderGroup.nameSlug,
                items = if (buildCartOrderItems.isNullOrEmpty()) null else buildCartOrderItems
            )
        }
    }
}
