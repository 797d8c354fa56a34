/*
 * Serializable Gson model for the bottom container of a type 35 snippet. Each field is exposed
 * under the JSON key named in @SerializedName, for example subtitle1, and is null when that key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null
) : Serializable
