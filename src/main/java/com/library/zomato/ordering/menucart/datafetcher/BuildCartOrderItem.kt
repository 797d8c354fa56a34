/*
 * Serializable, Gson-annotated copy of an OrderItem for the build-cart request, keyed by the
 * snake_case names in @SerializedName. createFromOrderItem copies scalar fields directly. Each
 * nested OrderGroup goes through BuildCartOrderGroup.createFromOrderGroup, which in turn converts
 * that group's items here.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderItem
import java.io.Serializable

/**
 * tagSlugs is private, so other classes can set it only through the constructor and cannot read
 * it. groups and vendorEntityId are var and may change after creation.
 */
data class BuildCartOrderItem(
    @SerializedName("item_id")
    @Expose
    val itemId: String? = null,

    @SerializedName("item_name")
    @Expose
    val itemName: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("unit_cost")
    @Expose
    val unitCost: Double? = null,

    @SerializedName("total_cost")
    @Expose
    val totalCost: Double? = null,

    @SerializedName("tag_slugs")
    @Expose
    private val tagSlugs: List<String>? = null,

    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null,

    @SerializedName("item_metadata")
    @Expose
    val itemMetadata: String? = null,

    @SerializedName("groups")
    @Expose
    var groups: ArrayList<BuildCartOrderGroup>? = null,

    @SerializedName("vendor_entity_id")
    @Expose
    var vendorEntityId: String? = null
) : Serializable {
    companion object {
        fun createFromOrderItem(orderItem: OrderItem) : BuildCartOrderItem {
            val buildCartOrderGroups = arrayListOf<BuildCartOrderGroup>()
            // Recursion stops at items whose groups list is empty.
            orderItem.groups.forEach {
                buildCartOrderGroups.add(BuildCartOrderGroup.createFromOrderGroup(it))
            }
            // An item with no groups stores groups as null rather than an empty list. The other
            // fields are copied as they are, including nulls.
            return BuildCartOrderItem(
                itemId = orderItem.item_id,
                itemName = orderItem.item_name,
                type = orderItem.type,
                unitCost = orderItem.unit_cost,
                totalCost = orderItem.total_cost,
                tagSlugs = orderItem.tagSlugs,
                quantity = orderItem.quantity,
                itemMetadata = orderItem.item_metadata,
                groups = if (buildCartOrderGroups.isNullOrEmpty()) null else buildCartOrderGroups,
                vendorEntityId = orderItem.vendor_entity_id
            )
        }
    }
}
