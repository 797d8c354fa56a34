/*
 * A toggle review item read by Gson, holding a selected flag, experience and type strings, a tint
 * colour and a styled title.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * isSelected is a nullable Boolean, so an absent key yields null rather than false.
 */
data class ToggleItemData(

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("experience")
    @Expose
    val experience: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("tint")
    @Expose
    val tint: ColorData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null

) : ReviewItem
