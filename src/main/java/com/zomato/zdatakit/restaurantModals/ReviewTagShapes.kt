/*
 * Tag shapes, each mapped by Gson from its JSON name and keeping that same name in value.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName

enum class ReviewTagShapes(val value : String) {
    @SerializedName("pill")
    PILL("pill"),

    @SerializedName("rect_rounded_corner")
    RECT_ROUNDED_CORNER("rect_rounded_corner")
}
