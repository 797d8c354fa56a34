/*
 * One menu category with its id, name, description and dishes, each read from a snake_case JSON
 * key and null when missing.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also serializes each non-null dish in the list, so
 * DailyMenuDishItem must be Serializable too.
 */
class TextMenuCategories : Serializable {
    @SerializedName(value = "category_id")
    @Expose
    var categoryId: String? = null

    @SerializedName(value = "name")
    @Expose
    var name: String? = null

    @SerializedName(value = "description")
    @Expose
    var description: String? = null

    @SerializedName(value = "dishes")
    @Expose
    var dishes: List<DailyMenuDishItem>? = null
}
