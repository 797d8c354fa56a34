/*
 * Holds one point of interest that Gson reads from JSON. It carries a name and heuristics string,
 * a centre latitude and longitude, an optional polygon outline, selected, expanded and hidden
 * flags, nested subpremises, and display text with an icon.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use; a missing
 * is_hidden key then reads as false, while an explicit JSON null still yields null. The last four
 * properties are var and take part in equals and hashCode.
 */
data class POIData(
    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("heuristics")
    @Expose
    val heuristics: String? = null,

    @SerializedName("polygon_coordinates")
    @Expose
    val polygon: ArrayList<Coordinate>? = null,

    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,

    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,

    @SerializedName("is_expanded")
    @Expose
    val isExpanded: Boolean? = null,

    @SerializedName("is_hidden")
    @Expose
    val isHidden: Boolean? = false,

    @SerializedName("subpremises")
    @Expose
    val subpremises: ArrayList<Subpremise>? = null,

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null,

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null,

    @SerializedName("entity_title")
    @Expose
    var entityTitle: String? = null,

    @SerializedName("entity_subtitle")
    @Expose
    var enititySubtitle: String? = null

    ) : Serializable
