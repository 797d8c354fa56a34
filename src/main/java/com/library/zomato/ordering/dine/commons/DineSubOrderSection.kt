/*
 * Holds the data for one sub-order section, read from JSON through Gson using the snake_case keys
 * named in each @SerializedName. It plugs into page rendering as a DinePageSection and into
 * identity lookups as Identifiable. Its header and dish list are nested types. Being Serializable
 * lets the whole section, nested objects included, travel as one value.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. isExpanded is a var Int, so it can be changed after parsing. The id is read from either
 * "id" or "identifier".
 */
data class DineSubOrderSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("sub_order_id")
    @Expose
    val subOrderId: String? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Int? = null,
    @SerializedName("header")
    @Expose
    val headerData: DineSuborderHeader? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("dishes")
    @Expose
    val dishes: List<DineMenuSuborderDishData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("instructions")
    @Expose
    val instructions: TextData?=null,

    @SerializedName(value = "id", alternate = ["identifier"] )
    @Expose
    override val id: String? = null
): DinePageSection, Identifiable, Serializable
