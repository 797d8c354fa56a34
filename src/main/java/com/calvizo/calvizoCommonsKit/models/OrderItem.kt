/*
 * Maps one order line from JSON into a Serializable object, with Gson taking each key from
 * @SerializedName, so "id" fills item_id and "unit" fills product_unit. Every property is nullable
 * and defaults to null, so a missing key leaves it null. toString, equals and hashCode are written
 * out by hand over the same ten properties, in constructor order. Any change to the property list
 * has to be made in all three methods, or equal items could hash differently.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class OrderItem(

    @Expose
    @SerializedName("item_name")
    var item_name: String? = null,
    @Expose
    @SerializedName("id")
    var item_id: Int? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,

    @Expose
    @SerializedName("mrp")
    var mrp: Double? = null,

    @Expose
    @SerializedName("price")
    var price: Double? = null,

    @Expose
    @SerializedName("product_image")
    var product_image: ImageData? = null,

    @Expose
    @SerializedName("unit")
    var product_unit: String? = null,

    @Expose
    @SerializedName("inventory")
    var inventory: Int? = null,

    @Expose
    @SerializedName("offer")
    var offer: String? = null,

    @Expose
    @SerializedName("cta")
    val cta: BCtaData? = null

) : Serializable {

    /**
     * Lists all ten properties in constructor order, printing null for any that is missing.
     */
    override fun toString(): String {
        return "OrderItem(item_name=$item_name, item_id=$item_id, quantity=$quantity, mrp=$mrp, price=$price, product_image=$product_image, product_unit=$product_unit, inventory=$inventory, offer=$offer, cta=$cta)"
    }

    /**
     * Two items are equal only when all ten properties match. A null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItem) return false

        if (item_name != other.item_name) return false
        if (item_id != other.item_id) return false
        if (quantity != other.quantity) return false
        if (mrp != other.mrp) return false
        if (price != other.price) return false
        if (product_image != other.product_image) return false
        if (product_unit != other.product_unit) return false
        if (inventory != other.inventory) return false
        if (offer != other.offer) return false
        if (cta != other.cta) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, and a null property adds 0, so an item with every field
     * null hashes to 0. Most properties are var, so changing one after the item is used as a hash
     * key changes its hash.
     */
    override fun hashCode(): Int {
        var result = item_name?.hashCode() ?: 0
        result = 31 * result + (item_id?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (mrp?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (product_image?.hashCode() ?: 0)
        result = 31 * result + (product_unit?.hashCode() ?: 0)
        result = 31 * result + (inventory?.hashCode() ?: 0)
        result = 31 * result + (offer?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        return result
    }
}
