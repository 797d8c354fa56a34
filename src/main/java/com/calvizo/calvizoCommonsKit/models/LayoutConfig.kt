/*
 * Holds optional layout settings for a view: background color, margins, paddings, size, aspect
 * ratio, visible card count and elevation, read from JSON through Gson. Each property maps to a
 * snake_case key and carries @Expose, so a Gson set to require that annotation still reads it.
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * aspectRatio, height, width, visibleCards and elevation are var and can be changed after parsing;
 * the other settings are read-only.
 */
data class LayoutConfig(

    @SerializedName("bg_color")
    @Expose
    val bgColor: String? = null,
    @SerializedName("margin_bottom")
    @Expose
    val marginBottom: Int? = null,
    @SerializedName("margin_left")
    @Expose
    val marginLeft: Int? = null,
    @SerializedName("margin_right")
    @Expose
    val marginRight: Int? = null,
    @SerializedName("margin_top")
    @Expose
    val marginTop: Int? = null,
    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Double? = null,
    @SerializedName("height")
    @Expose
    var height: Int? = null,
    @SerializedName("width")
    @Expose
    var width: Int? = null,
    @SerializedName("visible_cards")
    @Expose
    var visibleCards: Double? = null,
    @SerializedName("elevation")
    @Expose
    var elevation: Int? = null,
    @SerializedName("padding_bottom")
    @Expose
    val paddingBottom: Int? = null,
    @SerializedName("padding_left")
    @Expose
    val paddingLeft: Int? = null,
    @SerializedName("padding_right")
    @Expose
    val paddingRight: Int? = null,
    @SerializedName("padding_top")
    @Expose
    val paddingTop: Int? = null

) : Serializable
