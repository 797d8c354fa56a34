/*
 * Gson-mapped action payload holding an optional list of image URL entries under "images"; list
 * equality compares the entries by URL.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FireSafetyActionData(@Expose @SerializedName("images") val images: List<UrlData>? = null) : ActionData {

    override fun toString(): String {
        return "FireSafetyActionData(" +
                "images=$images)"
    }

}
