/*
 * Models a location search field from JSON: an icon, title, placeholder, current value, error text
 * and right button.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LocationSearchViewData(
    @SerializedName("icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("placeholder")
    @Expose
    val hint: TextData? = null,
    @SerializedName("value")
    @Expose
    val text: TextData? = null,
    @SerializedName("error")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable, UniversalRvData {
    var shouldShowErrorText: Boolean = false
}
