/*
 * Models a location header row from JSON, with an icon, title, distance text, subtitle, right
 * button and background colour. Instances can go into a list as UniversalRvData and can be passed
 * through Java serialization.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LocationHeaderV3Data(
    @SerializedName("icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("icon_bottom_text")
    @Expose
    val distanceText: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    val bottomPromptContainer: BottomPromptContainer? = null
) : UniversalRvData, Serializable
