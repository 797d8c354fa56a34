/*
 * Holds one dish of a daily menu, filled by Gson from snake_case JSON keys. Every field is
 * nullable and starts as null, so any key missing from the payload stays null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DailyMenuDishItem : Serializable {

    @SerializedName("dish_id")
    @Expose
    var dishId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("added_by")
    @Expose
    var addedBy: Int? = null

    @SerializedName("display_price")
    @Expose
    var displayPrice: String? = null

    /**
     * Both price and display_price are kept as strings, and nothing here converts one into the
     * other.
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("accepted")
    @Expose
    var accepted: Boolean? = null

    @SerializedName("highlight")
    @Expose
    var highlight: Boolean? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

}
