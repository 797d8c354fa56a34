/*
 * Holds map screen settings parsed by Gson: paths, typed markers, zoom bounds, interaction and
 * animation flags, a button, a gradient and offers. The getters at the end pick single markers out
 * of the markers list by MarkerType.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

/**
 * Only shouldSmoothenMap, directionsButton and offersData are var, so only these can change after
 * parsing. JSON key pill_button fills directionsButton.
 */
data class MapData(

    @SerializedName("paths")
    @Expose
    val paths: ArrayList<MapPathData2>? = null,

    @SerializedName("markers")
    @Expose
    val markers: ArrayList<MarkerData2>? = null,

    @SerializedName("anchor_height")
    @Expose
    val anchorHeight: Double? = null,

    @SerializedName("should_smoothen_map")
    @Expose
    var shouldSmoothenMap: Boolean? = null,

    @SerializedName("should_disable_map_interaction")
    @Expose
    val shouldDisableMapInteraction: Boolean? = null,

    @SerializedName("enable_scale_anim")
    @Expose
    val enableScaleAnim: Boolean? = null,

    @SerializedName("pill_button")
    @Expose
    var directionsButton: ButtonData? = null,

    @SerializedName("bottom_gradient")
    @Expose
    val bottomGradientData: GradientColorData? = null,

    @SerializedName("maximum_zoom_level")
    @Expose
    val maximumZoomLevel: Int? = null,

    @SerializedName("minimum_zoom_level")
    @Expose
    val minimumZoomLevel: Int? = null,

    @SerializedName("offers_data")
    @Expose
    var offersData: CrystalOffersData? = null

) : Serializable {

    // First marker of the matching type, or null when there is none
    val ifPickupOrder: MarkerData2?
        get() = markers?.find { it.type == MarkerType.CURRENT_LOCATION }

    /**
     * No getter caches its result, so each read scans markers again and sees any change to the
     * list.
     */
    val riderDetails: MarkerData2?
        get() = markers?.find { it.type == MarkerType.RIDER }

    val restaurantDetails: MarkerData2?
        get() = markers?.find { it.type == MarkerType.SOURCE }

    /**
     * A null markers list also gives null, through the safe call.
     */
    val customerDetails: MarkerData2?
        get() = markers?.find { it.type == MarkerType.DESTINATION }
}
