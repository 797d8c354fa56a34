package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A row of option buttons of which one is selected; selectedPos indexes options. The JSON keys
 * other than "type", "title" and "bg_color" are a GUESS, named after the fields.
 */
data class DineButtonOptionsSingleSelectSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("loading_title")
    @Expose
    val loadingTitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("options")
    @Expose
    val options: List<ButtonData?>? = null,

    @SerializedName("selected_pos")
    @Expose
    val selectedPos: Int? = null
) : DinePageSection, Serializable
