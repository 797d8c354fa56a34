/*
 * Holds a current and an updated restaurant id plus two deeplink parameter strings, each read by
 * Gson from the snake_case key in its annotation and left null when that key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuRefreshPageData(
    @SerializedName("current_res_id")
    @Expose
    val currentResId: String? = null,
    @SerializedName("updated_res_id")
    @Expose
    val updatedResId: String? = null,
    @SerializedName("deeplink_postback_params")
    @Expose
    val deeplinkPostbackParams: String? = null,
    @SerializedName("deeplink_params")
    @Expose
    val deeplinkParams: String? = null
) : Serializable {
    /**
     * Prints all four fields by name, showing "null" for any that were missing.
     */
    override fun toString(): String {
        return "MenuRefreshPageData(currentResId=$currentResId, updatedResId=$updatedResId, deeplinkPostbackParams=$deeplinkPostbackParams, deeplinkParams=$deeplinkParams)"
    }
}
