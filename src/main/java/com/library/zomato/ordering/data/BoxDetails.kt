/*
 * Carries box texts and an error background colour read by Gson from snake_case keys. Gson sets
 * these vals by reflection over their null initialisers, so any absent key stays null and readers
 * must check.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BoxDetails : Serializable {
    @SerializedName("title")
    @Expose
    val title: TextData? = null
    @SerializedName("sub_title")
    @Expose
    val subTitle: TextData? = null
    @SerializedName("error_bg_color")
    @Expose
    val errorBgColor: ColorData? = null
    /**
     * Two separate error texts follow, one for the overall selection cap and one per item.
     */
    @SerializedName("max_selected_error_text")
    @Expose
    val maxSelectedErrorText: TextData? = null
    @SerializedName("max_selected_per_item_error_text")
    @Expose
    val maxSelectedPerItemErrorText: TextData? = null
    @SerializedName("taxes_text")
    @Expose
    val taxesText: TextData? = null
}
