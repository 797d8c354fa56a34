/*
 * Gson-mapped rating block for the restaurant header, kept Serializable like the other timing and
 * rating models. Every field is nullable.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class RestaurantHeaderRatingData : Serializable {

    @SerializedName("bg_color")
    @Expose
    var color: ColorData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /**
     * The JSON keys subtitle1 and subtitle2 fill votes and reviewText.
     */
    @SerializedName("subtitle1")
    @Expose
    var votes: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var reviewText: TextData? = null
}
